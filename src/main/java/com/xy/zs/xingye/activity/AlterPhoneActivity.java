/*
 * Changes the user's phone number using a code. The tv_getCode view sends a code for the entered
 * phone through SendCodePresenter, and the finish button sends the phone and code through
 * AlterPhonePresenter. Two text watchers enable the finish button when both fields pass
 * RegularUtils.getUnNullBody, and they disable it when either field is empty. The isTime flag is
 * set on a successful send and cleared when the countdown finishes, and it keeps the phone watcher
 * from re-enabling tv_getCode during the countdown. On alterSuccess the new phone is saved in
 * UserManager and SPUtils and returned with result code 2.
 */
package com.xy.zs.xingye.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2;
import com.xy.zs.xingye.manager.UserManager;
import com.xy.zs.xingye.persenter.AlterPhonePresenter;
import com.xy.zs.xingye.persenter.SendCodePresenter;
import com.xy.zs.xingye.utils.CountDownTimerUtils;
import com.xy.zs.xingye.utils.RegularUtils;
import com.xy.zs.xingye.utils.SPUtils;
import com.xy.zs.xingye.utils.Utils;
import com.xy.zs.xingye.view.AlterView;
import com.xy.zs.xingye.view.SendCodeView;

public class AlterPhoneActivity extends BaseActivity2 implements AlterView, SendCodeView {

    @BindView(R.id.et_code)
    public EditText et_code;
    @BindView(R.id.et_phone)
    public EditText et_phone;
    @BindView(R.id.iv_cancel)
    public ImageView iv_cancel;
    @BindView(R.id.bt_finish)
    public Button bt_finish;
    @BindView(R.id.tv_getCode)
    public TextView tv_getCode;
    /**
     * Stays null until the first successful send. onDestroy cancels it only if it exists.
     */
    private CountDownTimerUtils mCountDownTimerUtils;
    /**
     * Is true from a successful send until the countdown's onFinish runs.
     */
    public boolean isTime = false;


    @Override
    public void initView() {
        super.initView();
        initTitle();
    }

    @Override
    public void initTitle() {
        // The back icon and center title are looked up by id here instead of through inherited
        // fields.
        ImageView back = (ImageView) findViewById(R.id.iv_back);
        back.setImageResource(R.mipmap.up);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.hiddenKeyBoard(AlterPhoneActivity.this);
                Utils.exitActivityAndBackAnim(AlterPhoneActivity.this,true);
            }
        });

        TextView tv_center_title = (TextView) findViewById(R.id.tv_center_title);
        tv_center_title.setVisibility(View.VISIBLE);
        tv_center_title.setText("更换手机号");
    }

    @Override
    public void setListener() {
        et_phone.addTextChangedListener(new TextWatcher() {
            // Holds the text from just before the change, so afterTextChanged can skip edits that
            // leave the text the same.
            private String cs;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                cs = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                if (text != null && !"".equals(text)) {
                    // A replacement that yields identical text, e.g. "138" replaced by "138",
                    // returns early and leaves every view as it was.
                    if (cs.equals(text)) {
                        return;
                    }
                    iv_cancel.setVisibility(View.VISIBLE);
                    if (RegularUtils.getUnNullBody(et_code.getText().toString().trim())) {
                        bt_finish.setEnabled(true);
                    } else {
                        bt_finish.setEnabled(false);
                    }
                    // During a countdown tv_getCode is left alone, so typing cannot re-enable it
                    // early.
                    if (!isTime) {
                        tv_getCode.setEnabled(true);
                    }
                } else {
                    // An empty phone hides the clear icon and disables both the finish button and
                    // tv_getCode, even during a countdown.
                    iv_cancel.setVisibility(View.GONE);
                    bt_finish.setEnabled(false);
                    tv_getCode.setEnabled(false);
                }
            }
        });

        et_code.addTextChangedListener(new TextWatcher() {
            // Holds the text before each change so unchanged edits can be skipped.
            private String cs;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                cs = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String code = editable.toString();
                if (code != null && !"".equals(code)) {
                    if (cs.equals(code)) {
                        return;
                    }
                    // Unlike the phone watcher, this one never touches tv_getCode or the clear
                    // icon.
                    if (RegularUtils.getUnNullBody(et_phone.getText().toString().trim())) {
                        bt_finish.setEnabled(true);
                    } else {
                        bt_finish.setEnabled(false);
                    }
                } else {
                    bt_finish.setEnabled(false);
                }
            }
        });
        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text reaches the phone watcher, which hides this icon and disables
                // both buttons.
                et_phone.setText("");
            }
        });

        bt_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String phone = et_phone.getText().toString().trim();
                String code = et_code.getText().toString().trim();
                // Sends the trimmed fields as they are. The watchers' enabled state is the only
                // gate before this call.
                new AlterPhonePresenter(AlterPhoneActivity.this,phone,code).getData();
            }
        });

        tv_getCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String phone = et_phone.getText().toString().trim();
                // Sends the trimmed phone. The phone watcher keeps this view disabled while the
                // field is empty.
                new SendCodePresenter(AlterPhoneActivity.this, phone,1).sendCode();
            }
        });
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_alter_phone;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a running countdown so it no longer updates tv_getCode after the screen is
        // destroyed.
        if (null != mCountDownTimerUtils) {
            mCountDownTimerUtils.cancel();
        }
    }

    @Override
    public void alterSuccess(String message) {
        showToast(message);
        // The trimmed field text is saved as the user's phone and the remembered phone, and is
        // returned with result code 2.
        UserManager.updatePhone(et_phone.getText().toString().trim());
        SPUtils.put("remember_phone",et_phone.getText().toString().trim());
        Intent intent = new Intent();
        intent.putExtra("phone", et_phone.getText().toString().trim());
        setResult(2, intent);
        Utils.exitActivityAndBackAnim(AlterPhoneActivity.this, true);
    }

    @Override
    public void onsendSuccess(String message) {
        showToast(message);
        // isTime is set before the timer starts, so any phone edit during the countdown skips
        // re-enabling tv_getCode.
        isTime = true;
        // Runs for 60000 ms with a 1000 ms interval, which is 60 one-second ticks, and clears
        // isTime in onFinish.
        mCountDownTimerUtils = new CountDownTimerUtils(tv_getCode, 60000, 1000, new CountDownTimerUtils.CountListener() {
            @Override
            public void onFinish() {
                isTime = false;
            }
        });
        mCountDownTimerUtils.start();
    }
}
