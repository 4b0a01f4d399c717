/*
 * Reads the number from the intent in getIntentData, and then initView finds the views and shows
 * the number in brackets, so the number has to be read first. The copy button puts the same raw
 * number, without brackets, on the clipboard, and the list button opens NumberListActivity.
 */
package com.xy.zs.xingye.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2;
import com.xy.zs.xingye.utils.Utils;

/**
 * 申请成功: shows the document number given for an application (the "success" extra), which can
 * be copied, and leads on to the list of the user's numbers.
 */
public class NumberSuccessActivity extends BaseActivity2 {
    private TextView tv_number;
    private TextView tv_copy;
    private TextView tv_list;
    private String mNumber;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_number_success;
    }

    @Override
    public void getIntentData() {
        mNumber = getIntent().getStringExtra("success");
    }

    @Override
    public void initTitle() {
        iv_back.setImageResource(R.mipmap.up);
        iv_back.setVisibility(View.VISIBLE);
        tv_center_title.setVisibility(View.VISIBLE);
        tv_center_title.setText("申请成功");
    }

    @Override
    public void initView() {
        super.initView();
        tv_number = (TextView) findViewById(R.id.tv_number);
        tv_copy = (TextView) findViewById(R.id.tv_copy);
        tv_list = (TextView) findViewById(R.id.tv_list);
        // For example, a number A12 shows as 【A12】.
        tv_number.setText("【" + mNumber + "】");
    }

    @Override
    public void setListener() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.exitActivityAndBackAnim(NumberSuccessActivity.this, true);
            }
        });
        tv_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // The plain number goes to the clipboard, labelled 文号, without the brackets added
                // for display.
                clipboardManager.setPrimaryClip(ClipData.newPlainText("文号", mNumber));
                showToast("复制成功");
            }
        });
        tv_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This screen isn't finished, so it stays on the back stack under the number list.
                startActivity(new Intent(NumberSuccessActivity.this, NumberListActivity.class));
                Utils.openNewActivityAnim(NumberSuccessActivity.this, true);
            }
        });
    }
}
