/*
 * Multi-type news feed in which item types 1 and 2 share item_news and type 3 uses item_news_ad.
 * The base adapter picks each row's layout from the types registered in attachItemType. convert
 * switches on holder.getItemViewType to fill the matching views from the News inside each
 * NewsMultiItem. Normal rows show author, thumbnail, title, stars, building name, relative and
 * absolute dates and a coloured category tag. Ad rows show title, a source line, thumbnail and
 * relative time.
 */
package com.xy.zs.xingye.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

import com.dl7.recycler.adapter.BaseMultiItemQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;
import com.xy.zs.xingye.R;
import com.xy.zs.xingye.XingYeApplication;
import com.xy.zs.xingye.bean.News;
import com.xy.zs.xingye.bean.NewsMultiItem;
import com.xy.zs.xingye.utils.DateUtil;
import com.xy.zs.xingye.utils.RelativeDateFormat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class NewsListAdapter2 extends BaseMultiItemQuickAdapter<NewsMultiItem> {

    private List<NewsMultiItem> data;

    public NewsListAdapter2(Context context, List<NewsMultiItem> list) {
        super(context, list);
        data = list;
    }

    @Override
    protected void attachItemType() {
        // These type numbers must match the case labels in convert. Types 1 and 2 bind the same
        // views into the same layout.
        addItemType(1, R.layout.item_news);
        addItemType(2, R.layout.item_news);
        addItemType(3, R.layout.item_news_ad);
    }

    @Override
    protected void convert(BaseViewHolder holder, NewsMultiItem item) {
        News news = item.news;
        switch (holder.getItemViewType()) {
            case 1:
            case 2:
                XingYeApplication.displayCircleImage((ImageView) holder.getView(R.id.iv_logo), news.headImg);
                holder.setText(R.id.tv_title, news.adminName);

                XingYeApplication.displayRoundImage((ImageView) holder.getView(R.id.iv), news.thumb);

                holder.setText(R.id.tv_detail, news.title);
                holder.setText(R.id.tv_zan, "" + news.stars);
                holder.setText(R.id.tv_build, news.house_name);
                // The pattern reads only up to the minutes. DateFormat.parse(String) stops there
                // and ignores anything after, so a time that carries ":30" seconds still parses.
                // The parsed Date feeds both the relative label and tv_time, reformatted as
                // year/month/day by DateUtil. If parsing fails, both views keep their previous
                // text.
                SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:m");
                try {
                    Date date = sdf1.parse(news.createTime);
                    String last = RelativeDateFormat.format(date);
                    holder.setText(R.id.tv_last, last);
                    holder.setText(R.id.tv_time, DateUtil.convert2String(date, "yyyy/MM/dd"));
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                //1资讯  2活动  3广告
                switch (news.cateId) {
                    case 1:
                        holder.setText(R.id.tv_type, "资讯");
                        holder.setBackgroundRes(R.id.tv_type, R.drawable.bt_fa4238_corner);
                        holder.setTextColor(R.id.tv_type, Color.parseColor("#fa4238"));
                        break;
                    case 2:
                        holder.setText(R.id.tv_type, "活动");
                        holder.setBackgroundRes(R.id.tv_type, R.drawable.bt_32b57f_corner);
                        holder.setTextColor(R.id.tv_type, Color.parseColor("#32b57f"));
                        break;
                    case 3:
                        holder.setText(R.id.tv_type, "广告");
                        holder.setBackgroundRes(R.id.tv_type, R.drawable.bt_0095fd_corner);
                        holder.setTextColor(R.id.tv_type, Color.parseColor("#0095fd"));
                        break;
                }
                break;
            case 3:
                holder.setText(R.id.tv_title, news.title);
                // String concatenation turns a null house_name into the text "null" rather than
                // throwing.
                holder.setText(R.id.tv_build, "来自" + news.house_name + "发布");
                XingYeApplication.displayRoundImage((ImageView) holder.getView(R.id.iv), news.thumb);

                // Same parse as the normal rows, but only the relative time is set here.
                SimpleDateFormat  sdf = new SimpleDateFormat("yyyy-MM-dd HH:m");
                try {
                    Date date = sdf.parse(news.createTime);
                    String last = RelativeDateFormat.format(date);
                    holder.setText(R.id.tv_last, last);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
