package com.xy.zs.xingye.manager;

import com.xy.zs.xingye.XingYeApplication;
import com.xy.zs.xingye.bean.TempPayOrder;

import io.realm.Realm;

/**
 * The order being paid, kept in the app's Realm from the moment the pay request is made until the
 * pay result comes back. Only the latest order is kept.
 */
public class TempDataManager {

    private TempDataManager() {
    }

    /**
     * Keeps order as the order being paid, in place of the previous one.
     */
    public static void insert(TempPayOrder order) {
        Realm realm = XingYeApplication.realm;
        realm.beginTransaction();
        realm.delete(TempPayOrder.class);
        realm.copyToRealm(order);
        realm.commitTransaction();
    }

    /**
     * The order being paid, or null.
     */
    public static TempPayOrder get() {
        return XingYeApplication.realm.where(TempPayOrder.class).findFirst();
    }

    /**
     * What the order pays for (its pay_classify), or -1 when no order is kept.
     */
    public static int getType() {
        TempPayOrder order = get();
        return order == null ? -1 : order.realmGet$pay_classify();
    }

    /**
     * The order number the server gave the order (its dealNo), or null.
     */
    public static String getOrderSn() {
        TempPayOrder order = get();
        return order == null ? null : order.realmGet$dealNo();
    }

    /**
     * The amount to pay (its actualAmount), or null.
     */
    public static String getMoney() {
        TempPayOrder order = get();
        return order == null ? null : order.realmGet$actualAmount();
    }
}
