/*
 * Shows the property-fee bill for one account and passes the chosen payment to PayActivity. Each
 * time the screen resumes, setData reads the Account from the launching Intent and posts user_id
 * and account_id to the property-fee endpoint. It then fills in the account name, area, unit price
 * and amount, and adds personal or company invoice details when the server status is "1" or "2".
 * The half-year picker built from the lists in initView sets mYear, mDate and mYearState. submit
 * forwards those values together with money, bill_type and invoice_id from the last response. The
 * invoice row opens PropertyWindowActivity or InvoiceActivity, and returning from either one
 * triggers onResume and so a fresh load.
 */
package com.xy.zs.xingye.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2;
import com.xy.zs.xingye.activity.life.bean.Account;
import com.xy.zs.xingye.activity.park.InvoiceActivity;
import com.xy.zs.xingye.api.UrlUtils;
import com.xy.zs.xingye.bean.BaseBean;
import com.xy.zs.xingye.bean.PropertyFreeBean;
import com.xy.zs.xingye.manager.UserManager;
import com.xy.zs.xingye.utils.LogUtil;
import com.xy.zs.xingye.utils.ToastUtils;
import com.xy.zs.xingye.utils.WeiboDialogUtils;
import com.xy.zs.xingye.widegt.AlwaysMarqueeTextView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

public class PropertyPaymentActivity extends BaseActivity2 {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_center_title)
    AlwaysMarqueeTextView mTvCenterTitle;
    @BindView(R.id.tv_payment_account)
    TextView mTvPaymentAccount;
    @BindView(R.id.tv_pay_stop_time)
    TextView mTvPayStopTime;
    @BindView(R.id.tv_payment_area)
    TextView mTvPaymentArea;
    @BindView(R.id.tv_pay_univalent)
    TextView mTvPayUnivalent;
    @BindView(R.id.tv_amount_paid)
    TextView mTvAmountPaid;
    @BindView(R.id.tv_amount_money_paid)
    TextView mTvAmountMoneyPaid;
    @BindView(R.id.tv_need_invoices)
    TextView mTvNeedInvoices;
    @BindView(R.id.iv_invoice)
    ImageView mIvInvoice;
    @BindView(R.id.tv_corporate_name)
    TextView mTvCorporateName;
    @BindView(R.id.tv_taxpayer_number)
    TextView mTvTaxpayerNumber;
    @BindView(R.id.tv_detailed_address)
    TextView mTvDetailedAddress;
    @BindView(R.id.tv_registered_telephone)
    TextView mTvRegisteredTelephone;
    @BindView(R.id.rl_invoice_information)
    RelativeLayout mRlInvoiceInformation;
    @BindView(R.id.bt_sure)
    Button mBtSure;
    @BindView(R.id.ll_company)
    LinearLayout mLlCompany;
    @BindView(R.id.tv_single_name)
    TextView mTvSingleName;
    @BindView(R.id.tv_single_tell)
    TextView mTvSingleTell;
    @BindView(R.id.ll_single)
    LinearLayout mLlSingle;
    @BindView(R.id.ll_need_invoices)
    LinearLayout mLlNeedInvoices;
    /**
     * mDataList is the outer picker column and holds the year strings. mTypeList is the second
     * column and holds one half-year list per year at the same index. Both are filled once in
     * initView.
     */
    private ArrayList<String> mDataList = new ArrayList<>();                // 选项1
    //选项2
    private ArrayList<ArrayList<String>> mTypeList = new ArrayList<>();
    /**
     * The half-year label picked last, "上半年" or "下半年". onResponse appends it to mYear to build the
     * displayed period.
     */
    private String mDate;
    /**
     * The year picked last. It stays null until the picker is used, and both the label fallback in
     * onResponse and the guard in submit test it.
     */
    private String mYear;
    /**
     * "1" for the first half and "2" for the second; sent to PayActivity as year_status.
     */
    private String mYearState;
    private Account mAccount;
    private String money;
    /**
     * The server status parsed to an int. A value of 1 or 2 means invoice details already exist;
     * any other value, including the default 0 before a load, sends the invoice tap to
     * PropertyWindowActivity.
     */
    private int bill_type;
    /**
     * invoice keeps the server's invoice id. invoice_id is the value actually sent to PayActivity,
     * and it is reset from invoice on each load and on each invoice tap.
     */
    private String invoice;
    private String invoice_id;
    /**
     * The loading dialog from the latest setData call. onError and every path through onResponse
     * close it.
     */
    private Dialog mDialog;

    @Override
    public void setListener() {

    }

    @Override
    public void initTitle() {
        super.initTitle();
        mIvBack.setVisibility(View.VISIBLE);
        mIvBack.setImageResource(R.mipmap.up);
        mTvCenterTitle.setVisibility(View.VISIBLE);
        mTvCenterTitle.setText("物业缴费");
    }

    @Override
    public void initView() {
        super.initView();
        // The same two-item list instance is added for every year, so each year offers the same
        // two halves.
        ArrayList<String> list = new ArrayList<>();
        list.add("上半年");
        list.add("下半年");
        // 2018 through 2030 inclusive gives 13 years. Index i - 2018 in mDataList lines up with
        // the same index in mTypeList, which the picker relies on.
        for (int i = 2018; i <= 2030; i++) {
            mDataList.add(String.valueOf(i));
            mTypeList.add(list);
        }
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_property_payment;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than once in initView means the bill and invoice details are fetched
        // again whenever the screen comes back to the front, for example after
        // PropertyWindowActivity or InvoiceActivity closes.
        setData();
    }

    private void setData() {
        // The launching Intent must carry a Serializable Account under "account". Its account_id
        // is used in this request and later in the extras for PayActivity.
        mAccount = (Account) getIntent().getSerializableExtra("account");
        mDialog = WeiboDialogUtils.createLoadingDialog(PropertyPaymentActivity.this, "加载中");
        OkHttpUtils.post().url(UrlUtils.propertyFee())
                .addParams("user_id", String.valueOf(UserManager.getUserId()))
                .addParams("account_id", String.valueOf(mAccount.account_id)).build()
                .execute(new Callback<PropertyFreeBean>() {
                    @Override
                    public PropertyFreeBean parseNetworkResponse(Response response, int id) throws Exception {
                        // The body is read once as a string so it can be parsed twice: first as
                        // BaseBean for the success flag, then as PropertyFreeBean for the fields.
                        String string = response.body().string();
                        LogUtil.i("aijie", "结果：" + string);
                        BaseBean baseBean = new Gson().fromJson(string, BaseBean.class);
                        if (baseBean != null) {
                            // On a reported failure, the server message is shown and the screen is
                            // closed on the UI thread. Null is returned, so onResponse only closes
                            // the dialog.
                            if (!baseBean.isSuccess()) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        showToast(baseBean.getMessage());
                                        finish();
                                    }
                                });
                                return null;
                            }
                        }
                        // Reached when BaseBean reports success or is itself null. In the null
                        // case this parse can also give null, which onResponse handles.
                        return new Gson().fromJson(string, PropertyFreeBean.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        WeiboDialogUtils.closeDialog(mDialog);
                        e.printStackTrace();
                        ToastUtils.showToast("加载失败，请检查网络后重试");
                    }

                    @Override
                    public void onResponse(final PropertyFreeBean bean, int id) {
                        // Null comes from the failure path in parseNetworkResponse; the dialog
                        // still has to be closed here.
                        if (bean == null) {
                            WeiboDialogUtils.closeDialog(mDialog);
                            return;
                        }
                        if (bean.getStatus() == 200) {
                            LogUtil.i("aijie", "结果成功：");
                            mTvPaymentAccount.setText(bean.getCode().getName());
                            // mYear survives reloads, so a period picked before leaving the screen
                            // is shown again. For example, "2020" plus "下半年" gives "2020下半年".
                            if (!TextUtils.isEmpty(mYear)) {
                                mTvPayStopTime.setText(mYear.concat(mDate));
                            } else {
                                mTvPayStopTime.setText("请选择");
                            }
                            // An empty area or fee shows "--" instead of a bare unit suffix.
                            mTvPaymentArea.setText(TextUtils.isEmpty(bean.getCode().getArea()) ? "--" : bean.getCode().getArea().concat("㎡"));
                            mTvPayUnivalent.setText(TextUtils.isEmpty(bean.getCode().getProperty_fee()) ? "--" : bean.getCode().getProperty_fee().concat("元"));
                            mTvAmountPaid.setText(String.valueOf(bean.getCode().getMoney()));

                            // The status is parsed to an int here and also switched on as a string
                            // below. Values other than "1" and "2" leave the invoice panels as
                            // they were.
                            bill_type = Integer.parseInt(bean.getCode().getStatus());
                            money = String.valueOf(bean.getCode().getMoney());
                            invoice = bean.getCode().getInvoice_id();
                            invoice_id = invoice;
                            switch (bean.getCode().getStatus()) {
                                case "1"://开具个人发票资料
                                    // In both invoice cases the "need invoice" row is hidden and
                                    // the details panel is shown, with only the personal or the
                                    // company section visible.
                                    changePosition();
                                    mLlNeedInvoices.setVisibility(View.GONE);
                                    mRlInvoiceInformation.setVisibility(View.VISIBLE);
                                    mLlCompany.setVisibility(View.GONE);
                                    mLlSingle.setVisibility(View.VISIBLE);
                                    // Each detail line is filled and made visible only when its
                                    // value is non-empty. A line shown by an earlier load is not
                                    // hidden again here.
                                    if (!TextUtils.isEmpty(bean.getCode().getTitle())) {
                                        mTvSingleName.setVisibility(View.VISIBLE);
                                        mTvSingleName.setText("姓名：".concat(bean.getCode().getTitle()));
                                    }

                                    if (!TextUtils.isEmpty(bean.getCode().getMobile())) {
                                        mTvSingleTell.setVisibility(View.VISIBLE);
                                        mTvSingleTell.setText("联系电话：".concat(bean.getCode().getMobile()));
                                    }
                                    break;
                                case "2"://开具公司发票资料
                                    changePosition();
                                    mLlNeedInvoices.setVisibility(View.GONE);
                                    mRlInvoiceInformation.setVisibility(View.VISIBLE);
                                    mLlCompany.setVisibility(View.VISIBLE);
                                    mLlSingle.setVisibility(View.GONE);
                                    // The company lines follow the same rule: each is prefixed
                                    // with its label and shown only for a non-empty value.
                                    if (!TextUtils.isEmpty(bean.getCode().getTitle())) {
                                        mTvCorporateName.setVisibility(View.VISIBLE);
                                        mTvCorporateName.setText("公司名称：".concat(bean.getCode().getTitle()));
                                    }

                                    if (!TextUtils.isEmpty(bean.getCode().getNumber())) {
                                        mTvTaxpayerNumber.setVisibility(View.VISIBLE);
                                        mTvTaxpayerNumber.setText("纳税人识别号：".concat(bean.getCode().getNumber()));
                                    }

                                    if (!TextUtils.isEmpty(bean.getCode().getAddress())) {
                                        mTvDetailedAddress.setVisibility(View.VISIBLE);
                                        mTvDetailedAddress.setText("地址：".concat(bean.getCode().getAddress()));
                                    }

                                    if (!TextUtils.isEmpty(bean.getCode().getTell())) {
                                        mTvRegisteredTelephone.setVisibility(View.VISIBLE);
                                        mTvRegisteredTelephone.setText("电话：".concat(bean.getCode().getTell()));
                                    }


                                    break;
                            }

                        } else {
                            LogUtil.i("aijie", "结果失败：");
                        }
                        // Reached after both the 200 branch and the non-200 branch.
                        WeiboDialogUtils.closeDialog(mDialog);
                    }
                });
    }


    @OnClick({R.id.iv_back, R.id.tv_need_invoices, R.id.rl_invoice_information, R.id.bt_sure, R.id.rl_pay_stop_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.rl_pay_stop_time:
                // A new picker is built on every tap. Its listener stores the picked year and half
                // and updates the period label.
                OptionsPickerView pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        String tx = mDataList.get(options1) + mTypeList.get(options1).get(option2);
                        // Example: options1=2 and option2=1 pick "2020" and "下半年", giving
                        // mYear="2020", mDate="下半年", mYearState="2" and the label "2020下半年".
                        mYear = mDataList.get(options1);
                        mDate = mTypeList.get(options1).get(option2);
                        switch (mTypeList.get(options1).get(option2)) {
                            case "上半年":
                                mYearState = "1";
                                break;
                            case "下半年":
                                mYearState = "2";
                                break;
                        }
                        mTvPayStopTime.setText(tx);
                        LogUtil.d("物业缴费", tx);
                    }
                }).setTitleText("物业缴费时间").build();

                // options1 indexes both lists, so they must stay the same length.
                pvCustomOptions.setPicker(mDataList, mTypeList);//二级选择器
                pvCustomOptions.show();
                break;

            case R.id.tv_need_invoices:
                if (bill_type == 1 || bill_type == 2) {//已经设置过发票，直接显示
                    changePosition();
                    mRlInvoiceInformation.setVisibility(View.VISIBLE);
                    // invoice_id is restored from the server value so that submit carries the
                    // existing invoice.
                    invoice_id = invoice;
                } else {//未设置过，跳转到设置发票弹窗
                    changePosition();
                    // The prompt activity decides whether to go to InvoiceActivity. When it
                    // closes, onResume reloads this screen.
                    startActivity(PropertyWindowActivity.class);
                }


                break;
            case R.id.rl_invoice_information:
                startActivity(InvoiceActivity.class);
                break;

            case R.id.bt_sure:
                submit();
                break;
        }
    }

    // 提交
    private void submit() {

        // Only the period is checked. money, bill_type and invoice_id are whatever the last
        // successful load set.
        if (TextUtils.isEmpty(mYear)) {
            ToastUtils.showToast("请选择缴费时间");
            return;
        }

        // bill_type goes out as an int and account_id in the Account field's own type. year and
        // year_status come from the picker.
        Intent intent2 = new Intent(PropertyPaymentActivity.this, PayActivity.class);
        intent2.putExtra("money", money);
        intent2.putExtra("account_id", mAccount.account_id);
        intent2.putExtra("bill_type", bill_type);
        intent2.putExtra("invoice_id", invoice_id);
        intent2.putExtra("year", mYear);
        intent2.putExtra("year_status", mYearState);
        intent2.putExtra("pay_classify", 4);//物业费缴费
        startActivity(intent2);
    }

    // 设置按钮的状态
    private void changePosition() {
        // Only the look of the invoice toggle changes (its background drawable and text color);
        // its visibility is left alone.
        mTvNeedInvoices.setBackgroundResource(R.drawable.bg_f8b140_feefd9);
        mTvNeedInvoices.setTextColor(Color.parseColor("#f8b140"));
    }
}
