package com.xy.zs.xingye.bean;

public class Error {

    /**
     * msg : 程序返回的错误信息
     * code : 错误码
     */

    public int code;
    public String msg;

}
