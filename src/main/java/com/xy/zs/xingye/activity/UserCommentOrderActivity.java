/*
 * Lets a user rate a repair order with stars and text and send the rating. initData requests the
 * order by the intent's "id" through OrderDetailPresenter, and onSuccess stores it in mOrder and
 * fills the picture, content and repairer views. The rating bar keeps score and the default
 * comment text in step. The finish button sends the order id, the whole-number score and the
 * comment through UpCommentPresenter, whose success opens the order list. A touch listener lets
 * the comment box scroll its own text inside a scrolling parent.
 */
package com.xy.zs.xingye.activity;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.xy.zs.xingye.R;
import com.xy.zs.xingye.XingYeApplication;
import com.xy.zs.xingye.activity.base.BaseActivity2;
import com.xy.zs.xingye.bean.BXOrder;
import com.xy.zs.xingye.persenter.OrderDetailPresenter;
import com.xy.zs.xingye.persenter.UpCommentPresenter;
import com.xy.zs.xingye.utils.GsonUtil;
import com.xy.zs.xingye.utils.PhoneUtils;
import com.xy.zs.xingye.utils.Utils;
import com.xy.zs.xingye.view.OrderView;
import com.xy.zs.xingye.view.UpSuggessionView;
import com.xy.zs.xingye.widegt.RatingBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserCommentOrderActivity extends BaseActivity2 implements UpSuggessionView,OrderView,View.OnTouchListener {
    /**
     * Order id from the intent, or -1 when the extra is absent; it is used to load the order and
     * as the fallback id on submit.
     */
    private int mOrderid;
    @BindView(R.id.iv_img)
    ImageView iv_bx_pic;
    @BindView(R.id.tv_content)
    TextView tv_bx_content;
    @BindView(R.id.iv_img_work)
    ImageView iv_work_head;
    @BindView(R.id.tv_work_name)
    TextView tv_work_name;
    @BindView(R.id.rb_1)
    RatingBar rb_1;
    @BindView(R.id.tv_score)
    TextView tv_score;
    @BindView(R.id.et_comment)
    public EditText et_comment;
    @BindView(R.id.bt_finish)
    public Button bt_finish;
    @BindView(R.id.iv_phone)
    ImageView iv_phone;
    private BXOrder mOrder;
    @BindView(R.id.iv_cancel)
    public ImageView iv_cancel;
    @BindView(R.id.rb_2)
    RatingBar ratingBar;
    @BindView(R.id.tv_star_status)
    TextView tv_star_status;
    /**
     * These defaults match the five-star case below, so submitting without touching the stars
     * sends score 5 with this text.
     */
    private String comment = "非常满意";
    private float score = 5;

    @Override
    public void initData() {
        super.initData();
        mOrderid = getIntent().getIntExtra("id",-1);
        Map<String,Object> map = new HashMap<>();
        map.put("id",mOrderid);
        new OrderDetailPresenter(this,map).getData();
    }

    @Override
    public void setListener() {
        ratingBar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                // The float is kept as is, but the switch truncates it: 3.5 picks case 3, and any
                // value under 1 leaves the label and comment unchanged.
                score = RatingCount;
                showToast(score+"");
                switch ((int) score)
                {
                    case 1:
                        tv_star_status.setText("很差");
                        comment = "很差";
                        break;
                    case 2:
                        tv_star_status.setText("差");
                        comment = "差";
                        break;
                    case 3:
                        tv_star_status.setText("一般");
                        comment = "一般";
                        break;
                    case 4:
                        tv_star_status.setText("满意");
                        comment = "满意";
                        break;
                    case 5:
                        tv_star_status.setText("非常满意");
                        comment = "非常满意";
                        break;
                }
            }
        });
        bt_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String comment1 = et_comment.getText().toString().trim();
                // Typed text, once trimmed, replaces the star label; blank input keeps the label
                // as the comment.
                if (!comment1.equals(""))
                    comment = comment1;
                showLoadingPanel(false);
                Map<String,Object> map = new HashMap<>();
                // mOrder stays null until onSuccess runs. If it is still null here, the catch
                // block sends the intent id instead.
                try {
                    map.put("id",mOrder.order_id);
                } catch (Exception e)
                {
                    e.printStackTrace();
                    map.put("id",mOrderid);
                }
                // Truncated like the switch above, so a 4.5 rating is sent as 4.
                map.put("score",(int)score);
                map.put("comment",comment);
                new UpCommentPresenter(UserCommentOrderActivity.this,map).upUserComment();
            }
        });
        iv_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores taps until onSuccess has loaded the order, since the phone number comes
                // from it.
                if (mOrder == null)
                    return;
                PhoneUtils.callPhone(UserCommentOrderActivity.this,mOrder.repair_tel);
            }
        });
        et_comment.setOnTouchListener(this);
    }

    @Override
    public void initTitle() {
        if (iv_back !=null)
        {
            iv_back.setImageResource(R.mipmap.up);
            iv_back.setVisibility(View.VISIBLE);
            iv_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Utils.hiddenKeyBoard(UserCommentOrderActivity.this);
                    Utils.exitActivityAndBackAnim(UserCommentOrderActivity.this,true);
                }
            });
        }
        if (tv_center_title !=null)
        {
            tv_center_title.setVisibility(View.VISIBLE);
            tv_center_title.setText("用户评价");
        }
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_user_comment;
    }

    @Override
    public void onSuggessionSuccess(String msg) {
        showToast(msg);
        // Opens the order list with state 4 without finishing this activity.
        Intent intent = new Intent(UserCommentOrderActivity.this,OrderListActivity.class);
        intent.putExtra("state",4);
        startActivity(intent);
    }

    /**
     * Empty, so an error reported through this callback shows nothing to the user.
     */
    @Override
    public void onError(String msg) {

    }

    @Override
    public void onSuccess(BXOrder order) {
        mOrder = order;
        // thumbs holds a JSON array of strings and only its first entry is displayed; a null or
        // empty value, or a parse result that is null or empty, leaves the picture unset.
        String pics  =  mOrder.thumbs;
        if (pics != null && !pics.equals("")) {
            List<String> datas = GsonUtil.jsonToList(pics, String.class);
            if (datas != null && !datas.isEmpty())
                XingYeApplication.displayRoundImage(iv_bx_pic,datas.get(0));
        }
        tv_bx_content.setText(mOrder.content);
        XingYeApplication.displayWorkCircleImage(iv_work_head,mOrder.repair_head);
        tv_work_name.setText(mOrder.repair_name);
        // The repairer's rating is shown both as stars and as text with the 分 suffix.
        rb_1.setStar(mOrder.repairer_star);
        tv_score.setText(mOrder.repairer_star+"分");
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId()==R.id.et_comment) {
            if (canVerticalScroll(et_comment)) {
                v.getParent().requestDisallowInterceptTouchEvent(true); //通知父控件，点击区域不进行接管
                // The parent gets the gesture back once the finger lifts, so later touches outside
                // the box can scroll it again.
                if(event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        }
        // Returning false lets the EditText handle the event itself, including cursor placement
        // and its own scrolling.
        return false;
    }

    /**
     * 判断能不能滚动,如果能滚动，再让editText优先，如果不能，直接让父控件接管
     */
    private boolean canVerticalScroll(EditText editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //控件内容的总高度
        int scrollRange = editText.getLayout().getHeight();
        //控件实际显示的高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        //控件内容的总高度与实际显示的高度之差
        int scrollDifference = scrollRange - scrollExtent;
        // Text that exactly fills the visible area cannot scroll, so the parent keeps the gesture.
        if(scrollDifference == 0) {
            return false;
        }
        // Example: text 300 high in a 200-high box with 10 padding top and bottom gives an extent
        // of 180 and a difference of 120, so at scrollY 0 the check 0 < 119 returns true; text 100
        // high gives a difference of -80 and returns false, leaving the scroll to the parent.
        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }
}
