/*
 * Holds a user's profile as a Realm-storable object, including a RealmList of ThroughArea entries
 * for the areas the user can pass. Each field has a realmGet$/realmSet$ pair that only reads or
 * assigns it. isCertification is the only derived value: it reads certification_status through its
 * accessor and treats every value except 1 as certified.
 */
package com.xy.zs.xingye.bean;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.UserRealmProxyInterface;

/**
 * 用户信息
 */
public class User extends RealmObject implements UserRealmProxyInterface {
    public String true_name;//用户姓名
    public String tell;//电话
    public String email;//邮箱
    public String nick_name;//昵称
    public String workCard;
    public String idCard;//身份证
    public String idCardOver;
    public String header_img;//用户头像Url

    /**
     * These ids are plain ints with no range check, and they default to 0 when never set.
     */
    public int cate_id;//证件类型
    public int post_id;//用户职位
    public int user_id;//用户Id

    //经过的通行区域
    public RealmList<ThroughArea> pass_area;
    //认证状态，1表示未认证
    public int certification_status;
    /**
     * Stored and returned as is; nothing in this class gives its values a meaning.
     */
    public int pass_status;

    /**
     * @return 判断是否认证过了
     */
    public boolean isCertification() {
        // Only 1 gives false. For example, 0, 2 or -1 all give true, so a field never set, which
        // is 0, also counts as certified.
        return 1 != realmGet$certification_status();//如果返回的值不是1，则是认证过了的
    }

    @Override
    public int realmGet$cate_id() {
        return cate_id;
    }

    @Override
    public int realmGet$certification_status() {
        return certification_status;
    }

    @Override
    public String realmGet$email() {
        return email;
    }

    @Override
    public String realmGet$header_img() {
        return header_img;
    }

    @Override
    public String realmGet$idCard() {
        return idCard;
    }

    @Override
    public String realmGet$idCardOver() {
        return idCardOver;
    }

    @Override
    public String realmGet$nick_name() {
        return nick_name;
    }

    @Override
    public RealmList realmGet$pass_area() {
        return pass_area;
    }

    @Override
    public int realmGet$pass_status() {
        return pass_status;
    }

    @Override
    public int realmGet$post_id() {
        return post_id;
    }

    @Override
    public String realmGet$tell() {
        return tell;
    }

    @Override
    public String realmGet$true_name() {
        return true_name;
    }

    @Override
    public int realmGet$user_id() {
        return user_id;
    }

    @Override
    public String realmGet$workCard() {
        return workCard;
    }

    @Override
    public void realmSet$cate_id(int cate_id) {
        this.cate_id = cate_id;
    }

    @Override
    public void realmSet$certification_status(int certification_status) {
        this.certification_status = certification_status;
    }

    @Override
    public void realmSet$email(String email) {
        this.email = email;
    }

    @Override
    public void realmSet$header_img(String header_img) {
        this.header_img = header_img;
    }

    @Override
    public void realmSet$idCard(String idCard) {
        this.idCard = idCard;
    }

    @Override
    public void realmSet$idCardOver(String idCardOver) {
        this.idCardOver = idCardOver;
    }

    @Override
    public void realmSet$nick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    @Override
    public void realmSet$pass_area(RealmList pass_area) {
        this.pass_area = pass_area;
    }

    @Override
    public void realmSet$pass_status(int pass_status) {
        this.pass_status = pass_status;
    }

    @Override
    public void realmSet$post_id(int post_id) {
        this.post_id = post_id;
    }

    @Override
    public void realmSet$tell(String tell) {
        this.tell = tell;
    }

    @Override
    public void realmSet$true_name(String true_name) {
        this.true_name = true_name;
    }

    @Override
    public void realmSet$user_id(int user_id) {
        this.user_id = user_id;
    }

    @Override
    public void realmSet$workCard(String workCard) {
        this.workCard = workCard;
    }
}
