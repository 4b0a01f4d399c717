/*
 * Data-loading view whose loaded data is a list of Comment entries.
 */
package com.xy.zs.xingye.view;

import com.xy.zs.xingye.activity.base.ILoadDataView;
import com.xy.zs.xingye.bean.Comment;

import java.util.List;

public interface CommentListView extends ILoadDataView<List<Comment>> {
}
