/*
 * Realm model for a bill entry with an id, code, name and type. Each realmGet$/realmSet$ method
 * reads or writes the matching public field directly to meet BillRealmProxyInterface.
 */
package com.xy.zs.xingye.activity.life.bean;

import io.realm.BillRealmProxyInterface;
import io.realm.RealmObject;

public class Bill extends RealmObject implements BillRealmProxyInterface {
    public long id;
    public String code;
    public String name;
    public int type;

    /**
     * These accessors do no checks, so a null code or name is stored and returned as given.
     */
    @Override
    public String realmGet$code() {
        return code;
    }

    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public int realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$code(String code) {
        this.code = code;
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$type(int type) {
        this.type = type;
    }
}
