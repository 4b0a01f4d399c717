/*
 * Sets the picture shown in one ImageView. Tapping it opens a two-item dialog, and each item
 * starts an activity for a result under its own request code. onActivityResult then puts the
 * answer into the ImageView. A gallery answer is decoded from its content Uri, while a camera
 * answer arrives as a bitmap in the Intent's extras.
 */
package com.xy.zs.xingye.photo;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xy.zs.xingye.R;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Choosing a picture: tapping the image asks for a picture from the gallery or the camera and
 * shows the one chosen.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * These request codes are also the dialog items' positions, since the dialog's which index is
     * switched on the same constants, so the item order must match these values.
     */
    private static final int CHOOSE_PICTURE = 0;
    private static final int TAKE_PICTURE = 1;

    @BindView(R.id.iv)
    ImageView mImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_main);
        ButterKnife.bind(this);
    }

    /**
     * 显示修改图片的对话框
     */
    @OnClick(R.id.iv)
    public void showChoosePicDialog() {
        new AlertDialog.Builder(this)
                .setTitle("设置图片")
                .setItems(new String[]{"选择本地照片", "拍照"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case CHOOSE_PICTURE:
                                Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                pick.setType("image/*");
                                // The request code is what onActivityResult switches on to tell
                                // which source answered.
                                startActivityForResult(pick, CHOOSE_PICTURE);
                                break;
                            case TAKE_PICTURE:
                                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), TAKE_PICTURE);
                                break;
                        }
                    }
                })
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or capture, or one with no returned Intent, leaves the current image as
        // it is.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case CHOOSE_PICTURE:
                try {
                    // openInputStream can throw FileNotFoundException, which is an IOException, so
                    // it falls into the catch below and shows the same toast.
                    InputStream in = getContentResolver().openInputStream(data.getData());
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    if (in != null) {
                        in.close();
                    }
                    // decodeStream gives null when the data cannot be decoded as an image, so that
                    // case also gets the toast.
                    if (bitmap != null) {
                        mImage.setImageBitmap(bitmap);
                    } else {
                        Toast.makeText(this, "无法读取该图片", Toast.LENGTH_SHORT).show();
                    }
                } catch (IOException e) {
                    Toast.makeText(this, "无法读取该图片", Toast.LENGTH_SHORT).show();
                }
                break;
            case TAKE_PICTURE:
                // Without an output file the camera hands back the photo itself, as "data".
                Bitmap photo = (Bitmap) data.getExtras().get("data");
                mImage.setImageBitmap(photo);
                break;
        }
    }
}
