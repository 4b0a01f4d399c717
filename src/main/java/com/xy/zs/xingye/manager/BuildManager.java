package com.xy.zs.xingye.manager;

import com.xy.zs.xingye.XingYeApplication;
import com.xy.zs.xingye.bean.ThroughArea;
import com.xy.zs.xingye.utils.SPUtils;

import java.util.List;

import io.realm.Realm;

/**
 * The user's pass areas (buildings), kept in the app's Realm, and the current one, whose cert_id
 * is saved under "current_buildid" (-1 when none is chosen).
 */
public class BuildManager {

    private BuildManager() {
    }

    /**
     * Makes the area with this cert_id the current building.
     */
    public static void setCurrentBuildId(int certId) {
        SPUtils.put("current_buildid", certId);
    }

    /**
     * Replaces the stored areas with areas.
     */
    public static void insert(List<ThroughArea> areas) {
        Realm realm = XingYeApplication.realm;
        realm.beginTransaction();
        realm.delete(ThroughArea.class);
        realm.copyToRealm(areas);
        realm.commitTransaction();
    }

    /**
     * The stored area with this cert_id, or null.
     */
    public static ThroughArea getArea(int certId) {
        return XingYeApplication.realm.where(ThroughArea.class).equalTo("cert_id", certId).findFirst();
    }

    /**
     * Every stored area, in the order they were stored.
     */
    public static List<ThroughArea> getAreas() {
        return XingYeApplication.realm.where(ThroughArea.class).findAll();
    }
}
