/*
 * Form for adding a pass area. The user picks a building and seat in BuildingsActivity, which
 * returns them through onActivityResult, and then types a detailed address. Submitting validates
 * both and posts house_id, seat_id and address to Urls.add_area through PostPresenter. The
 * presenter calls back onSuccess, which shows the server message, moves a pass status of 1 to "2",
 * and closes the temporary activities and this screen.
 */
package com.xy.zs.xingye.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2;
import com.xy.zs.xingye.api.Urls;
import com.xy.zs.xingye.bean.BaseCallModel;
import com.xy.zs.xingye.bean.BuildSeat;
import com.xy.zs.xingye.bean.Building;
import com.xy.zs.xingye.manager.UserManager;
import com.xy.zs.xingye.persenter.PostPresenter;
import com.xy.zs.xingye.utils.Utils;
import com.xy.zs.xingye.view.ListenerView;

import java.util.HashMap;
import java.util.Map;

public class AddThroughAreaActivity extends BaseActivity2 implements ListenerView {

    @BindView(R.id.rl_build)
    RelativeLayout rl_build;
    @BindView(R.id.tv_build)
    TextView tv_build;
    @BindView(R.id.et_detail)
    EditText et_detail;
    @BindView(R.id.bt_finish)
    Button bt_finish;
    /**
     * mBuilding and mSeat are assigned together from the picker result; the submit check tests
     * only mBuilding.
     */
    private Building mBuilding;
    private BuildSeat mSeat;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addTempActivity();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_add_area;
    }

    @Override
    public void initTitle() {
        // The title views are null-checked before use.
        if (iv_back != null) {
            iv_back.setImageResource(R.mipmap.up);
            iv_back.setVisibility(View.VISIBLE);
            iv_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Utils.hiddenKeyBoard(AddThroughAreaActivity.this);
                    Utils.exitActivityAndBackAnim(AddThroughAreaActivity.this, true);
                }
            });
        }

        if (tv_center_title != null) {
            tv_center_title.setVisibility(View.VISIBLE);
            tv_center_title.setText("添加通行区域");
        }
    }

    @Override
    public void setListener() {
        rl_build.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 0 is sent, but onActivityResult checks only the result code.
                Intent intent = new Intent(AddThroughAreaActivity.this, BuildingsActivity.class);
                startActivityForResult(intent, 0);
                Utils.openNewActivityAnim(AddThroughAreaActivity.this, false);
            }
        });
        bt_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String detail = et_detail.getText().toString().trim();
                // The building is checked before the address, so with both missing only the
                // building prompt appears. Because the text is trimmed, an address of only spaces
                // counts as empty.
                if (mBuilding == null) {
                    showToast("请选择楼盘座号");
                    return;
                }
                if (detail.equals("")) {
                    showToast("请填写详细地址");
                    return;
                }

                // The map keys are the request field names for Urls.add_area. The address is read
                // and trimmed again instead of reusing detail, which gives the same value.
                Map<String, Object> maps = new HashMap<>();
                maps.put("house_id", mBuilding.id);
                maps.put("seat_id", mSeat.id);
                maps.put("address", et_detail.getText().toString().trim());
                new PostPresenter(AddThroughAreaActivity.this, Urls.add_area, maps).post();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 200 counts as a selection; any other code leaves the previous choice
        // and label unchanged.
        if (resultCode == 200) {
            mBuilding = (Building) data.getSerializableExtra("build");
            mSeat = (BuildSeat) data.getSerializableExtra("seat");
            // The label joins the two names with no separator, so "Tower" and "A" show as
            // "TowerA".
            tv_build.setText(mBuilding.housename + mSeat.housename);
        }
    }

    @Override
    public void onSuccess(BaseCallModel model) {
        showToast(model.message);
        // Only a pass status of 1 is changed, to "2"; other statuses are left as they are.
        if (UserManager.getUser().realmGet$pass_status() == 1) {
            UserManager.updatePS("2");
        }
        finishTempActivity();
        Utils.exitActivityAndBackAnim(this, true);
    }
}
