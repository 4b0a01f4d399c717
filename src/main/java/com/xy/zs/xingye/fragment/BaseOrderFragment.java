/*
 * Base for list fragments that fetch data when setUserVisibleHint marks them visible and that
 * support pull-to-refresh. A new root view is inflated on every onCreateView, then initView runs,
 * the empty layout and swipe refresh views are looked up, the refresh listener is wired, and
 * initData and initListener follow. A refresh gesture calls updateViews(true), and a visible hint
 * calls onVisible, which calls lazyLoad. Status, toast, re-login and loading-dialog handling match
 * BaseFragment, except that showLoading leaves refresh enabled.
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

public abstract class BaseOrderFragment extends Fragment implements IBaseView {
    protected Activity mActivity;
    EmptyLayout mEmptyLayout;
    SwipeRefreshLayout mSwipeRefresh;

    protected abstract int getLayoutId();
    protected abstract void initView(View view, Bundle savedInstanceState);
    protected abstract void initData();

    @Override
    public void showLoading() {
        // Refresh stays enabled here, so finishRefresh only has to stop the spinner.
        if (mEmptyLayout != null){
            mEmptyLayout.setEmptyStatus(1);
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

    @Override
    public void finishRefresh() {
        if (mSwipeRefresh != null) {
            SwipeRefreshHelper.enableRefresh(mSwipeRefresh, true);
            SwipeRefreshHelper.controlRefresh(mSwipeRefresh, false);
        }
    }

    @Override
    public void reLogin() {
        // The toast is shown first, then ReLoginActivity opens on top of the current activity.
        showToast("登录失效，请重新登录");
        startActivity(new Intent(getActivity(), ReLoginActivity.class));
    }

    @Override
    public void loadError(String msg) {
        showToast(msg);
    }

    protected void showToast(String content) {
        ToastUtils.showToast(content);
    }

    public void showNoData(){
        if (mEmptyLayout != null){
            mEmptyLayout.setEmptyStatus(3);
        }
    }

    /**
     * Created on the first showLoadingPanel call and reused afterwards, so allowDismiss only
     * matters on that first call.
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
        return loadingDialog != null && loadingDialog.isShowing();
    }

    public void hideLoadingPanel(){
        if(loadingDialog != null && loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
    }
    /**
     * Mirrors the last visibility hint, for subclasses to check.
     */
    protected boolean isVisible;
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This runs on every hint change, including ones that arrive before onCreateView, so
        // lazyLoad overrides must not assume that views or listeners exist yet.
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }


    protected void onInvisible() {

    }

    protected void onVisible() {
        // The default reloads every time the fragment becomes visible, not just the first time.
        lazyLoad();
    }
    protected abstract void lazyLoad();
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mActivity = (Activity) context;
    }
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new view is inflated on each call with no caching, so initData and initListener run
        // again whenever the view is recreated.
        View contentView = LayoutInflater.from(mActivity).inflate(getLayoutId(), container, false);
        initView(contentView, savedInstanceState);
        mEmptyLayout = (EmptyLayout) contentView.findViewById(R.id.empty_layout);
        // Null when the layout has no swipe_refresh; initSwipeRefresh and finishRefresh then do
        // nothing.
        mSwipeRefresh = (SwipeRefreshLayout) contentView.findViewById(R.id.swipe_refresh);
        // This must follow the lookup above, or the refresh listener would never be attached.
        initSwipeRefresh();
        initData();
        initListener();
        return contentView;
    }


    public void initListener() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    public void initSwipeRefresh() {
        if (mSwipeRefresh != null)
            SwipeRefreshHelper.init(mSwipeRefresh, new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Pull-to-refresh always asks the subclass for a refresh with isRefresh true.
                    updateViews(true);
                }
            });
    }

    /**
     * The refresh gesture calls this with true; subclasses may also call it themselves.
     */
    protected abstract void updateViews(boolean isRefresh);

}
