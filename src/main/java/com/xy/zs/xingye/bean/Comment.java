/*
 * Serializable record of one comment: its text, the author's name and avatar, the creation time,
 * the author's int id and the article id, which is kept as a string.
 */
package com.xy.zs.xingye.bean;

import java.io.Serializable;

public class Comment implements Serializable {
    public String content;
    public String userName;
    public String headImg;
    public String createTime;
    public int userId;
    public String articleId;


    @Override
    public String toString() {
        // A null field prints as the word null inside quotes, for example headImg='null'.
        return "Comment{" +
                "content='" + content + '\'' +
                ", userName='" + userName + '\'' +
                ", headImg='" + headImg + '\'' +
                ", createTime='" + createTime + '\'' +
                ", userId=" + userId +
                ", articleId='" + articleId + '\'' +
                '}';
    }
}
