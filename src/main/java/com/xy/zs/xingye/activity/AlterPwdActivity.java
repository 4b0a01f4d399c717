/*
 * Lets the user change the password for the UserManager user id. Each of the three password fields
 * has a text watcher. While a field holds text, its clear icon shows, and the finish button is
 * enabled only when the other two fields pass RegularUtils.getUnNullBody after trimming. A clear
 * icon empties its field, which runs that field's watcher again. Finish requires the trimmed new
 * and repeated passwords to match, then passes them with the old one to an AlterPwdPresenter. The
 * presenter reports back through alterSuccess, which saves the repeated password under
 * "remember_pwd" and closes the screen.
 */
package com.xy.zs.xingye.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2;
import com.xy.zs.xingye.manager.UserManager;
import com.xy.zs.xingye.persenter.AlterPwdPresenter;
import com.xy.zs.xingye.utils.RegularUtils;
import com.xy.zs.xingye.utils.SPUtils;
import com.xy.zs.xingye.utils.Utils;
import com.xy.zs.xingye.view.AlterPwdView;

/**
 * 修改密码
 */

public class AlterPwdActivity extends BaseActivity2 implements AlterPwdView {


    @BindView(R.id.iv_cancel_old)
    public ImageView iv_cancel_old;
    @BindView(R.id.et_old_pwd)
    public EditText et_old_pwd;
    @BindView(R.id.iv_cancel_new)
    public ImageView iv_cancel_new;
    @BindView(R.id.et_new_pwd)
    public EditText et_new_pwd;
    @BindView(R.id.iv_cancel_re)
    public ImageView iv_cancel_re;
    @BindView(R.id.et_re_pwd)
    public EditText et_re_pwd;
    @BindView(R.id.bt_finish)
    public Button bt_finish;

    @Override
    public void setListener() {
        // Watcher for the old-password field. The new and repeat watchers below follow the same
        // steps, each checking the other two fields.
        et_old_pwd.addTextChangedListener(new TextWatcher() {
            // Holds the text from before the edit, set in beforeTextChanged, so afterTextChanged
            // can skip an edit that leaves the content unchanged.
            private String previousText;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                previousText = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }


            @Override
            public void afterTextChanged(Editable s) {
                String StrNew = s.toString();
                // An empty field hides its own clear icon and disables finish, whatever the other
                // two fields hold. The own field is checked untrimmed, so text made only of spaces
                // counts as filled.
                if (StrNew != null && !"".equals(StrNew)) {
                    // An edit that ends with the same text skips all updates and leaves icon and
                    // button as they were. For example, selecting "a" and typing "a" over it does
                    // this.
                    if (previousText.equals(StrNew)) {
                        return;
                    }
                    iv_cancel_old.setVisibility(View.VISIBLE);

                    // This field's own text is known to be non-empty here. For example, typing "x"
                    // while the new password is filled and the repeat is empty leaves finish
                    // disabled.
                    if (!RegularUtils.getUnNullBody(et_new_pwd.getText().toString().trim())
                            || !RegularUtils.getUnNullBody(et_re_pwd.getText().toString().trim())) {
                        bt_finish.setEnabled(false);
                    } else {
                        bt_finish.setEnabled(true);
                    }
                } else {
                    iv_cancel_old.setVisibility(View.GONE);
                    bt_finish.setEnabled(false);
                }
            }
        });

        et_new_pwd.addTextChangedListener(new TextWatcher() {
            private String previousText;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                previousText = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }


            @Override
            public void afterTextChanged(Editable s) {
                String StrNew = s.toString();
                if (StrNew != null && !"".equals(StrNew)) {
                    if (previousText.equals(StrNew)) {
                        return;
                    }
                    iv_cancel_new.setVisibility(View.VISIBLE);

                    // Same check as the old-password watcher, with the old and repeat fields as
                    // the other two.
                    if (!RegularUtils.getUnNullBody(et_old_pwd.getText().toString().trim())
                            || !RegularUtils.getUnNullBody(et_re_pwd.getText().toString().trim())) {
                        bt_finish.setEnabled(false);
                    } else {
                        bt_finish.setEnabled(true);
                    }
                } else {
                    iv_cancel_new.setVisibility(View.GONE);
                    bt_finish.setEnabled(false);
                }
            }
        });

        et_re_pwd.addTextChangedListener(new TextWatcher() {
            private String previousText;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                previousText = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }


            @Override
            public void afterTextChanged(Editable s) {
                String StrNew = s.toString();
                if (StrNew != null && !"".equals(StrNew)) {
                    if (previousText.equals(StrNew)) {
                        return;
                    }
                    iv_cancel_re.setVisibility(View.VISIBLE);

                    // Same check again, with the old and new fields as the other two.
                    if (!RegularUtils.getUnNullBody(et_old_pwd.getText().toString().trim())
                            || !RegularUtils.getUnNullBody(et_new_pwd.getText().toString().trim())) {
                        bt_finish.setEnabled(false);
                    } else {
                        bt_finish.setEnabled(true);
                    }
                } else {
                    iv_cancel_re.setVisibility(View.GONE);
                    bt_finish.setEnabled(false);
                }
            }
        });

        //清空密码
        iv_cancel_old.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text runs this field's watcher, which hides this icon and disables
                // finish.
                et_old_pwd.setText("");
            }
        });
        iv_cancel_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_new_pwd.setText("");
            }
        });
        iv_cancel_re.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_re_pwd.setText("");
            }
        });

        //提交
        bt_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String old_pwd = et_old_pwd.getText().toString().trim();
                String new_pwd = et_new_pwd.getText().toString().trim();
                String re_pwd = et_re_pwd.getText().toString().trim();
                // Only the new and repeated values are compared. A mismatch shows a toast and
                // sends nothing.
                if (!new_pwd.equals(re_pwd)) {
                    showToast("两次密码输入不一致");
                } else {
                    // A new presenter is made on each tap, with this activity as its view, so its
                    // result comes back through alterSuccess.
                    AlterPwdPresenter presenter = new AlterPwdPresenter(AlterPwdActivity.this, UserManager.getUserId(), old_pwd, new_pwd, re_pwd);
                    presenter.getData();
                }
            }
        });
    }

    @Override
    public void initView() {
        super.initView();
        // initTitle is called only from here. It sets up both title buttons and the centre title.
        initTitle();
    }

    @Override
    public void initTitle() {
        iv_back.setImageResource(R.mipmap.up);
        iv_back.setVisibility(View.VISIBLE);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden before leaving, and again by the second title button
                // below.
                Utils.hiddenKeyBoard(AlterPwdActivity.this);
                Utils.exitActivityAndBackAnim(AlterPwdActivity.this, true);
            }
        });
        iv_back2.setImageResource(R.mipmap.del_all);
        iv_back2.setVisibility(View.VISIBLE);
        iv_back2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finishTempActivity is the only step that differs from the back button above.
                finishTempActivity();
                Utils.hiddenKeyBoard(AlterPwdActivity.this);
                Utils.exitActivityAndBackAnim(AlterPwdActivity.this, true);
            }
        });
        tv_center_title.setVisibility(View.VISIBLE);
        tv_center_title.setText("修改密码");
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_alter_pwd;
    }

    @Override
    public void alterSuccess(String msg) {
        showToast(msg);
        // The repeat field is read again when success arrives, not taken from the value that was
        // submitted.
        SPUtils.put("remember_pwd", et_re_pwd.getText().toString().trim());
        Utils.hiddenKeyBoard(this);
        Utils.exitActivityAndBackAnim(this, true);
    }
}
