package com.xy.zs.xingye.manager;

import com.xy.zs.xingye.XingYeApplication;
import com.xy.zs.xingye.activity.life.bean.Bill;

import java.util.List;

import io.realm.Realm;

/**
 * Invoice titles the user has entered (name and tax or phone code, by type: 1 personal, 2
 * company), kept in the app's Realm so they can be picked again.
 */
public class BillManager {

    private BillManager() {
    }

    public static void insertBill(Bill bill) {
        Realm realm = XingYeApplication.realm;
        realm.beginTransaction();
        realm.copyToRealm(bill);
        realm.commitTransaction();
    }

    /**
     * The stored bill with this id, or null.
     */
    public static Bill getBill(long id) {
        return XingYeApplication.realm.where(Bill.class).equalTo("id", id).findFirst();
    }

    /**
     * The stored bill with this name and code, or null.
     */
    public static Bill getBill(String name, String code) {
        return XingYeApplication.realm.where(Bill.class)
                .equalTo("name", name)
                .equalTo("code", code)
                .findFirst();
    }

    /**
     * The stored bills of this type, in the order they were stored.
     */
    public static List<Bill> getBills(int type) {
        return XingYeApplication.realm.where(Bill.class).equalTo("type", type).findAll();
    }
}
