/*
 * A form for applying for a document number. The user fills in department, position, name, phone
 * and title, then picks a case site in ProjectSelectionActivity, whose returned name and id are
 * stored in fields. Submit trims the inputs and checks them in a fixed order, stopping at the
 * first empty one with a toast. It then posts every value and the current user id to the wenhaoAdd
 * endpoint. A response with status 200 shows the server message and opens NumberSuccessActivity
 * with the returned code.
 */
package com.xy.zs.xingye.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2;
import com.xy.zs.xingye.api.UrlUtils;
import com.xy.zs.xingye.bean.NumberApplicationBean;
import com.xy.zs.xingye.manager.UserManager;
import com.xy.zs.xingye.utils.ToastUtils;
import com.xy.zs.xingye.widegt.AlwaysMarqueeTextView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 文号申请
 */
public class NumberApplicationActivity extends BaseActivity2 {


    @BindView(R.id.iv_back2)
    ImageView mIvBack2;
    @BindView(R.id.tv_center_title)
    AlwaysMarqueeTextView mTvCenterTitle;
    @BindView(R.id.et_department)
    EditText mEtDepartment;
    @BindView(R.id.et_position)
    EditText mEtPosition;
    @BindView(R.id.et_applicant_name)
    EditText mEtApplicantName;
    @BindView(R.id.et_phone_number)
    EditText mEtPhoneNumber;
    @BindView(R.id.et_copywriting_headlines)
    EditText mEtCopywritingHeadlines;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.rl_case_field)
    RelativeLayout mRlCaseField;
    @BindView(R.id.tv_real_name)
    TextView mTvRealName;
    /**
     * These are set only in onActivityResult and stay null until a site is picked, which submit
     * treats as missing.
     */
    private String mHouseName;
    private String mHouseId;

    @Override
    public void initView() {
        super.initView();
        addTempActivity();
        mTvCenterTitle.setVisibility(View.VISIBLE);
        mTvCenterTitle.setText("文号申请");
        mIvBack2.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_number_application;
    }

    @Override
    public void setListener() {

    }

    /**
     * Request code passed with the site picker launch.
     */
    public static final int SELECT = 1;

    @OnClick({R.id.iv_back2, R.id.rl_case_field, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back2:
                this.finish();
                break;
            case R.id.rl_case_field:
                // The picked site comes back through onActivityResult, which fills mHouseName,
                // mHouseId and the label.
                startActivityForResult(new Intent(NumberApplicationActivity.this, ProjectSelectionActivity.class), SELECT);
                break;
            case R.id.tv_submit:
                submit();
                break;

        }
    }

    /**
     * 提交
     */
    private void submit() {
        String applicantName = mEtApplicantName.getText().toString().trim();
        String department = mEtDepartment.getText().toString().trim();
        String position = mEtPosition.getText().toString().trim();
        String title = mEtCopywritingHeadlines.getText().toString().trim();
        String mobile = mEtPhoneNumber.getText().toString().trim();
        // The checks run in order: name, department, position, title, site, then phone. If both
        // name and phone are empty, only the name toast appears.
        if (TextUtils.isEmpty(applicantName)) {
            ToastUtils.showToast("请填写申请人姓名");
            return;
        }
        if (TextUtils.isEmpty(department)) {
            ToastUtils.showToast("请填写部门");
            return;
        }
        if (TextUtils.isEmpty(position)) {
            ToastUtils.showToast("请填写职位");
            return;
        }
        if (TextUtils.isEmpty(title)) {
            ToastUtils.showToast("请填写标题");
            return;
        }
        // TextUtils.isEmpty is true for null, so this check fails until a site has been picked.
        if (TextUtils.isEmpty(mHouseId)) {
            ToastUtils.showToast("请选择案场");
            return;
        }
        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showToast("请填写手机号码");
            return;
        }
        // The site's display name goes out as cases and its id as house_id. The user id is turned
        // into a string because addParams takes strings.
        OkHttpUtils.post().url(UrlUtils.wenhaoAdd())
                .addParams("name", applicantName)
                .addParams("cases", mHouseName)
                .addParams("department", department)
                .addParams("position", position)
                .addParams("title", title)
                .addParams("user_id", String.valueOf(UserManager.getUserId()))
                .addParams("house_id", mHouseId)
                .addParams("mobile", mobile)
                .build().execute(new Callback<NumberApplicationBean>() {
            @Override
            public NumberApplicationBean parseNetworkResponse(Response response, int i) throws Exception {
                // The body is read as text and mapped with Gson. An exception thrown here is
                // reported through onError, not onResponse.
                String string = response.body().string();
                return new Gson().fromJson(string, NumberApplicationBean.class);
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                ToastUtils.showToast("提交失败，请稍后重试");
            }

            @Override
            public void onResponse(NumberApplicationBean numberApplicationBean, int i) {
                // Only status 200 counts as success. The returned code is passed to the success
                // screen under the key "success".
                if (numberApplicationBean.getStatus() == 200) {
                    ToastUtils.showToast(numberApplicationBean.getMessage());
                    Intent intent = new Intent(NumberApplicationActivity.this, NumberSuccessActivity.class);
                    intent.putExtra("success", numberApplicationBean.getCode());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A returned intent that carries extras replaces the stored site. If the intent or its
        // extras are null, the earlier choice is kept.
        if (intent != null && intent.getExtras() != null) {
            mHouseName = intent.getExtras().getString("name");
            mTvRealName.setText(mHouseName);
            mHouseId = intent.getExtras().getString("id");
        }
    }
}
