/*
 * Binds News items into item_news rows. Each row gets a circular avatar and a rounded thumbnail
 * through XingYeApplication helpers, the author name, the raw creation time, the title, the star
 * count, and a relative time computed from the creation time.
 */
package com.xy.zs.xingye.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;
import com.xy.zs.xingye.R;
import com.xy.zs.xingye.XingYeApplication;
import com.xy.zs.xingye.bean.News;
import com.xy.zs.xingye.utils.RelativeDateFormat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class NewsListAdapter extends BaseQuickAdapter<News> {

    private List<News> data;

    public NewsListAdapter(Context context, List<News> list) {
        super(context, list);
        data = list;
    }

    @Override
    protected void convert(BaseViewHolder holder, News item) {
        XingYeApplication.displayCircleImage((ImageView) holder.getView(R.id.iv_logo), item.headImg);

        holder.setText(R.id.tv_title, item.adminName);
        holder.setText(R.id.tv_time, item.createTime);
        XingYeApplication.displayRoundImage((ImageView) holder.getView(R.id.iv), item.thumb);
        holder.setText(R.id.tv_detail, item.title);
        // Prefixing "" turns the numeric count into text; for example, 12 becomes "12".
        holder.setText(R.id.tv_zan, "" + item.stars);
        // createTime must begin with year-month-day hour:minute:second. When parsing, the
        // single-letter m and s still accept two-digit values. On a ParseException the trace is
        // printed and tv_last keeps whatever text it had.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:m:s");
        try {
            Date date = sdf.parse(item.createTime);
            String last = RelativeDateFormat.format(date);
            holder.setText(R.id.tv_last, last);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.item_news;
    }
}
