/*
 * Data-loading view for lists of Message, plus a handler for showing no data.
 */
package com.xy.zs.xingye.view;

import com.xy.zs.xingye.activity.base.ILoadDataView;
import com.xy.zs.xingye.bean.Message;

import java.util.List;

public interface MessageView extends ILoadDataView<List<Message>> {
    void showNoData();
}
