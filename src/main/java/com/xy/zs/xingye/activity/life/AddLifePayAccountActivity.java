/*
 * Adds an account from a building-and-seat choice and a room number. The location row opens
 * BuildingsActivity for a result, and onActivityResult stores the chosen building and seat ids and
 * shows their names. The confirm button checks that a building was chosen and the room number is
 * not blank, then hands the user id, both ids and the room number to AddAccountPresenter. The
 * presenter reports back through the AddAccountView callback onAddAccountSuccess, which shows the
 * message, posts a LifePayEvent and closes the screen.
 */
package com.xy.zs.xingye.activity.life;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.BuildingsActivity;
import com.xy.zs.xingye.activity.base.BaseActivity2;
import com.xy.zs.xingye.activity.life.p.AddAccountPresenter;
import com.xy.zs.xingye.activity.life.v.AddAccountView;
import com.xy.zs.xingye.bean.BuildSeat;
import com.xy.zs.xingye.bean.Building;
import com.xy.zs.xingye.eventbus.LifePayEvent;
import com.xy.zs.xingye.manager.UserManager;
import com.xy.zs.xingye.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AddLifePayAccountActivity extends BaseActivity2 implements AddAccountView {

    @BindView(R.id.rl_location)
    RelativeLayout rl_location;
    @BindView(R.id.tv_location)
    TextView tv_location;
    @BindView(R.id.et_roomnum)
    EditText et_roomnum;
    @BindView(R.id.bt_sure)
    Button bt_sure;


    /**
     * -1 means no building has been picked yet, and the confirm button refuses to submit while it
     * is -1; mSeadID starts at -1 too but is only ever set together with mBuildID in
     * onActivityResult.
     */
    private int mBuildID = -1;
    private int mSeadID = -1;
    private String roomnum = "";

    @Override
    public void initTitle() {
        super.initTitle();
        iv_back.setImageResource(R.mipmap.up);
        iv_back.setVisibility(View.VISIBLE);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.hiddenKeyBoard(AddLifePayAccountActivity.this);
                Utils.exitActivityAndBackAnim(AddLifePayAccountActivity.this, true);
            }
        });
        tv_center_title.setVisibility(View.VISIBLE);
        tv_center_title.setText("添加账户");
    }

    @Override
    public void setListener() {
        rl_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddLifePayAccountActivity.this, BuildingsActivity.class);
                // The picker receives the string "RepairActivity" under the "activity" extra;
                // request code 0 is not checked when the result comes back.
                intent.putExtra("activity", "RepairActivity");
                startActivityForResult(intent, 0);
                Utils.openNewActivityAnim(AddLifePayAccountActivity.this, false);
            }
        });
        bt_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the building id is checked, because the building and seat ids are always
                // assigned together in the same result branch.
                if (mBuildID == -1) {
                    showToast("请选择楼盘座号");
                    return;
                }
                // Trimming means input made only of spaces counts as empty and is rejected below.
                roomnum = et_roomnum.getText().toString().trim();
                if (roomnum.equals("")) {
                    showToast("请输入房间号");
                    return;
                }
                Map<String, Object> param = new HashMap<>();
                param.put("user_id", UserManager.getUserId());
                param.put("house_id", mBuildID);
                param.put("seat_id", mSeadID);
                param.put("room_num", roomnum);
                // A new presenter is built for each tap, with the parameter map filled above;
                // success comes back through onAddAccountSuccess on this activity.
                new AddAccountPresenter(AddLifePayAccountActivity.this, param).addAccount();
            }
        });
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_add_account;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker closed without a result delivers null data, so the previous selection is kept.
        if (data == null) {
            return;
        }
        // Only result code 200 carries the "build" and "seat" extras; any other code leaves the
        // ids and the label unchanged.
        switch (resultCode) {
            case 200:
                Building mBuild = (Building) data.getSerializableExtra("build");
                BuildSeat mSeat = (BuildSeat) data.getSerializableExtra("seat");
                tv_location.setText(mBuild.housename + mSeat.housename);
                mBuildID = mBuild.id;
                mSeadID = mSeat.id;
                // For example, building "A" and seat "1" are shown as "A-1".
                String venueText = mBuild.housename + "-" + mSeat.housename;
                tv_location.setText(venueText);
                break;
        }
    }

    @Override
    public void onAddAccountSuccess(String msg) {
        showToast(msg);
        LifePayEvent event = new LifePayEvent();
        // Posts to the default EventBus so any LifePayEvent subscriber learns an account was
        // added, then the screen closes.
        EventBus.getDefault().post(event);
        Utils.exitActivityAndBackAnim(this, true);
    }
}
