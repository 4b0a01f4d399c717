/*
 * Collects a repair request and submits it as one multipart upload: location (building and seat),
 * room number, area, maintenance type, description, contact name and phone, and up to three
 * photos. initData prefills the location and contact fields from stored state. The row listeners
 * open picker screens, and their results come back through onActivityResult, keyed by result code.
 * The photo grid feeds selImageList, which is compressed again into upImgs after each pick or
 * preview. The submit listener checks the fields in a fixed order and adds one photo part per
 * selected image, taken from upImgs at the same index, then hands the parts to UpOrderPresenter;
 * onSuccess then opens the order list.
 */
package com.xy.zs.xingye.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2;
import com.xy.zs.xingye.activity.jpush.JEventUtils;
import com.xy.zs.xingye.adapter.ImagePickerAdapter;
import com.xy.zs.xingye.bean.BuildSeat;
import com.xy.zs.xingye.bean.Building;
import com.xy.zs.xingye.bean.ThroughArea;
import com.xy.zs.xingye.imageloader.GlideImageLoader;
import com.xy.zs.xingye.manager.BuildManager;
import com.xy.zs.xingye.manager.UserManager;
import com.xy.zs.xingye.persenter.UpOrderPresenter;
import com.xy.zs.xingye.utils.FileUtils;
import com.xy.zs.xingye.utils.LogUtil;
import com.xy.zs.xingye.utils.RegularUtils;
import com.xy.zs.xingye.utils.SPUtils;
import com.xy.zs.xingye.utils.ToastUtils;
import com.xy.zs.xingye.utils.Utils;
import com.xy.zs.xingye.utils.statusbar.StatusBarFontHelper;
import com.xy.zs.xingye.utils.statusbar.StatusBarUtils;
import com.xy.zs.xingye.view.OrderListener;
import com.xy.zs.xingye.widegt.dialog.SelectDialog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;

public class RepairActivity extends BaseActivity2 implements ImagePickerAdapter.OnRecyclerViewItemClickListener, OrderListener {

    /**
     * Position value that onItemClick treats as the grid's add tile rather than an existing photo.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    /**
     * Request code for ImageGridActivity; a result under it with RESULT_CODE_ITEMS appends the
     * returned images to the selection.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    /**
     * Request code for the preview-and-delete screen; its RESULT_CODE_BACK result replaces the
     * whole selection.
     */
    public static final int REQUEST_CODE_PREVIEW = 101;
    @BindView(R.id.et_name)
    public EditText et_name;

    /**
     * Building (house) id, where -1 means none chosen; submit stops until initData or the
     * result-code-200 branch sets it.
     */
    public int mBuildID = -1;
    /**
     * Seat id chosen together with the building; -1 blocks submission.
     */
    private int mSeadID = -1;
    /**
     * Maintenance type id from the result-code-300 branch; it is reset to -1 whenever a new area
     * arrives with code 400.
     */
    private int mMainID = -1;
    @BindView(R.id.et_question)
    public EditText et_question;
    /**
     * Fallback room number: prefilled from the stored address, cleared when a new location is
     * chosen, and replaced at submit only when the room field has non-blank text.
     */
    private String roomnum = "";
    @BindView(R.id.et_roomnum)
    public EditText et_roomnum;
    @BindView(R.id.et_tel)
    public EditText et_tel;
    @BindView(R.id.bt_sub)
    public Button bt_sub;
    private String content;
    private String name;
    private String tell;

    @BindView(R.id.iv_back)
    public ImageView iv_back;

    @BindView(R.id.rl_location)
    public RelativeLayout rl_location;
    @BindView(R.id.tv_location)
    public TextView tv_location;
    @BindView(R.id.rl_style)
    public RelativeLayout rl_style;
    @BindView(R.id.tv_style)
    public TextView tv_style;
    @BindView(R.id.rl_type)
    public RelativeLayout rl_type;
    @BindView(R.id.tv_type)
    public TextView tv_type;

    private ArrayList<ImageItem> selImageList; //当前选择的所有图片
    private ImagePickerAdapter adapter;
    /**
     * Compressed files in the same order as selImageList; the submit loop reads upImgs.get(i) for
     * each selected index i, so the two lists must stay index-aligned.
     */
    private List<File> upImgs;
    /**
     * Repair area id from RepairAreaActivity (result code 400); it must be set before the type row
     * will open.
     */
    private int mAreaId = -1;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_repaire;
    }


    /**
     * Configures the shared ImagePicker singleton after the base onCreate, so the picker screens
     * opened later from the grid use these settings.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initImagePicker();
    }

    @Override
    public void initData() {

        super.initData();

        // The stored value defaults to -1, which skips prefilling and leaves the location to be
        // picked by hand.
        int housePosition = (int) SPUtils.get("current_buildid", -1);

        if (housePosition != -1) {
            // The area is looked up only when BuildManager holds a non-empty list; with none
            // loaded, the location stays unset.
            if (BuildManager.getAreas() != null && BuildManager.getAreas().size() > 0) {

                ThroughArea build = BuildManager.getArea(housePosition);

                if (build != null) {
                    mBuildID = build.realmGet$house_id();
                    mSeadID = build.realmGet$seat_id();
                    roomnum = build.realmGet$address();
                    tv_location.setText(build.realmGet$house_name() + "-" + build.realmGet$seat_name());
                    et_roomnum.setText(roomnum);
                    // Places the caret after the prefilled text, e.g. a 5-character address puts
                    // it at index 5.
                    et_roomnum.setSelection(roomnum.length());
                }
            }
        }

        // Contact fields default to the logged-in user's real name and phone, and the user may
        // edit both before submitting.
        et_name.setText(UserManager.getUser().realmGet$true_name());
        et_tel.setText(UserManager.getUser().realmGet$tell());

    }

    @Override
    public void setListener() {

        rl_style.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Types are requested per area: the area id goes to MainTypesActivity as
                // parent_id, and the row refuses to open until an area is chosen.
                if (mAreaId != -1) {

                    Intent intent = new Intent(RepairActivity.this, MainTypesActivity.class);

                    intent.putExtra("parent_id", String.valueOf(mAreaId));

                    // The type screen and the location screen both use request code 0;
                    // onActivityResult tells them apart by result code (300 and 200), not by
                    // request code.
                    startActivityForResult(intent, 0);

                    Utils.openNewActivityAnim(RepairActivity.this, false);
                } else {

                    ToastUtils.showToast("请先选择维修区域");
                }
            }
        });

        rl_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(RepairActivity.this, BuildingsActivity.class);
                intent.putExtra("activity", "RepairActivity");
                startActivityForResult(intent, 0);
                Utils.openNewActivityAnim(RepairActivity.this, false);
            }
        });

        bt_sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A blank room field keeps the earlier roomnum, so a prefilled address still
                // counts; any non-blank text overrides it.
                if (!et_roomnum.getText().toString().trim().equals("")) {
                    roomnum = et_roomnum.getText().toString().trim();
                }

                content = et_question.getText().toString().trim();
                tell = et_tel.getText().toString().trim();
                name = et_name.getText().toString().trim();

                // Checks run in this order, and the first failure shows its message and stops. For
                // example, with building and seat set but no type chosen, only the type prompt
                // appears, even if the description is also empty.
                if (mBuildID == -1) {
                    showToast("请选择维修地点");
                    return;
                }
                if (mSeadID == -1) {
                    showToast("请选择维修区域");
                    return;
                }
                if (roomnum.equals("")) {
                    showToast("请填写房间号");
                    return;
                }
                if (mMainID == -1) {
                    showToast("请选择维修类型");
                    return;
                }

                if (mAreaId == -1) {
                    showToast("请选择维修区域");
                    return;
                }

                // A false result from RegularUtils.getUnNullBody stops submission for each of the
                // three free-text fields, which were trimmed above.
                if (!RegularUtils.getUnNullBody(content)) {
                    showToast("请描述报修问题");
                    return;
                }
                if (!RegularUtils.getUnNullBody(tell)) {
                    showToast("请填写联系人电话");
                    return;
                }
                if (!RegularUtils.getUnNullBody(name)) {
                    showToast("请填写联系人姓名");
                    return;
                }

                JEventUtils.onCountEvent(RepairActivity.this, JEventUtils.Repair);

                // Each id is sent as a decimal string; field names such as persion and tell are
                // sent exactly as written here.
                MultipartBody.Builder builder = new MultipartBody.Builder()
                        .addFormDataPart("userId", UserManager.getUserId() + "")
                        .addFormDataPart("houseId", mBuildID + "")
                        .addFormDataPart("seatId", mSeadID + "")
                        .addFormDataPart("roomNum", roomnum)
                        .addFormDataPart("content", content)
                        .addFormDataPart("persion", name)
                        .addFormDataPart("tell", tell)
                        .addFormDataPart("maintenanceType", mMainID + "")
                        .addFormDataPart("areaId", mAreaId + "");

                // Adds one part per selected image, each named uploadfile[] and carrying the file
                // at the same index in upImgs, so upImgs needs at least as many entries as
                // selImageList. With no images, only the form fields are sent.
                for (int i = 0; i < selImageList.size(); i++) {
                    RequestBody photoRequestBody = RequestBody.create(
                            MediaType.parse("multipart/form-data"), upImgs.get(i));
                    builder.addFormDataPart("uploadfile[]", upImgs.get(i).getName(), photoRequestBody);
                }

                // The built body is reduced to its parts list for UpOrderPresenter, with this
                // activity passed as the OrderListener.
                List<MultipartBody.Part> parts = builder.build().parts();

                new UpOrderPresenter(RepairActivity.this, parts).upOrder();
            }
        });


        rl_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(RepairActivity.this, RepairAreaActivity.class);
                // Request code 9 is not checked on return; the area screen answers with result
                // code 400, which onActivityResult matches.
                startActivityForResult(intent, 9);
            }
        });

    }

    @Override
    public void initView() {

        super.initView();

        StatusBarUtils.setWindowStatusBarColor(this, R.color.main_color);

        StatusBarFontHelper.setStatusBarMode(this, false);

        RecyclerView mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        selImageList = new ArrayList<>();
        // The adapter receives selImageList itself, and each later change passes the same list
        // back through setImages.
        adapter = new ImagePickerAdapter(this, selImageList, 3);
        adapter.setOnItemClickListener(this);

        // Four photo tiles per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(adapter);
    }

    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {

        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle, listener, names);
        // The dialog is shown only while the activity is not finishing, and it is returned either
        // way.
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }


    @Override
    public void onItemClick(View view, int position) {
        // The add tile offers a choice of camera or album; any other position opens a preview of
        // the current photos.
        if (position == IMAGE_ITEM_ADD) {

            List<String> names = new ArrayList<>();
            names.add("拍照");
            names.add("相册");

            showDialog(new SelectDialog.SelectDialogListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    switch (position) {
                        case 0:

                            // Narrows the limit to the remaining slots, e.g. with 1 photo already
                            // chosen, 3 - 1 = 2 more may be picked; case 1 does the same.
                            ImagePicker.getInstance().setSelectLimit(3 - selImageList.size());
                            Intent intent = new Intent(RepairActivity.this, ImageGridActivity.class);
                            // The TAKE extra is the only difference between the camera choice and
                            // the album choice; both return under REQUEST_CODE_SELECT.
                            intent.putExtra("TAKE", true);
                            startActivityForResult(intent, REQUEST_CODE_SELECT);

                            break;
                        case 1:

                            ImagePicker.getInstance().setSelectLimit(3 - selImageList.size());
                            Intent intent1 = new Intent(RepairActivity.this, ImageGridActivity.class);
                            startActivityForResult(intent1, REQUEST_CODE_SELECT);

                            break;
                    }
                }
            }, names);

        } else {

            Intent intent = new Intent(RepairActivity.this, ImagePreviewDelActivity.class);
            for (ImageItem i : adapter.getImages()) {
                LogUtil.i("cme", "图片地址：" + i.path);
            }
            // The preview receives the adapter's current list and the tapped index; its edited
            // list comes back with RESULT_CODE_BACK under REQUEST_CODE_PREVIEW.
            intent.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, (ArrayList<ImageItem>) adapter.getImages());
            intent.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);
            intent.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
            startActivityForResult(intent, REQUEST_CODE_PREVIEW);
        }
    }

    /**
     * Holds the most recent image list returned by either picker screen; it is read only within
     * onActivityResult.
     */
    ArrayList<ImageItem> images = null;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Dispatch goes by resultCode: first the picker codes for photos, then 200, 300 and 400
        // from the location, type and area screens.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {

                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);

                if (images != null) {

                    // New picks are appended, then every selected path, old and new, is compressed
                    // again. For example, 2 existing photos plus 1 new one give 3 paths and a
                    // fresh 3-file upImgs in the same order.
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);

                    List<String> paths = new ArrayList<>();

                    if (selImageList.size() > 0) {
                        for (int a = 0; a < selImageList.size(); a++) {

                            paths.add(selImageList.get(a).path);
                        }

                        try {

                            // get() returns only after all files are written. On IOException,
                            // upImgs holds the original files, uncompressed.
                            upImgs = Luban.with(this)
                                    .load(paths)                                   // 传人要压缩的图片列表
                                    .setTargetDir(FileUtils.getPath())                        // 设置压缩后文件存储位置
                                    .get();

                        } catch (IOException e) {
                            e.printStackTrace();
                            upImgs = new ArrayList<>();
                            for (String p : paths) {
                                upImgs.add(new File(p));
                            }
                        }
                    }
                }

            }

        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            //预览图片返回
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                if (images != null) {

                    // The preview returns the full remaining list, so the selection is replaced
                    // rather than appended to before compressing.
                    selImageList.clear();
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);


                    List<String> paths = new ArrayList<>();
                    if (selImageList.size() > 0) {
                        for (int a = 0; a < selImageList.size(); a++) {

                            paths.add(selImageList.get(a).path);
                        }

                        try {

                            // Same compression as the select branch, rebuilding upImgs in the
                            // order of the replaced list.
                            upImgs = Luban.with(this)
                                    .load(paths)                                   // 传人要压缩的图片列表
                                    .setTargetDir(FileUtils.getPath())                        // 设置压缩后文件存储位置
                                    .get();

                        } catch (IOException e) {
                            e.printStackTrace();
                            upImgs = new ArrayList<>();
                            for (String p : paths) {
                                upImgs.add(new File(p));
                            }
                        }
                    }
                }
            }
        } else if (resultCode == 200) {

            // Result code 200 carries a building and a seat as serialized extras.
            Building build = (Building) data.getSerializableExtra("build");
            BuildSeat seat = (BuildSeat) data.getSerializableExtra("seat");

            tv_location.setText(build.housename + seat.housename);

            mBuildID = build.id;
            mSeadID = seat.id;

            // Clearing the fallback stops the previous location's stored address from being
            // submitted for the new location when the room field is blank.
            roomnum = "";

            tv_location.setText(build.housename + "-" + seat.housename);
        } else if (resultCode == 300) {

            String typeName = data.getStringExtra("typeName");

            tv_style.setText(typeName);
            // typeId arrives as a string and is parsed to an int; non-numeric text would throw
            // NumberFormatException here.
            mMainID = Integer.parseInt(data.getStringExtra("typeId"));
        } else if (resultCode == 400) {

            tv_type.setText(data.getStringExtra("areaName"));
            mAreaId = Integer.parseInt(data.getStringExtra("areaId"));

            // A new area invalidates the earlier type, so the type label and id are cleared and a
            // type must be picked again before submitting.
            tv_style.setText("");
            mMainID = -1;
        }
    }


    /**
     * Bound to iv_back through RepairActivity_ViewBinding, whose click listener is debounced.
     */
    @OnClick(R.id.iv_back)
    public void back(View view) {

        Utils.hiddenKeyBoard(this);
        Utils.exitActivityAndBackAnim(this, true);
    }

    /**
     * Settings go on the shared ImagePicker singleton; onItemClick later lowers the select limit
     * to the free slots before each pick.
     */
    private void initImagePicker() {

        ImagePicker mImagePicker = ImagePicker.getInstance();
        mImagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        mImagePicker.setShowCamera(true);                      //显示拍照按钮
        mImagePicker.setMultiMode(true);
        //是否按矩形区域保存
        mImagePicker.setSaveRectangle(true);
        mImagePicker.setSelectLimit(3);    //选中数量限制
        mImagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        mImagePicker.setFocusWidth(800);                   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        mImagePicker.setFocusHeight(800);                  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        mImagePicker.setOutPutX(1000);                         //保存文件的宽度。单位像素
        mImagePicker.setOutPutY(1000);        //保存文件的高度。单位像素
    }

    /**
     * OrderListener callback: shows the returned message, then opens the order list.
     */
    @Override
    public void onSuccess(String s) {

        showToast(s);
        startActivity(new Intent(this, OrderListActivity.class));
        Utils.openNewActivityAnim(this, true);
    }

    @Override
    public void onItemDelClick(View view, int position) {

      selImageList.remove(position);
      // keep the compressed files in step with the selected images
      if (upImgs != null && position < upImgs.size()) {
          // Copied into a new ArrayList first, so removal works whatever kind of list Luban or the
          // fallback produced.
          upImgs = new ArrayList<>(upImgs);
          upImgs.remove(position);
      }
      adapter.setImages(selImageList);

    }
}
