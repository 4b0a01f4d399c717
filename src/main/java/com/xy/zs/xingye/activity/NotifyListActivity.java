/*
 * Shows two rows that open the system notification list and the property notice list, each with a
 * badge of unread notices. onResume calls getUnreadNumbers each time the screen comes to the
 * front. That call posts the user id and the current building's house id, and on a status of 200
 * in the JSON answer passes both counts to showNumber. ButterKnife fills the fields and routes the
 * three clicks to onViewClicked, so setListener has nothing to add.
 */
package com.xy.zs.xingye.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2;
import com.xy.zs.xingye.api.UrlUtils;
import com.xy.zs.xingye.bean.ThroughArea;
import com.xy.zs.xingye.manager.BuildManager;
import com.xy.zs.xingye.manager.UserManager;
import com.xy.zs.xingye.utils.SPUtils;
import com.xy.zs.xingye.utils.Utils;
import com.xy.zs.xingye.widegt.AlwaysMarqueeTextView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息通知: the two kinds of notices, system notifications and property notices, each with the
 * number of unread ones, opening their lists. The numbers are reloaded whenever the screen shows,
 * so they drop after notices have been read.
 */
public class NotifyListActivity extends BaseActivity2 {
    @BindView(R.id.iv_back2)
    ImageView mIvBack2;
    @BindView(R.id.tv_center_title)
    AlwaysMarqueeTextView mTvCenterTitle;
    @BindView(R.id.tv_system_number)
    TextView mTvSystemNumber;
    @BindView(R.id.rl_system_notification)
    RelativeLayout mRlSystemNotification;
    @BindView(R.id.tv_property_number)
    TextView mTvPropertyNumber;
    @BindView(R.id.rl_property_notice)
    RelativeLayout mRlPropertyNotice;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_notify_list;
    }

    @Override
    public void initTitle() {
        super.initTitle();
        mIvBack2.setVisibility(View.VISIBLE);
        mTvCenterTitle.setVisibility(View.VISIBLE);
        mTvCenterTitle.setText("消息通知");
    }

    @Override
    public void setListener() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Running this in onResume, not once at start, refreshes the badges each time the user
        // returns from a list.
        getUnreadNumbers();
    }

    /**
     * Asks for the unread numbers of the current user and building. The answer's code holds
     * "system" (unread system notifications) and "property" (unread property notices).
     */
    private void getUnreadNumbers() {
        // Stays empty when no building is stored (-1) or when the stored id has no area, and is
        // then sent as an empty house_id.
        String houseId = "";
        int buildId = (Integer) SPUtils.get("current_buildid", -1);
        if (buildId != -1) {
            ThroughArea area = BuildManager.getArea(buildId);
            if (area != null) {
                houseId = String.valueOf(area.realmGet$house_id());
            }
        }
        OkHttpUtils.post().url(UrlUtils.proerynoticeStatus())
                .addParams("user_id", String.valueOf(UserManager.getUserId()))
                .addParams("house_id", houseId)
                .build()
                .execute(new StringCallback() {
                    // A failed request does nothing, so the badges keep whatever they showed
                    // before.
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject object = new JSONObject(response);
                            // status is a field of the JSON body; any other value shows the
                            // server's message instead.
                            if (object.optInt("status") == 200) {
                                JSONObject code = object.getJSONObject("code");
                                // optInt gives 0 for a missing key, which hides that badge.
                                showNumber(mTvSystemNumber, code.optInt("system"));
                                showNumber(mTvPropertyNumber, code.optInt("property"));
                            } else {
                                showToast(object.optString("message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * The badge shows only while there are unread notices.
     */
    private void showNumber(TextView badge, int number) {
        // A count of zero or less hides the badge; for example 3 shows "3" and 0 hides it.
        if (number > 0) {
            badge.setVisibility(View.VISIBLE);
            badge.setText(String.valueOf(number));
        } else {
            badge.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.iv_back2, R.id.rl_system_notification, R.id.rl_property_notice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back2:
                Utils.exitActivityAndBackAnim(this, true);
                break;
            case R.id.rl_system_notification:
                startActivity(new Intent(this, SystemNotificationActivity.class));
                Utils.openNewActivityAnim(this, false);
                break;
            case R.id.rl_property_notice:
                Intent notice = new Intent(this, PropertyNoticeActivity.class);
                // The from extra tells the property notice screen that it was opened from here.
                notice.putExtra("from", "notice");
                startActivity(notice);
                Utils.openNewActivityAnim(this, false);
                break;
        }
    }
}
