/*
 * Opens the camera once both the surface exists and the screen is resumed, whichever comes last,
 * and closes it on pause or when the surface goes away. Frames are requested one at a time with
 * setOneShotPreviewCallback: each frame is decoded in an AsyncTask, and only a failed decode
 * re-arms the callback. The flags mSurfaceReady, mDecoding and mFound gate these steps. Once
 * mFound is set the camera is not reopened and the result goes to onScanned.
 */
package com.xy.zs.xingye.activity;

import android.content.Intent;
import android.hardware.Camera;
import android.os.AsyncTask;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2;
import com.xy.zs.xingye.utils.Utils;
import com.xy.zs.xingye.widegt.dialog.AppleDialog;

import java.io.IOException;
import java.util.List;

/**
 * 扫码: shows the camera picture and reads the QR code in it. A web address opens in
 * O2OActivity; any other content is shown in a dialog. The camera is held only while the screen
 * is in front.
 */
public class ScanActivity extends BaseActivity2 implements SurfaceHolder.Callback, Camera.PreviewCallback {
    private SurfaceView mPreview;
    private Camera mCamera;
    /**
     * Set by the surface callbacks; onResume starts the camera only when the surface is already
     * there, since setPreviewDisplay needs it.
     */
    private boolean mSurfaceReady;
    /**
     * True while a frame's AsyncTask runs, so any frame arriving meanwhile is dropped.
     */
    private boolean mDecoding;
    /**
     * Once a code has been read this stays true, and both startCamera and onPreviewFrame return
     * early.
     */
    private boolean mFound;
    /**
     * One reader is shared by every decode and reset after each one, so no state carries from one
     * frame to the next.
     */
    private final MultiFormatReader mReader = new MultiFormatReader();

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_scan;
    }

    @Override
    public void initTitle() {
        iv_back.setImageResource(R.mipmap.up);
        iv_back.setVisibility(View.VISIBLE);
        tv_center_title.setVisibility(View.VISIBLE);
        tv_center_title.setText("扫一扫");
    }

    @Override
    public void initView() {
        super.initView();
        mPreview = (SurfaceView) findViewById(R.id.sv_preview);
        mPreview.getHolder().addCallback(this);
    }

    @Override
    public void setListener() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.exitActivityAndBackAnim(ScanActivity.this, true);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mSurfaceReady) {
            startCamera(mPreview.getHolder());
        }
    }

    @Override
    protected void onPause() {
        // Releasing the camera in onPause frees it while this screen is behind; onResume reopens
        // it.
        stopCamera();
        super.onPause();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mSurfaceReady = true;
        startCamera(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mSurfaceReady = false;
        stopCamera();
    }

    private void startCamera(SurfaceHolder holder) {
        // Returns if a camera is already open, so surfaceCreated and onResume can both call this,
        // and also returns once a code has been found.
        if (mCamera != null || mFound) {
            return;
        }
        try {
            // Camera.open() opens the first back-facing camera and returns null if there is none.
            mCamera = Camera.open();
            if (mCamera == null) {
                showToast("没有可用的相机");
                return;
            }
            Camera.Parameters parameters = mCamera.getParameters();
            List<String> focusModes = parameters.getSupportedFocusModes();
            // Continuous focus is set only when the camera lists it; otherwise the defaults stay.
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                mCamera.setParameters(parameters);
            }
            // Rotates only the on-screen preview for portrait; the frames passed to onPreviewFrame
            // keep the camera's own orientation, and that is what the decoder receives.
            mCamera.setDisplayOrientation(90);
            mCamera.setPreviewDisplay(holder);
            mCamera.startPreview();
            // Asks for a single frame; onPostExecute asks again after a frame with no code.
            mCamera.setOneShotPreviewCallback(this);
        } catch (IOException | RuntimeException e) {
            // Any failure while opening or starting releases what was opened, so mCamera is null
            // again and a later resume can retry.
            stopCamera();
            showToast("无法打开相机");
        }
    }

    private void stopCamera() {
        if (mCamera != null) {
            // The callback is cleared before release so no frame arrives for a released camera.
            mCamera.setOneShotPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    /**
     * Each preview frame is decoded off the main thread; when it holds no code, the next frame is
     * asked for.
     */
    @Override
    public void onPreviewFrame(final byte[] data, Camera camera) {
        if (mDecoding || mFound) {
            return;
        }
        // The size is read here on the main thread, and the AsyncTask uses only the final copies.
        Camera.Size size = camera.getParameters().getPreviewSize();
        final int width = size.width;
        final int height = size.height;
        mDecoding = true;
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... params) {
                // Luminance is taken from the whole frame with no cropping, unmirrored, as the
                // camera delivered it.
                PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height,
                        0, 0, width, height, false);
                try {
                    Result result = mReader.decode(new BinaryBitmap(new HybridBinarizer(source)));
                    return result.getText();
                } catch (ReaderException e) {
                    // No code in this frame: null tells onPostExecute to request another one.
                    return null;
                } finally {
                    mReader.reset();
                }
            }

            @Override
            protected void onPostExecute(String text) {
                mDecoding = false;
                // Without text, or while finishing, the callback is re-armed only if the camera is
                // still open; after onPause mCamera is null and onResume starts a fresh preview
                // instead.
                if (text != null && !isFinishing()) {
                    onScanned(text);
                } else if (mCamera != null) {
                    mCamera.setOneShotPreviewCallback(ScanActivity.this);
                }
            }
        }.execute();
    }

    private void onScanned(String text) {
        // Set before anything else so no late frame or resume restarts scanning.
        mFound = true;
        stopCamera();
        if (text.startsWith("http://") || text.startsWith("https://")) {
            Intent intent = new Intent(this, O2OActivity.class);
            intent.putExtra("url", text);
            startActivity(intent);
            // The scan screen finishes, so back from the page doesn't return to scanning.
            finish();
        } else {
            // The dialog has no cancel button and can't be dismissed with back, so its confirm,
            // which also finishes this screen, is the only way out.
            final AppleDialog dialog = new AppleDialog(this, R.style.Dialog, "扫描结果：" + text);
            dialog.setTv_cancelVisible(false);
            dialog.setCancelable(false);
            dialog.setmListener(new AppleDialog.SureListener() {
                @Override
                public void onSure() {
                    dialog.dismiss();
                    finish();
                }
            });
            dialog.show();
        }
    }
}
