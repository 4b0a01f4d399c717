/*
 * Feeds award records to an XMarqueeView, inflating item_main_activity for each view and filling
 * two text lines per record.
 */
package com.xy.zs.xingye.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.stx.xmarqueeview.XMarqueeView;
import com.stx.xmarqueeview.XMarqueeViewAdapter;
import com.xy.zs.xingye.R;
import com.xy.zs.xingye.bean.AwardRecordBean;
import com.xy.zs.xingye.utils.Utils;

import java.util.List;

public class MainActivityAdapter extends XMarqueeViewAdapter<AwardRecordBean.CodeBean> {
    public MainActivityAdapter(List<AwardRecordBean.CodeBean> list) {
        super(list);
    }

    @Override
    public View onCreateView(XMarqueeView parent) {
        // The parent is null here, so this call does not apply the layout attributes of the XML
        // root.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_activity, null);
    }

    @Override
    public void onBindView(View parent, View view, int position) {
        // Any failure while binding, such as an award name shorter than three characters or a null
        // field, is printed and leaves the view with whatever text it already had.
        try {
            TextView textView = (TextView) view.findViewById(R.id.tv_text);
            TextView textView2 = (TextView) view.findViewById(R.id.tv_text2);
            // The first line is the house name, then " 用户", then the mobile number passed through
            // Utils.hidePhoneNumber. The second line is the first three characters of the award
            // name.
            textView.setText(mDatas.get(position).getHouse_name()
                    .concat(" 用户".concat(Utils.hidePhoneNumber(mDatas.get(position).getMobile()))));
            textView2.setText(mDatas.get(position).getAward_name().substring(0, 3));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
