/*
 * Base for fragments that inflate a layout chosen by the subclass once, hold it in a weak
 * reference, and hand the same view back on later onCreateView calls while it is still reachable.
 * Subclasses fill the view in initView, initData and initListener, which run in that order only
 * when a new view is inflated. The IBaseView callbacks drive an EmptyLayout found by
 * R.id.empty_layout, an optional SwipeRefreshLayout, and a loading dialog that is created once and
 * then reused.
 */
package com.xy.zs.xingye.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.ReLoginActivity;
import com.xy.zs.xingye.activity.base.IBaseView;
import com.xy.zs.xingye.helper.SwipeRefreshHelper;
import com.xy.zs.xingye.utils.DialogUtil;
import com.xy.zs.xingye.utils.ToastUtils;
import com.xy.zs.xingye.widegt.EmptyLayout;

import java.lang.ref.WeakReference;

public abstract class BaseFragment extends Fragment implements IBaseView {
    /**
     * Set in onAttach by casting the context, so the host must be an Activity; onCreateView
     * inflates through it.
     */
    protected Activity mActivity;
    /**
     * Weak, so the cached view can be collected; once the reference is cleared, onCreateView
     * inflates and initialises again.
     */
    protected WeakReference<View> mRootView;
    EmptyLayout mEmptyLayout;
    SwipeRefreshLayout mSwipeRefresh;

    protected abstract int getLayoutId();
    protected abstract void initView(View view, Bundle savedInstanceState);
    protected abstract void initData();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mActivity = (Activity) context;
    }
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A fresh inflate happens only on first creation or after the weak reference was cleared;
        // otherwise the earlier view is returned unchanged.
        if (mRootView == null || mRootView.get() == null) {
            View contentView = LayoutInflater.from(mActivity).inflate(getLayoutId(), container, false);
            initView(contentView, savedInstanceState);
            // Looked up after initView, so initView cannot use it; if the layout has no
            // empty_layout it stays null and the status methods do nothing.
            mEmptyLayout = (EmptyLayout) contentView.findViewById(R.id.empty_layout);
            initData();
            initListener();
            // Stored only after every init hook has run on the new view.
            mRootView = new WeakReference<>(contentView);
        } else {
            // Reuse the cached root view, detaching it from its previous parent first
            ViewGroup parent = (ViewGroup) mRootView.get().getParent();
            // A view may have only one parent, so handing the cached view to a new container
            // without this removal would throw.
            if (parent != null) {
                parent.removeView(mRootView.get());
            }
        }
        return mRootView.get();
    }

    /**
     * Empty hook; runs once per fresh inflate, after initData.
     */
    public void initListener() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    protected void showToast(String content) {
        ToastUtils.showToast(content);
    }

    @Override
    public void showLoading() {
        if (mEmptyLayout != null){
            mEmptyLayout.setEmptyStatus(1);
            // Pull-to-refresh is disabled while the loading status shows, and only when an
            // EmptyLayout exists.
            if (mSwipeRefresh != null)
                SwipeRefreshHelper.enableRefresh(mSwipeRefresh, false);
        }
    }

    @Override
    public void showLoading(int id) {

    }

    @Override
    public void hideLoading() {
        if (mEmptyLayout != null){
            mEmptyLayout.hide();
        }
    }

    @Override
    public void hideLoading(int id) {

    }

    @Override
    public void showNetError() {
        if (mEmptyLayout != null){
            mEmptyLayout.setEmptyStatus(2);
        }
    }

    public void showNoData(){
        if (mEmptyLayout != null){
            mEmptyLayout.setEmptyStatus(3);
        }
    }

    @Override
    public void finishRefresh() {
        if (mSwipeRefresh != null) {
            SwipeRefreshHelper.enableRefresh(mSwipeRefresh, true);
            // Re-enables the gesture that showLoading turned off, then stops the spinner.
            SwipeRefreshHelper.controlRefresh(mSwipeRefresh, false);
        }
    }

    /**
     * Created on the first showLoadingPanel call and kept afterwards, so later calls reshow the
     * same dialog and their allowDismiss value has no effect.
     */
    private Dialog loadingDialog=null;
    public void showLoadingPanel(boolean allowDismiss){
        if(loadingDialog != null){
            if(!loadingDialog.isShowing()){
                loadingDialog.show();
            }
        }else{
            loadingDialog = DialogUtil.showLoadingDialog(getActivity(),allowDismiss, null);
        }
    }

    public boolean isDialogShowing(){
        // False before any panel has been requested.
        return loadingDialog != null && loadingDialog.isShowing();
    }

    public void hideLoadingPanel(){
        if(loadingDialog != null && loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
    }


    @Override
    public void reLogin() {
        showToast("登录失效，请重新登录");
        // The toast is shown first, then ReLoginActivity opens on top while this fragment stays in
        // place.
        startActivity(new Intent(getActivity(), ReLoginActivity.class));
    }

    @Override
    public void loadError(String msg) {
        showToast(msg);
    }
}
