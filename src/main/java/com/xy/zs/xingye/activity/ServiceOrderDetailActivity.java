/*
 * Shows the details of one repair order. It reads an order id from the starting Intent, asks
 * OrderDetailPresenter for that order, and fills the screen when the presenter calls back
 * onSuccess with a BXOrder. The order's state, from 1 to 5, decides how many progress steps appear
 * in rv_status, which time is shown, and whether the worker and rating panels are visible. Photos
 * come from a JSON array string in the order and appear in a four-column grid, and tapping one
 * opens PhotoSetActivity at that photo. The grid's adapter is created in initView over imgList,
 * the same list that setData fills and that is sent to PhotoSetActivity.
 */
package com.xy.zs.xingye.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.dl7.recycler.listener.OnRecyclerViewItemClickListener;
import com.xy.zs.xingye.R;
import com.xy.zs.xingye.XingYeApplication;
import com.xy.zs.xingye.activity.base.BaseActivity2;
import com.xy.zs.xingye.adapter.ImgListAdapter;
import com.xy.zs.xingye.adapter.OrderStateAdapter;
import com.xy.zs.xingye.bean.BXOrder;
import com.xy.zs.xingye.persenter.OrderDetailPresenter;
import com.xy.zs.xingye.utils.PhoneUtils;
import com.xy.zs.xingye.utils.Utils;
import com.xy.zs.xingye.view.OrderView;
import com.xy.zs.xingye.widegt.RatingBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 我的服务申请详情
 */


public class ServiceOrderDetailActivity extends BaseActivity2 implements OrderView {


    /**
     * Progress step texts, which setData appends in step order; nothing in this class clears the
     * list.
     */
    private List<String> orderStates = new ArrayList<>();
    private ImgListAdapter imgListAdapter;
    /**
     * Assigned only in onSuccess, after setData has run; the phone button reads repair_tel from
     * it.
     */
    private BXOrder mOrder;
    /**
     * Handed to ImgListAdapter in initView, filled by setData, and passed whole to
     * PhotoSetActivity as the imgs extra.
     */
    private ArrayList<String> imgList = new ArrayList<>();

    @BindView(R.id.tv_type)
    public TextView tv_type;
    @BindView(R.id.tv_address)
    public TextView tv_address;
    @BindView(R.id.tv_time)
    public TextView tv_time;
    @BindView(R.id.tv_person)
    public TextView tv_person;
    @BindView(R.id.tv_content)
    public TextView tv_content;
    @BindView(R.id.tv_order_no)
    public TextView tv_order_no;

    @BindView(R.id.rv_status)
    public RecyclerView rv_status;
    @BindView(R.id.rv_pic)
    public RecyclerView rv_pic;
    @BindView(R.id.rb_1)
    public RatingBar rb1;
    @BindView(R.id.rb_2)
    public RatingBar rb2;
    @BindView(R.id.tv_star_status)
    public TextView tv_star_status;
    @BindView(R.id.tv_area)
    public TextView tv_area;
    @BindView(R.id.tv_comment)
    public TextView tv_comment;

    @BindView(R.id.rl_star)
    RelativeLayout rl_star;
    @BindView(R.id.rl_worker)
    RelativeLayout rl_worker;
    @BindView(R.id.iv_img_work)
    ImageView iv_img_work;
    @BindView(R.id.tv_score)
    TextView tv_score;
    @BindView(R.id.iv_phone)
    ImageView iv_phone;
    @BindView(R.id.tv_work_name)
    TextView tv_work_name;
    @BindView(R.id.sl)
    ScrollView sl;
    /**
     * Order id from the Intent's id extra, or -1 when that extra is absent; it is sent to the
     * presenter as the id parameter.
     */
    private int mOrderid;

    @Override
    public void setListener() {
        // Needs imgListAdapter, which initView creates; if this ran before initView, the call
        // would throw a NullPointerException.
        imgListAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(ServiceOrderDetailActivity.this, PhotoSetActivity.class);
                // Sends every photo entry plus the index the listener reports, so PhotoSetActivity
                // can open on the tapped photo.
                intent.putExtra("imgs", imgList);
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });

        iv_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dials repair_tel from the order kept in mOrder, which onSuccess assigns.
                PhoneUtils.callPhone(ServiceOrderDetailActivity.this, mOrder.repair_tel);
            }
        });

    }

    @Override
    public void getIntentData() {
        super.getIntentData();
        mOrderid = getIntent().getIntExtra("id", -1);
    }


    @Override
    public void initView() {
        super.initView();
        rv_status.setLayoutManager(new LinearLayoutManager(this));
        rv_pic.setLayoutManager(new GridLayoutManager(this, 4));
        rv_pic.setHasFixedSize(true);
        imgListAdapter = new ImgListAdapter(this, imgList);
        rv_pic.setAdapter(imgListAdapter);



    }

    @Override
    public void initData() {
        super.initData();
        Map<String, Object> params = new HashMap<>();
        params.put("id", mOrderid);
        OrderDetailPresenter orderListPresenter = new OrderDetailPresenter(this, params);
        // The result comes back through this activity's OrderView callbacks, onSuccess or onError,
        // not as a return value.
        orderListPresenter.getData();

    }

    /**
     * Each state lists every earlier step plus its own, so state 3 yields three step lines. A
     * state outside 1 to 5 adds no steps, sets no time and leaves the panels' visibility as it
     * was.
     */
    private void setData(BXOrder data) {

        switch (data.state) {
            case 1:
                orderStates.add("管理员审核中");
                rl_worker.setVisibility(View.GONE);
                rl_star.setVisibility(View.GONE);
                tv_comment.setVisibility(View.GONE);
                // The time shown belongs to the latest step: order_time here, then deal_time,
                // start_time, complate_time and comment_time for states 2 to 5.
                tv_time.setText(data.order_time);
                break;
            case 2:
                orderStates.add("管理员审核中");
                orderStates.add("管理员已派单，等待维修师傅接单");
                rl_worker.setVisibility(View.GONE);
                rl_star.setVisibility(View.GONE);
                tv_comment.setVisibility(View.GONE);
                tv_time.setText(data.deal_time);
                break;
            case 3:
                orderStates.add("管理员审核中");
                orderStates.add("管理员已派单，等待维修师傅接单");
                orderStates.add("维修师傅已接单，上门维修中 ");
                // From state 3 onward the worker panel shows the worker's head image, name and
                // star value; a star value of 4 becomes the text 4分.
                rl_worker.setVisibility(View.VISIBLE);
                XingYeApplication.displayWorkCircleImage(iv_img_work, data.repair_head);
                tv_work_name.setText(data.repair_name);
                rb1.setStar(data.repairer_star);
                tv_score.setText(data.repairer_star+"分");
                rl_star.setVisibility(View.GONE);
                tv_comment.setVisibility(View.GONE);
                tv_time.setText(data.start_time);
                break;
            case 4:
                orderStates.add("管理员审核中");
                orderStates.add("管理员已派单，等待维修师傅接单");
                orderStates.add("维修师傅已接单，上门维修中");
                orderStates.add("订单完成，等待您的评价");
                rl_worker.setVisibility(View.VISIBLE);
                XingYeApplication.displayWorkCircleImage(iv_img_work, data.repair_head);
                tv_work_name.setText(data.repair_name);
                rb1.setStar(data.repairer_star);
                tv_score.setText(data.repairer_star+"分");
                rl_star.setVisibility(View.GONE);
                tv_comment.setVisibility(View.GONE);
                tv_time.setText(data.complate_time);
                break;
            case 5:
                orderStates.add("管理员审核中");
                orderStates.add("管理员已派单，等待维修师傅接单");
                orderStates.add("维修师傅已接单，上门维修中");
                orderStates.add("订单完成，等待您的评价");
                orderStates.add("已评价，谢谢您的使用");
                rl_worker.setVisibility(View.VISIBLE);
                XingYeApplication.displayWorkCircleImage(iv_img_work, data.repair_head);
                tv_work_name.setText(data.repair_name);
                rb1.setStar(data.repairer_star);
                tv_score.setText(data.repairer_star+"分");
                // Only state 5 shows the rating panel and the comment.
                rl_star.setVisibility(View.VISIBLE);
                tv_comment.setVisibility(View.VISIBLE);
                tv_time.setText(data.comment_time);
                rb2.setStar(data.score);
                // Maps a score of 1 to 5 onto a word from 很差 to 非常满意; any other score leaves
                // tv_star_status unchanged.
                switch (data.score) {
                    case 1://很差
                        tv_star_status.setText("很差");
                        break;
                    case 2://差
                        tv_star_status.setText("差");
                        break;
                    case 3://一般
                        tv_star_status.setText("一般");
                        break;
                    case 4://满意
                        tv_star_status.setText("满意");
                        break;
                    case 5://非常满意
                        tv_star_status.setText("非常满意");
                        break;
                }
                tv_comment.setText(data.comment);

                break;
        }
        // A new adapter is built over orderStates each time setData runs.
        OrderStateAdapter adapter = new OrderStateAdapter(this, orderStates);
        rv_status.setAdapter(adapter);
        tv_order_no.setText("订单编号：" + data.order_no);
        tv_area.setText(data.area_name);
        tv_type.setText(data.type_name);
        // House, seat and room are joined with no separator between them.
        tv_address.setText(data.house_name+data.seat_name+data.room_num);
        tv_person.setText(data.persion + "(" + data.persion_tel + ")");
        tv_content.setText(data.content);

        String thumbsStr = data.thumbs;
        // A null or empty thumbs string adds no photos and leaves the grid as it was.
        if (thumbsStr != null && !thumbsStr.equals("")) {
            try {
                // thumbs must be JSON array text, and each element's toString becomes one photo
                // entry. Malformed text throws here before any entry is added, so the catch leaves
                // imgList unchanged.
                JSONArray array = new JSONArray(thumbsStr);
                for (int i = 0; i < array.length(); i++) {
                    imgList.add(array.get(i).toString());
                }
                // Refreshes the grid with the list that now holds the photos.
                imgListAdapter.updateItems(imgList);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onSuccess(BXOrder data) {
        // Makes the scroll view visible before filling it; mOrder is assigned only after setData
        // returns.
        sl.setVisibility(View.VISIBLE);
        setData(data);
        mOrder = data;
    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void initTitle() {
        super.initTitle();
        iv_back.setImageResource(R.mipmap.up);
        iv_back.setVisibility(View.VISIBLE);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.hiddenKeyBoard(ServiceOrderDetailActivity.this);
                Utils.exitActivityAndBackAnim(ServiceOrderDetailActivity.this, true);
            }
        });
        tv_center_title.setVisibility(View.VISIBLE);
        tv_center_title.setText("报修详情");

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_service_detail;
    }


}
