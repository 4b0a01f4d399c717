/*
 * Collects a renovation deposit refund request. The user picks a building and seat through
 * BuildingsActivity, fills six text fields and submits them as one form POST. onViewClicked routes
 * taps, and the picker's reply arrives in onActivityResult, which stores the building and seat ids
 * that submit later sends. submit checks the seat choice and then each field in screen order,
 * stopping at the first gap with a toast, and posts only when all pass. A body status of 200
 * closes the screen; any other status shows the server's message.
 */
package com.xy.zs.xingye.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2;
import com.xy.zs.xingye.api.UrlUtils;
import com.xy.zs.xingye.bean.BuildSeat;
import com.xy.zs.xingye.bean.Building;
import com.xy.zs.xingye.bean.InvoiceAddBean;
import com.xy.zs.xingye.manager.UserManager;
import com.xy.zs.xingye.utils.ToastUtils;
import com.xy.zs.xingye.utils.Utils;
import com.xy.zs.xingye.widegt.AlwaysMarqueeTextView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * des: 装修保证金退还
 */
public class DepositReturnActivity extends BaseActivity2 {
    @BindView(R.id.iv_back2)
    ImageView mIvBack2;
    @BindView(R.id.tv_center_title)
    AlwaysMarqueeTextView mTvCenterTitle;
    @BindView(R.id.et_full_name)
    EditText mEtFullName;
    @BindView(R.id.et_room_number)
    EditText mEtRoomNumber;
    @BindView(R.id.et_phone_number)
    EditText mEtPhoneNumber;
    @BindView(R.id.et_decoration_area)
    EditText mEtDecorationArea;
    @BindView(R.id.et_bank_card_number)
    EditText mEtBankCardNumber;
    @BindView(R.id.et_bank_address)
    EditText mEtBankAddress;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    /**
     * 物业楼盘
     */
    @BindView(R.id.tv_real_name)
    TextView mTvRealName;
    /**
     * Building id taken from the picker reply and sent as house_id; it stays 0 until a selection
     * arrives.
     */
    private int mBuildID;
    /**
     * Seat id taken from the picker reply and sent as seat_id; 0 means no seat has been chosen,
     * which submit rejects before any field check.
     */
    private int mSeatName = 0;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_deposit_return;
    }

    /**
     * After the base setup runs, makes the back arrow and centre title visible and sets this
     * screen's title text.
     */
    @Override
    public void initTitle() {
        super.initTitle();
        mIvBack2.setVisibility(View.VISIBLE);
        mTvCenterTitle.setVisibility(View.VISIBLE);
        mTvCenterTitle.setText("装修保证金退还");
    }

    @Override
    public void setListener() {

    }

    /**
     * One handler serves four views and dispatches by id; the binding class attaches each of them
     * to this method.
     */
    @OnClick({R.id.et_full_name, R.id.tv_submit, R.id.rl_properties_for_sale, R.id.iv_back2})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.et_full_name:
                mEtFullName.setCursorVisible(true);
                break;
            case R.id.tv_submit:
                submit();
                break;
            case R.id.rl_properties_for_sale:
                // Opens the building picker with request code 0; onActivityResult handles its
                // reply without checking the request code.
                Intent intent = new Intent(this, BuildingsActivity.class);
                intent.putExtra("activity", "RepairActivity");
                startActivityForResult(intent, 0);
                Utils.openNewActivityAnim(this, false);
                break;
            case R.id.iv_back2:
                finish();
                break;
        }
    }

    /**
     * 提交
     */
    private void submit() {
        // All six fields are trimmed, so input made only of spaces counts as empty in the checks
        // below.
        String mFullName = mEtFullName.getText().toString().trim();
        String mRoomNumber = mEtRoomNumber.getText().toString().trim();
        String mPhoneNumber = mEtPhoneNumber.getText().toString().trim();
        String mDecorationArea = mEtDecorationArea.getText().toString().trim();
        String mBankCardNumber = mEtBankCardNumber.getText().toString().trim();
        String mBankAddress = mEtBankAddress.getText().toString().trim();
        // Checks run in a fixed order and return at the first failure, so one tap shows one toast;
        // e.g. with no seat picked and an empty name, only the seat prompt appears.
        if (mSeatName == 0) {
            ToastUtils.showToast("请选择楼盘楼座");
            return;
        }
        if (TextUtils.isEmpty(mFullName)) {
            ToastUtils.showToast("请填写姓名");
            return;
        }
        if (TextUtils.isEmpty(mRoomNumber)) {
            ToastUtils.showToast("请填写房间号");
            return;
        }
        if (TextUtils.isEmpty(mPhoneNumber)) {
            ToastUtils.showToast("请填写手机号码");
            return;
        }
        if (TextUtils.isEmpty(mDecorationArea)) {
            ToastUtils.showToast("请填写房屋面积");
            return;
        }
        if (TextUtils.isEmpty(mBankCardNumber)) {
            ToastUtils.showToast("请填写银行卡号");
            return;
        }
        if (TextUtils.isEmpty(mBankAddress)) {
            ToastUtils.showToast("请填写开户行地址");
            return;
        }

        // Every value goes as a string form parameter: the ids through String.valueOf, the user id
        // read from UserManager at send time, and area as typed text with no number parsing.
        OkHttpUtils
                .post()
                .url(UrlUtils.depositReturn())
                .addParams("user_id", String.valueOf(UserManager.getUserId()))
                .addParams("name", mFullName)
                .addParams("house_id", String.valueOf(mBuildID))
                .addParams("seat_id", String.valueOf(mSeatName))
                .addParams("room", mRoomNumber)
                .addParams("mobile", mPhoneNumber)
                .addParams("area", mDecorationArea)
                .addParams("bank_num", mBankCardNumber)
                .addParams("bank_address", mBankAddress)
                .build()
                .execute(new Callback<InvoiceAddBean>() {
                    @Override
                    public InvoiceAddBean parseNetworkResponse(Response response, int id) throws Exception {
                        // Reads the whole body as text and maps it onto InvoiceAddBean with Gson;
                        // the parsed object is what onResponse receives.
                        String string = response.body().string();
                        return new Gson().fromJson(string, InvoiceAddBean.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Request or parse failures land here with a fixed failure toast, and the
                        // form stays open with its input so the user can submit again.
                        ToastUtils.showToast("提交失败");
                    }

                    @Override
                    public void onResponse(InvoiceAddBean response, int id) {
                        // Success is judged by the status field in the body, not the HTTP code:
                        // 200 shows a success toast and closes the screen, while any other value
                        // shows the body's message.
                        if (response.getStatus() == 200) {
                            ToastUtils.showToast("提交成功");
                            finish();
                        } else {
                            ToastUtils.showToast(response.getMessage());
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 200 counts as a pick; any other code leaves the earlier selection and
        // label unchanged.
        if (resultCode == 200) {
            Building build = (Building) data.getSerializableExtra("build");
            BuildSeat seat = (BuildSeat) data.getSerializableExtra("seat");
            // The label joins the building name and the seat name with no separator, e.g. names A
            // and B show as AB.
            mTvRealName.setText(build.housename.concat(seat.housename));
            mBuildID = build.id;
            mSeatName = seat.id;
        }
    }
}
