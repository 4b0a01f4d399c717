/*
 * Collects free-text user feedback and submits it through UpSuggessionPresenter. A text watcher
 * keeps the clear icon and the submit button in step with whether the box is empty. The submit
 * button and the keyboard's done action both start the same submission, with the trimmed text and
 * the value 2. As the UpSuggessionView, the activity opens ComplaintFinishActivity in
 * onSuggessionSuccess.
 */
package com.xy.zs.xingye.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2;
import com.xy.zs.xingye.persenter.UpSuggessionPresenter;
import com.xy.zs.xingye.utils.ActivityCollector;
import com.xy.zs.xingye.utils.Utils;
import com.xy.zs.xingye.view.UpSuggessionView;

public class FeedbackActivity extends BaseActivity2 implements UpSuggessionView {

    @BindView(R.id.iv_cancel)
    public ImageView iv_cancel;
    @BindView(R.id.et_feed)
    public EditText et_feed;
    @BindView(R.id.bt_finish)
    public Button bt_finish;


    @Override
    public void initTitle() {
        ActivityCollector.addActivity(this);
        iv_back.setImageResource(R.mipmap.up);
        iv_back.setVisibility(View.VISIBLE);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.hiddenKeyBoard(FeedbackActivity.this);
                Utils.exitActivityAndBackAnim(FeedbackActivity.this, true);
            }
        });
        iv_back2.setImageResource(R.mipmap.del_all);
        iv_back2.setVisibility(View.VISIBLE);
        iv_back2.setOnClickListener(new View.OnClickListener() {
            // The second title button calls finishTempActivity before leaving this screen with the
            // back animation.
            @Override
            public void onClick(View view) {
                Utils.hiddenKeyBoard(FeedbackActivity.this);
                finishTempActivity();
                Utils.exitActivityAndBackAnim(FeedbackActivity.this, true);
            }
        });
        tv_center_title.setVisibility(View.VISIBLE);
        tv_center_title.setText("用户反馈");
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_feedback;
    }

    @Override
    public void setListener() {
        et_feed.addTextChangedListener(new TextWatcher() {
            // Holds the text as it stood before the current edit, captured in beforeTextChanged
            // for the comparison in afterTextChanged.
            private String previousText;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                previousText = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                // Empty text hides the clear icon and disables submit. Non-empty text that equals
                // the text before the edit returns early; any other text shows the icon and
                // enables submit.
                if (text == null || "".equals(text)) {
                    iv_cancel.setVisibility(View.GONE);
                    bt_finish.setEnabled(false);
                } else {
                    if (previousText.equals(text)) {
                        return;
                    }
                    iv_cancel.setVisibility(View.VISIBLE);
                    bt_finish.setEnabled(true);
                }
            }
        });
        et_feed.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int keyCode, KeyEvent event) {
                // The done action submits only when the trimmed text is non-empty. Returning false
                // leaves the editor's default handling of the action in place.
                if (keyCode == EditorInfo.IME_ACTION_DONE && !"".equals(et_feed.getText().toString().trim())) {
                    // The loading panel is shown before each submission, and every submission
                    // builds a new presenter.
                    showLoadingPanel(false);
                    new UpSuggessionPresenter(FeedbackActivity.this, et_feed.getText().toString().trim(), 2).upSuggession();
                }
                return false;
            }
        });
        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting empty text fires the watcher, which then hides this icon and disables
                // the submit button.
                et_feed.setText("");
            }
        });
        bt_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoadingPanel(false);
                new UpSuggessionPresenter(FeedbackActivity.this, et_feed.getText().toString().trim(), 2).upSuggession();
            }
        });
    }

    @Override
    public void onSuggessionSuccess(String content) {
        // On success a finish screen opens with "from" set to "complaint". This activity is not
        // finished here.
        Intent intent = new Intent(FeedbackActivity.this, ComplaintFinishActivity.class);
        intent.putExtra("from", "complaint");
        startActivity(intent);
    }
}
