package com.xy.zs.xingye.manager;

import com.xy.zs.xingye.XingYeApplication;
import com.xy.zs.xingye.bean.NoticeMsg;

import io.realm.Realm;

/**
 * Push notices received, kept in the app's Realm by their time, so a notice delivered twice is
 * handled once.
 */
public class NotifyManager {

    private NotifyManager() {
    }

    /**
     * Whether a notice with this time is already stored.
     */
    public static boolean isExit(String time) {
        return XingYeApplication.realm.where(NoticeMsg.class).equalTo("time", time).findFirst() != null;
    }

    /**
     * Stores the notice; a stored notice with the same time is replaced.
     */
    public static void insertN(NoticeMsg noticeMsg) {
        Realm realm = XingYeApplication.realm;
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(noticeMsg);
        realm.commitTransaction();
    }
}
