/*
 * Stores one notice in Realm, keyed by its time string. Its accessors implement the proxy
 * interface by reading and writing the public fields directly. isRead is local state that is
 * absent from the sample reply and starts false.
 */
package com.xy.zs.xingye.bean;

import io.realm.NoticeMsgRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * {
 "title": "被共享",
 "content": "您的屋子被213**用户共享成功！",
 "time": "2018-03-22 15:19:12",
 "msg_type": "0"
 }
 */
public class NoticeMsg extends RealmObject implements NoticeMsgRealmProxyInterface {
    /**
     * Two notices with the same time string share one key. A plain Realm insert of the second
     * fails, while insert-or-update replaces the first.
     */
    @PrimaryKey  // 主键
    public String time;
    public boolean isRead;
    public String title;
    public String content;
    public String msg_type;

    @Override
    public String realmGet$content() {
        return content;
    }

    @Override
    public boolean realmGet$isRead() {
        return isRead;
    }

    @Override
    public String realmGet$msg_type() {
        return msg_type;
    }

    @Override
    public String realmGet$time() {
        return time;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public void realmSet$content(String content) {
        this.content = content;
    }

    @Override
    public void realmSet$isRead(boolean isRead) {
        this.isRead = isRead;
    }

    @Override
    public void realmSet$msg_type(String msg_type) {
        this.msg_type = msg_type;
    }

    @Override
    public void realmSet$time(String time) {
        this.time = time;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }
}
