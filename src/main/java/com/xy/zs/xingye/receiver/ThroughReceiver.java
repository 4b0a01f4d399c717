/*
 * On a broadcast whose msg_type extra is "3", requests the area list through ThroughListPresenter
 * with this receiver as the view. When areas arrive, the first one's cert_id becomes
 * BuildManager's current build id, and a "notify" broadcast repeats the msg_type. All other
 * callbacks, including showNoData, do nothing.
 */
package com.xy.zs.xingye.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.xy.zs.xingye.XingYeApplication;
import com.xy.zs.xingye.bean.ThroughArea;
import com.xy.zs.xingye.manager.BuildManager;
import com.xy.zs.xingye.persenter.ThroughListPresenter;
import com.xy.zs.xingye.view.ThroughView;

import java.util.List;

public class ThroughReceiver extends BroadcastReceiver implements ThroughView {
    String type;

    @Override
    public void onReceive(Context context, Intent intent) {
        type = intent.getStringExtra("msg_type");
        if (type.equals("3")) {
            // 进入已认证地块请求地块信息
            new ThroughListPresenter(this, 0, 3).throughList(false);
        }

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showLoading(int type) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void hideLoading(int type) {

    }

    @Override
    public void loadError(String msg) {

    }

    @Override
    public void showNetError() {

    }

    @Override
    public void onThroughSuccess(List<ThroughArea> throughAreas) {
        // Only the first area is used, and the list must be non-empty, since get(0) on an empty
        // list throws.
        BuildManager.setCurrentBuildId(throughAreas.get(0).realmGet$cert_id());
        Intent intent = new Intent();
        intent.setAction("notify");
        intent.putExtra("msg_type", type);
        // Sent through the application context, because the receiver's own context is not kept
        // after onReceive.
        XingYeApplication.getContext().sendBroadcast(intent);
    }

    @Override
    public void showNoData() {

    }

    @Override
    public void finishRefresh() {

    }

    @Override
    public void reLogin() {

    }
}
