/*
 * Collects a property-entrustment request and posts it to UrlUtils.houseEntrustment(). The user
 * picks a building in BuildingsActivity, chooses office, apartment or shop, and enters area, door
 * number, contact name and phone. initView seeds the building name and id from SPUtils and selects
 * the office type. onActivityResult replaces the building, and the click handler keeps mHouseType
 * and the highlighted button in step through selectPosition. A status of 200 in the parsed
 * HouseEntrustmentBean closes the screen; any other status only shows the server message.
 */
package com.xy.zs.xingye.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.InputType;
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
import com.xy.zs.xingye.bean.Building;
import com.xy.zs.xingye.bean.HouseEntrustmentBean;
import com.xy.zs.xingye.utils.SPUtils;
import com.xy.zs.xingye.utils.ToastUtils;
import com.xy.zs.xingye.utils.Utils;
import com.xy.zs.xingye.widegt.AlwaysMarqueeTextView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class HouseEntrustmentActivity extends BaseActivity2 {

    @BindView(R.id.tv_right_title)
    TextView mTvRightTitle;
    @BindView(R.id.tv_left_title)
    TextView mTvLeftTitle;
    @BindView(R.id.iv_end_title)
    ImageView mIvEndTitle;
    @BindView(R.id.view)
    View mView;
    @BindView(R.id.app_title_rela)
    RelativeLayout mAppTitleRela;
    @BindView(R.id.tv_real_name)
    TextView mTvRealName;
    @BindView(R.id.rl_properties_for_sale)
    RelativeLayout mRlPropertiesForSale;
    @BindView(R.id.tv_properties_for_sale)
    TextView mTvPropertiesForSale;

    @BindView(R.id.tv_office_building)
    TextView mTvOfficeBuilding;
    @BindView(R.id.tv_apartment)
    TextView mTvApartment;
    @BindView(R.id.tv_shops)
    TextView mTvShops;
    @BindView(R.id.et_housing_area)
    EditText mEtHousingArea;
    @BindView(R.id.et_housing_door)
    EditText mEtHousingDoor;
    @BindView(R.id.et_contacts)
    EditText mEtContacts;
    @BindView(R.id.et_contact)
    EditText mEtContact;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.tv_center_title)
    AlwaysMarqueeTextView mTvCenterTitle;

    /**
     * Building id sent as house_id; it starts from the saved main_build value and is replaced when
     * a building is picked.
     */
    private int mBuildID;
    /**
     * House type code sent as house_type: 1 office building, 2 apartment, 3 shops. The default 1
     * matches the selectPosition(0) call in initView.
     */
    private int mHouseType = 1;


    @Override
    public void initView() {
        super.initView();
        // setRawInputType asks for a numeric keyboard for the door number without otherwise
        // changing how the field accepts text.
        mEtHousingDoor.setRawInputType(InputType.TYPE_CLASS_NUMBER);
        mTvCenterTitle.setVisibility(View.VISIBLE);
        mTvCenterTitle.setText("房屋委托");

        // iv_back is declared outside this class, hence the null check before showing it with the
        // up arrow.
        if (iv_back != null) {
            iv_back.setVisibility(View.VISIBLE);
            iv_back.setImageResource(R.mipmap.up);
        }
        selectPosition(0);
        // Falls back to the default building name and id 7 when nothing was saved; the int cast
        // expects main_build to have been stored as an integer.
        mTvRealName.setText(String.valueOf(SPUtils.get("main_buildName", "正商建正东方中心")));
        mBuildID = (int) SPUtils.get("main_build", 7);
    }

    /**
     * Resets all three type buttons to the grey style, then highlights the one at position (0
     * office, 1 apartment, 2 shops). Any other value leaves all three grey.
     */
    private void selectPosition(int position) {
        List<TextView> textViewList = new ArrayList<>();
        textViewList.add(mTvOfficeBuilding);
        textViewList.add(mTvApartment);
        textViewList.add(mTvShops);
        for (TextView textView : textViewList) {
            textView.setBackgroundResource(R.drawable.bt_cccccc_corner);
            textView.setTextColor(Color.parseColor("#999999"));
        }

        switch (position) {
            case 0:
                mTvOfficeBuilding.setBackgroundResource(R.drawable.bt_f8b140_corner);
                mTvOfficeBuilding.setTextColor(Color.parseColor("#f8b140"));
                break;
            case 1:
                mTvApartment.setBackgroundResource(R.drawable.bt_f8b140_corner);
                mTvApartment.setTextColor(Color.parseColor("#f8b140"));
                break;
            case 2:
                mTvShops.setBackgroundResource(R.drawable.bt_f8b140_corner);
                mTvShops.setTextColor(Color.parseColor("#f8b140"));
                break;
        }
    }


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_house_entrustment;
    }

    @Override
    public void setListener() {
    }

    @OnClick({R.id.rl_properties_for_sale, R.id.tv_office_building, R.id.tv_apartment,
            R.id.tv_shops, R.id.et_housing_area, R.id.tv_submit,R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_properties_for_sale:
                // Request code 0 is sent, but onActivityResult checks only the result code, 200.
                Intent intent = new Intent(HouseEntrustmentActivity.this, BuildingsActivity.class);
                intent.putExtra("from", "RepairActivity");
                startActivityForResult(intent, 0);
                Utils.openNewActivityAnim(HouseEntrustmentActivity.this,false);
                break;
            case R.id.tv_office_building:
                selectPosition(0);
                mHouseType = 1;
                break;
            case R.id.tv_apartment:
                selectPosition(1);
                mHouseType = 2;
                break;
            case R.id.tv_shops:
                selectPosition(2);
                mHouseType = 3;
                break;
            case R.id.et_housing_area:
                mEtHousingArea.setCursorVisible(true);
                break;
            case R.id.tv_submit:
                submit();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Checks area, door number, contact name and phone in that order, stopping at the first empty
     * one with its own toast; the phone must also pass Utils.isMobileNO. Only then is the request
     * sent, so a form with an empty field never reaches the server.
     */
    private void submit() {
        String housingArea = mEtHousingArea.getText().toString().trim();
        String housingDoor = mEtHousingDoor.getText().toString().trim();
        String contacts = mEtContacts.getText().toString().trim();
        String contact = mEtContact.getText().toString().trim();
        if (TextUtils.isEmpty(housingArea)) {
            ToastUtils.showToast("请输入房屋面积");
            return;
        }
        if (TextUtils.isEmpty(housingDoor)) {
            ToastUtils.showToast("请输入房屋门牌");
            return;
        }
        if (TextUtils.isEmpty(contacts)) {
            ToastUtils.showToast("请输入联系人");
            return;
        }
        if (TextUtils.isEmpty(contact)) {
            ToastUtils.showToast("请输入联系电话");
            return;
        } else {
            if (!Utils.isMobileNO(contact)) {
                showToast("请输入正确的手机号码");
                return;
            }
        }
        // The loading panel opened here is hidden in both onError and onResponse, so the request
        // closes it whichever way it ends.
        showLoadingPanel(false);
        OkHttpUtils.post().url(UrlUtils.houseEntrustment())
                .addParams("house_id", String.valueOf(mBuildID))
                .addParams("house_type", String.valueOf(mHouseType))
                .addParams("house_area", housingArea)
                .addParams("address", housingDoor)
                .addParams("person_name", contacts)
                .addParams("person_tel", contact)
                .build().execute(new Callback<HouseEntrustmentBean>() {
            @Override
            public HouseEntrustmentBean parseNetworkResponse(Response response, int id) throws Exception {
                String string = response.body().string();
                Log.d("房屋租赁界面", string);
                return new Gson().fromJson(string, HouseEntrustmentBean.class);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed request lands here; the form stays filled, so the user can submit
                // again.
                hideLoadingPanel();
                ToastUtils.showToast("提交失败，请检查网络");
                Log.d("房屋租赁界面", String.valueOf(call));
                e.printStackTrace();
            }

            @Override
            public void onResponse(HouseEntrustmentBean response, int id) {
                hideLoadingPanel();
                // A status of 200 disables the submit button before finishing, so a second tap
                // cannot send the request again. For any other status the message is shown and the
                // form stays open.
                if (response.getStatus() == 200) {
                    ToastUtils.showToast(response.getMessage());
                    mTvSubmit.setClickable(false);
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
        // Only result code 200 carries a Building in the "build" extra. Its name and id replace
        // the seeded values, so the next submit sends that building's id.
        if (resultCode == 200) {
            Building build = (Building) data.getSerializableExtra("build");
            mTvRealName.setText(build.housename);
            mBuildID = build.id;
        }
    }
}
