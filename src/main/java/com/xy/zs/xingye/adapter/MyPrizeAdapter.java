/*
 * Binds prize records into item_my_prize rows. Each row shows a time formatted from the record's
 * add_time and a background image picked by the record's award code. The base adapter asks
 * attachLayoutRes for the row layout and calls convert for each bound row.
 */
package com.xy.zs.xingye.adapter;

import android.content.Context;
import android.widget.TextView;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;
import com.xy.zs.xingye.R;
import com.xy.zs.xingye.bean.MyAwardBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MyPrizeAdapter extends BaseQuickAdapter<MyAwardBean.CodeBean> {

    public MyPrizeAdapter(Context context, List<MyAwardBean.CodeBean> list) {
        super(context, list);
    }

    /**
     * getAdd_time goes straight into new Date, so it is read as milliseconds since the epoch. It
     * is shown as year-month-day hour:minute, followed by a fixed suffix.
     */
    @Override
    protected void convert(BaseViewHolder holder, final MyAwardBean.CodeBean item) {
        ((TextView) holder.getView(R.id.tv_expire_date)).setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(item.getAdd_time())) + " 到期");
        // Only the six listed award codes set a background. Any other code leaves rl_prize's
        // background as it was.
        switch (item.getAward()){
            case "te":
                holder.setBackgroundRes(R.id.rl_prize, R.mipmap.my_activity_te);
                break;
            case "yi":
                holder.setBackgroundRes(R.id.rl_prize, R.mipmap.my_activity1);
                break;
            case "er":
                holder.setBackgroundRes(R.id.rl_prize, R.mipmap.my_activity2);
                break;
            case "san":
                holder.setBackgroundRes(R.id.rl_prize, R.mipmap.my_activity3);
                break;
            case "can1":
                holder.setBackgroundRes(R.id.rl_prize, R.mipmap.my_activity_can1);
                break;
            case "can2":
                holder.setBackgroundRes(R.id.rl_prize, R.mipmap.my_activity_can2);
                break;
        }
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.item_my_prize;
    }
}
