/*
 * Builds the service tab from two four-column grids: a fixed property-service grid and a
 * life-service grid whose entries come from the server. initView sets the title, registers with
 * EventBus and fills both grids. getHtmlData posts the stored building id and turns the
 * comma-separated access codes in the reply into icons in mList. initListener attaches the click
 * handlers, which switch on grid position for property taps and open the tapped icon's url, or the
 * 3D view, for life taps. A ServiceEvent empties and reloads the life grid, and onDestroy
 * unregisters from EventBus.
 */
package com.xy.zs.xingye.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.google.gson.Gson;
import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.ComplaintActivity;
import com.xy.zs.xingye.activity.DepositReturnActivity;
import com.xy.zs.xingye.activity.EntryExitActivity;
import com.xy.zs.xingye.activity.HouseEntrustmentActivity;
import com.xy.zs.xingye.activity.LostActivity;
import com.xy.zs.xingye.activity.NumberListActivity;
import com.xy.zs.xingye.activity.O2OActivity;
import com.xy.zs.xingye.activity.PhoneListActivity;
import com.xy.zs.xingye.activity.PropertyNoticeActivity;
import com.xy.zs.xingye.activity.RepairActivity;
import com.xy.zs.xingye.activity.ThreeHouseActivity;
import com.xy.zs.xingye.adapter.GridServiceAdapter;
import com.xy.zs.xingye.api.UrlUtils;
import com.xy.zs.xingye.api.Urls;
import com.xy.zs.xingye.bean.HomePageSelectBean;
import com.xy.zs.xingye.bean.Icon;
import com.xy.zs.xingye.eventbus.ServiceEvent;
import com.xy.zs.xingye.utils.SPUtils;
import com.xy.zs.xingye.utils.Utils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as BGABanner adapter and delegate, but both banner callbacks below have empty bodies.
 */
public class ServiceFragment extends BaseFragment implements BGABanner.Adapter<ImageView, String>, BGABanner.Delegate<ImageView, String> {

    private RecyclerView rv_property;
    private RecyclerView rv_life;

    private TextView tv_titel;   // 标题
    private GridServiceAdapter adapter_property;
    private GridServiceAdapter adapter_life;

    /**
     * Backing list of the life grid, passed by reference to adapter_life. getHtmlData,
     * onChangeLifeEvent and the life click listener all read or rewrite it, so each change has to
     * be followed by notifyDataSetChanged before the grid shows it.
     */
    private List<Icon> mList;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_service;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        initTitle(view);
        EventBus.getDefault().register(this);
        initPropertyService(view);
        initLifeService(view);
    }


    /**
     * 初始化生活服务
     *
     * @param view
     */
    private void initLifeService(View view) {
        rv_life = (RecyclerView) view.findViewById(R.id.rv_life);
        // Four columns, so the icons wrap into rows of four.
        rv_life.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        // mList is created before the adapter so that the adapter and the response callback share
        // this one list instance.
        mList = new ArrayList<>();
        adapter_life = new GridServiceAdapter(mList, getActivity());
        rv_life.setAdapter(adapter_life);
        // The grid stays empty until the request answers; on error nothing is added.
        getHtmlData();
    }

    /**
     * Posts the building id read from SPUtils under "main_build", with 7 passed as the fallback
     * argument, and rebuilds mList from the reply.
     */
    private void getHtmlData() {
        OkHttpUtils.post().url(UrlUtils.valueAddedService())
                .addParams("id", String.valueOf(SPUtils.get("main_build", 7)))
                .build()
                .execute(new Callback<HomePageSelectBean>() {
                    @Override
                    public HomePageSelectBean parseNetworkResponse(Response response, int id) throws Exception {
                        // An OkHttp response body can be read only once, so it is kept in a string
                        // that is both logged and parsed by Gson.
                        String responses = response.body().string();
                        Log.d("服务", responses);
                        return new Gson().fromJson(responses, HomePageSelectBean.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(HomePageSelectBean response, int id) {
                        // The list is cleared before the status check, so a reply whose status is
                        // not 200 leaves the life grid empty.
                        mList.clear();
                        if (response.getStatus() == 200) {
                            List<HomePageSelectBean.CodeBean> codes = response.getCode();
                            // Only the first code entry's access string is read. For example,
                            // "1,5,8" yields plant rental, drinking water and 3D viewing, in that
                            // order.
                            String access = codes.get(0).getAccess();
                            String[] stirngs = access.split(",");
                            // Each token is matched by exact string equality, so "10" never
                            // matches the "1" branch and a token with spaces such as " 5" matches
                            // none. Unknown tokens are skipped, and repeated tokens add repeated
                            // icons.
                            for (int i = 0; i < stirngs.length; i++) {
                                if (stirngs[i].equals("1")) {
                                    Icon icon = new Icon();
                                    icon.img = R.mipmap.tree;
                                    icon.text = "绿植租赁";
                                    icon.url = Urls.plant;
                                    mList.add(icon);
                                }
                                if (stirngs[i].equals("2")) {
                                    Icon icon = new Icon();
                                    icon.img = R.mipmap.furniture;
                                    icon.text = "办公设备租赁";
                                    icon.url = Urls.office;
                                    mList.add(icon);
                                }
                                if (stirngs[i].equals("3")) {
                                    Icon icon = new Icon();
                                    icon.img = R.mipmap.xy;
                                    icon.text = "洗衣服务";
                                    icon.url = Urls.laundry;
                                    mList.add(icon);
                                }
                                if (stirngs[i].equals("4")) {
                                    Icon icon = new Icon();
                                    icon.img = R.mipmap.zc;
                                    icon.text = "工商注册";
                                    icon.url = Urls.business;
                                    mList.add(icon);
                                }
                                if (stirngs[i].equals("5")) {
                                    Icon icon = new Icon();
                                    icon.img = R.mipmap.water;
                                    icon.text = "直饮水";
                                    icon.url = Urls.water;
                                    mList.add(icon);
                                }
                                if (stirngs[i].equals("6")) {
                                    Icon icon = new Icon();
                                    icon.img = R.mipmap.clean;
                                    icon.text = "室内清洁";
                                    icon.url = Urls.indoor_clean;
                                    mList.add(icon);
                                }
                                if (stirngs[i].equals("7")) {
                                    Icon icon = new Icon();
                                    icon.img = R.mipmap.xc;
                                    icon.text = "洗车服务";
                                    icon.url = Urls.car_washing;
                                    mList.add(icon);
                                }
                                // This entry gets no url. The life click listener recognises it by
                                // its text and opens ThreeHouseActivity instead of a web page.
                                if (stirngs[i].equals("8")) {
                                    Icon icon = new Icon();
                                    icon.img = R.mipmap.three_house_icon;
                                    icon.text = "3D看房";
                                    mList.add(icon);
                                }
                                if (stirngs[i].equals("9")) {
                                    Icon icon = new Icon();
                                    icon.img = R.mipmap.hotel;
                                    icon.text = "酒店";
                                    icon.url = Urls.hotel;
                                    mList.add(icon);
                                }
                                if (stirngs[i].equals("10")) {
                                    Icon icon = new Icon();
                                    icon.img = R.mipmap.delicious_food;
                                    icon.text = "美食";
                                    icon.url = Urls.delicious_food;
                                    mList.add(icon);
                                }
                                if (stirngs[i].equals("11")) {
                                    Icon icon = new Icon();
                                    icon.img = R.mipmap.office_furniture;
                                    icon.text = "办公家具";
                                    icon.url = Urls.office_furniture;
                                    mList.add(icon);
                                }
                                if (stirngs[i].equals("12")) {
                                    Icon icon = new Icon();
                                    icon.img = R.mipmap.gift_customization;
                                    icon.text = "礼品定制";
                                    icon.url = Urls.gift_customization;
                                    mList.add(icon);
                                }
                                if (stirngs[i].equals("13")) {
                                    Icon icon = new Icon();
                                    icon.img = R.mipmap.decorative_design;
                                    icon.text = "装饰设计";
                                    icon.url = Urls.decorative_design;
                                    mList.add(icon);
                                }
                                if (stirngs[i].equals("14")) {
                                    Icon icon = new Icon();
                                    icon.img = R.mipmap.service_account;
                                    icon.text = "代理记账";
                                    icon.url = Urls.bookkeeping;
                                    mList.add(icon);
                                }
                                if (stirngs[i].equals("15")) {
                                    Icon icon = new Icon();
                                    icon.img = R.mipmap.service_advertisement;
                                    icon.text = "宣传服务";
                                    icon.url = Urls.propagate;
                                    mList.add(icon);
                                }
                            }
                        }
                        // onResponse clears mList before appending, so overlapping requests do
                        // not duplicate icons.
                        adapter_life.notifyDataSetChanged();
                    }
                });
    }

    /**
     * 初始化物业服务
     *
     * @param view
     */
    private void initPropertyService(View view) {
        rv_property = (RecyclerView) view.findViewById(R.id.rv_property);
        rv_property.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        // The order of these adds fixes each icon's grid position, and the switch in initListener
        // relies on it: position 0 is the notice and 9 is the phone book. Inserting or moving an
        // icon means renumbering the cases.
        List<Icon> list = new ArrayList<>();
        Icon icon = new Icon();
        icon.img = R.mipmap.notice;
        icon.text = "物业公告";
        list.add(icon);
        Icon icon11 = new Icon();
        icon11.img = R.mipmap.repair;
        icon11.text = "报检报修";
        list.add(icon11);
        Icon icon111 = new Icon();
        icon111.img = R.mipmap.complain;
        icon111.text = "投诉建议";
        list.add(icon111);
        Icon icon1 = new Icon();
        icon1.img = R.mipmap.servicetel;
        icon1.text = "服务热线";
        list.add(icon1);
        Icon icon2 = new Icon();
        icon2.img = R.mipmap.lost;
        icon2.text = "遗失登记";
        list.add(icon2);
        Icon icon21 = new Icon();
        icon21.img = R.mipmap.house_order;
        icon21.text = "房屋委托";
        list.add(icon21);
        Icon icon3 = new Icon();
        icon3.img = R.mipmap.park;
        icon3.text = "车位租赁";
        list.add(icon3);
        Icon icon4 = new Icon();
        icon4.img = R.mipmap.entry_and_exit;
        icon4.text = "出入办理";
        list.add(icon4);
        Icon icon41 = new Icon();
        icon41.img = R.mipmap.deposit_return;
        icon41.text = "装修保证金退还";
        list.add(icon41);
        Icon icon42 = new Icon();
        icon42.img = R.mipmap.phone_book;
        icon42.text = "电话簿";
        list.add(icon42);
        adapter_property = new GridServiceAdapter(list, getActivity());
        rv_property.setAdapter(adapter_property);
    }

    private void initTitle(View view) {
        // Makes the layout's centre title visible and sets it to the tab name.
        tv_titel = (TextView) view.findViewById(R.id.tv_center_title);
        tv_titel.setVisibility(View.VISIBLE);
        tv_titel.setText("服务");
    }

    @Override
    protected void initData() {
    }

    @Override
    public void initListener() {
        // Both adapters are dereferenced here, so this has to run after initView has built them.
        super.initListener();
        adapter_property.setmOnItemClickLitener(new GridServiceAdapter.GridItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Positions outside 0 to 9 fall through the switch with no action.
                switch (position) {
                    case 0:  // 物业公告
                        Intent intent_property = new Intent(getActivity(), PropertyNoticeActivity.class);
                        // Marks this launch with the extra "from" set to "service", for
                        // PropertyNoticeActivity to read.
                        intent_property.putExtra("from", "service");
                        startActivity(intent_property);
                        Utils.openNewActivityAnim(getActivity(), false);
                        break;
                    case 1:  // 报检报修
                        startActivity(new Intent(getActivity(), RepairActivity.class));
                        Utils.openNewActivityAnim(getActivity(), false);
                        break;
                    case 2:  //   投诉建议
                        startActivity(new Intent(getActivity(), ComplaintActivity.class));
                        Utils.openNewActivityAnim(getActivity(), false);
                        break;
                    case 3:  // 服务热线
                        startActivity(new Intent(getActivity(), PhoneListActivity.class));
                        Utils.openNewActivityAnim(getActivity(), false);
                        break;
                    case 4:  // 遗失登记
                        startActivity(new Intent(getActivity(), LostActivity.class));
                        Utils.openNewActivityAnim(getActivity(), false);
                        break;
                    case 5:  // 房屋委托
                        Intent intent = new Intent(getActivity(), HouseEntrustmentActivity.class);
                        startActivity(intent);
                        Utils.openNewActivityAnim(getActivity(), false);
                        break;
                    case 6:  // 车位租赁
                        Intent intent_parking = new Intent(getActivity(), O2OActivity.class);
                        // Parking is shown through O2OActivity, which receives the page address as
                        // the "url" extra.
                        intent_parking.putExtra("url", Urls.parking);
                        startActivity(intent_parking);
                        break;
                    case 7: // 出入办理
                        startActivity(new Intent(getActivity(), EntryExitActivity.class));
                        break;
                    case 8:  // 装修保证金退还
                        startActivity(new Intent(getActivity(), DepositReturnActivity.class));
                        break;
                    case 9:  // 电话簿
                        startActivity(new Intent(getActivity(), NumberListActivity.class));
                        break;
                }
            }
        });
        adapter_life.setmOnItemClickLitener(new GridServiceAdapter.GridItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The 3D entry is picked out by its display text because it carries no url. If
                // that text changes in getHtmlData but not here, the entry would open O2OActivity
                // with a null url.
                if (mList.get(position).text.equals("3D看房")) {
                    startActivity(new Intent(getActivity(), ThreeHouseActivity.class));
                } else {
                    Intent intent_life = new Intent(getActivity(), O2OActivity.class);
                    // position indexes mList directly, which works because adapter_life displays
                    // that same list.
                    intent_life.putExtra("url", mList.get(position).url);
                    startActivity(intent_life);
                }
            }
        });
    }

    /**
     * Empty body, so this fragment adds nothing to a banner item's ImageView.
     */
    @Override
    public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {

    }

    /**
     * Banner taps are ignored.
     */
    @Override
    public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {

    }

    /**
     * Delivered on the main thread, as the adapter update below requires.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeLifeEvent(ServiceEvent event) {
        Log.d("服务", "我走到服务的event");
        // Clearing and notifying first empties the grid at once, so stale icons are not shown
        // while the reload is pending.
        if (mList != null) {
            mList.clear();
            adapter_life.notifyDataSetChanged();
        }
        getHtmlData();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView. Without it, EventBus would keep delivering
        // ServiceEvent to a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
