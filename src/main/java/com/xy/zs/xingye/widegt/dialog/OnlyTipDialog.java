/*
 * Dialog themed with R.style.Dialog that shows a fixed tip layout and closes itself when the
 * tv_sure view is tapped.
 */
package com.xy.zs.xingye.widegt.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.xy.zs.xingye.R;

/**
 * 只提示
 */

public class OnlyTipDialog extends Dialog {
  private TextView tv_sure;
  private String title;
  public OnlyTipDialog(Context context) {
    super(context, R.style.Dialog);
  }
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.layout_dialog_only_tip);
    initView();
    initListener();
  }

  private void initView() {
    tv_sure= (TextView) findViewById(R.id.tv_sure);
  }

  private void initListener() {

    // The only control: tapping it dismisses the dialog without notifying anyone.
    tv_sure.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        dismiss();
      }
    });
  }
  public interface SureListener{
    void onSure();
  }
}
