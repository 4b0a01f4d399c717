package com.xy.zs.xingye.activity.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.ReLoginActivity;
import com.xy.zs.xingye.helper.SwipeRefreshHelper;
import com.xy.zs.xingye.utils.DialogUtil;
import com.xy.zs.xingye.utils.ToastUtils;
import com.xy.zs.xingye.widegt.EmptyLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the app's screens. Every layout of a subclass includes layout_title, whose views are
 * bound here as iv_back, iv_back2, tv_center_title, tv_end_title and iv_right_title.
 * <p>
 * onCreate sets the layout from attachLayoutRes, binds the views with ButterKnife (the subclass's
 * own binder, or this class's when the subclass has none), looks up empty_layout and
 * swipe_refresh when the layout has them, and then runs, in this order: getIntentData, initView
 * (whose base version runs initTitle, so a subclass calling super.initView() first gets its title
 * set before the rest of its initView), initSwipeRefresh, initData and setListener.
 */
public abstract class BaseActivity2 extends AppCompatActivity implements IBaseView {

    /**
     * Screens opened as one flow (for example a payment) add themselves here, and the last step
     * closes them all with finishTempActivity.
     */
    private static final List<Activity> sTempActivities = new ArrayList<>();

    /**
     * Every screen of the app that is open (BaseActivity2 and BottomTabBaseActivity screens), in
     * the order they were created, so exitApp can close them all.
     */
    static final List<Activity> sOpenActivities = new ArrayList<>();

    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.iv_back2)
    public ImageView iv_back2;
    @BindView(R.id.tv_center_title)
    public TextView tv_center_title;
    @BindView(R.id.tv_end_title)
    public TextView tv_end_title;
    @BindView(R.id.iv_right_title)
    public ImageView iv_right_title;

    /**
     * Null when the layout has no empty_layout / swipe_refresh; every use checks for that.
     */
    protected EmptyLayout mEmptyLayout;
    protected SwipeRefreshLayout mSwipeRefresh;

    private Dialog loadingDialog = null;

    protected abstract int attachLayoutRes();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sOpenActivities.add(this);
        setContentView(attachLayoutRes());
        ButterKnife.bind(this);
        mEmptyLayout = (EmptyLayout) findViewById(R.id.empty_layout);
        mSwipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);
        getIntentData();
        initView();
        initSwipeRefresh();
        initData();
        setListener();
    }

    /**
     * Reads what the starting intent carries, before any view is set up.
     */
    public void getIntentData() {
    }

    /**
     * Sets up the views. The title bar is set up first, through initTitle.
     */
    public void initView() {
        initTitle();
    }

    /**
     * Sets up the title bar views (iv_back, tv_center_title ...); iv_back2, tv_end_title and
     * iv_right_title stay hidden until a screen shows them.
     */
    public void initTitle() {
    }

    /**
     * Starts loading the screen's data; runs after initView, so the views and adapters exist.
     */
    public void initData() {
    }

    /**
     * Attaches the screen's listeners; runs last.
     */
    public abstract void setListener();

    /**
     * Pulling down reloads through updateViews(true), which has to end in finishRefresh.
     */
    public void initSwipeRefresh() {
        if (mSwipeRefresh != null) {
            SwipeRefreshHelper.init(mSwipeRefresh, new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    updateViews(true);
                }
            });
        }
    }

    /**
     * Reloads the screen's data; isRefresh is true when a pull-to-refresh asked for it. Screens
     * that can reload override this.
     */
    public void updateViews(boolean isRefresh) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        sTempActivities.remove(this);
        sOpenActivities.remove(this);
    }

    public void showToast(String msg) {
        ToastUtils.showToast(msg);
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * Adds this screen to the flow that finishTempActivity closes.
     */
    public void addTempActivity() {
        if (!sTempActivities.contains(this)) {
            sTempActivities.add(this);
        }
    }

    /**
     * Finishes every screen added with addTempActivity (this one too, if it was added) and empties
     * the list.
     */
    public void finishTempActivity() {
        finishAll(sTempActivities);
    }

    /**
     * Closes every open screen of the app, this one included (for example after logging out).
     */
    public void exitApp() {
        finishAll(sOpenActivities);
        sTempActivities.clear();
    }

    private static void finishAll(List<Activity> list) {
        List<Activity> activities = new ArrayList<>(list);
        list.clear();
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * The empty layout shows its loading state when the screen has one (pull-to-refresh is off
     * until finishRefresh); otherwise the loading dialog is shown.
     */
    @Override
    public void showLoading() {
        if (mEmptyLayout != null) {
            mEmptyLayout.setEmptyStatus(1);
            if (mSwipeRefresh != null)
                SwipeRefreshHelper.enableRefresh(mSwipeRefresh, false);
        } else {
            showLoadingPanel(false);
        }
    }

    /**
     * A screen has a single loading state, whatever request the id names.
     */
    @Override
    public void showLoading(int id) {
        showLoading();
    }

    /**
     * Closes whichever loading state is up: the dialog and the empty layout.
     */
    @Override
    public void hideLoading() {
        hideLoadingPanel();
        if (mEmptyLayout != null) {
            mEmptyLayout.hide();
        }
    }

    @Override
    public void hideLoading(int id) {
        hideLoading();
    }

    @Override
    public void showNetError() {
        hideLoadingPanel();
        if (mEmptyLayout != null) {
            mEmptyLayout.setEmptyStatus(2);
        }
    }

    public void showNoData() {
        if (mEmptyLayout != null) {
            mEmptyLayout.setEmptyStatus(3);
        }
    }

    @Override
    public void finishRefresh() {
        if (mSwipeRefresh != null) {
            SwipeRefreshHelper.enableRefresh(mSwipeRefresh, true);
            SwipeRefreshHelper.controlRefresh(mSwipeRefresh, false);
        }
    }

    /**
     * The dialog is created once and reused. allowDismiss only takes effect on the first call;
     * later calls just show the existing dialog again.
     */
    public void showLoadingPanel(boolean allowDismiss) {
        if (loadingDialog != null) {
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        } else {
            loadingDialog = DialogUtil.showLoadingDialog(this, allowDismiss, null);
        }
    }

    public void hideLoadingPanel() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void reLogin() {
        showToast("登录失效，请重新登录");
        startActivity(new Intent(this, ReLoginActivity.class));
    }

    @Override
    public void loadError(String msg) {
        showToast(msg);
    }
}
