/*
 * Wraps news records into typed list items for a multi-type list, choosing each item's view type
 * from its category id.
 */
package com.xy.zs.xingye.utils;

import com.xy.zs.xingye.bean.News;
import com.xy.zs.xingye.bean.NewsMultiItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表数据转换
 */
public class DataUtils {

    /**
     * 新闻列表转成多类型列表项。类型按 cateId：1 资讯、2 活动（item_news），3 广告（item_news_ad）；
     * 其它分类按资讯显示。
     */
    public static List<NewsMultiItem> changeNews(List<News> newsList) {
        List<NewsMultiItem> list = new ArrayList<>();
        // A null list fails here with a NullPointerException, and an empty one gives an empty
        // result; input order is kept.
        for (News news : newsList) {
            int type;
            // Any category other than 2 or 3, e.g. 5, falls to type 1.
            switch (news.cateId) {
                case 2:
                    type = 2;
                    break;
                case 3:
                    type = 3;
                    break;
                default:
                    type = 1;
                    break;
            }
            list.add(new NewsMultiItem(type, news));
        }
        return list;
    }
}
