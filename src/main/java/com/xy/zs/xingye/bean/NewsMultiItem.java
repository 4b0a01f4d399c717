/*
 * Wraps a News for a multi-type list, passing its view type to MultiItemEntity and also keeping a
 * copy in itemTpye.
 */
package com.xy.zs.xingye.bean;

import com.dl7.recycler.entity.MultiItemEntity;

public class NewsMultiItem extends MultiItemEntity {
    public News news;
    public int itemTpye;

    public NewsMultiItem(int type, News news) {
        super(type);
        this.news = news;
        this.itemTpye = type;
    }

}
