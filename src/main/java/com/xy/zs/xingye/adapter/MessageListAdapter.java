/*
 * Lists Message items as item_message rows with a rounded thumbnail, a title and a creation time.
 */
package com.xy.zs.xingye.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;
import com.xy.zs.xingye.R;
import com.xy.zs.xingye.XingYeApplication;
import com.xy.zs.xingye.bean.Message;

import java.util.List;

public class MessageListAdapter extends BaseQuickAdapter<Message> {

    private List<Message> data;

    public MessageListAdapter(Context context, List<Message> data) {
        super(context, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Message message) {
        // The thumb value goes through XingYeApplication.displayRoundImage into the iv view. The
        // title and createTime are set as plain text with no formatting.
        XingYeApplication.displayRoundImage((ImageView) baseViewHolder.getView(R.id.iv), message.thumb);
        baseViewHolder.setText(R.id.tv_title, message.title);
        baseViewHolder.setText(R.id.tv_time, message.createTime);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.item_message;
    }
}
