/*
 * Lets a user enter or edit an invoice header, either for a person (status "1") or for a company
 * (status "2"), with company invoices split into ordinary (type "1") and special (type "2").
 * initView sets the default company and ordinary state. When the intent extra from is "edit",
 * initView refills the form from intent extras and switches submission to the update URL.
 * onViewClicked toggles the tabs, panels and required-field stars and keeps mStatus and mType in
 * step with what is shown. submit checks the fields for the current status and type, posts them
 * through OkHttpUtils, and closes the screen when the server answers with status 200.
 */
package com.xy.zs.xingye.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2;
import com.xy.zs.xingye.api.UrlUtils;
import com.xy.zs.xingye.bean.InvoiceAddBean;
import com.xy.zs.xingye.manager.UserManager;
import com.xy.zs.xingye.utils.ToastUtils;
import com.xy.zs.xingye.utils.Utils;
import com.xy.zs.xingye.widegt.AlwaysMarqueeTextView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class DetailsInvoiceActivity extends BaseActivity2 {

    /**
     * The view fields below are filled by DetailsInvoiceActivity_ViewBinding and set back to null
     * by its unbind, so they are only usable between binding and unbinding.
     */
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_center_title)
    AlwaysMarqueeTextView mTvCenterTitle;
    @BindView(R.id.et_enter_name)
    EditText mEtEnterName;
    @BindView(R.id.et_registered_telephone)
    EditText mEtRegisteredTelephone;
    @BindView(R.id.et_enter_address)
    EditText mEtEnterAddress;
    @BindView(R.id.et_opening_bank)
    EditText mEtOpeningBank;
    @BindView(R.id.et_opening_account)
    EditText mEtOpeningAccount;
    @BindView(R.id.bt_sure)
    Button mBtSure;
    @BindView(R.id.et_identification_number)
    EditText mEtIdentificationNumber;
    @BindView(R.id.tv_company)
    TextView mTvCompany;
    @BindView(R.id.tv_single)
    TextView mTvSingle;
    @BindView(R.id.cb_ordinary_invoice)
    CheckBox mCbOrdinaryInvoice;
    @BindView(R.id.cb_special_invoice)
    CheckBox mCbSpecialInvoice;
    @BindView(R.id.tv_rise)
    TextView mTvRise;
    @BindView(R.id.ll_company)
    LinearLayout mLlCompany;
    @BindView(R.id.et_single_name)
    EditText mEtSingleName;
    @BindView(R.id.et_single_number)
    EditText mEtSingleNumber;
    @BindView(R.id.ll_single)
    LinearLayout mLlSingle;
    @BindView(R.id.tv_taxpayer_identification)
    TextView mTvTaxpayerIdentification;
    @BindView(R.id.ll_remarks)
    LinearLayout mLlRemarks;
    /**
     * Invoice kind sent as the type parameter: "1" ordinary, "2" special. It starts as "1" to
     * match the ordinary box that initView checks.
     */
    private String mType = "1";
    /**
     * Invoice holder sent as the status parameter: "1" person, "2" company. It starts as "2" to
     * match changePosition(0) highlighting the company tab.
     */
    private String mStatus = "2";

    /**
     * Set to 1 when the screen is opened with from="edit", which makes submit post to
     * invoiceUpdate instead of invoiceAdd; otherwise it stays 0.
     */
    private int from=0;

    @Override
    public void initTitle() {
        super.initTitle();
        mIvBack.setVisibility(View.VISIBLE);
        mTvCenterTitle.setVisibility(View.VISIBLE);
        mTvCenterTitle.setText("发票详情");
    }

    @Override
    public void setListener() {

    }

    @Override
    public void initView() {
        super.initView();
        // Default state is the company tab with an ordinary invoice; the edit branch below may
        // override it.
        changePosition(0);
        mCbOrdinaryInvoice.setChecked(true);
        mCbSpecialInvoice.setChecked(false);
         // Only the exact extra value "edit" enters edit mode; a missing or different value keeps
         // the blank add form.
         if(!TextUtils.isEmpty(getIntent().getStringExtra("from"))&&getIntent().getStringExtra("from").equals("edit")){
             from=1;
             // A status other than "1" or "2" matches no case, so the default company form stays
             // empty.
             switch ( getIntent().getStringExtra("status")){
                 case "1"://个人
                     changePosition(1);
                     mLlCompany.setVisibility(View.GONE);
                     mLlSingle.setVisibility(View.VISIBLE);
                     mStatus="1";
                     // The person's name comes from the title extra and the phone from the mobile
                     // extra.
                     mEtSingleName.setText(getIntent().getStringExtra("title"));
                     mEtSingleNumber.setText(getIntent().getStringExtra("mobile"));
                     break;
                 case "2"://企业
                     changePosition(0);
                     mLlSingle.setVisibility(View.GONE);
                     mLlCompany.setVisibility(View.VISIBLE);
                     mStatus="2";
                     //类型（ 1.普通发票 2.专用发票）
                     switch ( getIntent().getStringExtra("type")){
                         case "1":
                             mType = "1";
                             mCbOrdinaryInvoice.setChecked(true);
                             mCbSpecialInvoice.setChecked(false);
                             mLlRemarks.setVisibility(View.VISIBLE);
                             // Ordinary invoices show the remarks row and put a red star on the
                             // header and taxpayer-number labels, the two fields submit requires
                             // for type "1".
                             mTvRise.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.red_star, 0);
                             mTvTaxpayerIdentification.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.red_star, 0);
                             break;
                         case "2":
                             mType = "2";
                             mCbOrdinaryInvoice.setChecked(false);
                             mCbSpecialInvoice.setChecked(true);
                             // INVISIBLE rather than GONE keeps the remarks row's space in the
                             // layout; the stars are cleared by passing null for every drawable.
                             mLlRemarks.setVisibility(View.INVISIBLE);
                             mTvRise.setCompoundDrawablesRelative(null, null, null, null);
                             mTvTaxpayerIdentification.setCompoundDrawablesRelative(null, null, null, null);
                             break;
                     }
                     // Extra names are the same as the parameter names submit posts, for example
                     // account_nub for the account number.
                     mEtEnterName.setText(getIntent().getStringExtra("title"));
                     mEtIdentificationNumber.setText(getIntent().getStringExtra("number"));
                     mEtRegisteredTelephone.setText(getIntent().getStringExtra("tell"));
                     mEtEnterAddress.setText(getIntent().getStringExtra("address"));
                     mEtOpeningBank.setText(getIntent().getStringExtra("bank"));
                     mEtOpeningAccount.setText(getIntent().getStringExtra("account_nub"));
                     break;

             }
         }


    }

    /**
     * Each listed view forwards its clicks here through DetailsInvoiceActivity_ViewBinding, and
     * the switch tells them apart by id.
     */
    @OnClick({R.id.iv_back, R.id.bt_sure, R.id.tv_company, R.id.tv_single,
            R.id.ll_ordinary_invoice, R.id.ll_special_invoice, R.id.et_enter_name,
            R.id.et_single_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_sure:
                submit();
                break;
            // Switching tabs changes only the highlight, the visible panel and mStatus; text typed
            // in the hidden panel is kept and mType is left unchanged.
            case R.id.tv_company:
                changePosition(0);
                mLlSingle.setVisibility(View.GONE);
                mLlCompany.setVisibility(View.VISIBLE);
                mStatus="2";
                break;
            case R.id.tv_single:
                changePosition(1);
                mLlCompany.setVisibility(View.GONE);
                mLlSingle.setVisibility(View.VISIBLE);
                mStatus="1";
                break;
            // Same steps as the type "1" case in initView, so a click and edit mode leave the form
            // in the same state.
            case R.id.ll_ordinary_invoice:
                mType = "1";
                mCbOrdinaryInvoice.setChecked(true);
                mCbSpecialInvoice.setChecked(false);
                mLlRemarks.setVisibility(View.VISIBLE);
                mTvRise.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.red_star, 0);
                mTvTaxpayerIdentification.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.red_star, 0);
                break;
            case R.id.ll_special_invoice:
                mType = "2";
                mCbOrdinaryInvoice.setChecked(false);
                mCbSpecialInvoice.setChecked(true);
                mLlRemarks.setVisibility(View.INVISIBLE);
                mTvRise.setCompoundDrawablesRelative(null, null, null, null);
                mTvTaxpayerIdentification.setCompoundDrawablesRelative(null, null, null, null);
                break;
            // Tapping a name field turns its cursor on; nothing in this class turns it off again.
            case R.id.et_enter_name:
                mEtEnterName.setCursorVisible(true);
                break;
            case R.id.et_single_name:
                mEtSingleName.setCursorVisible(true);
                break;
        }
    }

    /**
     * Builds the request from the panel that mStatus selects. The first failed check shows a toast
     * and returns without sending anything; otherwise it posts asynchronously and handles the
     * reply in the callbacks.
     */
    private void submit() {
        String url;
        if (from==1){
            url=  UrlUtils.invoiceUpdate();
        }else {
            url=  UrlUtils.invoiceAdd();
        }

        // Without an id extra, as when adding, the id parameter is sent as an empty string.
        String id;
        if (TextUtils.isEmpty(getIntent().getStringExtra("id"))){
             id = "";
        }else {
             id=getIntent().getStringExtra("id");
        }

        // Only the panel that matches mStatus is read; any other value sends nothing.
        switch (mStatus) {
            case "1"://个人
                String singleName = mEtSingleName.getText().toString().trim();
                String singleNumber = mEtSingleNumber.getText().toString().trim();
                if (TextUtils.isEmpty(singleName)) {
                    ToastUtils.showToast("请输入姓名");
                    return;
                }
                if (TextUtils.isEmpty(singleNumber)) {
                    ToastUtils.showToast("请输入手机号码");
                    return;
                }
                // Utils.isMobileNO decides what counts as a valid mobile number; a value it
                // rejects stops here before any request.
                if (!Utils.isMobileNO(singleNumber)) {
                    ToastUtils.showToast("请输入正确的手机号码");
                    return;
                }
                // The personal request also sends mType, whichever invoice kind was last selected.
                OkHttpUtils.post()
                        .url(url)
                        .addParams("user_id", String.valueOf(UserManager.getUserId()))
                        .addParams("id", id)
                        .addParams("title", singleName)
                        .addParams("mobile", singleNumber)
                        .addParams("status", mStatus)
                        .addParams("type", mType)
                        .build()
                        .execute(new Callback<InvoiceAddBean>() {

                            @Override
                            public InvoiceAddBean parseNetworkResponse(Response response, int id) throws Exception {
                                // The body is read once as a string and parsed with Gson into
                                // InvoiceAddBean, and that bean is what onResponse receives.
                                String string = response.body().string();
                                return new Gson().fromJson(string, InvoiceAddBean.class);
                            }

                            @Override
                            public void onError(Call call, Exception e, int id) {
                                // Every request failure gets the same network-error toast, and the
                                // form stays filled for another try.
                                ToastUtils.showToast("提交失败，请检查网络后重试");
                            }

                            @Override
                            public void onResponse(InvoiceAddBean bean, int id) {
                                // Only status 200 shows the server's message and closes the
                                // screen; any other status leaves the form open with no toast.
                                if (bean.getStatus() == 200) {
                                    ToastUtils.showToast(bean.getMessage());
                                    finish();
                                }
                            }
                        });
                break;
            case "2"://企业
                // All six company fields are read whatever the type, and all six are posted, with
                // unfilled ones sent as empty strings.
                String title = mEtEnterName.getText().toString().trim();
                String number = mEtIdentificationNumber.getText().toString().trim();
                String tell = mEtRegisteredTelephone.getText().toString().trim();
                String address = mEtEnterAddress.getText().toString().trim();
                String bank = mEtOpeningBank.getText().toString().trim();
                String accountNumber = mEtOpeningAccount.getText().toString().trim();
                // Ordinary requires only header and taxpayer number. For example, title and number
                // filled with tell empty passes, while a filled tell must satisfy isMobileNO or
                // isFixedPhone.
                switch (mType) {
                    case "1"://普通
                        if (TextUtils.isEmpty(title)) {
                            ToastUtils.showToast("请填写抬头");
                            return;
                        }
                        if (TextUtils.isEmpty(number)) {
                            ToastUtils.showToast("请填写纳税人识别号");
                            return;
                        }
                        //电话可以为空
                        if (!TextUtils.isEmpty(tell)) {
                            if (!Utils.isMobileNO(tell)&&!Utils.isFixedPhone(tell)) {
                                ToastUtils.showToast("请填写正确的电话号码");
                                return;
                            }
                        }

                        break;
                    // Special requires all six fields and then a valid phone; the first failing
                    // check shows its toast and returns.
                    case "2"://专用
                        if (TextUtils.isEmpty(title)) {
                            ToastUtils.showToast("请填写抬头");
                            return;
                        }
                        if (TextUtils.isEmpty(number)) {
                            ToastUtils.showToast("请填写纳税人识别号");
                            return;
                        }
                        if (TextUtils.isEmpty(tell)) {
                            ToastUtils.showToast("请填写电话号码");
                            return;
                        }
                        if (TextUtils.isEmpty(address)) {
                            ToastUtils.showToast("请填写地址");
                            return;
                        }
                        if (TextUtils.isEmpty(bank)) {
                            ToastUtils.showToast("请填写开户银行");
                            return;
                        }
                        if (TextUtils.isEmpty(accountNumber)) {
                            ToastUtils.showToast("请填写开户账号");
                            return;
                        }
                        // The phone format is checked last here, so an empty address, bank or
                        // account is reported before a malformed phone.
                        if (!Utils.isMobileNO(tell)&&!Utils.isFixedPhone(tell)) {
                            ToastUtils.showToast("请填写正确的电话号码");
                            return;
                        }
                        break;
                }
                // Apart from user_id, which comes from UserManager, the parameter names are the
                // same as the intent extras read in edit mode.
                OkHttpUtils.post()
                        .url(url)
                        .addParams("title", title)
                        .addParams("user_id", String.valueOf(UserManager.getUserId()))
                        .addParams("id", id)
                        .addParams("tell", tell)
                        .addParams("number", number)
                        .addParams("address", address)
                        .addParams("bank", bank)
                        .addParams("account_nub", accountNumber)
                        .addParams("type", mType)
                        .addParams("status", mStatus)
                        .build()
                        .execute(new Callback<InvoiceAddBean>() {

                            @Override
                            public InvoiceAddBean parseNetworkResponse(Response response, int id) throws Exception {
                                String string = response.body().string();
                                // Logs the raw response body under a fixed tag before parsing.
                                Log.d("发票详情2",string);
                                return new Gson().fromJson(string, InvoiceAddBean.class);
                            }

                            @Override
                            public void onError(Call call, Exception e, int id) {
                                ToastUtils.showToast("提交失败，请检查网络后重试");
                            }

                            @Override
                            public void onResponse(InvoiceAddBean bean, int id) {
                                if (bean.getStatus() == 200) {
                                    ToastUtils.showToast(bean.getMessage());
                                    finish();
                                }
                            }
                        });
                break;
        }
    }

    /**
     * Resets both tabs to the plain color with no background, then highlights one: 0 the company
     * tab, 1 the person tab, any other value neither. For example, changePosition(1) leaves
     * tv_company plain and gives tv_single the highlight color and bg_fb5051.
     */
    private void changePosition(int position) {
        mTvCompany.setTextColor(Color.parseColor("#333333"));
        mTvCompany.setBackgroundResource(0);
        mTvSingle.setTextColor(Color.parseColor("#333333"));
        mTvSingle.setBackgroundResource(0);
        switch (position) {
            case 0:
                mTvCompany.setTextColor(Color.parseColor("#fb5051"));
                mTvCompany.setBackgroundResource(R.drawable.bg_fb5051);
                break;
            case 1:
                mTvSingle.setTextColor(Color.parseColor("#fb5051"));
                mTvSingle.setBackgroundResource(R.drawable.bg_fb5051);
                break;
        }
    }

    @Override
    protected int attachLayoutRes() {
        // The view binding looks up its ids in this layout.
        return R.layout.activity_details_invoice;
    }
}
