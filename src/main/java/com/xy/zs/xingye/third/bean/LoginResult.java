package com.xy.zs.xingye.third.bean;

/**
 * Answer of the parking vendor's user login: code 200 and result, a JSON string of UserResult.
 */
public class LoginResult {
    public int code;
    public String result;
}
