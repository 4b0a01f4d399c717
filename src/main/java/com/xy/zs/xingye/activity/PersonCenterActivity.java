/*
 * Shows the profile of the user held by UserManager (avatar, nickname, real name, phone and
 * real-name certification) and lets each item be changed. initView fills every row from
 * UserManager.getUser(), and setListener connects each row to a picker dialog or an edit screen
 * started for a result. A picked avatar comes back in onActivityResult, is compressed with Luban
 * into FileUtils.getPath() and sent as a multipart upload by UploadPicPresenter. On upImgSuccess
 * the user is fetched again by GetUserPresenter, and getUserSuccess redraws the avatar. onResume
 * rereads the name and certification status, so changes made on other screens show when the user
 * returns.
 */
package com.xy.zs.xingye.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.orhanobut.logger.Logger;
import com.xy.zs.xingye.R;
import com.xy.zs.xingye.XingYeApplication;
import com.xy.zs.xingye.activity.base.BaseActivity2;
import com.xy.zs.xingye.bean.User;
import com.xy.zs.xingye.imageloader.GlideImageLoader;
import com.xy.zs.xingye.manager.UserManager;
import com.xy.zs.xingye.persenter.GetUserPresenter;
import com.xy.zs.xingye.persenter.UploadPicPresenter;
import com.xy.zs.xingye.utils.FileUtils;
import com.xy.zs.xingye.utils.Utils;
import com.xy.zs.xingye.view.GetUserView;
import com.xy.zs.xingye.view.UploadImgView;
import com.xy.zs.xingye.widegt.dialog.SelectDialog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.annotation.Nullable;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;

/**
 * 个人中心
 */

public class PersonCenterActivity extends BaseActivity2 implements UploadImgView, GetUserView {

  /**
   * Looked up inside rl_real_name by initView, so they stay null until initView has run;
   * updateCertification writes to both.
   */
  private ImageView iv_realname_icon;
  private TextView tv_realname1;


  /**
   * Request code for both picker paths (camera and album); onActivityResult matches it only inside
   * the ImagePicker.RESULT_CODE_ITEMS branch.
   */
  public static final int REQUEST_CODE_SELECT = 100;

  /**
   * Filled from the picker result; only the first item is ever read, matching the one-image limit
   * set before each pick.
   */
  ArrayList<ImageItem> images = null;//选中的图片
  /**
   * Right-hand value labels of the name, nickname and phone rows, found in initView and later
   * rewritten by onActivityResult and onResume.
   */
  private TextView tv_name1;
  private TextView tv_nick1;
  private TextView tv_phone1;

  /**
   * Filled by PersonCenterActivity_ViewBinding, which throws if any of these ids is missing from
   * activity_person.
   */
  @BindView(R.id.rl_head)
  public RelativeLayout rl_head;
  @BindView(R.id.iv_head)
  public ImageView iv_head;
  @BindView(R.id.rl_nick)
  public RelativeLayout rl_nick;
  @BindView(R.id.rl_name)
  public RelativeLayout rl_name;
  @BindView(R.id.rl_phone)
  public RelativeLayout rl_phone;
  @BindView(R.id.rl_real_name)
  public RelativeLayout rl_real_name;

  @Override protected int attachLayoutRes() {
    return R.layout.activity_person;
  }

  /**
   * Sets up the shared ImagePicker singleton on each creation; these settings are global, so they
   * stay in force for any later user of the picker.
   */
  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initImagePicker();
  }

  @Override public void initData() {
    super.initData();
  }

  @Override public void setListener() {
    rl_head.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        List<String> s = new ArrayList<>();
        s.add("拍照");
        s.add("相册");
        // The position passed to onItemClick is the index in s, so the first entry (take photo) is
        // case 0 and the second (album) is case 1; reordering s means reordering the cases.
        showDialog(new SelectDialog.SelectDialogListener() {

          @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            switch (position) {
              case 0:
                // The limit is set to one image on every pick because onActivityResult uses only
                // the first returned item.
                ImagePicker.getInstance().setSelectLimit(1);
                Intent intent = new Intent(PersonCenterActivity.this, ImageGridActivity.class);
                intent.putExtra("TAKE", true); // 是否是直接打开相机
                startActivityForResult(intent, REQUEST_CODE_SELECT);
                break;
              case 1:
                ImagePicker.getInstance().setSelectLimit(1);
                intent = new Intent(PersonCenterActivity.this, ImageGridActivity.class);
                startActivityForResult(intent, REQUEST_CODE_SELECT);
                break;
              default:
                break;
            }
          }
        }, s);
      }
    });
    rl_nick.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // Passes the label's current text so the edit screen starts from it; the new value comes
        // back through onActivityResult.
        Intent intent = new Intent(PersonCenterActivity.this, AlterNickNameActivity.class);
        intent.putExtra("nick", tv_nick1.getText().toString().trim());
        startActivityForResult(intent, 0);
        Utils.openNewActivityAnim(PersonCenterActivity.this, false);
      }
    });
    rl_name.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        Intent intent = new Intent(PersonCenterActivity.this, AlterNameActivity.class);
        intent.putExtra("name", tv_name1.getText().toString().trim());
        startActivityForResult(intent, 1);
        Utils.openNewActivityAnim(PersonCenterActivity.this, false);
      }
    });
    rl_phone.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        startActivityForResult(new Intent(PersonCenterActivity.this, AlterPhoneActivity.class), 2);
        Utils.openNewActivityAnim(PersonCenterActivity.this, false);
      }
    });
    rl_real_name.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {

        // Only statuses 2 and 3 stop at a toast; any other value, 1 included, opens
        // CertificationMsgActivity with type 2.
        switch (UserManager.getUser().realmGet$certification_status()) {
          case 2:
            showToast("正在审核中");
            break;
          case 3:
            showToast("已认证");
            break;
          default:
            Intent intent1 = new Intent(PersonCenterActivity.this,
                CertificationMsgActivity.class);
            intent1.putExtra("type", 2);
            startActivity(intent1);
            break;
        }
      }
    });
  }

  /**
   * The dialog is shown only while the activity is not finishing, but it is returned either way.
   */
  private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
    SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle, listener,
        names);
    if (!this.isFinishing()) {
      dialog.show();
    }
    return dialog;
  }

  /**
   * Rows share child ids: the nickname and name rows use tv_left/tv_right, the phone and real-name
   * rows use tv/tv2, so each lookup is scoped to its own row.
   */
  @Override public void initView() {
    super.initView();
    initTitle();
    setHeadImg();
    ((TextView) rl_nick.findViewById(R.id.tv_left)).setText("昵称");
    tv_nick1 = (TextView) rl_nick.findViewById(R.id.tv_right);
    // A null value leaves the label with whatever text the layout gave it.
    if (UserManager.getUser().realmGet$nick_name() != null) {
      tv_nick1.setText(UserManager.getUser().realmGet$nick_name());
    }

    ((TextView) rl_name.findViewById(R.id.tv_left)).setText("姓名");
    tv_name1 = (TextView) rl_name.findViewById(R.id.tv_right);
    if (UserManager.getUser().realmGet$true_name() != null) {
      tv_name1.setText(UserManager.getUser().realmGet$true_name());
    }

    ((TextView) rl_phone.findViewById(R.id.tv)).setText("手机号");
    tv_phone1 = (TextView) rl_phone.findViewById(R.id.tv2);
    if (UserManager.getUser().realmGet$tell() != null) {
      tv_phone1.setText(UserManager.getUser().realmGet$tell());
    }

    ((TextView) rl_real_name.findViewById(R.id.tv)).setText("实名认证");
    tv_realname1 = (TextView) rl_real_name.findViewById(R.id.tv2);
    iv_realname_icon = (ImageView) rl_real_name.findViewById(R.id.iv_next);
    // Must come after tv_realname1 and iv_realname_icon are assigned above, since it writes to
    // both.
    updateCertification();
  }

  /**
   * Draws header_img as a circle; a null value keeps the current image. getUserSuccess also calls
   * this after a fresh user fetch.
   */
  private void setHeadImg() {
    if (UserManager.getUser().realmGet$header_img() != null) {
      XingYeApplication.displayCircleImage(iv_head, UserManager.getUser().realmGet$header_img());
    }
  }

  /**
   * Only status 1 shows the forward arrow, which matches the click handler opening the
   * certification screen for statuses other than 2 and 3; any unlisted value leaves the row
   * unchanged.
   */
  private void updateCertification() {
    //认证 1未认证 2待审核 3已认证
    switch (UserManager.getUser().realmGet$certification_status()) {
      case 1:
        iv_realname_icon.setVisibility(View.VISIBLE);
        tv_realname1.setText("未认证");
        break;
      case 3:
        iv_realname_icon.setVisibility(View.GONE);
        tv_realname1.setText("已认证");
        break;
      case 2:
        iv_realname_icon.setVisibility(View.GONE);
        tv_realname1.setText("认证审核中");
        break;
      default:
        break;
    }
  }

  @Override public void initTitle() {
    ImageView iv_back = (ImageView) findViewById(R.id.iv_back);
    iv_back.setImageResource(R.mipmap.up);
    iv_back.setVisibility(View.VISIBLE);
    iv_back.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        // Hides the keyboard before the exit animation.
        Utils.hiddenKeyBoard(PersonCenterActivity.this);
        Utils.exitActivityAndBackAnim(PersonCenterActivity.this,true);
      }
    });
    TextView tv_center_title = (TextView) findViewById(R.id.tv_center_title);
    tv_center_title.setVisibility(View.VISIBLE);
    tv_center_title.setText("个人信息");
  }

  /**
   * Single-image mode with cropping on, so each pick returns one cropped file, and that file is
   * what onActivityResult compresses.
   */
  private void initImagePicker() {
    ImagePicker imagePicker = ImagePicker.getInstance();
    imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
    imagePicker.setShowCamera(true);                      //显示拍照按钮
    imagePicker.setCrop(true);                            //允许裁剪
    imagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
    imagePicker.setFocusWidth(600);                     //裁剪框的宽度。单位像素
    imagePicker.setFocusHeight(600);                    //裁剪框的高度。单位像素
    imagePicker.setOutPutX(1000);                       //保存文件的宽度。单位像素
    imagePicker.setOutPutY(1000);                       //保存文件的高度。单位像素
    imagePicker.setMultiMode(false);
    imagePicker.setStyle(CropImageView.Style.CIRCLE);  //裁剪框的形状
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
      if (data != null && requestCode == REQUEST_CODE_SELECT) {// 从图片选择器返回
        // The picker returns its selection as a serializable list under "extra_result_items".
        images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
        List<String> compressPath = new ArrayList<>();//原始地址
        if (images != null) {
          File file = new File(images.get(0).path);

          // The size is used only for the log line below and is read from the picked file before
          // compression.
          int[] widthAndHeight = computeSize(images.get(0).path);

          // file.length() >> 10 turns bytes into whole kilobytes, e.g. 307200 bytes gives 300.
          Logger.d(String.format(Locale.CHINA, "压缩后参数：%d*%d, %dk",
              widthAndHeight[0], widthAndHeight[1], file.length() >> 10));

          compressPath.add(images.get(0).path);
          try {
            // get() returns the compressed files directly, in the order given to load, so
            // files.get(0) is the picked image.
            List<File> files = Luban.with(this)
                .load(compressPath)
                .setTargetDir(FileUtils.getPath())
                .get();
            upLoad(files.get(0));
          } catch (IOException e) {
            e.printStackTrace();
            showToast("图片压缩失败，请重新选择");
          }
        }
      }
    } else if (resultCode == 0) {
      if (data != null && data.getStringExtra("name") != null) {
        tv_nick1.setText(data.getStringExtra("name"));
      }
    } else if (resultCode == 1) {
      if (data != null && data.getStringExtra("name") != null) {
        tv_name1.setText(data.getStringExtra("name"));
      }
    } else if (resultCode == 2) {
      if (data != null && data.getStringExtra("phone") != null) {
        tv_phone1.setText(data.getStringExtra("phone"));
      }
    }
  }

  /**
   * inJustDecodeBounds makes decodeFile read only the image bounds without allocating a bitmap; if
   * the file can't be decoded the sizes come back as -1.
   */
  private int[] computeSize(String srcImg) {
    int[] widthAndHeight = new int[2];
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inJustDecodeBounds = true;
    options.inSampleSize = 1;

    BitmapFactory.decodeFile(srcImg, options);

    widthAndHeight[0] = options.outWidth;
    widthAndHeight[1] = options.outHeight;

    return widthAndHeight;
  }

  /**
   * 上传文件
   */
  private void upLoad(File file) {
    // Guards against a compressed file that has already been removed before the upload starts.
    if (!file.exists()) {
      showToast("文件不存在，请重新选择");
      return;
    }
    //创建RequestBody用于封装parmas参数。
    RequestBody imgBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
    // The + "" turns the numeric user id into a text form field.
    MultipartBody.Builder builder = new MultipartBody.Builder().
        addFormDataPart("userId", UserManager.getUserId() + "");

    builder.addFormDataPart("uploadfile", file.getName(), imgBody);

    MultipartBody body = builder.build();
    // Only the parts (userId, then uploadfile) are handed to the presenter, which makes the
    // request itself.
    List<MultipartBody.Part> parts = body.parts();
    new UploadPicPresenter(this, parts).uploadPic();
  }

  /**
   * Refreshes rows that other screens may have changed while this one was in the background.
   */
  @Override protected void onResume() {
    super.onResume();
    updateTrueName();
    updateCertification();
  }

  private void updateTrueName() {
    if (UserManager.getUser().realmGet$true_name() != null) {
      tv_name1.setText(UserManager.getUser().realmGet$true_name());
    }
  }

  /**
   * Shows the server's message, then fetches the user again; the avatar changes only when
   * getUserSuccess runs.
   */
  @Override public void upImgSuccess(String data) {
    showToast(data);
    new GetUserPresenter(this).getUser();//更新本地信息
  }

  /**
   * The passed user is not read; setHeadImg redraws from UserManager.getUser().
   */
  @Override public void getUserSuccess(User user) {
    setHeadImg();
  }
}
