/*
 * Registers a lost item. The user enters a contact name, a phone number and a description of the
 * item, and the form posts them with a building id to the lost-registration URL. The building
 * starts from the main_buildName and main_build preferences and can be replaced by a choice made
 * in BuildingsActivity, which comes back through onActivityResult. submit() validates the fields
 * and shows a loading panel; on status 200 it finishes the screen, otherwise it shows the server's
 * message and keeps the form.
 */
package com.xy.zs.xingye.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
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
import com.xy.zs.xingye.bean.BaseCallModel;
import com.xy.zs.xingye.bean.BuildSeat;
import com.xy.zs.xingye.bean.Building;
import com.xy.zs.xingye.bean.LostBean;
import com.xy.zs.xingye.utils.SPUtils;
import com.xy.zs.xingye.utils.ToastUtils;
import com.xy.zs.xingye.utils.Utils;
import com.xy.zs.xingye.view.ListenerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 遗失登记界面
 */

public class LostActivity extends BaseActivity2 implements ListenerView {

    @BindView(R.id.iv_end_title)
    ImageView mIvEndTitle;
    @BindView(R.id.tv_left_title)
    TextView mTvLeftTitle;
    @BindView(R.id.tv_right_title)
    TextView mTvRightTitle;//标题右边文字
    @BindView(R.id.app_title_rela)
    RelativeLayout mAppTitleRela;//作为头部布局
    @BindView(R.id.view)
    View mView;
    @BindView(R.id.rl_properties_for_sale)
    RelativeLayout mRlPropertiesForSale;//项目区域
    @BindView(R.id.tv_properties_for_sale)
    TextView mTvPropertiesForSale;//项目名称
    @BindView(R.id.et_contacts)
    EditText mEtContacts;//联系人
    @BindView(R.id.et_contact)
    EditText mEtContact;//联系电话
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;//提交
    @BindView(R.id.et_feed)
    EditText mEtFeed;//遗失的东西
    @BindView(R.id.tv_real_name)
    TextView mTvRealName;

    /**
     * Sent as house_id. It falls back to 7 when main_build is not stored, and onActivityResult
     * overwrites it with the chosen building's id.
     */
    private int mBuildID;


    @Override
    public void initTitle() {
        // iv_back and tv_center_title come from the base class and are null-checked, so a layout
        // without them skips that part of the title setup.
        if (iv_back != null) {
            iv_back.setImageResource(R.mipmap.up);
            iv_back.setVisibility(View.VISIBLE);
            iv_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.hiddenKeyBoard(LostActivity.this);
                    Utils.exitActivityAndBackAnim(LostActivity.this, true);
                }
            });
        }
        if (tv_center_title != null) {
            tv_center_title.setVisibility(View.VISIBLE);
            tv_center_title.setText("遗失登记");
        }
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_lost;
    }

    @Override
    public void initView() {
        super.initView();
        // Shows the stored building name, or the default text when none is saved.
        mTvRealName.setText(String.valueOf(SPUtils.get("main_buildName", "示例大厦")));
        mBuildID =(int) SPUtils.get("main_build", 7);
    }

    @Override
    public void setListener() {

    }

    @Override
    public void onSuccess(BaseCallModel bcm) {
        showToast(bcm.message);
    }

    /**
     * tv_left_title closes the screen. The project row opens BuildingsActivity for a result, with
     * request code 0 and the extra activity set to RepairActivity. Tapping either contact field
     * shows its cursor, and tv_submit runs submit().
     */
    @OnClick({R.id.tv_left_title, R.id.rl_properties_for_sale, R.id.tv_submit, R.id.et_contact, R.id.et_contacts})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_left_title://返回
                finish();
                break;
            case R.id.rl_properties_for_sale://选择项目
                Intent intent = new Intent(this, BuildingsActivity.class);
                intent.putExtra("activity", "RepairActivity");
                startActivityForResult(intent, 0);
                Utils.openNewActivityAnim(this, false);
                break;
            case R.id.et_contacts:
                mEtContacts.setCursorVisible(true);
                break;
            case R.id.et_contact:
                mEtContact.setCursorVisible(true);
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }


    /**
     * Fields are trimmed and checked in order: contact name, phone, item, then phone format, and
     * the first failure shows its message. For example, a filled form whose number
     * Utils.isMobileNO rejects ends in the last else, and no request is sent.
     */
    private void submit() {
        String contacts = mEtContacts.getText().toString().trim();
        String contact = mEtContact.getText().toString().trim();
        String feed = mEtFeed.getText().toString().trim();

        if (TextUtils.isEmpty(contacts)) {
            ToastUtils.showToast("请输入联系人");
            return;
        } else if (TextUtils.isEmpty(contact)) {
            ToastUtils.showToast("请输入联系电话");
            return;
        } else if (TextUtils.isEmpty(feed)) {
            ToastUtils.showToast("请输入遗失的东西");
            return;
        } else if (Utils.isMobileNO(contact)) {
            // Shown before the request; both onError and onResponse hide it.
            showLoadingPanel(false);
            OkHttpUtils
                    .post()
                    .url(UrlUtils.lostRegistration())
                    .addParams("content", feed)
                    .addParams("name", contacts)
                    .addParams("mobile", contact)
                    .addParams("house_id",String.valueOf(mBuildID))
                    .build()
                    .execute(new Callback<LostBean>() {
                        @Override
                        public LostBean parseNetworkResponse(Response response, int id) throws Exception {
                            // The body is read once as a string, logged, and mapped to LostBean
                            // with Gson; that object is what onResponse receives.
                            String data = response.body().string();
                            Log.d("遗失登记界面", data);
                            return new Gson().fromJson(data, LostBean.class);
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            hideLoadingPanel();
                            ToastUtils.showToast("提交失败，请检查网络后重试");
                        }

                        @Override
                        public void onResponse(LostBean response, int id) {
                            hideLoadingPanel();
                            // Only status 200 counts as success: the message is shown, submit is
                            // made unclickable and the screen closes. Any other status shows the
                            // message and leaves the form open for another try.
                            if (response.getStatus() == 200) {
                                ToastUtils.showToast(response.getMessage());
                                mTvSubmit.setClickable(false);
                                finish();
                            } else {
                                ToastUtils.showToast(response.getMessage());
                            }
                        }
                    });
        } else {
            showToast("请输入正确的手机号码");
        }
    }

    /**
     * Only resultCode 200 is acted on, whatever the request code. The label joins the building and
     * seat names, so "Tower" and "B" give "TowerB", while mBuildID takes the building's id, not
     * the seat's.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 200) {
            Building building = (Building) data.getSerializableExtra("build");
            BuildSeat seat = (BuildSeat) data.getSerializableExtra("seat");
            mTvRealName.setText( building.housename.concat(seat.housename));
            mBuildID = building.id;
        }
    }
}
