package com.xy.zs.xingye.third.bean;

/**
 * The parking vendor's user: its code and its (RSA encrypted) token.
 */
public class UserResult {
    public String userCode;
    public String token;

    @Override
    public String toString() {
        return "UserResult{" +
                "userCode='" + userCode + '\'' +
                ", token='" + token + '\'' +
                '}';
    }
}
