/*
 * Dialog with an approve button, a second button and a close icon, inflated from
 * register_success_dialog in onCreate. The two buttons only forward to optional OnApproveListener
 * and OnExpeListener callbacks and leave dismissing to the caller. The close icon dismisses
 * directly without notifying anyone. Listeners can be set before or after show() because they are
 * read at click time.
 */
package com.xy.zs.xingye.widegt.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.xy.zs.xingye.R;

public class RegisterSuccessDialog extends Dialog {

    private Context context;
    private ImageView iv_cancle;
    private Button bt_approve, bt_expe;
    private OnApproveListener approveListener;
    private OnExpeListener expeListener;

    public RegisterSuccessDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register_success_dialog);
        initView();
    }

    private void initView() {
        bt_approve = (Button) findViewById(R.id.bt_approve);
        bt_expe = (Button) findViewById(R.id.bt_expe);
        // A null check makes clicks before a listener is set do nothing, and the dialog stays open
        // either way.
        bt_approve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (approveListener != null) {
                    approveListener.approveListener();
                }
            }
        });
        bt_expe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (expeListener != null) {
                    expeListener.expeListener();
                }

            }
        });

        iv_cancle = (ImageView) findViewById(R.id.iv_cancel);
        // Closes without calling either listener, so callers get no signal for this path.
        iv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    public void setApproveListener(OnApproveListener approveListener) {
        this.approveListener = approveListener;
    }

    public void setExpeListener(OnExpeListener expeListener) {
        this.expeListener = expeListener;
    }

    public interface OnApproveListener {
        void approveListener();
    }

    public interface OnExpeListener {
        void expeListener();
    }

}
