/*
 * Shows each item string as a labelled name and quantity pair.
 */
package com.xy.zs.xingye.adapter;

import android.content.Context;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;
import com.xy.zs.xingye.R;

import java.util.List;

public class EntryAdapter extends BaseQuickAdapter<String> {
  
    public EntryAdapter(Context mContext, List<String> mDatas) {
        super(mContext, mDatas);
    }
  
    @Override  
    protected void convert(BaseViewHolder holder, String  item) {
        // Items are "name,count", so "Chair,3" shows Chair and 3. A string with no comma shows an
        // empty quantity. A string like "," splits to no parts and leaves the row unset.
        String[] s = item.split(",");
        if (s.length!=0){
            holder.setText(R.id.tv_name, "物品名称：" + s[0]);
            holder.setText(R.id.tv_number, "物品数量：" + (s.length > 1 ? s[1] : ""));
        }
    }
  
    @Override  
    protected int attachLayoutRes() {  
        return R.layout.item_entry_adapter;  
    }  
}
