/*
 * Data-loading view whose loaded data is a list of News entries.
 */
package com.xy.zs.xingye.view;

import com.xy.zs.xingye.activity.base.ILoadDataView;
import com.xy.zs.xingye.bean.News;

import java.util.List;

public interface MainGetNewsView extends ILoadDataView<List<News>> {
}
