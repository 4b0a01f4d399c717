/*
 * Binds each Identity to an item_text_next row by writing its name into the tv view.
 * BaseQuickAdapter creates the rows through attachLayoutRes and calls convert for each item.
 */
package com.xy.zs.xingye.adapter;

import android.content.Context;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;
import com.xy.zs.xingye.R;
import com.xy.zs.xingye.bean.Identity;

import java.util.List;

public class IdentityListAdapter extends BaseQuickAdapter<Identity> {
    private List<Identity> data;

    public IdentityListAdapter(Context context, List<Identity> data) {
        super(context, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Identity identity) {
        baseViewHolder.setText(R.id.tv, identity.name);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.item_text_next;
    }
}
