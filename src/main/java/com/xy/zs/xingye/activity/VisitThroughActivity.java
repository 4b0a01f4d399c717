/*
 * Collects a visitor's name, phone, pass duration and area, then opens GenerateCodeActivity.
 * initView reads the current building id from SPUtils, loads its ThroughArea and shows it. Picking
 * another area in ThroughAreaActivity replaces it through onActivityResult. The duration dialog
 * stores the chosen index in seltime. createCode checks the form before sending name, phone and
 * that index onward.
 */
package com.xy.zs.xingye.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2;
import com.xy.zs.xingye.activity.jpush.JEventUtils;
import com.xy.zs.xingye.bean.ThroughArea;
import com.xy.zs.xingye.manager.BuildManager;
import com.xy.zs.xingye.manager.UserManager;
import com.xy.zs.xingye.utils.SPUtils;
import com.xy.zs.xingye.utils.Utils;
import com.xy.zs.xingye.widegt.dialog.TimeDialog;

public class VisitThroughActivity extends BaseActivity2 {


    @BindView(R.id.et_visit_name)
    public EditText et_visit_name;
    @BindView(R.id.iv_visit_name)
    public ImageView iv_visit_name;
    @BindView(R.id.et_phone)
    public EditText et_phone;
    @BindView(R.id.iv_phone)
    public ImageView iv_phone;
    @BindView(R.id.rl_time)
    public RelativeLayout rl_time;
    @BindView(R.id.rl_area)
    public RelativeLayout rl_area;
    @BindView(R.id.bt_finish)
    public Button bt_finish;
    @BindView(R.id.tv_time)
    public TextView tv_time;
    @BindView(R.id.tv_area)
    public TextView tv_area;
    private String area;
    private String name;
    private String phone;
    private String time;
    /**
     * Index chosen in the duration dialog: 0, 1 or 2 for 4, 8 or 12 hours. This index, not the
     * label, is what GenerateCodeActivity receives.
     */
    private int seltime;
    private int mBuildId;
    private ThroughArea mArea;

    @Override
    public void initView() {
        super.initView();
        initTitle();
        // Falls back to -1 when no building id is stored, and that value is passed to
        // BuildManager.getArea as it is.
        mBuildId = (int) SPUtils.get("current_buildid", -1);
        Log.d("访客预约",mBuildId+"");
        mArea = BuildManager.getArea(mBuildId);
        // setBtnText reads from the area directly, so getArea must return an area here.
        setBtnText(mArea);
    }

    private void setBtnText(ThroughArea area) {
        // The area text is the house name, seat name and address joined with no separator.
        tv_area.setText(area.realmGet$house_name() + area.realmGet$seat_name() + area.realmGet$address());
        // Every branch sets the same label, so the house name does not change the button text.
        switch (area.realmGet$house_name()) {
            case "正商蓝海广场":
                bt_finish.setText("访客预约");
                break;
            case "正商向阳广场":
                bt_finish.setText("访客预约");
                break;
            default:
                bt_finish.setText("访客预约");
        }
    }

    @Override
    public void initTitle() {
        iv_back.setImageResource(R.mipmap.up);
        iv_back.setVisibility(View.VISIBLE);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The keyboard is hidden before leaving so it does not stay open over the previous
                // screen.
                Utils.hiddenKeyBoard(VisitThroughActivity.this);
                Utils.exitActivityAndBackAnim(VisitThroughActivity.this, true);
            }
        });
        tv_center_title.setVisibility(View.VISIBLE);
        tv_center_title.setText("访客通行");
    }

    @Override
    public void setListener() {
        iv_visit_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_visit_name.setText("");
            }
        });
        iv_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_phone.setText("");
            }
        });
        bt_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The visitor event is counted on every tap, before and regardless of the checks
                // in createCode.
                JEventUtils.onCountEvent(VisitThroughActivity.this, JEventUtils.Visiter);
                createCode();
            }
        });
        rl_area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(VisitThroughActivity.this, ThroughAreaActivity.class);
                // Tells ThroughAreaActivity which screen opened it. The pick comes back with
                // request code 0 to onActivityResult.
                intent.putExtra("activity", "VisitThroughActivity");
                startActivityForResult(intent, 0);
                Utils.openNewActivityAnim(VisitThroughActivity.this, false);
            }
        });
        rl_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final TimeDialog dialog = new TimeDialog(VisitThroughActivity.this, R.style.Dialog);

                dialog.setmListener(new TimeDialog.ShareListener() {
                    @Override
                    public void onShare(int position) {
                        seltime = position;
                        switch (position) {
                            case 0:
                                tv_time.setText("4小时");
                                break;
                            case 1:
                                tv_time.setText("8小时");
                                break;
                            case 2:
                                tv_time.setText("12小时");
                                break;
                        }
                        // The dialog is dismissed from inside its own callback, which is why it is
                        // declared final.
                        dialog.dismiss();
                    }
                });
                dialog.show();

            }
        });
    }

    private void createCode() {
        // Each value is trimmed, so input made only of spaces counts as empty.
        area = tv_area.getText().toString().trim();
        name = et_visit_name.getText().toString().trim();
        phone = et_phone.getText().toString().trim();
        time = tv_time.getText().toString().trim();
        // The checks run in order: phone format, then the owner's own number, then whether every
        // field is filled. The first failing check shows its toast and stops.
        if (!Utils.isMobileNO(phone)) {
            showToast("请输入正确的手机号码");
            return;
        }
        // Compares against the logged-in user's tell, so UserManager.getUser() must return a user
        // here.
        if (phone.equals(UserManager.getUser().realmGet$tell())) {
            showToast("访客手机号不能和业主手机号相同");
            return;
        }
        // time is the label shown in tv_time, so before a duration is picked this check depends on
        // the layout's initial text.
        if (area.equals("") || name.equals("") || phone.equals("") || time.equals("")) {
            showToast("请填写全部信息");
            return;
        }
        // Only type 2, name, phone and seltime are sent. The area and time label serve only the
        // checks above.
        Intent intent = new Intent(VisitThroughActivity.this, GenerateCodeActivity.class);
        intent.putExtra("type", 2);
        intent.putExtra("name", name);
        intent.putExtra("phone", phone);
        intent.putExtra("time", seltime);
        startActivity(intent);
        Utils.openNewActivityAnim(VisitThroughActivity.this, false);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 200 counts as a pick. The area id comes in the "id" extra, with -1 if
        // it is absent.
        if (resultCode == 200) {
            mArea = BuildManager.getArea(data.getIntExtra("id", -1));
            setBtnText(mArea);
        }
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_visit_through;
    }
}
