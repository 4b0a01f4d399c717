/*
 * Shows top-up amounts as item_elec_money rows prefixed with ¥, and highlights the amount that
 * matches the value stored under last_money in SPUtils.
 */
package com.xy.zs.xingye.adapter;

import android.content.Context;
import android.widget.TextView;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;
import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.life.bean.Money;
import com.xy.zs.xingye.utils.SPUtils;

import java.util.List;

public class MoneyListAdapter extends BaseQuickAdapter<Money> {
    Context context;

    public MoneyListAdapter(Context context, List<Money> data) {
        super(context, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Money money) {
        TextView tv = baseViewHolder.getView(R.id.tv_money);
        baseViewHolder.setText(R.id.tv_money, "¥" + money.money);


        // The stored value is read again on every bind, with -1 as the default for a missing key,
        // so no row matches unless an amount equals -1. For example, a stored 50 makes the 50 row
        // white on bg_money_sel, while the other rows are black_9 on bg_money_unsel.
        int pos = (int) SPUtils.get("last_money", -1);
        if (money.money == pos) {
            tv.setTextColor(context.getResources().getColor(R.color.white));
            baseViewHolder.setBackgroundRes(R.id.tv_money, R.drawable.bg_money_sel);
        } else {

            tv.setTextColor(context.getResources().getColor(R.color.black_9));
            baseViewHolder.setBackgroundRes(R.id.tv_money, R.drawable.bg_money_unsel);

        }

    }


    @Override
    protected int attachLayoutRes() {
        return R.layout.item_elec_money;
    }
}
