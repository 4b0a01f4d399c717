/*
 * Builds the home screen: a news list whose header holds a picture banner, a four-column grid of
 * service icons and a scrolling marquee of prize winners, with a title bar showing the current
 * building. initView inflates the header and wires the views, initData starts the slide, news and
 * prize loads, and presenters and HTTP callbacks fill the views through the view-interface
 * methods. The selected building is kept in SPUtils under "current_buildid", "main_build" and
 * "main_buildName". Picking another building in BuildingsActivity reloads the icons and news for
 * it. Icon taps and the activity button are routed by icon id, and certification and pass-area
 * status are checked before the door and visitor features open.
 */
package com.xy.zs.xingye.fragment;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.dl7.recycler.listener.OnRecyclerViewItemClickListener;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.stx.xmarqueeview.XMarqueeView;
import com.xy.zs.xingye.R;
import com.xy.zs.xingye.XingYeApplication;
import com.xy.zs.xingye.activity.AddThroughAreaActivity;
import com.xy.zs.xingye.activity.BuildingsActivity;
import com.xy.zs.xingye.activity.CertificationMsgActivity;
import com.xy.zs.xingye.activity.FaceRecognitionActivity;
import com.xy.zs.xingye.activity.GenerateCodeActivity;
import com.xy.zs.xingye.activity.HouseEntrustmentActivity;
import com.xy.zs.xingye.activity.LostActivity;
import com.xy.zs.xingye.activity.MainActivity;
import com.xy.zs.xingye.activity.MoreNewsActivity;
import com.xy.zs.xingye.activity.NewsDetailActivity;
import com.xy.zs.xingye.activity.NotifyListActivity;
import com.xy.zs.xingye.activity.O2OActivity;
import com.xy.zs.xingye.activity.PropertyNoticeActivity;
import com.xy.zs.xingye.activity.RepairActivity;
import com.xy.zs.xingye.activity.ScanActivity;
import com.xy.zs.xingye.activity.VisitThroughActivity;
import com.xy.zs.xingye.activity.base.ILoadDataView;
import com.xy.zs.xingye.activity.jpush.JEventUtils;
import com.xy.zs.xingye.activity.life.LifePayActivity;
import com.xy.zs.xingye.adapter.GridAdapter;
import com.xy.zs.xingye.adapter.MainActivityAdapter;
import com.xy.zs.xingye.adapter.NewsListAdapter2;
import com.xy.zs.xingye.api.UrlUtils;
import com.xy.zs.xingye.api.Urls;
import com.xy.zs.xingye.bean.AwardRecordBean;
import com.xy.zs.xingye.bean.Building;
import com.xy.zs.xingye.bean.HomePageSelectBean;
import com.xy.zs.xingye.bean.Icon;
import com.xy.zs.xingye.bean.News;
import com.xy.zs.xingye.bean.NewsMultiItem;
import com.xy.zs.xingye.bean.SlideBean;
import com.xy.zs.xingye.bean.ThroughArea;
import com.xy.zs.xingye.eventbus.ActivityEvent;
import com.xy.zs.xingye.eventbus.ArticleZanEvent;
import com.xy.zs.xingye.eventbus.ServiceEvent;
import com.xy.zs.xingye.helper.SwipeRefreshHelper;
import com.xy.zs.xingye.manager.BuildManager;
import com.xy.zs.xingye.manager.UserManager;
import com.xy.zs.xingye.persenter.MainGetNewsPresenter2;
import com.xy.zs.xingye.persenter.SlidePresenter;
import com.xy.zs.xingye.utils.DataUtils;
import com.xy.zs.xingye.utils.LogUtil;
import com.xy.zs.xingye.utils.SPU2tils;
import com.xy.zs.xingye.utils.SPUtils;
import com.xy.zs.xingye.utils.Utils;
import com.xy.zs.xingye.view.MainGetNewsView;
import com.xy.zs.xingye.view.SlideView;
import com.xy.zs.xingye.widegt.EmptyLayout;
import com.xy.zs.xingye.widegt.dialog.AppleDialog;
import com.xy.zs.xingye.widegt.dialog.RealNameDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import io.realm.RealmResults;
import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 首页
 */

public class MainFragment extends BaseFragment implements MainGetNewsView, SlideView,
        BGABanner.Adapter<ImageView, String>,
        BGABanner.Delegate<ImageView, String>,
        EmptyLayout.OnRetryListener, EasyPermissions.PermissionCallbacks, ILoadDataView<List<News>> {
    private RecyclerView rv_news;
    private RecyclerView mRecyclerView;
    private XMarqueeView mActivityText;
    private ImageView iv_news;
    private RelativeLayout rl_news;
    private TextView mActivityNone;
    private TextView tv_titel;
    private MainActivityAdapter mMainActivityAdapter;
    private GridAdapter adapter;
    private NewsListAdapter2 rv_news_adapter;
    private MainGetNewsPresenter2 mainGetNewsPresenter;
    private RelativeLayout rl_change;
    private ImageView mActivityGo;
    /**
     * Grid icons in display order, shared with the GridAdapter and filled by AddHomePageImage.
     */
    private ArrayList<Icon> mIconList;
    /**
     * Building picked in BuildingsActivity; while it is null, onResume takes the title from stored
     * values.
     */
    private Building curBuild;
    private ThroughArea area;
    /**
     * Slides from the last successful load, read by banner position when a slide is clicked.
     */
    List<SlideBean> slideBeanList;
    EmptyLayout mEmptyLayout;
    SwipeRefreshLayout mSwipeRefresh;
    private NotifyReceiver receiver;
    /**
     * News rows currently in the adapter; item clicks read from this list.
     */
    List<NewsMultiItem> mList = new ArrayList<>();
    private BGABanner mBanner;
    private ImageView iv_red;
    /**
     * Prize records shown by the marquee; initView seeds it with one empty entry.
     */
    private List<AwardRecordBean.CodeBean> mData = new ArrayList<>();

    /**
     * The layout supplies the news list, swipe refresh, empty layout and title views; the banner,
     * grid and marquee come from a separate header layout inflated in initView.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main;
    }


    /**
     * Replaces the whole news list: the incoming News items are converted by DataUtils.changeNews
     * and handed to the adapter, and mList is left pointing at the converted list so item clicks
     * index into what is shown.
     */
    @Override
    public void loadData(List<News> data) {
        mList.clear();
        mList = DataUtils.changeNews(data);
        rv_news_adapter.updateItems(mList);

    }

    /**
     * Tells the adapter there is nothing more to load; rows already shown are kept.
     */
    @Override
    public void loadNoData() {
        rv_news_adapter.noMoreData();
    }

    @Override
    public void loadMoreData(List<News> data) {

    }

    @Override
    public void loadError(String message) {

    }

    /**
     * Receives broadcasts with action "notify", registered in initView, and only turns on the red
     * dot beside the news icon; tapping that icon hides the dot again.
     */
    public class NotifyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            iv_red.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Keeps the slide list for click lookups and builds image addresses in the same order, so
     * banner position n refers to slideBeanList element n; each address is a thumb path appended
     * to a fixed server prefix.
     */
    @Override
    public void onSlideSuccess(List<SlideBean> slideBeanList) {
        this.slideBeanList = slideBeanList;
        List<String> urls = new ArrayList<>();
        List<String> mess = new ArrayList<>();
        for (SlideBean slideBean : slideBeanList) {
            urls.add("http://203.0.113.10/" + slideBean.thumb);
            mess.add(slideBean.adId);
        }
        mBanner.setData(R.layout.banner_item_image, urls, null);
    }

    /**
     * Called by the banner for each page with an address built in onSlideSuccess; the holder image
     * shows while loading and when loading fails.
     */
    @Override
    public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
        Glide.with(MainFragment.this)
                .load(model)
                .placeholder(R.mipmap.holder)
                .error(R.mipmap.holder)
                .dontAnimate()
                .into(itemView);
    }

    /**
     * Looks up the slide at the same position as the image; a slide with an empty or null url does
     * nothing, otherwise its url opens in O2OActivity.
     */
    @Override
    public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {
        String url = slideBeanList.get(position).url;
        if (!TextUtils.isEmpty(url)) {
            Intent intent = new Intent(getActivity(), O2OActivity.class);
            intent.putExtra("url", url);
            startActivity(intent);
            Utils.openNewActivityAnim(getActivity(), false);
        }
    }

    /**
     * Every view and adapter used here is created in initView, so this wiring depends on initView
     * having run first.
     */
    @Override
    public void initListener() {
        super.initListener();

        rl_news.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MoreNewsActivity.class);
                startActivity(intent);
            }
        });
        // The adapter carries a header view at position 0, so list position p maps to mList index
        // p - 1; tapping the first news row, position 1, opens the article of mList.get(0).
        rv_news_adapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), NewsDetailActivity.class);
                intent.putExtra("new", mList.get(position - 1).news.articleId);
                startActivity(intent);
                Utils.openNewActivityAnim(getActivity(), false);
            }
        });

        // Opening the notification list clears both the red dot and the application-wide flag that
        // initTitle reads, so the dot stays hidden when the title is rebuilt.
        iv_news.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_red.setVisibility(View.GONE);
                XingYeApplication.isNofify = false;
                startActivity(new Intent(getActivity(), NotifyListActivity.class));
                Utils.openNewActivityAnim(getActivity(), false);
            }
        });

        // Each grid cell is routed by its Icon id; ids come from the server except for the local
        // "更多" entry.
        adapter.setmOnItemClickLitener(new GridAdapter.GridItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                dynamic_jump(mIconList.get(position).id);
            }
        });

        // Request code 0 is matched in onActivityResult, which applies the building picked there.
        rl_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), BuildingsActivity.class);
                intent.putExtra("from", "MainFragment");
                startActivityForResult(intent, 0);
                Utils.openNewActivityAnim(getActivity(), false);
            }
        });
        // Uses the same certification and pass-area checks as icons "1" and "2" in dynamic_jump,
        // but a fully passed user gets a web page built from the user id and the house id of the
        // area stored under "current_buildid".
        mActivityGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status 1 asks for real-name certification, 2 or 3 go on to the pass-area check,
                // and any other value does nothing.
                int cert_status = UserManager.getUser().realmGet$certification_status();
                if (cert_status == 1) {
                    RealNameDialog realNameDialog = new RealNameDialog(getActivity(), R.style.Dialog);
                    realNameDialog.show();
                    realNameDialog.setOnSureListener(new RealNameDialog.OnSureListener() {
                        @Override
                        public void sureListener() {
                            Intent intent = new Intent(getActivity(), CertificationMsgActivity.class);
                            intent.putExtra("type", 2);
                            startActivity(intent);
                            Utils.openNewActivityAnim(getActivity(), false);
                            realNameDialog.dismiss();
                        }
                    });
                } else if (cert_status == 2 || cert_status == 3) {
                    int pass_status = UserManager.getUser().realmGet$pass_status();
                    // Pass status 1 offers to add a pass area, 2 reports that review is pending, 3
                    // opens the page, and other values do nothing.
                    if (pass_status == 1) {
                        AppleDialog appleDialog = new AppleDialog(getActivity(), R.style.Dialog, "去添加通行区域");
                        appleDialog.show();
                        appleDialog.setmListener(new AppleDialog.SureListener() {
                            @Override
                            public void onSure() {
                                startActivity(new Intent(getActivity(), AddThroughAreaActivity.class));
                                Utils.openNewActivityAnim(getActivity(), false);
                                appleDialog.dismiss();
                            }
                        });
                    } else if (pass_status == 2) {
                        showToast("通行区域正在审核,请稍后");
                    } else if (pass_status == 3) {
                        int curBuilding = (int) SPUtils.get("current_buildid", -1);
                        Log.d("访客预约",String.valueOf(curBuilding));
                        ThroughArea area = BuildManager.getArea(curBuilding);
                        Intent intent = new Intent(getActivity(), O2OActivity.class);
                        intent.putExtra("url", Urls.slyder_adventures + "&user_id=" + UserManager.getUserId() + "&house_id=" + area.realmGet$house_id());
                        startActivity(intent);
                    }
                }
            }
        });
        // Tapping the winner marquee opens the full prize list page.
        mActivityText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), O2OActivity.class);
                intent.putExtra("url", Urls.luck_list);
                startActivity(intent);
            }
        });

    }

    /**
     * Inflates the header with no parent, fills it in initV and attaches it to the news adapter as
     * its header before looking up the remaining views; the EventBus and "notify" receiver
     * registrations made here are released in onDestroy.
     */
    @Override
    protected void initView(View v, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_main_head, null);
        initV(view);
        initTitle(v);
        // Passing true asks for dark status-bar text; where the vendor flag is missing, the call
        // fails quietly and returns false.
        MIUISetStatusBarLightMode(getActivity().getWindow(), true);
        EventBus.getDefault().register(this);
        rv_news = (RecyclerView) v.findViewById(R.id.rv_news_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rv_news.setLayoutManager(layoutManager);
        rv_news_adapter = new NewsListAdapter2(getActivity(), mList);
        rv_news_adapter.addHeaderView(view);
        mSwipeRefresh = (SwipeRefreshLayout) v.findViewById(R.id.swipe_refresh);
        rv_news.setAdapter(rv_news_adapter);
        initSwipeRefresh();
        mEmptyLayout = (EmptyLayout) v.findViewById(R.id.empty_layout);
        mEmptyLayout.setRetryListener(this);
        mActivityGo = (ImageView) view.findViewById(R.id.iv_activity_go);
        mActivityText = (XMarqueeView) view.findViewById(R.id.activity_text);
        mActivityNone = (TextView) view.findViewById(R.id.tv_activity_none);
        Glide.with(this).load(R.mipmap.activity_go).asGif().into(mActivityGo);
        // The marquee starts with one empty CodeBean so its adapter has an item before
        // getWinningMessage replaces the list.
        AwardRecordBean.CodeBean codeBean = new AwardRecordBean.CodeBean();
        mData.add(codeBean);
        mMainActivityAdapter = new MainActivityAdapter(mData);
        mActivityText.setAdapter(mMainActivityAdapter);
        // The prompt appears only while the stored "notification" flag is false and system
        // notifications are off for the app; confirming or cancelling both set the flag, so it is
        // not offered again.
        Boolean notification = (Boolean) SPU2tils.get("notification", false);
        if (!notification) {
            if (!Utils.isNotificationEnabled(getActivity())) {
                AppleDialog appleDialog = new AppleDialog(getActivity(), R.style.Dialog, "打开通知");
                appleDialog.show();
                appleDialog.setmListener(new AppleDialog.SureListener() {
                    @Override
                    public void onSure() {
                        SPU2tils.put("notification", true);
                        goToSet();
                        appleDialog.dismiss();
                    }
                });
                appleDialog.setCancelListener(new AppleDialog.CancelListener() {
                    @Override
                    public void onCencel() {
                        SPU2tils.put("notification", true);
                    }
                });
            }
        }
        // Listens for the "notify" action so a new notification can light the red dot while this
        // screen exists.
        receiver = new NotifyReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("notify");
        getActivity().registerReceiver(receiver, intentFilter);
    }

    /**
     * The banner takes the full screen width and half of it as height, for example 1080 by 540
     * pixels on a 1080-wide display; the grid uses four columns, so the eight icons
     * AddHomePageImage allows fill two rows.
     */
    private void initV(View view) {
        WindowManager wm = getActivity().getWindowManager();
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        rl_news = (RelativeLayout) view.findViewById(R.id.rl_news);
        mBanner = (BGABanner) view.findViewById(R.id.banner);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, width / 2);
        mBanner.setLayoutParams(lp);
        mBanner.setAdapter(this);
        mBanner.setDelegate(this);

        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4);
        mRecyclerView.setLayoutManager(layoutManager);
        mIconList = new ArrayList();
        // The request goes out before the adapter is created, but the adapter is built on the same
        // mIconList, so icons added when the reply arrives show up once the callback calls
        // notifyDataSetChanged.
        AddHomePageImage();
        adapter = new GridAdapter(mIconList, getActivity());
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Picks the title from the stored building id: an id with no ThroughArea in Realm whose
     * cert_id equals it is reset to -1 in storage, and -1 shows the default building name.
     */
    private void initTitle(View view) {
        rl_change = (RelativeLayout) view.findViewById(R.id.rl_change);
        // Scanning needs camera and storage permissions, so the tap goes through
        // checkPhotoPermission.
        view.findViewById(R.id.tv_scan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkPhotoPermission();
            }
        });
        tv_titel = (TextView) view.findViewById(R.id.tv_center_title);
        tv_titel.setVisibility(View.VISIBLE);
        int buildId = (int) SPUtils.get("current_buildid", -1);
        RealmResults<ThroughArea> areas = XingYeApplication.realm
                .where(ThroughArea.class)
                .equalTo("cert_id", buildId)
                .findAll();
        if (areas.size() == 0) {
            SPUtils.remove(getActivity(), "current_buildid");
            SPUtils.put("current_buildid", -1);
            buildId = -1;
        }
        if (buildId != -1) {
            area = BuildManager.getArea(buildId);
            tv_titel.setText(area.realmGet$house_name());
        } else {
            tv_titel.setText("正商建正东方中心");
        }
        iv_news = (ImageView) view.findViewById(R.id.iv_end_title);
        iv_news.setVisibility(View.VISIBLE);
        iv_news.setImageResource(R.mipmap.news);
        iv_red = (ImageView) view.findViewById(R.id.iv_red);
        // The red dot reflects XingYeApplication.isNofify at the moment the title is built; later
        // broadcasts turn it on through NotifyReceiver.
        if (XingYeApplication.isNofify) {
            iv_red.setVisibility(View.VISIBLE);
        } else {
            iv_red.setVisibility(View.GONE);
        }
    }

    /**
     * Sets or clears a vendor-specific dark status-bar flag through reflection. It returns true
     * only when the vendor class, the field and setExtraFlags all resolve and the call succeeds;
     * any exception along the way leaves it false.
     */
    public static boolean MIUISetStatusBarLightMode(Window window, boolean dark) {
        boolean result = false;
        if (window != null) {
            Class clazz = window.getClass();
            try {
                int darkModeFlag = 0;
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                darkModeFlag = field.getInt(layoutParams);
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                // Passing the flag as both value and mask turns it on; value 0 with the same mask
                // turns it off.
                if (dark) {
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag);//状态栏透明且黑色字体
                } else {
                    extraFlagField.invoke(window, 0, darkModeFlag);//清除黑色字体
                }
                result = true;


            } catch (Exception e) {

            }
        }
        return result;
    }

    /**
     * Pull-to-refresh reloads news through updateViews(true); nothing is set up if the layout has
     * no swipe_refresh view.
     */
    private void initSwipeRefresh() {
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
     * Opens the system settings screen so the user can turn on notifications.
     */
    private void goToSet() {
        if (Build.VERSION.SDK_INT >= 1) {
            Intent intent = new Intent(Settings.ACTION_SETTINGS);
            startActivity(intent);
        } else if (Build.VERSION.SDK_INT >= 21) {
            Intent intent = new Intent(Settings.ACTION_SETTINGS);
            startActivity(intent);
        }
    }

    /**
     * Requests the home service icons for the building stored under "main_build", defaulting to 7,
     * and appends them to mIconList; onActivityResult clears the list before calling this again,
     * so icons are not doubled.
     */
    private void AddHomePageImage() {
        OkHttpUtils.post()
                .url(UrlUtils.valueAddedService())
                .addParams("id", String.valueOf(SPUtils.get("main_build", 7)))
                .addParams("ispro", "100")
                .build()
                .execute(new Callback<HomePageSelectBean>() {
                    @Override
                    public HomePageSelectBean parseNetworkResponse(Response response, int id) throws Exception {
                        String ss = response.body().string();
                        Log.d("首页", ss);
                        return new Gson().fromJson(ss, HomePageSelectBean.class);
                    }

                    @Override
                    public void onResponse(HomePageSelectBean response, int id) {
                        // Only status 200 updates the grid. A reply whose first code entry has no
                        // home items leaves the grid unchanged and adds no "更多" cell, and
                        // code.get(0) needs at least one code entry.
                        if (response.getStatus() == 200) {
                            List<HomePageSelectBean.CodeBean> code = response.getCode();
                            List<HomePageSelectBean.CodeBean.HomeBean> home = code.get(0).getHome();
                            if (home == null || home.isEmpty()) {
                                return;
                            }
                            // Null entries are skipped; each icon keeps the server id that
                            // dynamic_jump switches on and an image address built from a fixed
                            // prefix.
                            for (int i = 0; i < home.size(); i++) {
                                HomePageSelectBean.CodeBean.HomeBean homeBean = home.get(i);
                                if (homeBean != null) {
                                    Icon icon = new Icon();
                                    icon.url = "http://203.0.113.10/" + homeBean.imgurl;
                                    icon.text = homeBean.name;
                                    icon.id = homeBean.id;
                                    mIconList.add(icon);
                                    String id1 = homeBean.id;
                                }
                            }
                            // The local "更多" cell always goes last, so the trim below keeps it.
                            // With 10 server icons the list reaches 11 and three are removed,
                            // leaving the first 7 plus "更多"; with 3 server icons all 4 cells stay.
                            Icon icon = new Icon();
                            icon.img = R.mipmap.more;
                            icon.id = "更多";
                            icon.text = "更多";
                            mIconList.add(icon);
                            // 最多显示 8 个图标，超出时去掉“更多”前面的一个
                            while (mIconList.size() > 8) {
                                // Server icons just before "更多" are removed one at a time until
                                // the list, "更多" included, holds 8 icons.
                                mIconList.remove(mIconList.size()-2);
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }

                    // A network or parse failure only shows a toast; icons already in the list
                    // stay.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showToast("加载失败，请检查网络后重试");
                    }
                });
    }

    /**
     * Called only from pull-to-refresh, which passes true.
     */
    private void updateViews(boolean tag) {
        //获取首页新闻动态
        mainGetNewsPresenter.getData(tag);
    }

    /**
     * onRetry runs this again, so each call builds new slide and news presenters; the news load
     * here passes false, while the refresh paths pass true.
     */
    @Override
    protected void initData() {
        SlidePresenter slidePresenter = new SlidePresenter(getActivity(), this, "1");
        slidePresenter.getSlides();
        mainGetNewsPresenter = new MainGetNewsPresenter2(this, "0", 1);
        mainGetNewsPresenter.getData(false);
        //获取中奖信息
        getWinningMessage();
    }

    /**
     * Empty-layout status 1 is the loading state, and pull-to-refresh stays disabled until
     * hideLoading turns it back on and stops its spinner.
     */
    @Override
    public void showLoading() {
        if (mEmptyLayout != null) {
            mEmptyLayout.setEmptyStatus(1);
            SwipeRefreshHelper.enableRefresh(mSwipeRefresh, false);
        }
    }

    @Override
    public void hideLoading() {
        if (mEmptyLayout != null) {
            mEmptyLayout.hide();
            SwipeRefreshHelper.enableRefresh(mSwipeRefresh, true);
            SwipeRefreshHelper.controlRefresh(mSwipeRefresh, false);
        }
    }

    /**
     * Status 2 is the error state; its retry reaches onRetry through the listener set in initView.
     */
    @Override
    public void showNetError() {
        if (mEmptyLayout != null) {
            mEmptyLayout.setEmptyStatus(2);
        }
    }

    /**
     * Re-enables pull-to-refresh and stops its spinner after the base class handling.
     */
    @Override
    public void finishRefresh() {
        super.finishRefresh();
        if (mSwipeRefresh != null) {
            SwipeRefreshHelper.enableRefresh(mSwipeRefresh, true);
            SwipeRefreshHelper.controlRefresh(mSwipeRefresh, false);
        }
    }

    // 按首页图标 id 跳转到对应功能
    private void dynamic_jump(String dynamic) {
        // Ids "1" and "2" are gated like the activity button. Cert status 1 asks for real-name
        // certification, and 2 or 3 go on to the pass status, where 1 offers to add a pass area, 2
        // reports review pending and 3 opens the feature. Ids with no case do nothing.
        switch (dynamic) {
            case "1": {
                int cert_status = UserManager.getUser().realmGet$certification_status();
                if (cert_status == 1) {
                    RealNameDialog realNameDialog = new RealNameDialog(getActivity(), R.style.Dialog);
                    realNameDialog.show();
                    realNameDialog.setOnSureListener(new RealNameDialog.OnSureListener() {
                        @Override
                        public void sureListener() {
                            Intent intent = new Intent(getActivity(), CertificationMsgActivity.class);
                            intent.putExtra("type", 2);
                            startActivity(intent);
                            Utils.openNewActivityAnim(getActivity(), false);
                            realNameDialog.dismiss();
                        }
                    });
                } else {
                    if (cert_status == 2 || cert_status == 3) {
                        int pass_status = UserManager.getUser().realmGet$pass_status();
                        if (pass_status == 1) {
                            AppleDialog appleDialog = new AppleDialog(getActivity(), R.style.Dialog, "去添加通行区域");
                            appleDialog.show();
                            appleDialog.setmListener(new AppleDialog.SureListener() {
                                @Override
                                public void onSure() {
                                    startActivity(new Intent(getActivity(), AddThroughAreaActivity.class));
                                    Utils.openNewActivityAnim(getActivity(), false);
                                    appleDialog.dismiss();
                                }
                            });
                        } else if (pass_status == 2) {
                            showToast("通行区域正在审核,请稍后");
                        } else if (pass_status == 3) {
                            Intent intent = new Intent(getActivity(), GenerateCodeActivity.class);
                            intent.putExtra("type", 1);
                            startActivity(intent);
                            Utils.openNewActivityAnim(getActivity(), false);
                            // Counts a door-open event after the code screen is started.
                            JEventUtils.onCountEvent(getActivity(), JEventUtils.OPEN_DOOR);

                        }
                    }
                }
                break;
            }
            case "2": {
                int cert_status = UserManager.getUser().realmGet$certification_status();
                if (cert_status == 1) {
                    RealNameDialog realNameDialog = new RealNameDialog(getActivity(), R.style.Dialog);
                    realNameDialog.show();
                    realNameDialog.setOnSureListener(new RealNameDialog.OnSureListener() {
                        @Override
                        public void sureListener() {
                            Intent intent = new Intent(getActivity(), CertificationMsgActivity.class);
                            intent.putExtra("type", 2);
                            startActivity(intent);
                            Utils.openNewActivityAnim(getActivity(), false);
                            realNameDialog.dismiss();
                        }
                    });
                } else {
                    if (cert_status == 2 || cert_status == 3) {
                        int pass_status = UserManager.getUser().realmGet$pass_status();
                        if (pass_status == 1) {
                            AppleDialog appleDialog = new AppleDialog(getActivity(), R.style.Dialog, "去添加通行区域");
                            appleDialog.show();
                            appleDialog.setmListener(new AppleDialog.SureListener() {
                                @Override
                                public void onSure() {
                                    startActivity(new Intent(getActivity(), AddThroughAreaActivity.class));
                                    Utils.openNewActivityAnim(getActivity(), false);
                                    appleDialog.dismiss();
                                }
                            });
                        } else if (pass_status == 2) {
                            showToast("通行区域正在审核,请稍后");
                        } else if (pass_status == 3) {
                            startActivity(new Intent(getActivity(), VisitThroughActivity.class));
                            Utils.openNewActivityAnim(getActivity(), false);
                        }
                    }
                }
                break;
            }
            case "3":
                Intent intent = new Intent(getActivity(), O2OActivity.class);
                intent.putExtra("url", Urls.parking_payment);
                startActivity(intent);
                break;
            case "4":
                startActivity(new Intent(getActivity(), LifePayActivity.class));
                Utils.openNewActivityAnim(getActivity(), false);
                break;
            case "5":
                Intent intent1 = new Intent(getActivity(), PropertyNoticeActivity.class);
                intent1.putExtra("from", "service");
                startActivity(intent1);
                Utils.openNewActivityAnim(getActivity(), false);
                break;
            case "6":
                startActivity(new Intent(getActivity(), RepairActivity.class));
                Utils.openNewActivityAnim(getActivity(), false);
                break;
            case "7":
                Intent intent5 = new Intent(getActivity(), O2OActivity.class);
                intent5.putExtra("url", Urls.zulist);
                startActivity(intent5);
                Utils.openNewActivityAnim(getActivity(), false);
                break;
            case "8":
                Intent intent6 = new Intent(getActivity(), O2OActivity.class);
                intent6.putExtra("url", Urls.club);
                startActivity(intent6);
                Utils.openNewActivityAnim(getActivity(), false);
                break;
            case "9":
                startActivity(new Intent(getActivity(), LostActivity.class));
                Utils.openNewActivityAnim(getActivity(), false);
                break;
            case "10":
                startActivity(new Intent(getActivity(), HouseEntrustmentActivity.class));
                Utils.openNewActivityAnim(getActivity(), false);
                break;
            case "11":
                Intent intent2 = new Intent(getActivity(), O2OActivity.class);
                intent2.putExtra("url", Urls.parking);
                startActivity(intent2);
                break;
            case "12":
                startActivity(new Intent(getActivity(), FaceRecognitionActivity.class));
                Utils.openNewActivityAnim(getActivity(), false);
                break;
            // "更多" hands off to the host's service page; the cast needs the fragment to be hosted
            // by MainActivity.
            case "更多":
                ((MainActivity) getActivity()).jumpService();
                break;
        }
    }

    /**
     * Retry from the error layout reruns the whole initial load.
     */
    @Override
    public void onRetry() {
        initData();
    }

    /**
     * Loads prize-winner records into mData for the marquee; an ActivityEvent also triggers this.
     */
    private void getWinningMessage() {
        OkHttpUtils.post()
                .url(UrlUtils.awardRecord())
                .build()
                .execute(new Callback<AwardRecordBean>() {
                    @Override
                    public AwardRecordBean parseNetworkResponse(Response response, int id) throws Exception {
                        String string = response.body().string();
                        LogUtil.d("中奖纪录", string);
                        return new Gson().fromJson(string, AwardRecordBean.class);
                    }

                    @Override
                    public void onResponse(AwardRecordBean response, int id) {
                        // Non-200 replies and errors leave the marquee as it was. On 200 the list
                        // is replaced, and an empty result hides the marquee and shows the
                        // no-activity text instead.
                        if (response.getStatus() == 200) {
                            if (mData.size() != 0) {
                                mData.clear();
                            }
                            mData.addAll(response.getCode());
                            if (mData.size() != 0) {
                                mMainActivityAdapter.setData(mData);
                                mActivityNone.setVisibility(View.GONE);
                                mActivityText.setVisibility(View.VISIBLE);
                            } else {
                                mActivityNone.setVisibility(View.VISIBLE);
                                mActivityText.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });
    }


    /**
     * Only request code 0 with data, the result from BuildingsActivity, is handled: the chosen
     * building is stored, other screens are told through ServiceEvent, and icons and news are
     * reloaded for it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0 && data != null) {
            curBuild = (Building) data.getSerializableExtra("build");
            SPUtils.put("main_build", curBuild.id);
            SPUtils.put("main_buildName", curBuild.housename);
            EventBus.getDefault().post(new ServiceEvent());
            // Clearing before AddHomePageImage keeps the old building's icons from staying in
            // front of the new ones.
            if (mIconList != null) {
                mIconList.clear();
                adapter.notifyDataSetChanged();
            }
            AddHomePageImage();
            Log.d("主页", "我是主页的event");
            if (curBuild != null) {
                tv_titel.setText(curBuild.housename);
                // The adapter is emptied and a fresh presenter replaces the old one before news
                // for the new building loads.
                rv_news_adapter.cleanItems();
                mainGetNewsPresenter = new MainGetNewsPresenter2(this, "0", 1);
                mainGetNewsPresenter.getData(false);
            }
        }
    }

    /**
     * Forwards results to EasyPermissions, which calls onPermissionsGranted or
     * onPermissionsDenied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.d("shj--", "onCreate");
    }

    /**
     * The marquee flips only while the fragment is started; onStop halts it.
     */
    @Override
    public void onStart() {
        super.onStart();
        mActivityText.startFlipping();//开始轮播
    }

    /**
     * A stored building name wins once one is set. Otherwise the name comes from the area for
     * "current_buildid", or from the default building with id 7, and that choice is stored under
     * "main_build" and "main_buildName" for AddHomePageImage and later resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        int buildId = (int) SPUtils.get("current_buildid", -1);
        String buildName = (String) SPUtils.get("main_buildName", "");
        if (curBuild == null && TextUtils.isEmpty(buildName)) {
            if (buildId != -1) {
                area = BuildManager.getArea(buildId);
                tv_titel.setText(area.realmGet$house_name());
                SPUtils.put("main_build", area.realmGet$house_id());
                SPUtils.put("main_buildName", area.realmGet$house_name());
            } else {
                tv_titel.setText("正商建正东方中心");
                SPUtils.put("main_build", 7);
                SPUtils.put("main_buildName", "正商建正东方中心");
            }
        } else {
            tv_titel.setText(buildName);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        mActivityText.stopFlipping();//停止轮播
    }

    /**
     * Undoes the receiver and EventBus registrations made in initView.
     */
    @Override
    public void onDestroy() {
        if (receiver != null && getActivity() != null) {
            getActivity().unregisterReceiver(receiver);
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 申请相机权限
     */
    private void checkPhotoPermission() {
        // The scanner opens directly only when camera and storage are both granted; otherwise both
        // are requested with code 0 and the outcome arrives through onRequestPermissionsResult.
        String[] perms = {Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        if (EasyPermissions.hasPermissions(getActivity(), perms)) {
            //扫码
            startActivity(new Intent(getActivity(), ScanActivity.class));
            Utils.exitActivityAndBackAnim2(getActivity(), false);
        } else {
            EasyPermissions.requestPermissions(this, "需要打开相机权限",
                    0, perms);
        }
    }

    /**
     * Called by EasyPermissions after the request from checkPhotoPermission is granted, and opens
     * the scanner the same way that method does.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        //扫码
        startActivity(new Intent(getActivity(), ScanActivity.class));
        Utils.exitActivityAndBackAnim2(getActivity(), false);
    }

    /**
     * Denial only shows a toast; the scan is not attempted again.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        showToast("拒绝相机权限");
    }

    /**
     * Reloads prize winners when another screen posts an ActivityEvent; it is delivered on the
     * main thread because the reply updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void activityEvent(ActivityEvent event) {

        LogUtil.d("更新", "收到更新请求");
        getWinningMessage();
    }

    /**
     * A like change elsewhere reloads news with the same argument as pull-to-refresh; the null
     * check covers an event that arrives before initData has made the presenter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void articleZanEvent(ArticleZanEvent event) {
        if (mainGetNewsPresenter != null) mainGetNewsPresenter.getData(true);
    }
}
