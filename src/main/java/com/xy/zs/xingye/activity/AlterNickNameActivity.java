/*
 * Lets the user edit a nickname. The field is prefilled from the "nick" extra, and the end title
 * text is colored by whether the field is empty. Submitting from the title or from the keyboard's
 * Done action trims the text, rejects empty text with a toast, and passes the user id and text to
 * a new AlterNickNamePresenter. onAlterNickNameSuccess hides the loading panel and stores the
 * nickname in UserManager. It then returns the nickname under the "name" extra with result code 0
 * before closing.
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
import com.xy.zs.xingye.persenter.AlterNickNamePresenter;
import com.xy.zs.xingye.utils.ToastUtils;
import com.xy.zs.xingye.utils.Utils;
import com.xy.zs.xingye.view.AlterNickNameView;

import rx.functions.Action1;

public class AlterNickNameActivity extends BaseActivity2 implements AlterNickNameView {

    @BindView(R.id.iv_cancel)
    public ImageView iv_cancel;
    @BindView(R.id.et_name)
    public EditText et_name;

    @Override
    public void initData() {
        // Each text change shows or hides the clear icon and switches the title between main_color
        // and color_unsel.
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
        et_name.setHint("请修改昵称");
        // The current nickname arrives under "nick", while onAlterNickNameSuccess sends the new
        // one back under "name". The cursor is placed after the last character.
        String name = getIntent().getStringExtra("nick");
        if (!TextUtils.isEmpty(name)) {
            et_name.setText(name);
            et_name.setSelection(name.length());
            titleEnable();
        } else {
            titleUnEnable();
        }
    }

    @Override
    public void initView() {
        super.initView();
        initTitle();
    }

    @Override
    public void initTitle() {
        // Each inherited title view is null-checked, so a missing view skips its setup here
        // instead of throwing.
        if (iv_back != null) {
            iv_back.setImageResource(R.mipmap.up);
            iv_back.setVisibility(View.VISIBLE);
            iv_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.hiddenKeyBoard(AlterNickNameActivity.this);
                    Utils.exitActivityAndBackAnim(AlterNickNameActivity.this,true);
                }
            });
        }

        if (tv_center_title != null) {
            tv_center_title.setVisibility(View.VISIBLE);
            tv_center_title.setText("修改昵称");
        }

        if (tv_end_title != null) {
            // No color is set here. The title's color comes only from titleEnable and
            // titleUnEnable.
            tv_end_title.setText("完成");
            tv_end_title.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setListener() {
        et_name.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Done submits the trimmed text unless it is blank. Returning false lets the
                // editor still run its default Done handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String text = et_name.getText().toString().trim();
                    if (TextUtils.isEmpty(text)) {
                        ToastUtils.showToast("内容为空");
                        return false;
                    }
                    // A new presenter is built on every accepted Done press, so repeated presses
                    // send repeated requests.
                    new AlterNickNamePresenter(AlterNickNameActivity.this, UserManager.getUserId(),
                            text
                    ).alterNickName();
                }
                return false;
            }
        });

        tv_end_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming turns whitespace-only input into empty text, which gets a toast and
                // stops before the keyboard is hidden.
                String text = et_name.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    ToastUtils.showToast("内容为空");
                    return;
                }
                Utils.hiddenKeyBoard(AlterNickNameActivity.this);
                new AlterNickNamePresenter(AlterNickNameActivity.this, UserManager.getUserId(),
                        text
                ).alterNickName();
            }
        });

        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text reaches the text-change subscriber, which hides this icon and
                // greys the title.
                et_name.setText("");
            }
        });

    }

    @Override
    protected int attachLayoutRes() {
        // Uses the same layout as AlterNameActivity, so both screens bind the same iv_cancel and
        // et_name ids.
        return R.layout.activity_alter_name;
    }

    private void titleEnable() {
        tv_end_title.setTextColor(getResources().getColor(R.color.main_color));
    }

    private void titleUnEnable() {
        tv_end_title.setTextColor(getResources().getColor(R.color.color_unsel));
    }

    @Override
    public void onAlterNickNameSuccess(String message) {
        hideLoadingPanel();
        showToast(message);
        // The saved nickname is read from the field now and trimmed, not taken from the submitted
        // string.
        UserManager.updateNick(et_name.getText().toString().trim());
        Intent intent=new Intent();
        intent.putExtra("name",et_name.getText().toString().trim());
        // Result code 0 equals Activity.RESULT_CANCELED, so the caller has to test for 0 to read
        // the "name" extra.
        setResult(0,intent);
        Utils.exitActivityAndBackAnim(AlterNickNameActivity.this, true);
    }

}
