/*
 * Binds Comment rows, each showing the author's head image, name, comment text and creation time
 * in the item_comment layout.
 */
package com.xy.zs.xingye.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;
import com.xy.zs.xingye.R;
import com.xy.zs.xingye.XingYeApplication;
import com.xy.zs.xingye.bean.Comment;

import java.util.List;

public class CommentListAdapter extends BaseQuickAdapter<Comment> {

    private List<Comment> data;

    public CommentListAdapter(Context mContext, List<Comment> mDatas) {
        super(mContext, mDatas);
        this.data = mDatas;
    }

    @Override
    protected void convert(BaseViewHolder holder, final Comment item) {
        // The head image is loaded and cropped to a circle by the application's display helper,
        // using the URL or path in headImg.
        XingYeApplication.displayCircleImage((ImageView)holder.getView(R.id.iv_head), item.headImg);
        holder.setText(R.id.tv_name, item.userName);
        holder.setText(R.id.tv_comment, item.content);
        holder.setText(R.id.tv_time, item.createTime);

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.item_comment;
    }
}
