/*
 * Shows the list of through areas in a swipe-to-refresh RecyclerView and picks its data source
 * from the "activity" intent extra. If the caller is FaceRecognitionActivity, CodeActivity or
 * VisitThroughActivity, onResume and pull-to-refresh fetch NewThroughArea items straight from
 * RetrofitService and hand them to the adapter. For any other caller, a ThroughListPresenter is
 * built with this activity as its ThroughView, and onThroughSuccess converts ThroughArea results
 * into NewThroughArea items. initView must run first, because it creates mAdapter and looks up the
 * swipe and empty layouts that the later calls use. The title bar's add button leads to
 * certification or to adding an area, depending on the user's certification status.
 */
package com.xy.zs.xingye.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.dl7.recycler.divider.DividerItemDecoration;
import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2;
import com.xy.zs.xingye.adapter.AreaListAdapter;
import com.xy.zs.xingye.api.BaseSubscriber;
import com.xy.zs.xingye.api.RetrofitService;
import com.xy.zs.xingye.bean.BaseCallModel;
import com.xy.zs.xingye.bean.NewThroughArea;
import com.xy.zs.xingye.bean.ThroughArea;
import com.xy.zs.xingye.helper.SwipeRefreshHelper;
import com.xy.zs.xingye.manager.UserManager;
import com.xy.zs.xingye.persenter.ThroughListPresenter;
import com.xy.zs.xingye.utils.Utils;
import com.xy.zs.xingye.view.ThroughView;
import com.xy.zs.xingye.widegt.EmptyLayout;
import com.xy.zs.xingye.widegt.dialog.AppleDialog;

import java.util.ArrayList;
import java.util.List;

public class ThroughAreaActivity extends BaseActivity2 implements ThroughView{
    @BindView(R.id.rv_list)
    public RecyclerView rv_list;
    private List<ThroughArea> mList = new ArrayList<>();
    /**
     * Backing list given to mAdapter in initView; onThroughSuccess clears and refills it, while
     * getData bypasses it and passes the server list to the adapter directly.
     */
    private List<NewThroughArea> areaList = new ArrayList<>();
    private ThroughListPresenter mPresenter;
    private AreaListAdapter mAdapter;
    /**
     * Value of the "activity" extra naming the screen that opened this one; null or empty takes
     * the presenter path.
     */
    private String activityName;

    @Override
    public void initData() {
        super.initData();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume, so the branch below follows the current intent; each resume on
        // the presenter path builds a new presenter that requests with isRefresh false.
        activityName = getIntent().getStringExtra("activity");
        if (!TextUtils.isEmpty(activityName))
        {
            if (activityName.equals("FaceRecognitionActivity") || activityName.equals("CodeActivity") || activityName.equals("VisitThroughActivity"))
                getData();
            else
            {
                // This assignment is what updateViews relies on; the direct-fetch branch never
                // sets mPresenter.
                mPresenter = new ThroughListPresenter(this, 0, null);
                mPresenter.throughList(false);
            }
        }
        else {
            mPresenter = new ThroughListPresenter(this, 0, null);
            mPresenter.throughList(false);
        }
    }

    /**
     * Fetches areas without a presenter. A successful response with a non-empty list hides loading
     * and replaces the adapter items; a successful but null or empty list calls finishRefresh and
     * shows the empty layout; a failed response gets no handling here beyond
     * BaseSubscriber.onNext.
     */
    private void getData() {
        RetrofitService.getNewThrouhArea(0,null)
                .subscribe(new BaseSubscriber<BaseCallModel<List<NewThroughArea>>>(this) {
                    // Overridden with an empty body, so BaseSubscriber's own onCompleted does not
                    // run for this request.
                    @Override
                    public void onCompleted() {

                    }
                    @Override
                    public void onNext(BaseCallModel<List<NewThroughArea>> NewArealistBaseCallModel) {
                        super.onNext(NewArealistBaseCallModel);
                        if (NewArealistBaseCallModel.isSuccess())
                        {
                            if (NewArealistBaseCallModel.code != null && NewArealistBaseCallModel.code.size() > 0) {
                                hideLoading();
                                List<NewThroughArea> arealist = NewArealistBaseCallModel.code;
                                mAdapter.updateItems(arealist);
                            } else {
                                finishRefresh();
                                showNoData();
                            }
                        }
                    }
                });
    }


    @Override
    public void initView() {
        // Read before initTitle runs at the end of this method, because initTitle hides the add
        // button based on it; onResume reads it again later.
        activityName = getIntent().getStringExtra("activity");
        super.initView();
        // Both views are looked up before initSwipeRefresh, which does nothing when mSwipeRefresh
        // is null.
        mEmptyLayout = (EmptyLayout) findViewById(R.id.empty_layout);
        mSwipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh);
        rv_list.addItemDecoration(new DividerItemDecoration(this, 1));
        initSwipeRefresh();
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        // The adapter holds areaList, so later data goes in through updateItems rather than a new
        // adapter.
        mAdapter = new AreaListAdapter(this, areaList);
        rv_list.setAdapter(mAdapter);
        initTitle();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_through_area;
    }

    @Override
    public void initTitle() {
        iv_back.setImageResource(R.mipmap.up);
        iv_back.setVisibility(View.VISIBLE);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.hiddenKeyBoard(ThroughAreaActivity.this);
                Utils.exitActivityAndBackAnim(ThroughAreaActivity.this, true);
            }
        });
        tv_center_title.setVisibility(View.VISIBLE);
        tv_center_title.setText("通行区域");
        tv_end_title.setText("添加");
        // Only FaceRecognitionActivity as caller hides the add button; every other caller,
        // including none, shows it.
        if (!TextUtils.isEmpty(activityName) && (activityName).equals("FaceRecognitionActivity"))
            tv_end_title.setVisibility(View.GONE);
        else
            tv_end_title.setVisibility(View.VISIBLE);
        tv_end_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Status 1 prompts for certification through a dialog, 2 or 3 open
                // AddThroughAreaActivity, and any other value makes the click do nothing.
                int status = UserManager.getUser().realmGet$certification_status();
                if (status == 1) {
                    final AppleDialog appleDialog = new AppleDialog(ThroughAreaActivity.this, R.style.Dialog, "去实名认证");
                    appleDialog.show();
                    appleDialog.setmListener(new AppleDialog.SureListener() {
                        @Override
                        public void onSure() {
                            Intent intent = new Intent(ThroughAreaActivity.this, CertificationMsgActivity.class);
                            // The dialog is dismissed only after CertificationMsgActivity has been
                            // started with type 2.
                            intent.putExtra("type",2);
                            startActivity(intent);
                            Utils.openNewActivityAnim(ThroughAreaActivity.this, false);
                            appleDialog.dismiss();
                        }
                    });
                } else if (status == 2 || status == 3) {
                    //添加通行区域
                    Intent intent = new Intent(ThroughAreaActivity.this, AddThroughAreaActivity.class);
                    // Tells AddThroughAreaActivity which screen opened it, using the same
                    // "activity" extra key this class reads.
                    intent.putExtra("activity","ThroughAreaActivity");
                    startActivity(intent);
                    Utils.openNewActivityAnim(ThroughAreaActivity.this, false);
                }
            }
        });
    }

    @Override
    public void setListener() {

    }

    @Override
    public void onThroughSuccess(List<ThroughArea> mList) {
        // Keeps the presenter's list and rebuilds areaList with one NewThroughArea per
        // ThroughArea, copying the fields one by one; an empty result leaves areaList empty and
        // still updates the adapter, without showing the empty layout here.
        this.mList = mList;
        areaList.clear();
        for (int ii = 0; ii < mList.size(); ii++)
        {
            ThroughArea throughArea = mList.get(ii);
            NewThroughArea newThroughArea = new NewThroughArea();
            newThroughArea.true_name = throughArea.realmGet$true_name();
            newThroughArea.address = throughArea.realmGet$address();
            newThroughArea.company = throughArea.realmGet$company();
            newThroughArea.seat_name = throughArea.realmGet$seat_name();
            newThroughArea.house_name = throughArea.realmGet$house_name();
            newThroughArea.status = throughArea.realmGet$status();
            newThroughArea.seat_name = throughArea.realmGet$seat_name();
            newThroughArea.house_id = throughArea.realmGet$house_id();
            newThroughArea.userId = throughArea.realmGet$userId();
            newThroughArea.seat_id = throughArea.realmGet$seat_id();
            newThroughArea.cert_id = throughArea.realmGet$cert_id();
            areaList.add(newThroughArea);
        }
        mAdapter.updateItems(areaList);
    }

    @Override
    public void showNoData() {
        // Guarded because mEmptyLayout comes from findViewById and may be absent from the layout.
        if (mEmptyLayout !=null)
            mEmptyLayout.setEmptyStatus(3);
    }

    @Override
    public void initSwipeRefresh() {
        if (mSwipeRefresh !=null){
            SwipeRefreshHelper.init(mSwipeRefresh, new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Mirrors the branch in onResume so that updateViews, which needs mPresenter,
                    // runs only for callers whose resume created it; this path passes isRefresh
                    // true.
                    if (!TextUtils.isEmpty(activityName))
                    {
                        if (activityName.equals("FaceRecognitionActivity") || activityName.equals("CodeActivity") || activityName.equals("VisitThroughActivity"))
                            getData();
                        else
                            updateViews(true);
                    }
                    else
                        updateViews(true);
                }
            });
        }
    }

    @Override
    public void updateViews(boolean isRefresh) {
        // Reuses the presenter created in onResume and passes the refresh flag through.
        mPresenter.throughList(isRefresh);
    }
}
