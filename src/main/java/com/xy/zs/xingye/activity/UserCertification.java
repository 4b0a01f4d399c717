/*
 * Runs the real-name certification screen for a user of type 1, 2 or 3, whose methods boss(),
 * employee() and repair() handle types 1, 2 and 3. getIntentData picks the type and hides the rows
 * that type does not use. onActivityResult stores what the user picks: a building and seat, a
 * maintenance type, or one image. Each image is uploaded as soon as it is picked, and its preview
 * shows when the upload succeeds. The finish button checks the fields for the chosen type and then
 * sends one form through CertificationPresenter. On success the user is reloaded, the new
 * certification status is stored and the screen closes.
 */
package com.xy.zs.xingye.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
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
import com.xy.zs.xingye.api.RetrofitService;
import com.xy.zs.xingye.bean.BuildSeat;
import com.xy.zs.xingye.bean.Building;
import com.xy.zs.xingye.bean.MainType;
import com.xy.zs.xingye.bean.User;
import com.xy.zs.xingye.imageloader.GlideImageLoader;
import com.xy.zs.xingye.manager.UserManager;
import com.xy.zs.xingye.persenter.CertificationPresenter;
import com.xy.zs.xingye.persenter.GetUserPresenter;
import com.xy.zs.xingye.persenter.UploadIDDownPresenter;
import com.xy.zs.xingye.persenter.UploadIDUPPresenter;
import com.xy.zs.xingye.persenter.UploadWCPresenter;
import com.xy.zs.xingye.utils.Utils;
import com.xy.zs.xingye.view.CommonView;
import com.xy.zs.xingye.view.GetUserView;
import com.xy.zs.xingye.view.UploadIDDownView;
import com.xy.zs.xingye.view.UploadIDUPView;
import com.xy.zs.xingye.view.UploadWCView;
import com.xy.zs.xingye.widegt.dialog.SelectDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Serves as the callback target for five presenters: certification submit, user refresh, ID front
 * upload, ID back upload and work-card upload. Each presenter is built with this activity and
 * calls back exactly one of the success methods at the bottom of the class.
 */
public class UserCertification extends BaseActivity2 implements CommonView, GetUserView, UploadIDUPView, UploadIDDownView, UploadWCView {
    @BindView(R.id.bt_finish)
    public Button bt_finish;
    @BindView(R.id.rl_build)
    public RelativeLayout rl_build;
    @BindView(R.id.et_name)
    public EditText et_name;
    @BindView(R.id.et_com)
    public EditText et_com;
    @BindView(R.id.et_roomnum)
    public EditText et_roomnum;
    @BindView(R.id.et_department)
    public EditText et_department;
    @BindView(R.id.et_position)
    public EditText et_position;
    @BindView(R.id.tv_com)
    public TextView tv_com;
    @BindView(R.id.tv_main_type)
    public TextView tv_main_type;
    @BindView(R.id.rl_com)
    public RelativeLayout rl_com;
    @BindView(R.id.rl_name)
    public RelativeLayout rl_name;
    @BindView(R.id.rl_card)
    public RelativeLayout rl_card;
    @BindView(R.id.rl_department)
    public RelativeLayout rl_department;
    @BindView(R.id.rl_position)
    public RelativeLayout rl_position;
    @BindView(R.id.rl_main)
    public RelativeLayout rl_main;
    @BindView(R.id.iv_pic)
    public ImageView iv_pic;
    @BindView(R.id.rl_id)
    public RelativeLayout rl_id;
    @BindView(R.id.id_ahead)
    public ImageView id_ahead;
    @BindView(R.id.id_back)
    public ImageView id_back;
    @BindView(R.id.rl_ahead)
    public RelativeLayout rl_ahead;
    @BindView(R.id.rl_back)
    public RelativeLayout rl_back;

    /**
     * The request code sent to the image picker decides which list a result fills: 100 fills
     * workCards (work card), 101 fills idaheads (ID front) and 102 fills idbacks (ID back). The
     * building and maintenance-type pickers use request code 0 and are told apart by result code
     * instead.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_SELECT2 = 101;
    public static final int REQUEST_CODE_SELECT3 = 102;
    /**
     * Holds 1, 2 or 3 to choose the validation method and the form layout; -1 when the intent has
     * no "type" extra.
     */
    private int type;
    private String name;
    private String company;
    /**
     * Starts empty rather than null, so the field holds a string even before any trim result is
     * stored.
     */
    private String roomNum = "";
    private String mDepartment;
    private String mPosition;
    /**
     * Building id from the building picker; -1 means none has been chosen yet, which every
     * validation path rejects.
     */
    private int selLoc = -1;
    /**
     * Seat id and maintenance-type id; both are -1 until the matching picker returns. Only
     * repair() requires mainid.
     */
    private int seatid = -1;
    private int mainid = -1;
    /**
     * Each list holds the single image returned by the picker, limited by setSelectLimit(1). Each
     * stays null until that picker returns, and the validation methods test it for null or empty.
     */
    private ArrayList<ImageItem> workCards;
    private ArrayList<ImageItem> idaheads;
    private ArrayList<ImageItem> idbacks;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_user_certification;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The picker is a shared singleton, so configuring it here sets crop and size options for
        // every picker launch from this screen.
        super.onCreate(savedInstanceState);
        initImagePicker();
    }


    @Override
    public void getIntentData() {
        super.getIntentData();
        // The branch must match the one in the validation methods and certification(). When status
        // is 3, the type comes from the stored user's cate_id and the identity rows are hidden;
        // otherwise it comes from the launching intent.
        if (UserManager.getUser().realmGet$certification_status() == 3) {
            type = UserManager.getUser().realmGet$cate_id();
            // With status 3, type 1 leaves only the building and room rows. Type 2 also keeps
            // company, department and position. Type 3 adds the maintenance-type row to those. Any
            // other value hides nothing.
            switch (type) {
                case 1:
                    rl_id.setVisibility(View.GONE);
                    rl_name.setVisibility(View.GONE);
                    rl_com.setVisibility(View.GONE);
                    rl_card.setVisibility(View.GONE);
                    rl_department.setVisibility(View.GONE);
                    rl_position.setVisibility(View.GONE);
                    rl_main.setVisibility(View.GONE);
                    break;
                case 2:
                    rl_name.setVisibility(View.GONE);
                    rl_card.setVisibility(View.GONE);
                    rl_id.setVisibility(View.GONE);
                    rl_main.setVisibility(View.GONE);
                    break;
                case 3:
                    rl_name.setVisibility(View.GONE);
                    rl_card.setVisibility(View.GONE);
                    rl_id.setVisibility(View.GONE);
                    break;
            }
        } else {
            // Without status 3, type 1 hides company, card, department, position and maintenance
            // type. Type 2 hides only maintenance type. Type 3 keeps every row.
            type = getIntent().getIntExtra("type", -1);
            switch (type) {
                case 1:
                    rl_com.setVisibility(View.GONE);
                    rl_card.setVisibility(View.GONE);
                    rl_department.setVisibility(View.GONE);
                    rl_position.setVisibility(View.GONE);
                    rl_main.setVisibility(View.GONE);
                    break;
                case 2:
                    rl_main.setVisibility(View.GONE);
                    break;
            }
        }
    }

    @Override
    public void initTitle() {
        iv_back.setImageResource(R.mipmap.up);
        iv_back.setVisibility(View.VISIBLE);
        // Hides the soft keyboard before leaving so it does not stay on screen over the previous
        // activity.
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.hiddenKeyBoard(UserCertification.this);
                Utils.exitActivityAndBackAnim(UserCertification.this, true);
            }
        });
        tv_center_title.setVisibility(View.VISIBLE);
        tv_center_title.setText("实名认证");
        iv_back2.setImageResource(R.mipmap.del_all);
        iv_back2.setVisibility(View.VISIBLE);
        // Unlike the first button, this one also calls finishTempActivity after starting the exit
        // animation.
        iv_back2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.exitActivityAndBackAnim(UserCertification.this, true);
                finishTempActivity();

            }
        });

    }

    @Override
    public void setListener() {
        // Its result comes back with result code 200 and the extras "build" and "seat", which
        // onActivityResult reads.
        rl_build.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UserCertification.this, BuildingsActivity.class);
                startActivityForResult(intent, 0);
                Utils.openNewActivityAnim(UserCertification.this, false);
            }
        });
        iv_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> list = new ArrayList<String>();
                list.add("拍照");
                list.add("相册");
                // Position 0 and position 1 open the same picker for REQUEST_CODE_SELECT. The only
                // difference is the TAKE extra set to true on position 0.
                showDialog(new SelectDialog.SelectDialogListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        switch (position) {
                            case 0:
                                ImagePicker.getInstance().setSelectLimit(1);
                                Intent intentCamera = new Intent(UserCertification.this, ImageGridActivity.class);
                                intentCamera.putExtra("TAKE", true);
                                startActivityForResult(intentCamera, REQUEST_CODE_SELECT);
                                break;
                            case 1:
                                //打开选择,本次允许选择的数量
                                ImagePicker.getInstance().setSelectLimit(1);
                                Intent intent = new Intent(UserCertification.this, ImageGridActivity.class);
                                startActivityForResult(intent, REQUEST_CODE_SELECT);
                                break;
                            default:
                                break;
                        }
                    }
                }, list);
            }
        });
        // Same two-choice dialog as the work card, but the result is routed through
        // REQUEST_CODE_SELECT2 into idaheads.
        rl_ahead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> list = new ArrayList<String>();
                list.add("拍照");
                list.add("相册");
                showDialog(new SelectDialog.SelectDialogListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        switch (position) {
                            case 0:
                                ImagePicker.getInstance().setSelectLimit(1);
                                Intent intentCamera = new Intent(UserCertification.this, ImageGridActivity.class);
                                intentCamera.putExtra("TAKE", true);
                                startActivityForResult(intentCamera, REQUEST_CODE_SELECT2);
                                break;
                            case 1:
                                //打开选择,本次允许选择的数量
                                ImagePicker.getInstance().setSelectLimit(1);
                                Intent intent = new Intent(UserCertification.this, ImageGridActivity.class);
                                startActivityForResult(intent, REQUEST_CODE_SELECT2);
                                break;
                            default:
                                break;
                        }
                    }
                }, list);
            }
        });
        // Same pattern again, routed through REQUEST_CODE_SELECT3 into idbacks.
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> list = new ArrayList<String>();
                list.add("拍照");
                list.add("相册");
                showDialog(new SelectDialog.SelectDialogListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        switch (position) {
                            case 0:
                                ImagePicker.getInstance().setSelectLimit(1);
                                Intent intentCamera = new Intent(UserCertification.this, ImageGridActivity.class);
                                intentCamera.putExtra("TAKE", true);
                                startActivityForResult(intentCamera, REQUEST_CODE_SELECT3);
                                break;
                            case 1:
                                //打开选择,本次允许选择的数量
                                ImagePicker.getInstance().setSelectLimit(1);
                                Intent intent = new Intent(UserCertification.this, ImageGridActivity.class);
                                startActivityForResult(intent, REQUEST_CODE_SELECT3);
                                break;
                            default:
                                break;
                        }
                    }
                }, list);
            }
        });

        bt_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No default case, so when type is -1 or any value outside 1 to 3, tapping finish
                // does nothing.
                switch (type) {
                    case 1:
                        //老板
                        boss();
                        break;
                    case 2:
                        //员工
                        employee();
                        break;
                    case 3:
                        //维修工
                        repair();
                        break;
                }

            }
        });

        // Its result comes back with result code 300 and the extra "type", which sets mainid and
        // the label text.
        rl_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UserCertification.this, MainTypesActivity.class);
                startActivityForResult(intent, 0);
                Utils.openNewActivityAnim(UserCertification.this, false);
            }
        });
    }

    /**
     * Each check returns after the first failing field and shows one toast, so the user sees one
     * problem at a time. certification() runs only when all checks pass.
     */
    private void employee() {
        // Status 3 asks only for company, building and room. Department and position are read but
        // allowed to be empty, and no images are needed.
        if (UserManager.getUser().realmGet$certification_status() == 3) {
            company = et_com.getText().toString().trim();
            roomNum = et_roomnum.getText().toString().trim();
            mDepartment = et_department.getText().toString().trim();
            mPosition = et_position.getText().toString().trim();
            if (company.equals("")) {
                showToast("请输入公司名称");
                return;
            }
            if (selLoc == -1) {
                showToast("请选择楼盘");
                return;
            }
            if (roomNum.equals("")) {
                showToast("请输入房间号");
                return;
            }
            certification();
        } else {
            name = et_name.getText().toString().trim();
            company = et_com.getText().toString().trim();
            roomNum = et_roomnum.getText().toString().trim();
            mDepartment = et_department.getText().toString().trim();
            mPosition = et_position.getText().toString().trim();
            if (name.equals("")) {
                showToast("请输入你的姓名");
                return;
            }
            if (mDepartment.equals("")) {
                showToast("请输入你的部门");
                return;
            }

            if (mPosition.equals("")) {
                showToast("请输入你的职位");
                return;
            }
            if (company.equals("")) {
                showToast("请输入公司名称");
                return;
            }
            if (selLoc == -1) {
                showToast("请选择楼盘");
                return;
            }
            if (roomNum.equals("")) {
                showToast("请输入房间号");
                return;
            }
            // These checks look only at the lists, which onActivityResult fills when the picker
            // returns, before the upload callback arrives.
            if (workCards == null || workCards.size() == 0) {
                showToast("请上传工牌");
                return;
            }
            if (idaheads == null || idaheads.size() == 0) {
                showToast("请上传正面身份证");
                return;
            }
            if (idbacks == null || idbacks.size() == 0) {
                showToast("请上传背面身份证");
                return;
            }

            certification();
        }
    }

    /**
     * A type-1 user never needs a work card. Without status 3, the name and both ID images are
     * required as well as building and room.
     */
    private void boss() {
        if (UserManager.getUser().realmGet$certification_status() == 3) {
            roomNum = et_roomnum.getText().toString().trim();
            if (selLoc == -1) {
                showToast("请选择楼盘");
                return;
            }
            if (roomNum.equals("")) {
                showToast("请输入房间号");
                return;
            }
            certification();
        } else {
            name = et_name.getText().toString().trim();
            roomNum = et_roomnum.getText().toString().trim();
            if (name.equals("")) {
                showToast("请输入你的姓名");
                return;
            }
            if (roomNum.equals("")) {
                showToast("请输入房间号");
                return;
            }
            if (selLoc == -1) {
                showToast("请选择楼盘");
                return;
            }
            if (idaheads == null || idaheads.size() == 0) {
                showToast("请上传正面身份证");
                return;
            }
            if (idbacks == null || idbacks.size() == 0) {
                showToast("请上传背面身份证");
                return;
            }
            certification();
        }
    }

    /**
     * Type 3 asks for the most: company, department, position, building, room and a maintenance
     * type. Without status 3, it also needs name, work card and both ID sides.
     */
    private void repair() {
        if (UserManager.getUser().realmGet$certification_status() == 3) {
            company = et_com.getText().toString().trim();
            mDepartment = et_department.getText().toString().trim();
            mPosition = et_position.getText().toString().trim();
            roomNum = et_roomnum.getText().toString().trim();
            if (company.equals("")) {
                showToast("请输入公司名称");
                return;
            }
            if (mDepartment.equals("")) {
                showToast("请输入你的部门");
                return;
            }

            if (mPosition.equals("")) {
                showToast("请输入你的职位");
                return;
            }
            if (selLoc == -1) {
                showToast("请选择楼盘");
                return;
            }
            if (roomNum.equals("")) {
                showToast("请输入房间号");
                return;
            }
            // mainid is set only by a result code 300 from MainTypesActivity, so -1 means that
            // picker was never completed.
            if (mainid == -1) {
                showToast("请选择维修类型");
                return;
            }
            certification();
        } else {
            name = et_name.getText().toString().trim();
            company = et_com.getText().toString().trim();
            roomNum = et_roomnum.getText().toString().trim();
            mDepartment = et_department.getText().toString().trim();
            mPosition = et_position.getText().toString().trim();
            if (name.equals("")) {
                showToast("请输入你的姓名");
                return;
            }
            if (mDepartment.equals("")) {
                showToast("请输入你的部门");
                return;
            }

            if (mPosition.equals("")) {
                showToast("请输入你的职位");
                return;
            }
            if (company.equals("")) {
                showToast("请输入公司名称");
                return;
            }
            if (selLoc == -1) {
                showToast("请选择楼盘");
                return;
            }
            if (roomNum.equals("")) {
                showToast("请输入房间号");
                return;
            }
            if (mainid == -1) {
                showToast("请选择维修类型");
                return;
            }
            if (workCards == null || workCards.size() == 0) {
                showToast("请上传工牌");
                return;
            }
            if (idaheads == null || idaheads.size() == 0) {
                showToast("请上传正面身份证");
                return;
            }
            if (idbacks == null || idbacks.size() == 0) {
                showToast("请上传背面身份证");
                return;
            }
            certification();
        }
    }

    /**
     * Builds the request map from the fields stored by the validation method, so it must run after
     * boss(), employee() or repair(). For example, type 2 without status 3 sends Type, UserId,
     * Tell, TrueName, HouseId, SeatId, RoomNum, Company, Department and Position, which is 10
     * keys.
     */
    private void certification() {
        // The status-3 maps leave out Tell and TrueName. Every map carries Type, UserId, HouseId,
        // SeatId and RoomNum, and types 2 and 3 add the company fields.
        if (UserManager.getUser().realmGet$certification_status() == 3) {
            switch (type) {
                case 1:
                    //老板
                    Map<String, Object> bosss = new HashMap<>();
                    bosss.put("Type", type);
                    bosss.put("UserId", UserManager.getUserId());
                    bosss.put("HouseId", selLoc);
                    bosss.put("SeatId", seatid);
                    bosss.put("RoomNum", roomNum);
                    new CertificationPresenter(UserCertification.this, bosss).getData();
                    break;
                case 2:
                    //员工
                    Map<String, Object> employees = new HashMap<>();
                    employees.put("Type", type);
                    employees.put("UserId", UserManager.getUserId());
                    employees.put("HouseId", selLoc);
                    employees.put("SeatId", seatid);
                    employees.put("RoomNum", roomNum);
                    employees.put("Company", company);
                    employees.put("Department", mDepartment);
                    employees.put("Position", mPosition);
                    new CertificationPresenter(UserCertification.this, employees).getData();
                    break;
                case 3:
                    //维修工
                    Map<String, Object> repairwork = new HashMap<>();
                    repairwork.put("Type", type);
                    repairwork.put("UserId", UserManager.getUserId());
                    repairwork.put("HouseId", selLoc);
                    repairwork.put("SeatId", seatid);
                    repairwork.put("RoomNum", roomNum);
                    repairwork.put("Company", company);
                    repairwork.put("Department", mDepartment);
                    repairwork.put("Position", mPosition);
                    repairwork.put("MaintenanceType", mainid);
                    new CertificationPresenter(UserCertification.this, repairwork).getData();
                    break;
            }
        } else {
            switch (type) {
                case 1:
                    //老板
                    Map<String, Object> bosss = new HashMap<>();
                    bosss.put("Type", type);
                    bosss.put("UserId", UserManager.getUserId());
                    // The phone number is taken from the stored user, not from any input on this
                    // screen.
                    bosss.put("Tell", UserManager.getUser().realmGet$tell());
                    bosss.put("TrueName", name);
                    bosss.put("HouseId", selLoc);
                    bosss.put("SeatId", seatid);
                    bosss.put("RoomNum", roomNum);
                    new CertificationPresenter(UserCertification.this, bosss).getData();
                    break;
                case 2:
                    //员工
                    Map<String, Object> employees = new HashMap<>();
                    employees.put("Type", type);
                    employees.put("UserId", UserManager.getUserId());
                    employees.put("Tell", UserManager.getUser().realmGet$tell());
                    employees.put("TrueName", name);
                    employees.put("HouseId", selLoc);
                    employees.put("SeatId", seatid);
                    employees.put("RoomNum", roomNum);
                    employees.put("Company", company);
                    employees.put("Department", mDepartment);
                    employees.put("Position", mPosition);
                    new CertificationPresenter(UserCertification.this, employees).getData();
                    break;
                case 3:
                    //维修工
                    Map<String, Object> repairwork = new HashMap<>();
                    repairwork.put("Type", type);
                    repairwork.put("UserId", UserManager.getUserId());
                    repairwork.put("Tell", UserManager.getUser().realmGet$tell());
                    repairwork.put("TrueName", name);
                    repairwork.put("HouseId", selLoc);
                    repairwork.put("SeatId", seatid);
                    repairwork.put("RoomNum", roomNum);
                    repairwork.put("Company", company);
                    repairwork.put("Department", mDepartment);
                    repairwork.put("Position", mPosition);
                    repairwork.put("MaintenanceType", mainid);
                    new CertificationPresenter(UserCertification.this, repairwork).getData();
                    break;
            }
        }
    }

    /**
     * Uploads the first picked ID-back image as a multipart form, then calls upIDDownwSuccess
     * through the presenter. It is called only from onActivityResult after idbacks was set.
     */
    private void upImg_idback() {
        File file = new File(idbacks.get(0).path);
        // Logs the size in kilobytes by shifting out 10 bits. For example, 204800 bytes logs 200.
        // This runs before the existence check, and File.length returns 0 for a missing file.
        Logger.d(file.length() >> 10);

        // A missing file stops the upload with a toast. The list keeps the picked item, so the
        // validation methods still see an image.
        if (!file.exists()) {
            showToast("文件不存在，请重新选择");
            return;
        }
        // The form has two parts: a "userId" text field and the file under the field name
        // "uploadfile" with its own file name.
        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .addFormDataPart("userId", "" + UserManager.getUserId());
        builder.addFormDataPart("uploadfile", file.getName(), fileBody);
        // Only the parts are passed on; the presenter receives the list and rebuilds the request
        // from it.
        List<MultipartBody.Part> parts = builder.build().parts();

        // The endpoint is a fixed base joined with a path constant from RetrofitService, so each
        // image kind posts to its own path.
        String url = "http://203.0.113.1/" + RetrofitService.idimg_back;
        new UploadIDDownPresenter(this, url, parts).uploadPic();

    }

    /**
     * Same steps as upImg_idback for the ID front, ending in upIDUPSuccess.
     */
    private void upImg_idahead() {
        File file = new File(idaheads.get(0).path);


        if (!file.exists()) {
            showToast("文件不存在，请重新选择");
            return;
        }
        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .addFormDataPart("userId", "" + UserManager.getUserId());
        builder.addFormDataPart("uploadfile", file.getName(), fileBody);
        List<MultipartBody.Part> parts = builder.build().parts();

        String url = "http://203.0.113.1/" + RetrofitService.idimg_ahead;
        new UploadIDUPPresenter(this, url, parts).uploadPic();

    }

    /**
     * Same steps for the work card, ending in upWCSuccess.
     */
    private void upImg_work() {
        File file = new File(workCards.get(0).path);


        if (!file.exists()) {
            showToast("文件不存在，请重新选择");
            return;
        }
        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .addFormDataPart("userId", "" + UserManager.getUserId());
        builder.addFormDataPart("uploadfile", file.getName(), fileBody);
        List<MultipartBody.Part> parts = builder.build().parts();

        String url = "http://203.0.113.1/" + RetrofitService.img_work;
        new UploadWCPresenter(this, url, parts).uploadPic();

    }

    /**
     * Skips show() while the activity is finishing, since showing a dialog then would attach it to
     * a window that is closing. The dialog is returned either way, and the callers ignore it.
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle,
                listener, names);
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * Crops a single picked image to an 800 by 600 rectangle and saves it at that size, so every
     * uploaded image has those dimensions.
     */
    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        imagePicker.setCrop(true);                            //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
        imagePicker.setFocusWidth(800);                       //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(600);                      //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(800);                          //保存文件的宽度。单位像素
        imagePicker.setOutPutY(600);                          //保存文件的高度。单位像素
        // Single-select mode is needed because the library crops only in single selection, as the
        // comment on setCrop says.
        imagePicker.setMultiMode(false);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch replaces its list and starts a new upload, so picking again for the same
        // slot overwrites the earlier choice.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {//图片选择成功之后的返回码
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                workCards = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (workCards != null)
                    upImg_work();
            }
            if (data != null && requestCode == REQUEST_CODE_SELECT2) {
                idaheads = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (idaheads != null)
                    upImg_idahead();
            }
            if (data != null && requestCode == REQUEST_CODE_SELECT3) {
                idbacks = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (idbacks != null)
                    upImg_idback();
            }
        } else if (resultCode == 200) {
            // Stores both ids for the request map and shows "building-seat" by joining the two
            // housename values with a hyphen.
            Building building = (Building) data.getSerializableExtra("build");
            BuildSeat seat = (BuildSeat) data.getSerializableExtra("seat");
            selLoc = building.id;
            seatid = seat.id;
            tv_com.setText(building.housename + "-" + seat.housename);
        } else if (resultCode == 300) {
            // This local shadows the type field, so the role chosen in getIntentData is not
            // changed.
            MainType type = (MainType) data.getSerializableExtra("type");
            tv_main_type.setText(type.TypeName);
            mainid = type.TypeId;
        }
    }

    @Override
    public void onSuccess(String data) {
        showToast("提交审核成功");
        new GetUserPresenter(this).getUser();
    }

    @Override
    public void getUserSuccess(User data) {
        UserManager.updateStatus(data.realmGet$certification_status());
        Utils.exitActivityAndBackAnim(this, true);
        finishTempActivity();
    }

    @Override
    public void upIDUPSuccess(String data) {
        showToast(data);
        XingYeApplication.displayRoundImage2(id_ahead,
                "file://" + idaheads.get(0).path);
    }

    @Override
    public void upIDDownwSuccess(String data) {
        showToast(data);
        XingYeApplication.displayRoundImage2(id_back,
                "file://" + idbacks.get(0).path);
    }

    @Override
    public void upWCSuccess(String data) {
        showToast(data);
        XingYeApplication.displayRoundImage2(iv_pic,
                "file://" + workCards.get(0).path);
    }

    /**
     * Returns {width, height} of an image file without loading its pixels. If decoding fails,
     * BitmapFactory sets both sizes to -1.
     */
    private int[] computeSize(String urlStr) {
        int[] resultSize = new int[2];
        BitmapFactory.Options options = new BitmapFactory.Options();
        // In bounds-only mode decodeFile returns null and only fills outWidth and outHeight. A
        // sample size of 1 reports the full size, for example 800 and 600 for a cropped image.
        options.inJustDecodeBounds = true;
        options.inSampleSize = 1;
        BitmapFactory.decodeFile(urlStr, options);
        resultSize[0] = options.outWidth;
        resultSize[1] = options.outHeight;
        return resultSize;
    }
}
