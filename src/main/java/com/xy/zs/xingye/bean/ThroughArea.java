/*
 * Describes one area a user can pass through, with address, company, house, room, seat and
 * resident name, as a Realm-storable object. Each field has a realmGet$/realmSet$ pair from
 * ThroughAreaRealmProxyInterface that only reads or assigns it. toString builds a one-line summary
 * through those accessors instead of the fields, so whatever an accessor returns is what gets
 * printed. User keeps a RealmList of these objects.
 */
package com.xy.zs.xingye.bean;

import io.realm.RealmObject;
import io.realm.ThroughAreaRealmProxyInterface;

public class ThroughArea extends RealmObject implements ThroughAreaRealmProxyInterface {
    //通过区域列表

    public String address;//地址

    public int cert_id;//证件Id

    public String company;//公司名称

    public int house_id;//房子Id

    public String house_name;//房子名

    public int room_num;//房间号

    /**
     * No values of status are given a meaning in this class; it is stored and returned unchanged.
     */
    public int status;

    public int userId;//用户Id


    public String true_name;//住户姓名

    public int seat_id;//车位id
    public String seat_name;//车位名称

    @Override
    public String toString() {
        // Reads through the accessors rather than the fields, so an overriding accessor changes
        // the output. The order differs from the declarations: strings come first, then ints. A
        // null string prints inside its quotes, for example true_name='null', and unset ints print
        // as 0.
        return "ThroughArea{" +
                "true_name='" + realmGet$true_name() + '\'' +
                ", address='" + realmGet$address() +'\'' +
                ", company='" + realmGet$company() +'\'' +
                ", seat_name='" + realmGet$seat_name() +'\'' +
                ", house_name='" + realmGet$house_name() +'\'' +
                ", room_num=" + realmGet$room_num() +
                ", status=" + realmGet$status() +
                ", house_id=" + realmGet$house_id() +
                ", userId=" + realmGet$userId() +
                ", seat_id=" + realmGet$seat_id() +
                ", cert_id=" + realmGet$cert_id() +
                '}';
    }

    @Override
    public String realmGet$address() {
        return address;
    }

    @Override
    public int realmGet$cert_id() {
        return cert_id;
    }

    @Override
    public String realmGet$company() {
        return company;
    }

    @Override
    public int realmGet$house_id() {
        return house_id;
    }

    @Override
    public String realmGet$house_name() {
        return house_name;
    }

    @Override
    public int realmGet$room_num() {
        return room_num;
    }

    @Override
    public int realmGet$seat_id() {
        return seat_id;
    }

    @Override
    public String realmGet$seat_name() {
        return seat_name;
    }

    @Override
    public int realmGet$status() {
        return status;
    }

    @Override
    public String realmGet$true_name() {
        return true_name;
    }

    @Override
    public int realmGet$userId() {
        return userId;
    }

    @Override
    public void realmSet$address(String address) {
        this.address = address;
    }

    @Override
    public void realmSet$cert_id(int cert_id) {
        this.cert_id = cert_id;
    }

    @Override
    public void realmSet$company(String company) {
        this.company = company;
    }

    @Override
    public void realmSet$house_id(int house_id) {
        this.house_id = house_id;
    }

    @Override
    public void realmSet$house_name(String house_name) {
        this.house_name = house_name;
    }

    @Override
    public void realmSet$room_num(int room_num) {
        this.room_num = room_num;
    }

    @Override
    public void realmSet$seat_id(int seat_id) {
        this.seat_id = seat_id;
    }

    @Override
    public void realmSet$seat_name(String seat_name) {
        this.seat_name = seat_name;
    }

    @Override
    public void realmSet$status(int status) {
        this.status = status;
    }

    @Override
    public void realmSet$true_name(String true_name) {
        this.true_name = true_name;
    }

    @Override
    public void realmSet$userId(int userId) {
        this.userId = userId;
    }
}
