/*
 * Serializable holder for one utility account, with location ids and names, the linked account id,
 * the meter id and purchase settings.
 */
package com.xy.zs.xingye.activity.life.bean;

import java.io.Serializable;

public class Account implements Serializable {
    public int house_id;
    public int seat_id;
    public int account_id; //=0表示未关联水电费账号
    public String room_num;
    public String ammeter_id;
    public int is_open; //1可以购电 2购电
    public int rate; //电费购电比例
    public String house_name;
    public String seat_name;
    public boolean isSel; //当前账户是否是自己的账户
}
