package com.xy.zs.xingye.manager;

import com.xy.zs.xingye.XingYeApplication;
import com.xy.zs.xingye.bean.ThroughArea;
import com.xy.zs.xingye.bean.User;

import io.realm.Realm;

/**
 * The logged-in user, kept in the app's Realm (XingYeApplication.realm). There is at most one
 * stored User: logging in or registering replaces it, and the update methods change its fields.
 */
public class UserManager {

    private UserManager() {
    }

    /**
     * Stores user as the logged-in user. The previous user and its pass areas are removed first;
     * the new user's pass_area list is stored with it.
     */
    public static void insertUser(User user) {
        Realm realm = XingYeApplication.realm;
        realm.beginTransaction();
        realm.delete(User.class);
        realm.delete(ThroughArea.class);
        realm.copyToRealm(user);
        realm.commitTransaction();
    }

    /**
     * The logged-in user, or null when nobody has logged in.
     */
    public static User getUser() {
        return XingYeApplication.realm.where(User.class).findFirst();
    }

    /**
     * The logged-in user's id, or -1 when nobody has logged in.
     */
    public static int getUserId() {
        User user = getUser();
        return user == null ? -1 : user.realmGet$user_id();
    }

    public static void updateName(String trueName) {
        Realm realm = XingYeApplication.realm;
        realm.beginTransaction();
        User user = getUser();
        if (user != null) {
            user.realmSet$true_name(trueName);
        }
        realm.commitTransaction();
    }

    public static void updateNick(String nickName) {
        Realm realm = XingYeApplication.realm;
        realm.beginTransaction();
        User user = getUser();
        if (user != null) {
            user.realmSet$nick_name(nickName);
        }
        realm.commitTransaction();
    }

    public static void updatePhone(String tell) {
        Realm realm = XingYeApplication.realm;
        realm.beginTransaction();
        User user = getUser();
        if (user != null) {
            user.realmSet$tell(tell);
        }
        realm.commitTransaction();
    }

    /**
     * Sets the certification status (1 means not certified).
     */
    public static void updateStatus(int certificationStatus) {
        Realm realm = XingYeApplication.realm;
        realm.beginTransaction();
        User user = getUser();
        if (user != null) {
            user.realmSet$certification_status(certificationStatus);
        }
        realm.commitTransaction();
    }

    /**
     * Sets the pass status; passStatus is its number as text, e.g. "2".
     */
    public static void updatePS(String passStatus) {
        Realm realm = XingYeApplication.realm;
        realm.beginTransaction();
        User user = getUser();
        if (user != null) {
            user.realmSet$pass_status(Integer.parseInt(passStatus));
        }
        realm.commitTransaction();
    }
}
