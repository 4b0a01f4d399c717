/*
 * Shows building listings with a thumbnail loaded through Glide, a name, an address, and two
 * badges that appear according to the tag text. Rows use the item_3d_house layout.
 */
package com.xy.zs.xingye.adapter;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;
import com.xy.zs.xingye.R;
import com.xy.zs.xingye.bean.ThreeHouseBean;

import java.util.List;

public class ThreeHouseAdapter extends BaseQuickAdapter<ThreeHouseBean.CodeBean> {
    private Activity mActivity;

    public ThreeHouseAdapter(Activity context, List list) {
        super(context, list);
        mActivity = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, ThreeHouseBean.CodeBean item) {
        // The thumbnail path is appended to a fixed host prefix; String.concat throws
        // NullPointerException if getImg_thumb returns null.
        Glide.with(mActivity).load("http://203.0.113.10/".concat(item.getImg_thumb())).into((ImageView) holder.getView(R.id.iv_picture));
        holder.setText(R.id.tv_name, item.getHouse_name());
        holder.setText(R.id.tv_address, item.getAddress());
        // Each badge is set visible or hidden on every bind, so a reused row never keeps the
        // previous listing's badge. The two checks are independent, so a tag containing both words
        // shows both badges.
        if (item.getTag().contains("公寓")) {
            holder.setVisible(R.id.tv_apartment, true);
        } else {
            holder.setVisible(R.id.tv_apartment, false);
        }
        if (item.getTag().contains("写字楼")) {
            holder.setVisible(R.id.tv_office_building, true);
        } else {
            holder.setVisible(R.id.tv_office_building, false);
        }
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.item_3d_house;
    }
}
