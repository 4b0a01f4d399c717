/*
 * Serializable message summary with title, body, time, thumbnail, link and author, all held as
 * strings.
 */
package com.xy.zs.xingye.bean;

import java.io.Serializable;

public class Message implements Serializable{
    public String title;
    public String content;
    public String createTime;
    public String thumb;
    public String url;
    public String author;

}
