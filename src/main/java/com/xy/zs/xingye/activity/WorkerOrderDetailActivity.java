/*
 * Shows the details of one repair order. The order id arrives as the "id" intent extra, initData
 * fetches the record with a GET request, and the callback fills the text views and two lists.
 * onResponse relies on the photo-grid adapter and the audit-history adapter that initView creates.
 * Both adapters are built over the activity's own lists, so onResponse appends to those lists and
 * then asks each adapter to refresh. The phone number saved from the response is what the call
 * icon dials, and tapping a photo opens PhotoSetActivity with every image path and the tapped
 * index.
 */
package com.xy.zs.xingye.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dl7.recycler.listener.OnRecyclerViewItemClickListener;
import com.google.gson.Gson;
import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2;
import com.xy.zs.xingye.adapter.ImgListAdapter;
import com.xy.zs.xingye.adapter.RepairDetailAdapter;
import com.xy.zs.xingye.api.UrlUtils;
import com.xy.zs.xingye.bean.DetailsMaintenanceBean;
import com.xy.zs.xingye.utils.LogUtil;
import com.xy.zs.xingye.utils.PhoneUtils;
import com.xy.zs.xingye.utils.ToastUtils;
import com.xy.zs.xingye.widegt.AlwaysMarqueeTextView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 维修订单详情页面
 */

public class WorkerOrderDetailActivity extends BaseActivity2 {

    /**
     * View fields are package-private so the binding class in the same package can assign them
     * directly; they are null before binding and after unbind.
     */
    @BindView(R.id.iv_back2)
    ImageView mIvBack2;
    @BindView(R.id.tv_center_title)
    AlwaysMarqueeTextView mTvCenterTitle;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_repair_staff)
    TextView mTvRepairStaff;
    @BindView(R.id.tv_telephone)
    TextView mTvTelephone;
    @BindView(R.id.iv_phone)
    ImageView mIvPhone;
    @BindView(R.id.tv_repair_area)
    TextView mTvRepairArea;
    @BindView(R.id.tv_repair_type)
    TextView mTvRepairType;
    @BindView(R.id.tv_detailed_address)
    TextView mTvDetailedAddress;
    @BindView(R.id.tv_maintenance_schedule)
    ImageView mTvMaintenanceSchedule;
    @BindView(R.id.rl_recyclerView)
    RecyclerView mRlRecyclerView;
    @BindView(R.id.rl_maintenance_schedule)
    RelativeLayout mRlMaintenanceSchedule;
    private RepairDetailAdapter mOrderStateAdapter;
    /**
     * Shared with mOrderStateAdapter; onResponse appends audit entries to this list rather than
     * replacing it.
     */
    private List<DetailsMaintenanceBean.CodeBean.AuditBean> mAuditBeanList = new ArrayList<>();
    /**
     * Image paths taken from the thumbs field; the grid adapter reads this same list, and the
     * whole list is passed to PhotoSetActivity on tap.
     */
    private ArrayList<String> imgList = new ArrayList<>();
    private ImgListAdapter imgListAdapter;
    /**
     * Set only in onResponse from persion_tel, so it stays null until a successful response
     * arrives; the phone icon dials this value.
     */
    private String mPhoneNumber;

    @Override
    public void initTitle() {
        super.initTitle();
        mIvBack2.setVisibility(View.VISIBLE);
        mTvCenterTitle.setVisibility(View.VISIBLE);
        mTvCenterTitle.setText("维修详情");
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_worker_order_detail;
    }

    @Override
    public void setListener() {

    }

    @Override
    public void initView() {
        super.initView();
        // Shows four thumbnails per row; fixed size tells RecyclerView that item changes do not
        // alter its own dimensions.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        mRecyclerView.setHasFixedSize(true);
        imgListAdapter = new ImgListAdapter(this, imgList);
        mRecyclerView.setAdapter(imgListAdapter);
        imgListAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(WorkerOrderDetailActivity.this, PhotoSetActivity.class);
                // Sends the complete list plus the tapped index, e.g. tapping the third thumbnail
                // sends position 2 so the viewer opens on that image.
                intent.putExtra("imgs", imgList);
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });


        mOrderStateAdapter = new RepairDetailAdapter(this, mAuditBeanList);
        mRlRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRlRecyclerView.setAdapter(mOrderStateAdapter);

    }


    @Override
    public void initData() {
        super.initData();
        // Falls back to 0 when the caller omitted the extra, and that 0 is then sent to the server
        // as the id.
        int id = getIntent().getIntExtra("id", 0);
        OkHttpUtils.get()
                .url(UrlUtils.repairDetail())
                .addParams("id", String.valueOf(id))
                .build()
                .execute(new Callback<DetailsMaintenanceBean>() {
                    @Override
                    public DetailsMaintenanceBean parseNetworkResponse(Response response, int id) throws Exception {
                        // The response body can be read only once, so it is kept in a local and
                        // used both for logging and for Gson parsing.
                        String json = response.body().string();
                        LogUtil.d("维修详情", json);
                        return new Gson().fromJson(json, DetailsMaintenanceBean.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showToast("网络请求失败，请稍后重试");
                    }

                    @Override
                    public void onResponse(DetailsMaintenanceBean response, int id) {
                        // 200 here is the status field inside the JSON body, not the HTTP code;
                        // any other value shows the server's message instead.
                        if (response.getStatus() == 200) {
                            mTvContent.setText(response.getCode().getContent());
                            mTvRepairStaff.setText(response.getCode().getPersion());
                            mTvTelephone.setText(response.getCode().getPersion_tel());
                            mTvRepairArea.setText(response.getCode().getArea_name());
                            mTvRepairType.setText(response.getCode().getType_name());
                            // Joins house, seat and room with no separator: house "H", seat "S"
                            // and room "12" give "HS12".
                            String detailedAddress = response.getCode().getHouse_name().concat(response.getCode().getSeat_name().concat(response.getCode().getRoom_num()));
                            mTvDetailedAddress.setText(detailedAddress);
                            mPhoneNumber = response.getCode().getPersion_tel();
                            // Audit entries are appended only when the list is non-empty, and then
                            // the adapter is given the updated shared list.
                            if (response.getCode().getAudit().size() > 0) {
                                mAuditBeanList.addAll(response.getCode().getAudit());
                                mOrderStateAdapter.updateItems(mAuditBeanList);
                            }
                            try {
                                // thumbs holds a JSON array as a string; e.g. ["a.jpg","b.jpg"]
                                // adds two paths. If the text is not valid JSON, the constructor
                                // throws before anything is added, and the grid keeps its previous
                                // contents.
                                JSONArray jsonArray = new JSONArray(response.getCode().getThumbs());
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    imgList.add(jsonArray.get(i).toString());
                                }
                                imgListAdapter.updateItems(imgList);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        } else {
                            ToastUtils.showToast(response.getMessage());
                        }
                    }
                });
    }


    /**
     * One handler serves the three views that the binding wires to click listeners; the view id
     * picks the action.
     */
    @OnClick({R.id.iv_back2, R.id.rl_maintenance_schedule, R.id.iv_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back2:
                finish();
                break;
            case R.id.rl_maintenance_schedule:
                break;
            case R.id.iv_phone:
                // Dials the number stored by onResponse.
                PhoneUtils.callPhone(this, mPhoneNumber);
                break;
        }
    }
}
