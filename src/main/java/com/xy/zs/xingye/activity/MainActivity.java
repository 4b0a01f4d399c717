/*
 * Hosts the app's three bottom tabs (首页, 服务, 我的) by handing BottomTabBaseActivity a list of tab
 * views and a list of fragments that line up by index. onCreate can also read an optional
 * "launchBundle" extra that either opens the worker order list or starts a chain of two real-name
 * verification dialogs. A static field keeps the most recently created instance so finishSelf can
 * close it from elsewhere. Pressing back exits only when a second press comes within two seconds
 * of the first.
 */
package com.xy.zs.xingye.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.widget.Toast;

import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BottomTabBaseActivity;
import com.xy.zs.xingye.fragment.MainFragment;
import com.xy.zs.xingye.fragment.ServiceFragment;
import com.xy.zs.xingye.fragment.SetFragment;
import com.xy.zs.xingye.utils.Utils;
import com.xy.zs.xingye.widegt.BottomTabView;
import com.xy.zs.xingye.widegt.dialog.AppleDialog;
import com.xy.zs.xingye.widegt.dialog.RealNameDialog;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BottomTabBaseActivity {


    private long mExitTime = 0; // 用于退出时判断时间,双击退出
    /**
     * Set in each onCreate and never cleared here, so it refers to the latest MainActivity;
     * finishSelf throws NullPointerException if no instance has been created yet.
     */
    private static MainActivity instance;


    public static void finishSelf() {
        instance.finish();
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;

        // Only a "to" value of "order" or "register" triggers anything; a missing bundle, an empty
        // "to" or any other value leaves the tabs as they are.
        Bundle bundle = getIntent().getBundleExtra("launchBundle");
        if (bundle != null) {
            String to = bundle.getString("to");
            if (TextUtils.isEmpty(to)) {
                return;
            }
            switch (to) {
                case "order":
                    startActivity(new Intent(this, WorkerOrderListActivity.class));
                    Utils.openNewActivityAnim(this, false);
                    break;
                case "register":
                    showCertificationDialog();
                    break;
            }
        }
    }

    @Override
    protected List<BottomTabView.TabItemView> getTabViews() {
        List<BottomTabView.TabItemView> tabs = new ArrayList<>();
        // Tab order must match getFragments: index 0 home, 1 service, 2 mine; jumpService relies
        // on index 1 being the service tab.
        tabs.add(new BottomTabView.TabItemView(this, "首页", R.color.color_unsel, R.color.color_sel, R.mipmap.home_unsel, R.mipmap.home_sel));
        tabs.add(new BottomTabView.TabItemView(this, "服务", R.color.color_unsel, R.color.color_sel, R.mipmap.fw_unsel, R.mipmap.fw_sel));
        tabs.add(new BottomTabView.TabItemView(this, "我的", R.color.color_unsel, R.color.color_sel, R.mipmap.me_unsel, R.mipmap.me_sel));
        return tabs;
    }

    @Override
    protected List<Fragment> getFragments() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new MainFragment());
        fragments.add(new ServiceFragment());
        fragments.add(new SetFragment());
        return fragments;
    }

    /**
     * The dialog cannot be closed by back or outside touch, so the user has to choose: sure opens
     * CertificationMsgActivity with type 2 and closes the dialog, cancel shows the follow-up tip.
     */
    private void showCertificationDialog() {
        final RealNameDialog realNameDialog = new RealNameDialog(this, R.style.Dialog);
        realNameDialog.show();
        realNameDialog.setOnSureListener(new RealNameDialog.OnSureListener() {
            @Override
            public void sureListener() {
                Intent intent = new Intent(MainActivity.this, CertificationMsgActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
                Utils.openNewActivityAnim(MainActivity.this, false);
                realNameDialog.dismiss();
            }
        });
        realNameDialog.setOnCancelListener(new RealNameDialog.OnCancelListener() {
            @Override
            public void cancelListener() {
              showSecondTipDialog();
            }
        });
        realNameDialog.setCancelable(false);
    }

    /**
     * One-button notice with the cancel button hidden, telling the user where real-name
     * verification can be done later; sure only closes it.
     */
    private void showSecondTipDialog(){
        final AppleDialog appleDialog = new AppleDialog(MainActivity.this, R.style.Dialog,"您可以在我的-个人信息-实名认证中，进行实名认证操作");
        appleDialog.show();
        appleDialog.setTv_cancelVisible(false);
        appleDialog.setmListener(new AppleDialog.SureListener() {
            @Override
            public void onSure() {
                appleDialog.dismiss();
            }
        });
    }

    @Override
    public void onBackPressed() {
        _exit();//退出方法
    }

    private void _exit() {
        // Example: a first press at 10,000 ms shows the toast and stores 10,000; a press at 11,500
        // gives 1,500, which is at most 2000, so the activity finishes, while a press at 12,500
        // gives 2,500 and restarts the window. Since mExitTime starts at 0, the first press always
        // shows the toast.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            mExitTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }

    /**
     * Tab bar and pager are separate fields, so both are moved to index 1 to keep the highlighted
     * tab and the visible page in step.
     */
    public void jumpService() {
        bottomTabView.updatePosition(1);
        viewPager.setCurrentItem(1);
    }
}
