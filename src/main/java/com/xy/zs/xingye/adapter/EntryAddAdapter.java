/*
 * Reuses the editable entry-row layout to show "name,count" strings read-only. On each bind it
 * hides the delete icon and indents the name field by 15dp. It then fills the name and quantity
 * fields and turns off cursor and focus on both EditTexts, so they cannot be edited.
 */
package com.xy.zs.xingye.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;
import com.xy.zs.xingye.R;

import java.util.List;

public class EntryAddAdapter extends BaseQuickAdapter<String> {
  
    public EntryAddAdapter(Context mContext, List<String> mDatas) {
        super(mContext, mDatas);
    }
  
    @Override  
    protected void convert(BaseViewHolder holder, String item) {
        holder.getView(R.id.iv_delete).setVisibility(View.GONE);
        String[] s = item.split(",");
        TextView view = holder.getView(R.id.et_name);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // The margin can only be set when the layout params carry margins. Otherwise the indent is
        // skipped.
        if (layoutParams != null && layoutParams instanceof ViewGroup
                .MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) layoutParams).setMarginStart(dp2px(mContext,15));
        }
        if (s.length!=0) {
            holder.setText(R.id.et_name, "名称：" + s[0]);
            // Reads the part after the comma, so each item is expected to be "name,count", such as
            // "Desk,2".
            holder.setText(R.id.et_number, "数量：" + s[1]);
        }
        EditText name = holder.getView(R.id.et_name);
        EditText number = holder.getView(R.id.et_number);
        name.setCursorVisible(false);
        number.setCursorVisible(false);
        name.setFocusable(false);
        number.setFocusable(false);
    }

    /**
     * Converts density-independent pixels to pixels for the current screen, truncating the result.
     * Example: 15dp at density 2.0 gives 30px.
     */
    public  int dp2px(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
  
    @Override  
    protected int attachLayoutRes() {  
        return R.layout.item_input_entry_exit;  
    }  
}
