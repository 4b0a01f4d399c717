package com.xy.zs.xingye.third.bean;

/**
 * Login parameters of the parking vendor's user login, sent as JSON (encrypted with RSA).
 */
public class UserLoginRequestParam {
    public String thridCode;
    public String thridType;
    public String timestamp;
}
