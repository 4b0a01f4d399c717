/*
 * Drives the personal tab. It shows the current user's phone, avatar and nickname, and opens a
 * profile, settings, area, order or prize screen from the header and each menu row. The two worker
 * rows are shown only when the user's post_id equals 1. That check runs once in initView and again
 * whenever a "notify" broadcast carries msg_type "2" or "3". The broadcast receiver is registered
 * on the host activity in initView and unregistered from it in onDestroy. initData reruns on every
 * onResume, so edits made on other screens appear on return.
 */
package com.xy.zs.xingye.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.leon.lib.settingview.LSettingItem;
import com.xy.zs.xingye.R;
import com.xy.zs.xingye.XingYeApplication;
import com.xy.zs.xingye.activity.ActivitySetting;
import com.xy.zs.xingye.activity.MyPrizeActivity;
import com.xy.zs.xingye.activity.OrderListActivity;
import com.xy.zs.xingye.activity.PersonCenterActivity;
import com.xy.zs.xingye.activity.ThroughAreaActivity;
import com.xy.zs.xingye.activity.WorkerOrderListActivity;
import com.xy.zs.xingye.activity.o2o.O2OrderListActivity;
import com.xy.zs.xingye.manager.UserManager;
import com.xy.zs.xingye.mine.MyWorkOrderActivity;
import com.xy.zs.xingye.utils.Utils;

public class SetFragment extends BaseFragment {

    private TextView tv_titel;  // 标题

    private RelativeLayout rl_head;  // 头像部分
    private LSettingItem item_set;  // 设置
    private LSettingItem ietm_area;  // 已通行范围
    private LSettingItem item_service_apply;// 服务申请列表
    private LSettingItem item_worker; // 抢单
    private LSettingItem item_my_worker; // 我的工单
    private LSettingItem item_o2o; // O2O订单列表

    private TextView tv_phone;
    private ImageView iv_head;
    private TextView tv_name;

    private RelativeLayout mMyActivity;  //  我的活动

    /**
     * Kept as a field so onDestroy can unregister the same instance that initView registered.
     */
    private UserReceiver receiver;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_set;
    }

    @Override
    public void initListener() {
        // Every view used below is looked up in initView, so this has to run after it.
        super.initListener();
        rl_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), PersonCenterActivity.class);
                startActivity(intent);
                Utils.openNewActivityAnim(getActivity(), false);
            }
        });
        item_set.setmOnLSettingItemClick(new LSettingItem.OnLSettingItemClick() {
            @Override
            public void click(boolean checkState) {
                startActivity(new Intent(getActivity(), ActivitySetting.class));
                Utils.openNewActivityAnim(getActivity(), false);
            }
        });
        ietm_area.setmOnLSettingItemClick(new LSettingItem.OnLSettingItemClick() {
            @Override
            public void click(boolean checkState) {
                startActivity(new Intent(getActivity(), ThroughAreaActivity.class));
                Utils.openNewActivityAnim(getActivity(), false);
            }
        });
        item_service_apply.setmOnLSettingItemClick(new LSettingItem.OnLSettingItemClick() {
            @Override
            public void click(boolean checkState) {
                startActivity(new Intent(getActivity(), OrderListActivity.class));
                Utils.openNewActivityAnim(getActivity(), false);
            }
        });
        item_worker.setmOnLSettingItemClick(new LSettingItem.OnLSettingItemClick() {
            @Override
            public void click(boolean checkState) {
                startActivity(new Intent(getActivity(), WorkerOrderListActivity.class));
                Utils.openNewActivityAnim(getActivity(), false);
            }
        });
        item_my_worker.setmOnLSettingItemClick(new LSettingItem.OnLSettingItemClick() {
            @Override
            public void click(boolean checkState) {
                startActivity(new Intent(getActivity(), MyWorkOrderActivity.class));
                Utils.openNewActivityAnim(getActivity(), false);
            }
        });
        item_o2o.setmOnLSettingItemClick(new LSettingItem.OnLSettingItemClick() {
            @Override
            public void click(boolean checkState) {
                startActivity(new Intent(getActivity(), O2OrderListActivity.class));
                Utils.openNewActivityAnim(getActivity(), false);
            }
        });

        mMyActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), MyPrizeActivity.class));
                Utils.openNewActivityAnim(getActivity(), false);
            }
        });
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        initTitle(view);
        rl_head = (RelativeLayout) view.findViewById(R.id.rl_person);
        item_set = (LSettingItem) view.findViewById(R.id.item_set);
        ietm_area = (LSettingItem) view.findViewById(R.id.item_through_area);
        item_service_apply = (LSettingItem) view.findViewById(R.id.item_service_apply);
        item_worker = (LSettingItem) view.findViewById(R.id.item_worker);
        item_my_worker = (LSettingItem) view.findViewById(R.id.item_my_worker);
        item_o2o = (LSettingItem) view.findViewById(R.id.item_o2o);
        mMyActivity = (RelativeLayout) view.findViewById(R.id.rl_my_activity);
        // A post_id of 1 is the only value that shows item_worker and item_my_worker. Any other
        // value hides them with GONE, which also frees their space in the layout.
        if (UserManager.getUser().realmGet$post_id() == 1) {
            item_worker.setVisibility(View.VISIBLE);
            item_my_worker.setVisibility(View.VISIBLE);
        } else {
            item_worker.setVisibility(View.GONE);
            item_my_worker.setVisibility(View.GONE);
        }
        tv_phone = (TextView) view.findViewById(R.id.tv_phone);
        iv_head = (ImageView) view.findViewById(R.id.iv_head);
        tv_name = (TextView) view.findViewById(R.id.tv_name);
        receiver = new UserReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("notify");
        // Registered on the activity rather than the fragment, so onDestroy unregisters from
        // getActivity() as well.
        getActivity().registerReceiver(receiver, filter);
    }

    @Override
    protected void initData() {
        // Nothing is refreshed when no user is stored. A null phone or avatar leaves whatever the
        // view already shows.
        if(UserManager.getUser() != null ){
            if(UserManager.getUser().realmGet$tell() != null){
                String phone = UserManager.getUser().realmGet$tell();
                tv_phone.setText(phone);
            }
            // 头像
            if(UserManager.getUser().realmGet$header_img() != null){
                XingYeApplication.displayCircleImage(iv_head, UserManager.getUser().realmGet$header_img());
            }
            // 姓名
            if(!TextUtils.isEmpty(UserManager.getUser().realmGet$nick_name())){
                tv_name.setText(UserManager.getUser().realmGet$nick_name());
            }else {
                tv_name.setText("用户");
            }
        }
    }

    private void initTitle(View view) {
        tv_titel = (TextView) view.findViewById(R.id.tv_center_title);
        tv_titel.setVisibility(View.VISIBLE);
        tv_titel.setText("我的");
    }

    @Override
    public void onResume() {
        // Rerunning initData here refreshes the header after returning from PersonCenterActivity
        // or any other screen.
        super.onResume();
        initData();
    }

    /**
     * Non-static, so it can reach the fragment's row views directly.
     */
    public class UserReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String type = intent.getStringExtra("msg_type");
            // Calling equals on the constant keeps a missing msg_type from throwing. Any other
            // type leaves the rows' visibility as it is.
            if ("2".equals(type) || "3".equals(type)) {
                if (UserManager.getUser().realmGet$post_id() == 1) {
                    item_worker.setVisibility(View.VISIBLE);
                    item_my_worker.setVisibility(View.VISIBLE);
                } else {
                    item_worker.setVisibility(View.GONE);
                    item_my_worker.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Uses the same activity the receiver was registered on in initView, and does so before
        // super.onDestroy runs.
        getActivity().unregisterReceiver(receiver);
        super.onDestroy();
    }
}
