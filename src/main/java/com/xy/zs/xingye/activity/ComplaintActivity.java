/*
 * Collects a complaint or proposal and posts it to the suggestion endpoint. The user picks a type
 * by tapping one of two rows, which sets mType and keeps the two checkboxes mutually exclusive.
 * The finish button runs submit, which checks content, theme and type before sending. A status of
 * 200 opens ComplaintFinishActivity with from set to "complaint". The activity registers itself
 * with ActivityCollector so that screen can close it along with the rest.
 */
package com.xy.zs.xingye.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2;
import com.xy.zs.xingye.api.UrlUtils;
import com.xy.zs.xingye.bean.InvoiceAddBean;
import com.xy.zs.xingye.manager.UserManager;
import com.xy.zs.xingye.utils.ActivityCollector;
import com.xy.zs.xingye.utils.LogUtil;
import com.xy.zs.xingye.utils.PhoneUtils;
import com.xy.zs.xingye.utils.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class ComplaintActivity extends BaseActivity2 {


    @BindView(R.id.iv_right_title)
    ImageView mIvRightTitle;
    @BindView(R.id.tv_right_title)
    TextView mTvRightTitle;
    @BindView(R.id.cb_complaint)

    CheckBox mCbComplaint;
    @BindView(R.id.cb_proposal)
    CheckBox mCbProposal;
    @BindView(R.id.et_input_theme)
    EditText mEtInputTheme;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.bt_finish)
    Button mBtFinish;
    @BindView(R.id.tv_center_title)
    TextView mTvCenterTitle;
    /**
     * Null until a type row is tapped, then "1" after the complaint row or "3" after the proposal
     * row; it is sent as the type parameter.
     */
    private String mType;

    @Override
    public void initTitle() {
        super.initTitle();
        mTvCenterTitle.setText("投诉建议");
        mTvRightTitle.setText("客服");
        // Registering here lets ActivityCollector.finishAll close this screen from the finish
        // page.
        ActivityCollector.addActivity(this);
    }

    @Override
    public void setListener() {

    }

    @OnClick({R.id.ll_service, R.id.bt_finish, R.id.rl_back, R.id.ll_complaint, R.id.ll_proposal,R.id.et_input_theme})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_service:
                // Starts a call to the fixed service number through PhoneUtils.
                PhoneUtils.callPhone(this, "4000000000");
                break;
            case R.id.et_input_theme:
                // Shows the cursor once the theme field is tapped.
                mEtInputTheme.setCursorVisible(true);
                break;
            case R.id.bt_finish:
                submit();
                break;
            case R.id.rl_back:
                finish();
                break;
            case R.id.ll_complaint:
                // Selecting one row always unchecks the other, so mType matches the single checked
                // box.
                mType = "1";
                mCbComplaint.setChecked(true);
                mCbProposal.setChecked(false);
                break;
            case R.id.ll_proposal:
                mType = "3";
                mCbComplaint.setChecked(false);
                mCbProposal.setChecked(true);
                break;
        }
    }

    private void submit() {

        // Both inputs are trimmed, so whitespace-only entries count as empty.
        String content = mEtContent.getText().toString().trim();
        String theme = mEtInputTheme.getText().toString().trim();
        // Checks run in the order content, theme, type, and the first failure shows its toast and
        // sends nothing; for example, empty content with a filled theme shows only the content
        // prompt.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast("请填写内容");
            return;
        }
        if (TextUtils.isEmpty(theme)) {
            ToastUtils.showToast("请填写主题");
            return;
        }
        if (TextUtils.isEmpty(mType)) {
            ToastUtils.showToast("请选择投诉类型");
            return;
        }
        OkHttpUtils
                .post()
                .url(UrlUtils.suggestion())
                .addParams("user_id", String.valueOf(UserManager.getUserId()))
                .addParams("type", mType)
                .addParams("content", content)
                .addParams("title", theme)
                .build()
                .execute(new Callback<InvoiceAddBean>() {
                    @Override
                    public InvoiceAddBean parseNetworkResponse(Response response, int id) throws Exception {
                        // The body is read once as text and mapped onto InvoiceAddBean with Gson,
                        // from which status and message are read.
                        String string = response.body().string();
                        return new Gson().fromJson(string, InvoiceAddBean.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Failures are only logged, with no toast; the button stays enabled so the
                        // user can send again.
                        e.printStackTrace();
                        LogUtil.i("xingye", e.getMessage());
                    }

                    @Override
                    public void onResponse(InvoiceAddBean response, int id) {
                        // Only status 200 counts as success; any other status shows the server's
                        // message and leaves the form as it is.
                        if (response.getStatus() == 200) {
                            Intent intent = new Intent(ComplaintActivity.this, ComplaintFinishActivity.class);
                            intent.putExtra("from", "complaint");
                            startActivity(intent);
                            overridePendingTransition(0, 0);
                            // Disabling the button keeps this form from being sent a second time.
                            mBtFinish.setEnabled(false);
                        } else {
                            ToastUtils.showToast(response.getMessage());
                        }
                    }

                });
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_complaint;
    }
}
