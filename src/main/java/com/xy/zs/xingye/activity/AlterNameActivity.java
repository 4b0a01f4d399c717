/*
 * Lets the user edit a name. The field is prefilled from the "name" intent extra, and the end
 * title text acts as a submit button whose color shows whether the field is empty. Submitting from
 * the title or from the keyboard's Done action trims the text, rejects empty text with a toast,
 * and passes the user id and text to a new AlterNamePresenter. When the presenter reports back
 * through onAlterNameSuccess, the name is stored in UserManager and returned to the caller with
 * result code 1. The screen then closes with the back animation.
 */
package com.xy.zs.xingye.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2;
import com.xy.zs.xingye.manager.UserManager;
import com.xy.zs.xingye.persenter.AlterNamePresenter;
import com.xy.zs.xingye.utils.ToastUtils;
import com.xy.zs.xingye.utils.Utils;
import com.xy.zs.xingye.view.AlterNameView;

import rx.functions.Action1;

public class AlterNameActivity extends BaseActivity2 implements AlterNameView {
    @BindView(R.id.iv_cancel)
    public ImageView iv_cancel;
    @BindView(R.id.et_name)
    public EditText et_name;

    @Override
    public void initData() {
        // Each text change toggles the clear icon and the title color. On an empty field the icon
        // is gone and the title uses color_unsel; otherwise the icon shows and the title uses
        // main_color.
        RxTextView.textChanges(et_name)
                .subscribe(new Action1<CharSequence>() {
                    @Override
                    public void call(CharSequence charSequence) {
                        if (TextUtils.isEmpty(charSequence.toString())) {
                            iv_cancel.setVisibility(View.GONE);
                            titleUnEnable();
                        } else {
                            titleEnable();
                            iv_cancel.setVisibility(View.VISIBLE);
                        }
                    }
                });

        // setText here also reaches the text-change subscriber above. The cursor goes after the
        // last character, e.g. index 4 for a four-character name.
        String name = getIntent().getStringExtra("name");
        if (!TextUtils.isEmpty(name)) {
            et_name.setText(name);
            et_name.setSelection(name.length());
            titleEnable();
        } else {
            titleUnEnable();
        }
    }

    /**
     * Only changes the color. The title's click listener runs either way and does its own empty
     * check.
     */
    private void titleEnable() {
        tv_end_title.setTextColor(getResources().getColor(R.color.main_color));
    }

    private void titleUnEnable() {
        tv_end_title.setTextColor(getResources().getColor(R.color.color_unsel));
    }

    @Override
    public void initView() {
        super.initView();
        initTitle();
    }

    /**
     * The end title starts in the c_title color, which titleEnable and titleUnEnable replace
     * whenever they run.
     */
    @Override
    public void initTitle() {
        iv_back.setImageResource(R.mipmap.up);
        iv_back.setVisibility(View.VISIBLE);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.hiddenKeyBoard(AlterNameActivity.this);
                Utils.exitActivityAndBackAnim(AlterNameActivity.this,true);
            }
        });

        tv_center_title.setVisibility(View.VISIBLE);
        tv_center_title.setText("修改姓名");

        tv_end_title.setText("完成");
        tv_end_title.setVisibility(View.VISIBLE);
        tv_end_title.setTextColor(getResources().getColor(R.color.c_title));
    }

    @Override
    public void setListener() {
        et_name.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done submits the trimmed text unless it is empty. Returning false lets the editor
                // still run its default Done handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String text = et_name.getText().toString().trim();
                    if (TextUtils.isEmpty(text)) {
                        ToastUtils.showToast("内容为空");
                        return false;
                    }
                    // A new presenter is built on every Done press that passes the empty check, so
                    // two presses send two requests.
                    new AlterNamePresenter(AlterNameActivity.this, UserManager.getUserId(),
                            text
                    ).alterName();
                }
                return false;
            }
        });

        tv_end_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace-only input such as "  " trims to empty and is rejected before the
                // keyboard is hidden.
                String text = et_name.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    ToastUtils.showToast("内容为空");
                    return;
                }
                Utils.hiddenKeyBoard(AlterNameActivity.this);
                new AlterNamePresenter(AlterNameActivity.this, UserManager.getUserId(),
                        text
                ).alterName();
            }
        });

        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text reaches the text-change subscriber, which hides this icon and
                // sets the unselected title color.
                et_name.setText("");
            }
        });
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_alter_name;
    }

    @Override
    public void onAlterNameSuccess(String message) {
        showToast(message);
        UserManager.updateName(et_name.getText().toString().trim());
        Intent intent = new Intent();
        intent.putExtra("name", et_name.getText().toString().trim());
        setResult(1, intent);
        Utils.exitActivityAndBackAnim(AlterNameActivity.this, true);
    }
}
