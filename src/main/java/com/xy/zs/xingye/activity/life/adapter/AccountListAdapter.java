/*
 * Shows Account rows in an Android list and marks the one whose account_id equals the id saved
 * under "last_account_no" in SPUtils. Rows come from item_account and are reused through a
 * ViewHolder kept as the row's tag. updateItems swaps the whole list and removeItem drops one
 * entry, and both call notifyDataSetChanged so the list redraws.
 */
package com.xy.zs.xingye.activity.life.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.life.bean.Account;
import com.xy.zs.xingye.utils.SPUtils;

import java.util.List;

public class AccountListAdapter extends BaseAdapter {
    Context context;
    List<Account> mList;

    /**
     * Building a holder also stores it as the row's tag, which is how getView finds it again for a
     * reused row.
     */
    class ViewHolder {
        TextView tv_address;
        TextView tv_code;
        ImageView iv_status;

        public ViewHolder(View root) {
            tv_address = (TextView) root.findViewById(R.id.tv_address);
            tv_code = (TextView) root.findViewById(R.id.tv_code);
            iv_status = (ImageView) root.findViewById(R.id.iv_status);
            root.setTag(this);
        }
    }

    public AccountListAdapter(Context context, List<Account> mList) {
        this.context = context;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Account getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void updateItems(List<Account> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    public void removeItem(int i) {
        mList.remove(i);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_account, null);
            holder = new ViewHolder(convertView);
        }
        // Works for new and recycled rows alike, because the ViewHolder constructor already set
        // the tag on a freshly inflated one.
        holder = (ViewHolder) convertView.getTag();
        Account account = getItem(position);
        // Read again for every row, so a changed saved id shows on the next redraw. When nothing
        // is saved, the default -1 is compared.
        int last_account_id = (int) SPUtils.get("last_account_no", -1);
        if (account.account_id == last_account_id) {
            holder.iv_status.setImageResource(R.mipmap.account_sel);
        } else {
            holder.iv_status.setImageResource(R.mipmap.account_unsel);
        }
        holder.tv_address.setText(account.house_name + account.seat_name + "-" + account.room_num);
        // The prefix is a String, so the ids are joined as text, not added: house_id 3, seat_id 12
        // and room_num "0501" give the prefix followed by 3120501.
        holder.tv_code.setText("账户编码：" + account.house_id + account.seat_id + account.room_num);
        return convertView;
    }
}
