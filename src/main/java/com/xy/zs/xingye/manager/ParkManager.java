package com.xy.zs.xingye.manager;

import com.xy.zs.xingye.XingYeApplication;
import com.xy.zs.xingye.bean.Park;

import java.util.List;

import io.realm.Realm;

/**
 * The car parks the user can pay at, kept in the app's Realm by id.
 */
public class ParkManager {

    private ParkManager() {
    }

    /**
     * Stores the parks; a stored park with the same id is replaced.
     */
    public static void insert(List<Park> parks) {
        Realm realm = XingYeApplication.realm;
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(parks);
        realm.commitTransaction();
    }

    /**
     * The stored park with this id, or null.
     */
    public static Park getPark(int id) {
        return XingYeApplication.realm.where(Park.class).equalTo("id", id).findFirst();
    }
}
