/*
 * Stores one parking entry in Realm under an int primary key, with a name, wybm and three code
 * strings. Each realmGet$ and realmSet$ method reads or writes the matching public field with no
 * checks.
 */
package com.xy.zs.xingye.bean;

import io.realm.ParkRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Park extends RealmObject implements ParkRealmProxyInterface {
    /**
     * An int key defaults to 0, so two parks saved without setting id share key 0 and collide. A
     * plain insert of the second fails, while insert-or-update overwrites the first.
     */
    @PrimaryKey
    public int id;
    public String name;
    public String wybm;//物业编码
    public String car_code;
    public String public_code;
    public String primary_code;

    @Override
    public String realmGet$car_code() {
        return car_code;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$primary_code() {
        return primary_code;
    }

    @Override
    public String realmGet$public_code() {
        return public_code;
    }

    @Override
    public String realmGet$wybm() {
        return wybm;
    }

    @Override
    public void realmSet$car_code(String car_code) {
        this.car_code = car_code;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$primary_code(String primary_code) {
        this.primary_code = primary_code;
    }

    @Override
    public void realmSet$public_code(String public_code) {
        this.public_code = public_code;
    }

    @Override
    public void realmSet$wybm(String wybm) {
        this.wybm = wybm;
    }
}
