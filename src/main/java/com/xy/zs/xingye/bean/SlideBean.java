/*
 * Serializable slide or advert entry with every field, ids included, held as a string.
 */
package com.xy.zs.xingye.bean;

import java.io.Serializable;

public class SlideBean implements Serializable {
    public String adId;
    public String adName;
    public String pid;
    public String thumb;
    public String url;
    public String createTime;
    public String updateTime;

    @Override
    public String toString() {
        // Lists all seven fields in quotes; a null field shows as 'null', for example adId='null'.
        return "SlideBean{" +
                "adId='" + adId + '\'' +
                ", adName='" + adName + '\'' +
                ", pid='" + pid + '\'' +
                ", thumb='" + thumb + '\'' +
                ", url='" + url + '\'' +
                ", createTime='" + createTime + '\'' +
                ", updateTime='" + updateTime + '\'' +
                '}';
    }
}
