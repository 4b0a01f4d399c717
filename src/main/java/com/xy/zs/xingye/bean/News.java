/*
 * Serializable article record. The block comment above the class shows the reply shape for its
 * first ten fields.
 */
package com.xy.zs.xingye.bean;

import java.io.Serializable;

/**
 * "articleId": 1,
 * "cateId": 1,
 * "houseId": 0,
 * "title": "测试文章",
 * "introduction": "测试文章的简介",
 * "content": "内容1",
 * "thumb": "/attached/image/20180504/20180504205640_78692.png",
 * "adminName": "",
 * "createTime": "2018-05-02 11:39:40",
 * "stars": "2"
 */
public class News implements Serializable {
    public int articleId;
    public int cateId;
    public int houseId;
    public String title;
    public String introduction;
    public String content;
    public String thumb;
    public String adminName;
    public String createTime;
    public int stars;
    /**
     * url, favour, headImg, house_name and comment_count do not appear in that sample. When
     * absent, favour reads false and comment_count reads 0.
     */
    public String url;
    public boolean favour;
    public String headImg;
    public String house_name;
    public int comment_count;
}
