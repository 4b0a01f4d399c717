/*
 * Activity version of the feature-list prompt: it uses the same layout as RealNameDialog but its
 * own three feature messages in RealNameListAdapter. Only the approve button is bound, and tapping
 * it opens a RegisterSuccessDialog. Each of that dialog's two buttons is given a listener that
 * shows a short toast naming the button and then dismisses the dialog, while its close icon
 * dismisses it on its own. The activity itself never finishes in response to these clicks.
 */
package com.xy.zs.xingye.widegt.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.xy.zs.xingye.R;
import com.xy.zs.xingye.adapter.RealNameListAdapter;
import com.xy.zs.xingye.bean.ConvenientRealName;

import java.util.ArrayList;
import java.util.List;

public class RealNameDialogActivity extends FragmentActivity implements View.OnClickListener {


    private RecyclerView rv_list;
    private RealNameListAdapter rv_adapter;
    private Button bt_approve;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.real_nameapp_dialog);
        initView();
        initData();
    }

    private void initView() {
        rv_list = (RecyclerView) findViewById(R.id.rv_list);
        rv_list.setLayoutManager(new LinearLayoutManager(this));

        bt_approve = (Button) findViewById(R.id.bt_approve);
        // The activity handles its own clicks, routing by view id in onClick.
        bt_approve.setOnClickListener(this);
    }

    private void initData() {
        List<ConvenientRealName> list = new ArrayList<>();
        ConvenientRealName cr1 = new ConvenientRealName();
        cr1.message = "解放门卡，手机扫码通行";
        ConvenientRealName cr2 = new ConvenientRealName();
        cr2.message = "物业报修和增值";
        ConvenientRealName cr3 = new ConvenientRealName();
        cr3.message = "分享二维码访客通行";
        // Rows appear in insertion order: door access, property repair, then visitor sharing.
        list.add(cr1);
        list.add(cr2);
        list.add(cr3);

        rv_adapter = new RealNameListAdapter(this, list);
        rv_list.setAdapter(rv_adapter);

    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.bt_approve) {
            // A new dialog is created on every tap, so repeated taps can stack several instances.
            final RegisterSuccessDialog dialog = new RegisterSuccessDialog(this, R.style.Dialog);
            dialog.show();
            // Listeners are attached after show(); this still works because RegisterSuccessDialog
            // reads them only when a button is clicked.
            dialog.setApproveListener(new RegisterSuccessDialog.OnApproveListener() {
                @Override
                public void approveListener() {
                    Toast.makeText(RealNameDialogActivity.this, "approve", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                }
            });
            dialog.setExpeListener(new RegisterSuccessDialog.OnExpeListener() {
                @Override
                public void expeListener() {
                    Toast.makeText(RealNameDialogActivity.this, "expe", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                }
            });

        }
    }
}
