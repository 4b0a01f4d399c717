/*
 * Lets a user pick up to three site photos, uploads them whenever the selection changes, and then
 * submits the collected image URLs with a text remark for the item named by the "item_id" and
 * "tag" extras. Picking and previewing go through the shared ImagePicker screens, whose results
 * reach onActivityResult. That method and the delete callback both call reuploadSelection, which
 * compresses the whole selection and fires one upload per file through upLoadImage. Each
 * successful upload appends its URL to mImageSrcString, and mUploadBatch lets callbacks from a
 * superseded batch drop out. submit reads that string, requires at least two URLs and a non-empty
 * remark, then posts them and on success opens ComplaintFinishActivity.
 */
package com.xy.zs.xingye.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2;
import com.xy.zs.xingye.adapter.ImagePickerAdapter;
import com.xy.zs.xingye.api.UrlUtils;
import com.xy.zs.xingye.bean.ComplaintFinishBean;
import com.xy.zs.xingye.bean.UploadImageBean;
import com.xy.zs.xingye.imageloader.GlideImageLoader;
import com.xy.zs.xingye.utils.FileUtils;
import com.xy.zs.xingye.utils.LogUtil;
import com.xy.zs.xingye.utils.ToastUtils;
import com.xy.zs.xingye.utils.WeiboDialogUtils;
import com.xy.zs.xingye.widegt.AlwaysMarqueeTextView;
import com.xy.zs.xingye.widegt.dialog.SelectDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import top.zibin.luban.Luban;

public class PploadScenePictureActivity extends BaseActivity2 implements ImagePickerAdapter.OnRecyclerViewItemClickListener{
    @BindView(R.id.iv_back2)
    ImageView mIvBack2;
    @BindView(R.id.tv_center_title)
    AlwaysMarqueeTextView mTvCenterTitle;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private ImagePickerAdapter adapter;
    /**
     * The position onItemClick treats as the add tile rather than a photo.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    private ArrayList<ImageItem> selImageList; //当前选择的所有图片
    /**
     * Counts acknowledged uploads of the current batch, starting at 1, so the success that finds
     * it equal to upImgs.size() is the last one and closes the dialog.
     */
    private int mImageSize;
    /** Identifies the current upload batch so responses from an earlier batch are ignored. */
    private int mUploadBatch;
    /**
     * Uploaded URLs, each followed by a comma, in the order their responses arrive; cleared
     * whenever the batch changes.
     */
    private StringBuilder mImageSrcString = new StringBuilder();
    /**
     * Compressed files of the latest batch; upLoadImage indexes it synchronously when each request
     * is built.
     */
    private List<File> upImgs;
    private Dialog mDialog;


    @Override
    public void initTitle() {
        super.initTitle();
        mIvBack2.setVisibility(View.VISIBLE);
        mTvCenterTitle.setVisibility(View.VISIBLE);
        mTvCenterTitle.setText("上传现场照片");
    }

    @Override
    public void initView() {
        super.initView();
        //图片选择
        initImagePicker();

        selImageList = new ArrayList<>();
        // The 3 matches the select limit set in initImagePicker and the remaining-count arithmetic
        // in the add dialog.
        adapter = new ImagePickerAdapter(this, selImageList, 3);
        adapter.setOnItemClickListener(this);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_ppload_scene_picture;
    }
    /**
     * Last list returned by the picker or preview screen; only onActivityResult reads it.
     */
    ArrayList<ImageItem> images = null;

    @Override
    public void setListener() {

    }

    @Override
    public void onItemDelClick(View v, int position) {

        // The row is removed, then the whole remaining selection is uploaded again, so the URL
        // list drops the deleted photo.
        selImageList.remove(position);
        adapter.setImages(selImageList);
        reuploadSelection();
    }

    /**
     * Every selection change recompresses and reuploads the whole selection, not just the new
     * photos, so the URL list mirrors the current selection. Luban's get() compresses synchronously
     * on this thread. An IOException uploads nothing and drops the selection and the earlier URLs.
     */
    private void reuploadSelection() {
        // Clearing the URLs and bumping the batch come before the empty check, so removing the
        // last photo leaves no URLs and any replies still in flight are ignored.
        mImageSrcString.delete(0, mImageSrcString.length());
        mUploadBatch++;
        List<String> imgPaths = new ArrayList<>();
        for (int i = 0; i < selImageList.size(); i++) {
            imgPaths.add(selImageList.get(i).path);
        }
        // With nothing selected the URL string stays empty, and submit then asks for pictures.
        if (imgPaths.isEmpty()) {
            return;
        }
        try {
            upImgs = Luban.with(this)
                    .load(imgPaths)
                    .setTargetDir(FileUtils.getPath()) // 设置压缩后文件存储位置
                    .get();
            if (upImgs.size() > 0) {
                mDialog = WeiboDialogUtils.createLoadingDialog(this, "正在上传图片");
                // Example with three files: the successes move mImageSize from 1 to 2 and from 2
                // to 3, and the third finds 3 == 3 and closes the dialog.
                mImageSize = 1;
                // All requests are issued at once without waiting, so their responses can complete
                // in any order.
                for (int i = 0; i < upImgs.size(); i++) {
                    upLoadImage(i);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            selImageList.clear();
            adapter.setImages(selImageList);
        }
    }

    @Override
    public void onItemClick(View view, int position) {

        // Tapping a photo opens the preview screen, where photos can be deleted; its result comes
        // back with RESULT_CODE_BACK.
        if (position != IMAGE_ITEM_ADD) {
            Intent intent = new Intent(PploadScenePictureActivity.this, ImagePreviewDelActivity.class);
            intent.putExtra("extra_image_items", (ArrayList<ImageItem>) adapter.getImages());
            intent.putExtra("selected_image_position", position);
            intent.putExtra("extra_from_items", true);
            startActivityForResult(intent, REQUEST_CODE_PREVIEW);
        } else {
            List<String> names = new ArrayList<>();
            names.add("拍照");
            names.add("相册");
            showDialog(new SelectDialog.SelectDialogListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    switch (position) {
                        case 0: // 直接调起相机
                            //打开选择,本次允许选择的数量
                            ImagePicker.getInstance().setSelectLimit(3 - selImageList.size());
                            Intent intent = new Intent(PploadScenePictureActivity.this, ImageGridActivity.class);
                            // The "TAKE" extra makes the grid screen open the camera directly; the
                            // album branch omits it.
                            intent.putExtra("TAKE", true); // 是否是直接打开相机
                            startActivityForResult(intent, REQUEST_CODE_SELECT);
                            break;
                        case 1:
                            //打开选择,本次允许选择的数量
                            ImagePicker.getInstance().setSelectLimit(3 - selImageList.size());
                            Intent intent1 = new Intent(PploadScenePictureActivity.this, ImageGridActivity.class);
                            startActivityForResult(intent1, REQUEST_CODE_SELECT);
                            break;
                        default:
                            break;
                    }
                }
            }, names);
        }
    }

    @OnClick({R.id.iv_back2, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back2:
                finish();
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    private void submit() {
        String content = mEtContent.getText().toString().trim();
        String imageList = mImageSrcString.toString();
        // The image check runs before the remark check, so a missing photo is reported first.
        if (TextUtils.isEmpty(imageList)){
            ToastUtils.showToast("请上传图片");
            return;
        }
        // The character before the last decides the trim: "u1,u2," has "u2" there, so one
        // character goes and "u1,u2" is left.
        String s = imageList.substring(imageList.length() - 2, imageList.length() - 1);
        if (s.equals(",")) {
            imageList = imageList.substring(0, imageList.length() - 2);
        }else {
            imageList = imageList.substring(0, imageList.length() - 1);
        }

        String[] split = imageList.split(",");
        // A single URL leaves one element after the split, which is rejected here.
        if (split.length<2){
            ToastUtils.showToast("请至少上传两张图片");
            return;
        }
        LogUtil.d("图片上传","imageList:"+imageList);
        if (TextUtils.isEmpty(content)){
            ToastUtils.showToast("请填写内容");
            return;
        }
        // Submit stays disabled while the request runs and is re-enabled only on a network error
        // or a non-200 status.
        mTvSubmit.setEnabled(false);
        OkHttpUtils.post().url(UrlUtils.complateUpload())
                .addParams("item_id", getIntent().getStringExtra("item_id"))
                .addParams("tag", getIntent().getStringExtra("tag"))
                .addParams("complate_img", imageList)
                .addParams("complate_remark", content)
                .build().execute(new Callback<ComplaintFinishBean>() {
            @Override
            public ComplaintFinishBean parseNetworkResponse(Response response, int id) throws Exception {
                String result = response.body().string();
                LogUtil.d("上传图片",result);
                Gson gson = new Gson();
                return gson.fromJson(result, ComplaintFinishBean.class);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                mTvSubmit.setEnabled(true);
            }

            @Override
            public void onResponse(ComplaintFinishBean finishBean, int id) {
                if (finishBean.getStatus() == 200) {
                    Intent intent = new Intent(PploadScenePictureActivity.this, ComplaintFinishActivity.class);
                    intent.putExtra("from","loadImage");
                    startActivity(intent);
                    // Passing 0 and 0 turns off the transition animation for the switch to the
                    // finish screen.
                    overridePendingTransition(0, 0);
                    finish();
                } else {
                    ToastUtils.showToast(finishBean.getMessage());
                    mTvSubmit.setEnabled(true);
                }
            }
        });
    }
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle,
                listener, names);
        // The dialog is only shown while the activity is not finishing, but it is returned either
        // way.
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //添加图片返回
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null) {
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                    reuploadSelection();
                }
            }
            /**删除照片返回*/
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                if (images != null) {
                    selImageList.clear();
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                    reuploadSelection();
                }
            }
        }
    }


    /**
     * 图片选择
     */
    private void initImagePicker() {
        // ImagePicker is a shared singleton, so these settings persist, and the add dialog later
        // overrides the select limit for each pick.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        imagePicker.setMultiMode(true);
        imagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
        imagePicker.setSelectLimit(3);                       //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        // Multi-select mode is on, so the 800 by 800 crop box and the 1000 by 1000 output size are
        // configured but crop-related.
        imagePicker.setFocusWidth(800);                       //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);                      //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);                         //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);

    }

    private void upLoadImage(int i) {
        // The batch is captured when the request is built and compared in each callback, so
        // answers for an older selection change nothing.
        final int batch = mUploadBatch;
        OkHttpUtils.post()
                .url(UrlUtils.uploadImg())
                .addParams("dir", "repairFinish")
                .addFile("img", "mImage.jpg", new File(upImgs.get(i).getPath()))
                .build()
                .execute(new Callback<UploadImageBean>() {
                    @Override
                    public UploadImageBean parseNetworkResponse(Response response, int id) throws Exception {
                        String result = response.body().string();
                        Gson gson = new Gson();
                        return gson.fromJson(result, UploadImageBean.class);

                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (batch != mUploadBatch) {
                            return;
                        }
                        LogUtil.d("图片上传","call:"+call +" e:"+e+" id:"+id);
                        ToastUtils.showToast("请检查网络连接，并重新上传图片");
                        // One failed upload discards the whole selection and its URLs, and bumping
                        // the batch makes the batch's other responses drop out.
                        selImageList.clear();
                        mImageSrcString.delete(0, mImageSrcString.length());
                        mUploadBatch++;
                        adapter.setImages(selImageList);
                        WeiboDialogUtils.closeDialog(mDialog);
                    }

                    @Override
                    public void onResponse(UploadImageBean imageBean, int id) {
                        if (batch != mUploadBatch) {
                            return;
                        }
                        switch (imageBean.getCode()) {
                            case 200:
                                // The URL is appended with a trailing comma; submit trims that
                                // comma before splitting.
                                mImageSrcString.append(imageBean.getUrl());
                                mImageSrcString.append(",");
                                if (mImageSize < upImgs.size()) {
                                    mImageSize++;
                                } else {
                                    WeiboDialogUtils.closeDialog(mDialog);
                                }

                                break;

                            default:
                                // A non-200 reply adds no URL and closes the dialog while the
                                // batch's other uploads continue, so the string can hold fewer
                                // URLs than photos.
                                ToastUtils.showToast(imageBean.getMsg());
                                WeiboDialogUtils.closeDialog(mDialog);
                                break;
                        }
                    }
                });
    }
}
