/*
 * Lists document-number records. A long press on a row's content opens a one-entry popup menu that
 * copies the record to the clipboard. Each bind sets the time, title, bracketed id and applicant
 * line, and installs a long-click listener that captures that row's holder and item.
 */
package com.xy.zs.xingye.adapter;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.adapter.BaseViewHolder;
import com.xy.zs.xingye.R;
import com.xy.zs.xingye.bean.NumberListBean;
import com.xy.zs.xingye.utils.ToastUtils;
import com.xy.zs.xingye.view.PopupList;

import java.util.ArrayList;
import java.util.List;

public class NumberListAdapter extends BaseQuickAdapter<NumberListBean.CodeBean> {

    /**
     * Filled with a single entry in the constructor. The click handler ignores which entry was
     * picked.
     */
    private List<String> popupMenuItemList = new ArrayList<>();
    private Activity mActivity;

    public NumberListAdapter(Activity activity, List<NumberListBean.CodeBean> list) {
        super(activity, list);
        popupMenuItemList.add("复制");
        mActivity = activity;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final NumberListBean.CodeBean item) {
        holder.setText(R.id.tv_time, item.getTime());
        holder.setText(R.id.tv_content, item.getTitle());
        // For example, id "12" shows as 【12】.
        holder.setText(R.id.tv_number, "【" .concat(item.getId()).concat("】"));
        // Joins cases, department and name with hyphens; for example "A", "B", "C" gives the label
        // followed by A-B-C. Any null part throws, because concat rejects null.
        holder.setText(R.id.tv_name, "申请人：".concat(item.getCases()).concat("-").concat(item.getDepartment()).concat("-").concat(item.getName()));
        holder.setOnLongClickListener(R.id.tv_content, new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // A new PopupList is created and bound to tv_content on every long press.
                // Returning true consumes the long press, so no ordinary click follows it.
                PopupList popupList = new PopupList(mActivity);
                popupList.bind(holder.getView(R.id.tv_content), popupMenuItemList, new PopupList.PopupListListener() {
                    @Override
                    public boolean showPopupList(View adapterView, View contextView, int contextPosition) {
                        return true;
                    }

                    @Override
                    public void onPopupListClick(View contextView, int contextPosition, int position) {
                        ClipboardManager clipboardManager = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                        if (clipboardManager != null){
                            // The copied text is the bracketed id followed directly by the title;
                            // for example, id "12" and title "Notice" give 【12】Notice.
                            clipboardManager.setPrimaryClip(ClipData.newPlainText("文号详情", "【".concat(item.getId()).concat("】".concat(item.getTitle()))));
                        }
                        ToastUtils.showToast("复制成功");
                    }
                });
                return true;
            }
        });
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.item_number;
    }
}
