/*
 * Collects identity details for real-name certification and posts them to Urls.certification
 * through PostPresenter2. The "type" extra sets cate_id. Type 1 needs name, phone, company, post
 * and position, with the last two picked on PositionActivity. Type 2 hides the post and position
 * rows and sends only name, phone and company. After a successful post, GetUserPresenter reloads
 * the user, and getUserSuccess acts on the stored certification status: 2 opens
 * AddThroughAreaActivity and 3 closes this screen.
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
import com.xy.zs.xingye.bean.PositionResult;
import com.xy.zs.xingye.bean.User;
import com.xy.zs.xingye.manager.UserManager;
import com.xy.zs.xingye.persenter.GetUserPresenter;
import com.xy.zs.xingye.persenter.PostPresenter2;
import com.xy.zs.xingye.utils.Utils;
import com.xy.zs.xingye.view.GetUserView;
import com.xy.zs.xingye.view.PostView;

import java.util.HashMap;
import java.util.Map;

public class CertificationMsgActivity extends BaseActivity2 implements PostView, GetUserView {

    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_phone)
    EditText et_phone;//联系电话
    @BindView(R.id.et_com)
    EditText et_com;//所在单位
    @BindView(R.id.tv_post)
    TextView tv_post;//所担任职务
    @BindView(R.id.tv_job)
    TextView tv_job;//身份特征
    @BindView(R.id.bt_finish)
    Button bt_finish;
    @BindView(R.id.rl_post)
    RelativeLayout rl_post;
    @BindView(R.id.rl_job)
    RelativeLayout rl_job;

    private PositionResult.Post mPost;
    private PositionResult.Position mPosition;
    /**
     * Certification category from the "type" extra, or -1 when the extra is absent.
     */
    private int cate_id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with finishTempActivity, which the second title button of AlterPwdActivity calls.
        addTempActivity();
    }

    @Override
    public void initData() {
        super.initData();
        // Pre-filled from the stored user's realmGet$tell, but the user can still edit it before
        // submitting.
        et_phone.setText(UserManager.getUser().realmGet$tell());
    }

    @Override
    public void initView() {
        super.initView();
        cate_id = getIntent().getIntExtra("type", -1);
        // Ordinary residents (2) skip post and position, so both rows are hidden and
        // submitNormalMsg never reads them.
        if (cate_id == 2) {
            rl_job.setVisibility(View.GONE);
            rl_post.setVisibility(View.GONE);
        }
    }

    @Override
    public void initTitle() {
        iv_back.setImageResource(R.mipmap.up);
        iv_back.setVisibility(View.VISIBLE);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.hiddenKeyBoard(CertificationMsgActivity.this);
                Utils.exitActivityAndBackAnim(CertificationMsgActivity.this, true);
            }
        });
        tv_center_title.setVisibility(View.VISIBLE);
        tv_center_title.setText("身份信息");
    }

    @Override
    public void setListener() {
        //提交认证信息
        bt_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only 1 and 2 submit. Any other value, including the -1 default, ignores the tap.
                switch (cate_id) {
                    case 1://教职工
                        submitEmployeeMsg();
                        break;
                    case 2://普通住户
                        submitNormalMsg();
                        break;
                }
            }
        });
        //职位选择
        rl_post.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(CertificationMsgActivity.this, PositionActivity.class);
                // PositionActivity gets type 1 for posts and 2 for positions. Request codes 0 and
                // 1 are passed, but onActivityResult branches on resultCode.
                i.putExtra("type", 1);
                startActivityForResult(i, 0);
                Utils.openNewActivityAnim(CertificationMsgActivity.this, false);
            }
        });
        rl_job.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(CertificationMsgActivity.this, PositionActivity.class);
                i.putExtra("type", 2);
                startActivityForResult(i, 1);
                Utils.openNewActivityAnim(CertificationMsgActivity.this, false);
            }
        });
    }

    /**
     * 提交教职工信息
     */
    private void submitEmployeeMsg() {
        String name = et_name.getText().toString().trim();
        String phone = et_phone.getText().toString().trim();
        String com = et_com.getText().toString().trim();
        String post = tv_post.getText().toString().trim();
        String job = tv_job.getText().toString().trim();
        // All five trimmed values must be non-empty. Otherwise a toast asks for complete
        // information and nothing is sent.
        if (!name.equals("") && !phone.equals("") && !com.equals("") && !post.equals("") && !job.equals("")) {
            Map<String, String> params = new HashMap<>();
            params.put("cate_id", cate_id + "");//认证类型 1:教职工 2:普通住户
            params.put("true_name", name);//真实姓名
            params.put("mobile", phone);//电话号码
            params.put("company", com);//所在单位
            // The ids come from the objects picked on PositionActivity, not from the label text,
            // and are sent as strings.
            params.put("post_id", mPost.post_id + "");//所担任职务
            params.put("position_id", mPosition.position_id + "");//身份特征
            PostPresenter2 presenter2 = new PostPresenter2(this, Urls.certification, params);
            presenter2.post();
        } else {
            showToast("请完善所有信息");
        }
    }

    /**
     * 提交普通住户信息
     */
    private void submitNormalMsg() {
        String name = et_name.getText().toString().trim();
        String phone = et_phone.getText().toString().trim();
        String com = et_com.getText().toString().trim();
        // Company is still required for ordinary residents, even though its row stays visible for
        // both types.
        if (!name.equals("") && !phone.equals("") && !com.equals("")) {
            Map<String, String> params = new HashMap<>();
            params.put("cate_id", cate_id + "");
            params.put("true_name", name);
            params.put("mobile", phone);
            params.put("company", com);
            PostPresenter2 presenter2 = new PostPresenter2(this, Urls.certification, params);
            presenter2.post();
        } else {
            showToast("请完善所有信息");
        }
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_user_certification2;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // The branch is chosen by resultCode: 0 fills the post, and any other code fills the
            // position. A null data intent changes nothing.
            if (resultCode == 0) {//选择职位
                mPost = (PositionResult.Post) data.getSerializableExtra("post");
                tv_post.setText(mPost.post_name);
            } else {//选择身份
                mPosition = (PositionResult.Position) data.getSerializableExtra("position");
                tv_job.setText(mPosition.position_name);
            }
        }
    }

    @Override
    public void loadData(Object data) {

    }

    @Override
    public void loadMoreData(Object data) {

    }

    @Override
    public void loadNoData() {

    }

    /**
     * 实名认证信息提交成功，重新获取用户信息
     *
     * @param message
     */
    @Override
    public void onSuccess(String message) {
        // The message is not shown here. The success toast appears only after the user has been
        // reloaded.
        GetUserPresenter presenter = new GetUserPresenter(this);
        presenter.getUser();
    }

    /**
     * 实名认证信息提交失败
     *
     * @param message
     */
    @Override
    public void onError(String message) {
        showToast(message);
    }

    @Override
    public void getUserSuccess(User mUser) {
        showToast("实名认证信息提交成功");
        // The status is read from UserManager, not from the mUser argument. Any status other than
        // 2 or 3 leaves this screen open after the toast.
        switch (UserManager.getUser().realmGet$certification_status()) {
            case 2:
                Intent intent = new Intent(CertificationMsgActivity.this, AddThroughAreaActivity.class);
                startActivity(intent);
                Utils.openNewActivityAnim(CertificationMsgActivity.this, false);
                break;
            case 3:
                Utils.exitActivityAndBackAnim(CertificationMsgActivity.this, true);
                break;
        }
    }
}
