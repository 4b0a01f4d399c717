package com.xy.zs.xingye.bean;

/**
 * Answer of an image upload: code 200 and the stored image's url, or an error msg.
 */
public class UploadImageBean {
    private int code;
    private String msg;
    private String url;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getUrl() {
        return url;
    }
}
