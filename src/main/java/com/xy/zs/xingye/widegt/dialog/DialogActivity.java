/*
 * Shows an app-update prompt as a full activity, built from the Version object passed in the
 * launching intent under "version". onCreate raises the static isShow flag, inflates the layout,
 * binds the views, then fills title and content and applies a colour theme. Confirming starts the
 * DownUpdateApk service with the apk URL, posts an UpAppEvent and closes. Closing or pressing back
 * on a forced update (type "2") finishes this screen and LaunchActivity2 and goes to the home
 * screen. Otherwise closing finishes and may re-run a remembered-password login, whose success
 * callback opens MainActivity. onDestroy clears isShow.
 */
package com.xy.zs.xingye.widegt.dialog;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.graphics.Palette;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.LaunchActivity2;
import com.xy.zs.xingye.activity.MainActivity;
import com.xy.zs.xingye.bean.User;
import com.xy.zs.xingye.bean.Version;
import com.xy.zs.xingye.eventbus.UpAppEvent;
import com.xy.zs.xingye.persenter.LoginPresenter;
import com.xy.zs.xingye.service.DownUpdateApk;
import com.xy.zs.xingye.utils.AppUpdateUtils;
import com.xy.zs.xingye.utils.ColorUtil;
import com.xy.zs.xingye.utils.DrawableUtil;
import com.xy.zs.xingye.utils.LogUtil;
import com.xy.zs.xingye.utils.SPUtils;
import com.xy.zs.xingye.utils.ToastUtils;
import com.xy.zs.xingye.utils.Utils;
import com.xy.zs.xingye.view.LoginView;
import com.xy.zs.xingye.widegt.NumberProgressBar;

import org.greenrobot.eventbus.EventBus;

public class DialogActivity extends FragmentActivity implements View.OnClickListener, LoginView {
  private TextView mTitleTextView;
  private TextView mContentTextView;
  private Button mUpdateOkButton;
  private Version mUpdateApp;
  private NumberProgressBar mNumberProgressBar;
  private ImageView mIvClose;
  private ImageView mTopIv;
  /**
   * Opaque ARGB fallback colour for the button and progress bar, used when no colour is supplied
   * or Palette finds no dominant colour.
   */
  private int mDefaultColor = 0xffe94339;
  private int mDefaultPicResId = R.mipmap.lib_update_app_top_bg;
  /**
   * Global flag, true from onCreate until onDestroy, so other code can tell whether an instance of
   * this prompt is alive.
   */
  public static boolean isShow = false;

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    isShow = true;
    setContentView(R.layout.lib_update_app_dialog);
    initView();
    initData();
  }

  private void initView() {
    mContentTextView = (TextView) findViewById(R.id.tv_update_info);
    mTitleTextView = (TextView) findViewById(R.id.tv_title);
    mUpdateOkButton = (Button) findViewById(R.id.btn_ok);
    mNumberProgressBar = (NumberProgressBar) findViewById(R.id.npb);
    mIvClose = (ImageView) findViewById(R.id.iv_close);
    mTopIv = (ImageView) findViewById(R.id.iv_top);

  }

  private void initData() {
    // May be null if the intent lacks the extra; initData then skips all text and listener setup.
    mUpdateApp = (Version) getIntent().getSerializableExtra("version");

    initTheme();
    // Click listeners are wired only here, so without a Version the confirm and close controls
    // stay inert and onClick never dereferences a null mUpdateApp.
    if (mUpdateApp != null) {
      String targetSize = mUpdateApp.version_code;
      String updateLog = mUpdateApp.upgrade_point;
      String msg = "";
      if (!TextUtils.isEmpty(updateLog)) {
        msg += updateLog;
      }
      mContentTextView.setText(msg);
      // The version_code string fills the title question, e.g. "3.1" gives 是否升级到3.1版本？.
      mTitleTextView.setText(String.format("是否升级到%s版本？", targetSize));
      initEvents();
    }
  }

  private void initTheme() {
    int color = getIntent().getIntExtra("", -1);
    final int picResId = getIntent().getIntExtra("", -1);
    // -1 is the "not supplied" sentinel for both extras, e.g. picResId -1 and color -1 apply
    // 0xffe94339 with the default banner.
    if (-1 == picResId) { //使用默认的banner
      if (-1 == color) { //使用默认的颜色
        setDialogTheme(mDefaultColor, mDefaultPicResId);
      } else {
        setDialogTheme(color, mDefaultPicResId);
      }
    } else { //用户自己设置图片
      if (-1 == color) { //未设置主题颜色,取图像的主色调
        Drawable drawable = getResources().getDrawable(picResId);
        Bitmap bitmap = AppUpdateUtils.drawableToBitmap(drawable);
        // Palette runs asynchronously, so with a custom image and no colour the theme is applied
        // only when onGenerated fires; until then the views keep their layout defaults.
        Palette.from(bitmap).generate(new Palette.PaletteAsyncListener() {
          @Override public void onGenerated(Palette palette) {
            int defaultColor = palette.getDominantColor(mDefaultColor);
            setDialogTheme(defaultColor, picResId);
          }
        });
      } else { //设置主题颜色
        setDialogTheme(color, picResId);
      }
    }
  }

  /**
   * 设置主题
   *
   * @param color 按钮和进度条的颜色
   */
  private void setDialogTheme(int color, int topDrawableResId) {
    mTopIv.setImageResource(topDrawableResId);
    // Rebuilds the button background as a drawable of the theme colour with a 4dp value converted
    // to pixels for this screen.
    mUpdateOkButton.setBackgroundDrawable(DrawableUtil.getDrawable(AppUpdateUtils.dip2px(4, this), color));
    mNumberProgressBar.setProgressTextColor(color);
    mNumberProgressBar.setReachedBarColor(color);
    //按钮上的文字颜色，必须注意，十分重要
    mUpdateOkButton.setTextColor(ColorUtil.isTextColorDark(color) ? Color.BLACK : Color.WHITE);
  }

  private void initEvents() {
    mUpdateOkButton.setOnClickListener(this);
    mIvClose.setOnClickListener(this);
  }

  @Override public void onClick(View v) {
    int id = v.getId();
    // installApp finishes the activity; hiding the button keeps it from being pressed again while
    // the activity closes.
    if (id == R.id.btn_ok) {//下载新版本
      installApp();
      mUpdateOkButton.setVisibility(View.GONE);
    } else if (id == R.id.iv_close) {
      // Type "2" marks a forced update, where closing the prompt must not leave the app usable.
      if (mUpdateApp.type.equals("2")) {
        //强制更新 强退 回到桌面
        exit();
      } else {
        //正常退出
        finish();
        // finish() only schedules destruction, so this activity still exists to receive LoginView
        // callbacks from the presenter started here.
        checkRemLogin();
      }
    }
  }

  private void installApp() {
    downloadApp();
  }

  private void downloadApp() {

    Intent intent = new Intent(this, DownUpdateApk.class);
    intent.putExtra("url", mUpdateApp.apk_url);
    startService(intent);
    ToastUtils.showToast("开始下载新版本");
    // Tells EventBus subscribers that the download has started.
    EventBus.getDefault().post(new UpAppEvent());
    finish();
  }

  /**
   * 强制更新 强退 回到桌面
   */
  public void exit() {
    // Repeats the forced-update check, so a call does nothing for a normal update or when no
    // Version was loaded.
    if (mUpdateApp != null && mUpdateApp.type.equals("2")) {//type为2 强制更新
      finish();
      LaunchActivity2.finishSelf();
      Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
      startActivity(home);
    }
  }

  /**
   * 强制更新 强退 回到桌面
   */
  @Override public void onBackPressed() {
    // Back behaves like the close icon: a forced update cannot be dismissed back into the app,
    // only left for the home screen.
    if (mUpdateApp != null && mUpdateApp.type.equals("2")) {//type为2 强制更新
      finish();
      LaunchActivity2.finishSelf();
      Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
      startActivity(home);
    } else { //正常退出
      super.onBackPressed();
    }
  }

  @Override protected void onDestroy() {
    isShow = false;
    super.onDestroy();
  }

  private void checkRemLogin() {
    // The remember flag defaults to false, so without stored preferences no login is attempted.
    boolean isRemUser = (boolean) SPUtils.get(this, "remember_user", false);
    if (isRemUser) {//密码自动登录
      String cellphone = (String) SPUtils.get(this, "remember_phone", "");
      String password = (String) SPUtils.get(this, "remember_pwd", "");
      LoginPresenter loginPresenter = new LoginPresenter(this, cellphone, password);
      loginPresenter.getData();
    }
  }

  /**
   * Called by LoginPresenter after the automatic login; opens the main screen and also closes
   * LaunchActivity2.
   */
  @Override public void loginSuccess(User u) {
    LogUtil.d("测试登录", "dialogActivity");
    Intent intent = new Intent(this, MainActivity.class);
    startActivity(intent);
    Utils.openNewActivityAnim(this, true);
    LaunchActivity2.finishSelf();
  }

  /**
   * Of the remaining LoginView callbacks, only loadError acts, showing the message as a toast; the
   * others are intentionally empty.
   */
  @Override public void hideLoading(int requestCode) {

  }

  @Override public void showLoading() {

  }

  @Override public void showLoading(int action) {

  }

  @Override public void finishRefresh() {

  }

  @Override public void hideLoading() {

  }

  @Override public void loadError(String msg) {
    ToastUtils.showToast(msg);
  }

  @Override public void loginError(String msg) {

  }

  @Override public void reLogin() {

  }

  @Override public void showNetError() {

  }
}
