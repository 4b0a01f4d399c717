package com.xy.zs.xingye.bean;

import java.io.Serializable;

public class ConvenientRealName implements Serializable{

    /**
     * date : null
     * message : 该手机号未绑定过楼宇或未实名认证
     * status : 200
     */
    public String message;
 }
