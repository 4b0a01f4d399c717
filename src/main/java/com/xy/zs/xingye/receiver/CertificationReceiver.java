/*
 * On a broadcast whose msg_type extra is "2" or "3", fetches the user through GetUserPresenter
 * with this receiver as the view. When the user arrives, it rebroadcasts a "notify" action
 * carrying the same msg_type. The loading, error and re-login callbacks do nothing.
 */
package com.xy.zs.xingye.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.xy.zs.xingye.XingYeApplication;
import com.xy.zs.xingye.bean.User;
import com.xy.zs.xingye.persenter.GetUserPresenter;
import com.xy.zs.xingye.view.GetUserView;

public class CertificationReceiver extends BroadcastReceiver implements GetUserView {
    /**
     * Overwritten by each onReceive, so the value sent by getUserSuccess is the one from the
     * latest broadcast.
     */
    String type;

    @Override
    public void onReceive(Context context, Intent intent) {
        type = intent.getStringExtra("msg_type");
        if (type.equals("2") || type.equals("3")) {
            new GetUserPresenter(this).getUser();
        }

    }

    @Override
    public void getUserSuccess(User userInfo) {
        Intent intent = new Intent();
        intent.setAction("notify");
        intent.putExtra("msg_type", type);
        XingYeApplication.getContext().sendBroadcast(intent);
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
    public void finishRefresh() {

    }

    @Override
    public void reLogin() {

    }
}
