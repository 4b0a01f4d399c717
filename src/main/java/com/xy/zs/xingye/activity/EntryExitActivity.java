/*
 * Runs an entry/exit request form in one of two modes, chosen by the "id" intent extra. With an
 * id, it loads one existing record from the server and shows its fields and item list. Without
 * one, the user picks a building and seat, fills in contact details, picks a date and builds an
 * item list, and then everything is posted as a new record. The items that submit sends come from
 * EntryExitAddBean events received over EventBus, and DeleteEntryExitEvent removes items by name,
 * so the activity registers in initView and unregisters in onDestroy. The building and seat come
 * back through onActivityResult and must be set before submit gets past its first check.
 */
package com.xy.zs.xingye.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2;
import com.xy.zs.xingye.adapter.AddEntryAdatper;
import com.xy.zs.xingye.adapter.EntryAddAdapter;
import com.xy.zs.xingye.api.UrlUtils;
import com.xy.zs.xingye.bean.BuildSeat;
import com.xy.zs.xingye.bean.Building;
import com.xy.zs.xingye.bean.EntryExitAddBean;
import com.xy.zs.xingye.bean.EntryExitDelBean;
import com.xy.zs.xingye.bean.InvoiceAddBean;
import com.xy.zs.xingye.eventbus.DeleteEntryExitEvent;
import com.xy.zs.xingye.manager.UserManager;
import com.xy.zs.xingye.utils.DateUtil;
import com.xy.zs.xingye.utils.LogUtil;
import com.xy.zs.xingye.utils.ToastUtils;
import com.xy.zs.xingye.utils.Utils;
import com.xy.zs.xingye.view.RecycleViewDivider;
import com.xy.zs.xingye.widegt.AlwaysMarqueeTextView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EntryExitActivity extends BaseActivity2 {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_center_title)
    AlwaysMarqueeTextView mTvCenterTitle;
    @BindView(R.id.tv_examine)
    TextView mTvExamine;
    @BindView(R.id.tv_properties_for_sale)
    TextView mTvPropertiesForSale;
    @BindView(R.id.tv_real_name)
    TextView mTvRealName;
    @BindView(R.id.rl_properties_for_sale)
    RelativeLayout mRlPropertiesForSale;
    @BindView(R.id.et_contacts)
    EditText mEtContacts;
    @BindView(R.id.et_room_number)
    EditText mEtRoomNumber;
    @BindView(R.id.et_ID_number)
    EditText mEtIDNumber;
    @BindView(R.id.et_contact)
    EditText mEtContact;
    @BindView(R.id.et_date_moving_out)
    TextView mEtDateMovingOut;
    @BindView(R.id.rv_recycler)
    RecyclerView mRvRecycler;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.ll_add_item)
    LinearLayout mLlAddItem;

    /**
     * Building id taken from the picker result and sent as house_id; it stays 0 until a building
     * is chosen.
     */
    private int mBuildID; //楼盘的Id
    /**
     * Holds the chosen seat's id, not a name, set in onActivityResult; 0 means nothing has been
     * chosen, and submit stops at its first check.
     */
    private int mSeatName = 0;
    private AddEntryAdatper mAddEntryAdatper;  //新增出入列表
    /**
     * Items that submit joins into the name and num parameters; only the EventBus handlers below
     * add to or remove from this list here.
     */
    private List<EntryExitAddBean> mEntryExitAddBeanList = new ArrayList<>();
    private EntryAddAdapter mEntryAddAdapter; //详情物品列表
    /**
     * Item strings of a loaded record, used only in the detail mode.
     */
    private List<String> mStringList = new ArrayList<>();
    /**
     * Date chosen in the picker, formatted yyyy-MM-dd; it stays null until a date is picked, and
     * submit rejects it while empty.
     */
    private String mTime;
    @BindView(R.id.tv_end_title)
    TextView tv_end_title;


    @Override
    public void setListener() {

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_entry_exit;
    }

    @Override
    public void initTitle() {
        super.initTitle();
        mIvBack.setVisibility(View.VISIBLE);
        mTvCenterTitle.setVisibility(View.VISIBLE);
        mTvCenterTitle.setText("出入办理");
        tv_end_title.setVisibility(View.VISIBLE);
        tv_end_title.setText("出入记录");
    }

    /**
     * Picks the mode from the "id" extra. A non-empty id hides submit and the add-item row, sets
     * the read-only item adapter and fetches the record; otherwise the editable item adapter is
     * set up over mEntryExitAddBeanList. EventBus registration happens here in both modes and is
     * undone in onDestroy.
     */
    @Override
    public void initView() {
        super.initView();
        EventBus.getDefault().register(this);


        if (!TextUtils.isEmpty(getIntent().getStringExtra("id"))) {
            mTvSubmit.setVisibility(View.GONE);
            mTvExamine.setVisibility(View.VISIBLE);
            mLlAddItem.setVisibility(View.GONE);
            mEntryAddAdapter = new EntryAddAdapter(this, mStringList);
            mRvRecycler.setLayoutManager(new LinearLayoutManager(this));
            mRvRecycler.setAdapter(mEntryAddAdapter);
            getDetails(getIntent().getStringExtra("id"));
        } else {
            mTvRealName.setHint("请选择楼盘座号");
            mRvRecycler.setLayoutManager(new LinearLayoutManager(this));
            mRvRecycler.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL));
            mAddEntryAdatper = new AddEntryAdatper(this, mEntryExitAddBeanList);
            mRvRecycler.setAdapter(mAddEntryAdatper);

        }


    }

    /**
     * Posts the record id to the detail endpoint and parses the body with Gson in the parse step.
     * Only on status 200 does it copy each field into the form; any other status, or an error,
     * leaves the form as it is.
     */
    private void getDetails(String s) {
        OkHttpUtils
                .post()
                .url(UrlUtils.inOutDet())
                .addParams("id", s)
                .build()
                .execute(new Callback<EntryExitDelBean>() {
                    @Override
                    public EntryExitDelBean parseNetworkResponse(Response response, int id) throws Exception {
                        String string = response.body().string();
                        LogUtil.d("出入办理详情", string);
                        return new Gson().fromJson(string, EntryExitDelBean.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(EntryExitDelBean response, int id) {
                        if (response.getStatus() == 200) {
                            mEtContacts.setText(response.getCode().getUsername());
                            mEtRoomNumber.setText(response.getCode().getRoom());
                            mEtIDNumber.setText(response.getCode().getCard());
                            mEtContact.setText(response.getCode().getMobile());
                            mEtDateMovingOut.setText(response.getCode().getTime());
                            // Building name and seat name are shown joined with no separator, the
                            // same way onActivityResult shows a new pick.
                            mTvRealName.setText(response.getCode().getHousename().concat(response.getCode().getSeatname()));
                            // Appends rather than replaces, so the list grows if this response is
                            // handled more than once.
                            mStringList.addAll(response.getCode().getAttr());
                            mEntryAddAdapter.updateItems(mStringList);

                        }
                    }
                });


    }

    /**
     * Single handler for every clickable view; the view id picks the action.
     */
    @OnClick({R.id.iv_back, R.id.rl_properties_for_sale, R.id.tv_submit, R.id.ll_date_moving_out, R.id.ll_add_item, R.id.et_contacts, R.id.tv_end_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_contacts:
                mEtContacts.setCursorVisible(true);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_properties_for_sale: // 选择楼盘和座号
                // Request code 0 is not checked on return, because onActivityResult looks only at
                // result code 200.
                Intent intent = new Intent(this, BuildingsActivity.class);
                intent.putExtra("activity", "RepairActivity");
                startActivityForResult(intent, 0);
                Utils.openNewActivityAnim(this, false);
                break;
            case R.id.tv_submit: //提交
                submit();
                break;
            case R.id.ll_date_moving_out: // 选择时间
                //点击日期文本框的时候要把软键盘隐藏
                View decorView = getWindow().peekDecorView();
                if (decorView != null) {
                    InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (inputmanger != null) {
                        inputmanger.hideSoftInputFromWindow(decorView.getWindowToken(), 0);
                    }
                }
                Calendar instance = Calendar.getInstance();
                //  时间设置区间
                Calendar Startday = Calendar.getInstance();
                // Calendar months are zero-based, so each month argument is one below the month
                // the picker shows. Together the two calendars bound the selectable range, and the
                // picker opens on the current time taken from instance.
                Startday.set(2018,2,23);
                Calendar Endday = Calendar.getInstance();
                Endday.set(2029,11,28);
                TimePickerBuilder timePickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {

                        // Stored in mTime as well as shown, because submit validates and sends
                        // mTime, not the label text.
                        mTime = DateUtil.convert2String(date, "yyyy-MM-dd");
                        mEtDateMovingOut.setText(mTime);
                        mEtDateMovingOut.setTextColor(Color.parseColor("#999999"));
                    }
                }).setDate(instance).setRangDate(Startday, Endday); // 设置默认选中的时间

                TimePickerView build1 = timePickerBuilder.build();
                build1.show();
                break;
            case R.id.ll_add_item: // 添加列表

                LogUtil.d("出入办理", "数量" + mEntryExitAddBeanList.size());
                // Adds a blank row through the editable adapter, which exists only in the create
                // mode; the items that submit reads arrive through onChangeLifeEvent.
                mAddEntryAdatper.addLastItem(new EntryExitAddBean());

                break;
            case R.id.tv_end_title:   // 出入记录
                startActivity(new Intent(this, EntryExitListActivity.class));
                break;
        }
    }

    /**
     * Joins item names and counts into two comma-separated strings with no trailing comma, then
     * runs the checks in order and stops at the first failure with a toast; it posts the form only
     * if every check passes. Example: items (A, 2) and (B, 3) give name "A,B" and num "2,3"; an
     * empty item list gives two empty strings and stops at the item-name check.
     */
    private void submit() {
        StringBuilder nameList = new StringBuilder();
        StringBuilder numberList = new StringBuilder();
        for (int i = 0; i < mEntryExitAddBeanList.size(); i++) {
            // Every item except the last is followed by a comma, so both strings hold the same
            // number of entries in the same order.
            if (i < mEntryExitAddBeanList.size() - 1) {
                nameList.append(mEntryExitAddBeanList.get(i).getName());
                nameList.append(",");
                numberList.append(mEntryExitAddBeanList.get(i).getNumber());
                numberList.append(",");
            } else {
                nameList.append(mEntryExitAddBeanList.get(i).getName());
                numberList.append(mEntryExitAddBeanList.get(i).getNumber());
            }
        }
        String contactName = mEtContacts.getText().toString().trim();  //联系人名字
        String roomNumber = mEtRoomNumber.getText().toString().trim(); // 房间号码
        String idNumber = mEtIDNumber.getText().toString().trim(); //身份证号
        String mobile = mEtContact.getText().toString().trim();  //联系人号码


        LogUtil.d("出入办理", "name:" + nameList);
        LogUtil.d("出入办理", "number:" + numberList);

        // The seat is checked first, before any text field, since mSeatName stays 0 until a
        // building and seat are picked.
        if (mSeatName == 0) {
            ToastUtils.showToast("请选择楼座");
            return;
        } else if (TextUtils.isEmpty(contactName)) {
            ToastUtils.showToast("请输入联系人名字");
            return;
        } else if (TextUtils.isEmpty(roomNumber)) {
            ToastUtils.showToast("请输入房间号码");
            return;
        } else if (TextUtils.isEmpty(idNumber)) {
            ToastUtils.showToast("请输入身份证号码");
            return;
        } else if (!Utils.isIDCard(idNumber)) {
            ToastUtils.showToast("请输入正确的身份证号码");
            return;
        } else if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showToast("请输入联系人手机号码");
            return;
        } else if (!Utils.isMobileNO(mobile)) {
            ToastUtils.showToast("请输入正确的手机号码");
            return;
        } else if (TextUtils.isEmpty(mTime)) {
            ToastUtils.showToast("请输入搬出日期");
            return;
        } else if (TextUtils.isEmpty(nameList)) {
            ToastUtils.showToast("请输入物品名称");
            return;
        } else if (TextUtils.isEmpty(numberList)) {
            ToastUtils.showToast("请输入物品数量");
            return;
        }


        OkHttpUtils
                .post()
                .url(UrlUtils.inOutAdd())
                .addParams("user_id", String.valueOf(UserManager.getUserId()))//用户id
                .addParams("house_id", String.valueOf(mBuildID))  //楼盘id
                .addParams("seat_id", String.valueOf(mSeatName)) //座号
                .addParams("username", contactName)//真实名字
                .addParams("room", roomNumber)//房间号
                .addParams("card", idNumber)  //身份证号
                .addParams("mobile", mobile) //手机号码
                .addParams("time", mTime) // 搬出日期
                .addParams("name", nameList.toString())  //物品名字
                .addParams("num", numberList.toString()) // 物品数量
                .build()
                .execute(new Callback<InvoiceAddBean>() {
                    @Override
                    public InvoiceAddBean parseNetworkResponse(Response response, int id) throws Exception {
                        String string = response.body().string();
                        LogUtil.d("出入办理", string);
                        return new Gson().fromJson(string, InvoiceAddBean.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showToast("提交失败，请稍后重试");
                    }

                    @Override
                    public void onResponse(InvoiceAddBean response, int id) {
                        // On status 200 the server message is shown and the screen closes with
                        // result code 0; any other status leaves the form open with no message.
                        if (response.getStatus() == 200) {
                            ToastUtils.showToast(response.getMessage());
                            finish();
                            EntryExitActivity.this.setResult(0);
                        }
                    }
                });
    }

    /**
     * Reacts only to result code 200 and reads the Serializable "build" and "seat" extras; any
     * other result code, including 0 from a cancelled pick, leaves the current selection
     * unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        switch (resultCode) {
            case 200: //返回
                Building build = (Building) intent.getSerializableExtra("build");
                BuildSeat seat = (BuildSeat) intent.getSerializableExtra("seat");
                mTvRealName.setText(build.housename.concat(seat.housename));
                mBuildID = build.id;
                // The seat id goes into mSeatName, which submit sends as seat_id.
                mSeatName = seat.id;
                break;
        }
    }

    // 接收动态新增的EventBus
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onChangeLifeEvent(EntryExitAddBean event) {


        // Adds the item unless an equal one is already held, where equality is whatever
        // EntryExitAddBean.equals defines; the empty-list branch gives the same result as the
        // contains check. POSTING runs this handler on the thread that posted the event.
        Log.d("出入办理", "我走到出入办理的event：" + event.getName());

        //要求同一种东西只添加一次
        if (mEntryExitAddBeanList.size() == 0) {
            mEntryExitAddBeanList.add(event);

        } else if (!mEntryExitAddBeanList.contains(event)) {

            mEntryExitAddBeanList.add(event);
        }
    }

    /**
     * Removes every item whose name equals the event's name, not only the first match.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void deleteEntryList(DeleteEntryExitEvent e) {

        for (int i = 0; i < mEntryExitAddBeanList.size(); i++) {
            if (mEntryExitAddBeanList.get(i).getName().equals(e.getName())) {
                mEntryExitAddBeanList.remove(i);
                // Steps back after a removal because the later items shift down one place. For [X,
                // X, Y] with name X, index 0 is removed twice, leaving [Y].
                i--;
            }
        }

    }

    /**
     * Unregisters from EventBus to pair with the registration in initView, so events stop reaching
     * a destroyed activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
