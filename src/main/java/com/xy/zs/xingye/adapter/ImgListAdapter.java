/*
 * Shows a list of image strings as list_item_image rows, handing each string and the row's iv_img
 * view to XingYeApplication.displayImage. Unlike ImagePickerAdapter, which uses the same layout,
 * it adds no add tile or delete handling.
 */
package com.xy.zs.xingye.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;
import com.xy.zs.xingye.R;
import com.xy.zs.xingye.XingYeApplication;

import java.util.List;

public class ImgListAdapter extends BaseQuickAdapter<String> {

    private List<String> data;

    public ImgListAdapter(Context context, List<String> data) {
        super(context, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String s) {
        ImageView iv = baseViewHolder.getView(R.id.iv_img);
        XingYeApplication.displayImage(iv,
                s);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.list_item_image;
    }
}
