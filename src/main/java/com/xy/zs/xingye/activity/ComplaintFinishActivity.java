/*
 * Confirmation screen whose text and exit depend on the "from" extra. For "complaint" it shows
 * three thank-you lines, and its button closes every activity registered with ActivityCollector.
 * For "loadImage" it shows one success line, and its button posts an ImageLoadEvent on the default
 * EventBus and closes only this screen. The back key does nothing here, so leaving goes through
 * that button.
 */
package com.xy.zs.xingye.activity;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2;
import com.xy.zs.xingye.eventbus.ImageLoadEvent;
import com.xy.zs.xingye.utils.ActivityCollector;

import org.greenrobot.eventbus.EventBus;

public class ComplaintFinishActivity extends BaseActivity2 {

    @BindView(R.id.tv_text1)
    TextView mTvText1;
    @BindView(R.id.tv_text2)
    TextView mTvText2;
    @BindView(R.id.tv_text3)
    TextView mTvText3;

    @Override
    public void initData() {
        super.initData();
        ActivityCollector.addActivity(this);
        String from = getIntent().getStringExtra("from");
        // Any other value leaves all three text views as the layout sets them.
        switch (from){
            case "complaint":
                mTvText1.setText("非常感谢您对我们提出宝贵意见和");
                mTvText2.setText("建议，我们将不断改进！再次感谢您");
                mTvText3.setText("并祝您生活愉快");
                break;
            case "loadImage":
                // Only the first line is set here; the other two keep their layout text.
                mTvText1.setText("恭喜您提交成功，等待后台审核");
                break;
        }

    }

    @Override
    public void setListener() {

    }

    @Override
    public void onBackPressed() {
    }

    @OnClick(R.id.tv_determine)
    public void onViewClicked() {
        String from = getIntent().getStringExtra("from");

        switch (from){
            case "complaint":
                // Closes every activity registered with ActivityCollector, including this screen
                // and the complaint form, since both register.
                ActivityCollector.finishAll();
                break;
            case "loadImage":
                // Subscribers get the event before this screen closes.
                EventBus.getDefault().post(new ImageLoadEvent());
                finish();
                break;
        }
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_complaint_finish;
    }
}
