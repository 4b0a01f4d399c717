/*
 * Dialog that presents a fixed three-item list of features through RealNameListAdapter plus
 * approve and cancel controls. The layout, list and click handlers are built in onCreate, so they
 * exist only once the dialog has been shown. The approve button only forwards to OnSureListener
 * and leaves the dialog open, so the caller decides whether to dismiss it. The cancel icon
 * dismisses first and then notifies OnCancelListener. Both listeners are read at click time, so
 * setting them before or after show() works, and an unset listener makes that control do nothing
 * beyond its built-in behaviour.
 */
package com.xy.zs.xingye.widegt.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.xy.zs.xingye.R;
import com.xy.zs.xingye.adapter.RealNameListAdapter;
import com.xy.zs.xingye.bean.ConvenientRealName;

import java.util.ArrayList;
import java.util.List;

public class RealNameDialog extends Dialog {


    private RecyclerView rv_list;
    private RealNameListAdapter rv_adapter;
    private Button bt_approve;
    private ImageView iv_cancle;
    /**
     * Kept from the constructor because the layout manager and adapter are built later in
     * onCreate.
     */
    private Context context;

    private OnSureListener onSureListener;
    private OnCancelListener onCancelListener;

    public RealNameDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.real_nameapp_dialog);
            initView();
            initData();
        }

    private void initView() {
        rv_list = (RecyclerView) findViewById(R.id.rv_list);
        rv_list.setLayoutManager(new LinearLayoutManager(context));

        bt_approve = (Button) findViewById(R.id.bt_approve);
        bt_approve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does not dismiss; without a listener the approve button has no effect.
                if(onSureListener != null){
                    onSureListener.sureListener();
                }
            }
        });

        iv_cancle = (ImageView) findViewById(R.id.iv_cancel);
        iv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before the callback runs, so the listener sees an already-closed
                // dialog.
                dismiss();
                if(onCancelListener != null){
                    onCancelListener.cancelListener();
                }
            }
        });

    }



    private void initData() {
        // A new list is built every time onCreate runs, always the same three entries in this
        // order.
        List<ConvenientRealName> list = new ArrayList<>();
        ConvenientRealName cr = new ConvenientRealName();
        cr.message = "二维码/自助开门";
        list.add(cr);

        // The variable is reused but each entry is a fresh object, so the three rows stay
        // distinct.
        cr = new ConvenientRealName();
        cr.message = "分享访客通行";
        list.add(cr);

        cr = new ConvenientRealName();
        cr.message = "房屋报检报修和增值服务";
        list.add(cr);

        rv_adapter = new RealNameListAdapter(context, list);
        rv_list.setAdapter(rv_adapter);

    }

    public void setOnSureListener(OnSureListener onSureListener) {
        this.onSureListener = onSureListener;
    }

    public void setOnCancelListener(OnCancelListener onCancelListener) {
        this.onCancelListener = onCancelListener;
    }

    public interface OnSureListener {
        void sureListener();
    }
    public interface OnCancelListener{
        void cancelListener();
    }
}
