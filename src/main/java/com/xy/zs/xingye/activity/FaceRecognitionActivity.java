/*
 * Lets the signed-in user submit a face photo and their access area to a remote endpoint. initView
 * fills in the name and any stored area, and setListener wires the buttons to the camera picker,
 * the preview screen and the area chooser. onActivityResult writes the picked images and the
 * chosen area back into the images, mArea and newThroughArea fields. upload reads those fields and
 * stops with a toast at the first missing value. Otherwise it posts a form carrying a SHA-1 check
 * string and a Base64 image on a background call, and shows the reply on the UI thread through
 * runOnUiThread.
 */
package com.xy.zs.xingye.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2;
import com.xy.zs.xingye.bean.NewThroughArea;
import com.xy.zs.xingye.bean.ThroughArea;
import com.xy.zs.xingye.imageloader.GlideImageLoader;
import com.xy.zs.xingye.manager.BuildManager;
import com.xy.zs.xingye.manager.UserManager;
import com.xy.zs.xingye.utils.BitmapUtil;
import com.xy.zs.xingye.utils.SPUtils;
import com.xy.zs.xingye.utils.Utils;
import com.xy.zs.xingye.widegt.dialog.SelectDialog;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class FaceRecognitionActivity extends BaseActivity2 {
    /**
     * Request codes for startActivityForResult. onActivityResult pairs each one with a picker
     * result code: REQUEST_CODE_SELECT is accepted only with RESULT_CODE_ITEMS, and
     * REQUEST_CODE_PREVIEW only with RESULT_CODE_BACK.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    @BindView(R.id.et_visit_name)
    EditText et_visit_name;
    @BindView(R.id.tv_area)
    TextView tv_area;
    @BindView(R.id.et_floor)
    EditText et_floor;
    @BindView(R.id.ed_room_number)
    EditText ed_room_number;
    @BindView(R.id.btn_upload)
    Button btn_upload;
    @BindView(R.id.iv_show)
    ImageView iv_show;
    @BindView(R.id.btn_save)
    Button btn_save;
    @BindView(R.id.rl_area)
    RelativeLayout rl_area;

    /**
     * Images returned by the picker or the preview screen. It stays null until the first photo is
     * taken, which blocks both preview and upload, and only its first item is displayed and sent.
     */
    ArrayList<ImageItem> images = null;
    /**
     * Area used for access. It is set from the stored building id in initView or from a chooser
     * result, and upload requires it.
     */
    private ThroughArea mArea;
    /**
     * Supplies the floor that upload sends. It is loaded only when the area chooser returns result
     * code 300, so an area restored in initView alone leaves the floor empty and upload stops with
     * the floor toast.
     */
    private NewThroughArea newThroughArea;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_face_recognition;
    }

    @Override
    public void initView() {
        super.initView();
        initTitle();
        initImagePicker();
        // The name is shown from the user record, but upload reads that record again rather than
        // this field.
        et_visit_name.setText(UserManager.getUser().realmGet$true_name());

        // The stored value is boxed and cast to Integer. The default of -1 means no building id
        // was saved, and it skips the lookup.
        int anInt = (Integer) SPUtils.get("current_buildid", -1);
        // The area list must be loaded and non-empty before an id is looked up. A null result is
        // checked below and leaves mArea empty.
        if (anInt != -1 && BuildManager.getAreas() != null && BuildManager.getAreas().size() > 0) {
            mArea = BuildManager.getArea(anInt);
            if (mArea != null) {
                tv_area.setText(mArea.realmGet$house_name() + mArea.realmGet$seat_name() + mArea.realmGet$address());
            }
        }
    }

    private void initImagePicker() {
        // ImagePicker is a shared singleton, so these settings apply to every later picker screen
        // in the app until something else changes them.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        imagePicker.setMultiMode(true);
        imagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
        // Up to three images can be chosen, though only the first one is displayed and uploaded.
        imagePicker.setSelectLimit(3);             //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);                       //裁剪框的宽度。单位像素
        imagePicker.setFocusHeight(800);                      //裁剪框的高度。单位像素
        imagePicker.setOutPutX(1000);                         //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);                         //保存文件的高度。单位像素
    }

    @Override
    public void setListener() {
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                upload();
            }
        });
        iv_show.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //预览图片
                picturePreView();
            }
        });
        btn_upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog offers a single option, so position 0 is the only case handled. The
                // picker result comes back under REQUEST_CODE_SELECT.
                List<String> list = new ArrayList<>();
                list.add("拍照");
                showDialog(new SelectDialog.SelectDialogListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        switch (position) {
                            case 0:
                                Intent intent = new Intent(FaceRecognitionActivity.this, ImageGridActivity.class);
                                intent.putExtra("TAKE", true); // 是否是直接打开相机
                                startActivityForResult(intent, REQUEST_CODE_SELECT);
                                break;
                        }
                    }
                }, list);
            }
        });
        rl_area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the area chooser with request code 0 and names this screen as the caller.
                // Its result is matched by result code 300 or 200 in onActivityResult, not by
                // request code.
                Intent intent = new Intent(FaceRecognitionActivity.this, ThroughAreaActivity.class);
                intent.putExtra("activity", "FaceRecognitionActivity");
                startActivityForResult(intent, 0);
            }
        });
    }

    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(FaceRecognitionActivity.this, R.style.transparentFrameWindowStyle,
                listener, names);
        // The dialog is not shown once the activity is finishing, since a window attached to a
        // finishing activity can fail. It is still returned to the caller.
        if (!FaceRecognitionActivity.this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    private void picturePreView() {
        // There is nothing to preview until a photo has been taken.
        if (images == null) return;

        Intent intent = new Intent(FaceRecognitionActivity.this, ImagePreviewDelActivity.class);
        // The preview opens at the first image. Changes made there come back as RESULT_CODE_BACK
        // with the updated list.
        intent.putExtra("extra_image_items", images);
        intent.putExtra("selected_image_position", 0);
        intent.putExtra("extra_from_items", true);
        startActivityForResult(intent, REQUEST_CODE_PREVIEW);
    }

    @Override
    public void initTitle() {
        iv_back.setImageResource(R.mipmap.up);
        iv_back.setVisibility(View.VISIBLE);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.hiddenKeyBoard(FaceRecognitionActivity.this);
                Utils.exitActivityAndBackAnim(FaceRecognitionActivity.this, true);
            }
        });
        tv_center_title.setVisibility(View.VISIBLE);
        tv_center_title.setText("人脸识别");
    }

    /**
     * Returns the SHA-1 digest of val as lowercase hex, so the 20-byte digest gives 40 characters.
     * The string is encoded with the platform default charset.
     */
    public static String getSHA(String val) {
        byte[] m = null;
        try {

            MessageDigest sha1 = MessageDigest.getInstance("SHA-1");

            sha1.update(val.getBytes());

            m = sha1.digest();

        } catch (NoSuchAlgorithmException e) {

            e.printStackTrace();

        }

        return byte2hex(m);

    }

    /**
     * Writes each byte as two lowercase hex digits. Masking with 0xFF turns a signed byte such as
     * -1 into 255, giving "ff" rather than a sign-extended value. A single digit is padded, so 10
     * gives "a" and then "0a", and the bytes {10, -1} give "0aff".
     */
    private static String byte2hex(byte[] b) {
        String hs = "";

        String stmp = "";

        for (int n = 0; n < b.length; n++) {

            stmp = (java.lang.Integer.toHexString(b[n] & 0XFF));

            if (stmp.length() == 1)

                hs = hs + "0" + stmp;

            else

                hs = hs + stmp;

        }

        return hs;

    }


    /**
     * Validation runs in a fixed order and stops at the first failure with a toast. userName comes
     * from the user record, community, unit and room come from mArea, and floor comes from
     * newThroughArea.
     */
    private void upload() {
        String userName = UserManager.getUser().realmGet$true_name();
        if (TextUtils.isEmpty(userName)) {
            showToast2("用户名不能为空");
            return;
        }
        if (mArea == null) {
            showToast2("通行区域不能为空");
            return;
        }
        // Appending "" turns the id into text for the form field and the check string.
        String communit = mArea.realmGet$house_id() + "";
        if (TextUtils.isEmpty(communit)) {
            showToast2("用户楼栋号不能为空");
            return;
        }
        String unit = mArea.realmGet$seat_id() + "";
        if (TextUtils.isEmpty(unit)) {
            showToast2("请选择用户座号");
            return;
        }
        String floor = "";
        if (newThroughArea != null) floor = newThroughArea.floor;
        if (TextUtils.isEmpty(floor)) {
            showToast2("用户楼层号不能为空");
            return;
        }
        String room = mArea.realmGet$address() + "";
        if (TextUtils.isEmpty(room)) {
            showToast2("用户房间号不能为空");
            return;
        }
        String userId = UserManager.getUserId() + "";
        if (images == null) {
            showToast2("图片不能为空");
            return;
        }
        // Only the first image is sent. It is loaded with BitmapUtil.getimage and then
        // Base64-encoded for the picData field.
        String imgToBase64 = BitmapUtil.imgToBase64("", BitmapUtil.getimage(images.get(0).path));

        // The check value is the SHA-1 hex of a fixed prefix followed by the fields joined with
        // "&" in this order. Changing any field value, the field order or the separator changes
        // the hash.
        String check = getSHA("SWXX&" + userId + "&" + userName + "&" + communit + "&" + unit + "&" + floor + "&" + room);

        OkHttpClient mOkHttpClient = new OkHttpClient();
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("userId", userId);
        builder.add("userName", userName);
        builder.add("community", communit);
        builder.add("unit", unit);
        builder.add("floor", floor);
        builder.add("room", room);
        // picType is always sent as png, whatever the format of the source file.
        builder.add("picType", "png");
        builder.add("picData", imgToBase64);
        builder.add("check", check);
        Request request = new Request.Builder()
                .url("https://203.0.113.10/index.php?r=API/house-access/psarl")
                .post(builder.build()).build();

        Log.d("parames:", "userId = " + userId + ";userName=" + userName + ";community=" + communit + ";unit=" + unit + ";floor="
                + floor + ";room=" + room + ";picType=png;picData=" + imgToBase64 + ";check=" + check);

        // The progress dialog stays up until one of the callbacks below hides it on the UI thread.
        showProgressDialog();
        Call call = mOkHttpClient.newCall(request);
        // enqueue runs the request on OkHttp's background thread and returns at once. The
        // callbacks therefore post all UI work back with runOnUiThread.
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                // On a network failure, the exception message is shown as a toast.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideProgressDialog();
                        String message = e.getMessage();
                        showToast2(message);
                    }
                });
            }

            @Override
            public void onResponse(final Call call, final Response response) {
                // The body is read here, off the UI thread, and the response is closed in finally
                // whether reading succeeded or not. Only the body string or the read error is
                // passed on to the UI thread.
                String body = null;
                IOException error = null;
                try {
                    // The body of a non-2xx response is not read. body stays null, and the UI
                    // branch shows the status code and message instead.
                    if (response.isSuccessful()) {
                        body = response.body().string();
                    }
                } catch (IOException ex) {
                    error = ex;
                } finally {
                    response.close();
                }
                final String string = body;
                final IOException readError = error;

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideProgressDialog();
                        if (readError != null) {
                            showToast2(readError.getMessage());
                        } else if (response.isSuccessful()) {
                            try {
                                JSONObject jsonObject = new JSONObject(string);
                                String msg = jsonObject.getString("msg");
                                // Only the exact success message clears the form; any other msg is
                                // shown as it is. Parse errors, including a missing msg key, are
                                // shown as the exception message.
                                if (msg.equals("操作成功")) {
                                    showToast2(msg);
                                    clearStatus();
                                } else {
                                    showToast2(msg);
                                }
                            } catch (Exception ex) {
                                showToast2(ex.getMessage());
                                ex.printStackTrace();
                            }
                        } else {
                            showToast2(response.code() + " " + response.message());
                        }
                    }
                });
            }
        });
    }

    private void showToast2(String string) {
        Toast.makeText(this, string, Toast.LENGTH_SHORT).show();
    }

    /**
     * Progress dialog that is created on demand and dropped after each dismiss.
     */
    private ProgressDialog dialog;

    protected void showProgressDialog() {
        // A new dialog is created only when none exists. ProgressDialog.show already displays it,
        // and the following show call redisplays one kept from before.
        if (dialog == null) {
            dialog = ProgressDialog.show(this, "提示", "上传中。。。");
        }
        dialog.show();
    }

    protected void hideProgressDialog() {
        if (dialog == null) {
            return;
        }
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        // Clearing the reference makes the next showProgressDialog build a fresh dialog instead of
        // reusing a dismissed one.
        dialog = null;
    }

    private void clearStatus() {
        iv_show.setImageDrawable(null);
        ed_room_number.getText().clear();
        et_floor.getText().clear();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without an Intent is ignored, so backing out of a screen that returns no data
        // changes nothing.
        if (data == null) {
            return;
        }
        // Result code 300 comes from the area chooser. The area is looked up by the returned id,
        // or -1 when the id is missing, and the label joins house, seat and address.
        // newThroughArea is reloaded from SPUtils so that upload has a floor.
        if (resultCode == 300) {
            //选择房间
            mArea = BuildManager.getArea(data.getIntExtra("id", -1));
            if (mArea != null) {
                tv_area.setText(mArea.realmGet$house_name() + mArea.realmGet$seat_name() + mArea.realmGet$address());
                newThroughArea = SPUtils.getUser(this);
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            // The request code check ties this picker result to the camera request.
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                Glide.with(this).load(images.get(0).path).into(iv_show);
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {    //预览界面回来
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                // Coming back from the preview screen, the list is replaced with the one returned
                // there.
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                Glide.with(this).load(images.get(0).path).into(iv_show);
            }
        } else if (resultCode == 200) {
            // Result code 200 sets the area and shows house and seat joined by "-". It leaves out
            // the address and does not reload newThroughArea.
            mArea = BuildManager.getArea(data.getIntExtra("id", -1));
            tv_area.setText(mArea.realmGet$house_name() + "-" + mArea.realmGet$seat_name());
        }
    }
}
