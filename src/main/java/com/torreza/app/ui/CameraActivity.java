/*
 * Runs a full-screen camera preview on the legacy android.hardware.Camera API, with pinch zoom,
 * tap-to-meter-and-focus, camera switching and photo capture. The camera is opened in onResume or
 * by the switch button, and startCameraPreview is reached from onResume, the surface callbacks and
 * the switch; it returns early while the camera is null. The touch listener records the press
 * point and pinch mode, and the click listener turns that point into a metering area and a focus
 * request. A capture hands the JPEG bytes to a worker thread that writes the file, then posts a
 * thumbnail update and a preview restart back to the UI thread. releaseCamera in onPause and
 * surfaceDestroyed frees the device, and the next resume opens it again.
 */
package com.torreza.app.ui;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.hardware.Camera;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.belroVio.libs.base.ui.BaseActivity;
import com.quatelix.app.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class CameraActivity extends BaseActivity implements SurfaceHolder.Callback, View.OnClickListener {
    SurfaceView surfaceView;
    SurfaceHolder surfaceHolder;
    View focusIndexView;
    private Camera camera;
    /**
     * Press point from the last ACTION_DOWN, in surface view pixels; the click listener reads it
     * as the focus point and as the indicator position.
     */
    private float touchDownX;
    private float touchDownY;
    /**
     * 1 for a single finger, 2 once a second finger lands more than 10 px from the first; only
     * mode 2 lets move events zoom.
     */
    private int touchMode;
    /**
     * Finger spacing taken when the second pointer went down; it stays fixed for the whole pinch,
     * so each move's zoom step is measured from it.
     */
    private float pinchStartDistance;
    /**
     * Current zoom index, kept within 0..max zoom by zoom(); it is not reset when the camera is
     * switched.
     */
    int zoomLevel = 0;
    /**
     * Index passed to Camera.open; the switch button cycles it through the available cameras.
     */
    private int cameraId = 0;
    ImageView lookPictureView;
    /**
     * Fetched in focusAt and edited by setMeteringArea before focusAt applies it, so it only holds
     * values after focusAt has run.
     */
    Camera.Parameters cameraParameters;
    /**
     * Created with the activity on the UI thread, so its delayed runnable hides the focus
     * indicator on that thread.
     */
    private Handler handler = new Handler();

    /**
     * Turns a touch point into a metering box reaching 100 units either side of the point in the
     * camera's -1000..1000 space, written into cameraParameters but not applied; focusAt calls
     * setParameters afterwards. On a 1080x1920 screen a touch at (540, 960) gives areaY =
     * -540*2000/1080+1000 = 0 and areaX = 960*2000/1920-1000 = 0, so the rect is
     * (-100,-100,100,100).
     */
    private void setMeteringArea(int x, int y) {
        if (cameraParameters.getMaxNumMeteringAreas() > 0) {
            List<Camera.Area> list = new ArrayList<Camera.Area>();
            // 将触摸点换算到 [-1000, 1000] 的测光坐标系（竖屏时横纵坐标互换）
            int areaY = -x * 2000 / CameraHelper.screenWidth + 1000;
            int areaX = y * 2000 / CameraHelper.screenHeight - 1000;
            // Near an edge a side snaps to the limit instead: areaX = -950 gives left -1000 and
            // right -850, keeping points in -1000..1000 inside the range Camera.Area requires.
            int left = areaX < -900 ? -1000 : areaX - 100;
            int top = areaY < -900 ? -1000 : areaY - 100;
            int right = areaX > 900 ? 1000 : areaX + 100;
            int bottom = areaY > 900 ? 1000 : areaY + 100;

            Rect meteringRect = new Rect(left, top, right, bottom);
            // Weight 800 out of the 1..1000 range that Camera.Area accepts.
            list.add(new Camera.Area(meteringRect, 800));
            cameraParameters.setMeteringAreas(list);
        }

        // Set whether or not metering areas are supported; a successful autofocus later runs
        // configureCamera, which switches back to auto focus where supported.
        cameraParameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
    }

    /**
     * Straight-line distance between the first two pointers, so the event must carry at least two,
     * as getX(1) reads the second; a null event gives 0.
     */
    private float getPinchDistance(MotionEvent motionEvent) {
        if (motionEvent == null) {
            return 0;
        }
        float x = motionEvent.getX(0) - motionEvent.getX(1);
        float y = motionEvent.getY(0) - motionEvent.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }


    /**
     * Sizes and orientation are set before the surface is attached and the preview started. An
     * IOException from setPreviewDisplay ends the method here and leaves the torch off, as does a
     * camera that failed to open (null).
     */
    private void startCameraPreview(Camera camera, SurfaceHolder holder) {
        if (camera == null) {
            return;
        }
        try {
            configureCamera(camera);
            camera.setPreviewDisplay(holder);
            CameraHelper.getInstance().initCamera(this, cameraId, camera);
            camera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        // Second stage: with the preview running, switch the flash to torch mode and restart the
        // preview with the new parameters. Any failure here, such as a null list from
        // getSupportedFlashModes on a camera without flash, is only logged.
        try {
            Camera.Parameters cp = camera.getParameters();

            if (cp.getSupportedFlashModes().contains(Camera.Parameters.FLASH_MODE_TORCH)) {
                cp.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);//开启
            } else {
                // Devices without torch support get a short toast and the torch stays off.
                Toast.makeText(getApplicationContext(), "此设备不支持闪光灯模式", Toast.LENGTH_SHORT).show();
            }
            camera.setParameters(cp);
            camera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Finds the views and routes back, capture and switch clicks to this activity's onClick; the
     * thumbnail view gets its own listener later from LastPhotoUpdater.
     */
    private void initUI() {
        surfaceView = findViewById(R.id.my_surfaceView);
        focusIndexView = findViewById(R.id.focus_index);
        lookPictureView = findViewById(R.id.lookPictureIv);
        // Push-buffer type and keep-screen-on apply to the preview surface; initData sets the same
        // type again on this holder.
        surfaceView.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        surfaceView.getHolder().setKeepScreenOn(true);
        ImageView back = findViewById(R.id.back);
        Button takePhoto = findViewById(R.id.takePhoto);
        ImageButton cameraSwitch = findViewById(R.id.cameraSwitch);
        back.setOnClickListener(this);
        takePhoto.setOnClickListener(this);
        cameraSwitch.setOnClickListener(this);
    }


    /**
     * Adds value to zoomLevel, clamps it to 0..getMaxZoom(), then applies it as a smooth zoom or
     * by setting the zoom parameter. With max zoom 30, zoomLevel 29 and value 4 give 30; zoomLevel
     * 2 and value -5 give 0. Cameras without zoom leave zoomLevel untouched, and any exception,
     * such as from a null camera, is only logged.
     */
    private void zoom(int value) {
        try {
            Camera.Parameters parameters = camera.getParameters();
            Log.d("Camera", "Is support Zoom " + parameters.isZoomSupported());
            if (!parameters.isZoomSupported())
                return;

            zoomLevel += value;
            if (zoomLevel < 0) {
                zoomLevel = 0;
            } else if (zoomLevel > parameters.getMaxZoom()) {
                zoomLevel = parameters.getMaxZoom();
            }

            if (!parameters.isSmoothZoomSupported()) {
                parameters.setZoom(zoomLevel);
                camera.setParameters(parameters);
                return;
            }

            // startSmoothZoom takes the target index directly, so this path needs no setParameters
            // call.
            camera.startSmoothZoom(zoomLevel);
            return;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Waits 100 ms on a new thread rather than the caller's, then asks for one autofocus pass; a
     * successful pass reapplies configureCamera to the camera handed to the callback.
     */
    private void scheduleAutoFocus() {
        Thread thread = new Thread() {
            public void run() {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                // The camera may have been released during the sleep; a null field skips the
                // request.
                if (camera == null) {
                    return;
                }
                camera.autoFocus(new Camera.AutoFocusCallback() {
                    @Override
                    public void onAutoFocus(boolean success, Camera camera) {
                        if (success)
                            configureCamera(camera);
                    }
                });
            }
        };
        thread.start();
    }

    /**
     * Any failure of Camera.open yields null; startCameraPreview and the capture button both check
     * for null before use.
     */
    private Camera openCamera(int id) {
        Camera camera = null;
        try {
            camera = Camera.open(id);
        } catch (Exception e) {
        }
        return camera;
    }

    /**
     * Decodes the whole file at full resolution; returns null when the file can't be opened, and
     * BitmapFactory also returns null for data it can't decode.
     */
    public static Bitmap decodeBitmap(File filePath) {
        try (FileInputStream in = new FileInputStream(filePath)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Cancels any autofocus still running, re-reads the parameters, reapplies formats and
     * orientation, adds a metering area for the touch point, applies everything in one
     * setParameters call, then schedules a delayed autofocus. The camera must be open; the click
     * listener catches the exception otherwise.
     */
    private void focusAt(int x, int y) {
        this.camera.cancelAutoFocus();
        this.cameraParameters = this.camera.getParameters();
        this.cameraParameters.setPictureFormat(PixelFormat.JPEG);
        this.cameraParameters.setPreviewFormat(ImageFormat.NV21);

        if (this.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
            this.cameraParameters.set("orientation", "portrait");
            this.cameraParameters.set("rotation", 90); // 使生成的图像顺时针旋转90度
            this.camera.setDisplayOrientation(90); // 使预览图像顺时针旋转90度
        } else {
            this.cameraParameters.set("orientation", "landscape");
            this.camera.setDisplayOrientation(0); // 横屏情况下，保持预览图像原始方向
        }

        // Metering areas exist only from API 14; setMeteringArea must run after cameraParameters
        // is refreshed above, since it edits that object.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            setMeteringArea(x, y);
        }

        this.camera.setParameters(this.cameraParameters);
        scheduleAutoFocus();
    }

    /**
     * Clears the preview callback, stops and releases the device, then nulls the field, so a
     * second call does nothing; onPause, surfaceDestroyed and the switch button all go through
     * here.
     */
    private void releaseCamera() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /**
     * Names photos by capture time down to the second: 14 digits followed by .jpg.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");

    /**
     * Runs on the capture worker thread: writes the JPEG bytes into a hygj folder at the external
     * storage root, asks the media scanner to index the file, then posts LastPhotoUpdater to the
     * UI thread to show it as the thumbnail. A write failure throws IOException before the scan,
     * so no thumbnail is posted for it.
     */
    private void savePicture(byte[] data) throws IOException {
        Matrix matrix = new Matrix();
        if (cameraId == 0 || cameraId == 1) {
            matrix.preRotate(90);
        }
        final String fileName = dateFormat.format(System.currentTimeMillis()) + ".jpg";
        File fileDir = new File(Environment.getExternalStorageDirectory() + "/hygj/");
        // mkdir creates only this one level; the storage root must already exist.
        if (!fileDir.exists()) {
            fileDir.mkdir();
        }
        final File file = new File(fileDir, fileName);
        try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
            fileOutputStream.write(data);
        }


        // Both the scanner connection for the file and the scan broadcast for the folder are sent,
        // so gallery apps see the new photo.
        MediaScannerConnection.scanFile(this, new String[]{file.getAbsolutePath()}, null, null);
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(fileDir));
        sendBroadcast(intent);
        try {
            runOnUiThread(new LastPhotoUpdater(file));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies the full setup in one setParameters call: auto focus where supported, preview and
     * picture sizes from CameraHelper, JPEG pictures with an NV21 preview, and orientation from
     * the current configuration. It ends by sizing the surface view to CameraHelper's screen width
     * and height. Runs before each preview start and again after each successful autofocus.
     */
    private void configureCamera(Camera camera) {
        Camera.Parameters parameters = camera.getParameters();
        List<String> supportedFocusModes = parameters.getSupportedFocusModes();
        if (supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        }

        Camera.Size previewSize = CameraHelper.getPreviewSize(camera);
        parameters.setPreviewSize(previewSize.width, previewSize.height);

        List<Camera.Size> sizes = parameters.getSupportedPictureSizes();
        int maxWidth = 1000;
        // bestSize must be non-null here, since its width and height are read right away.
        Camera.Size bestSize = CameraHelper.getInstance().pickPictureSize(sizes, maxWidth);
        parameters.setPictureSize(bestSize.width, bestSize.height);

        parameters.setPictureFormat(PixelFormat.JPEG);
        parameters.setPreviewFormat(ImageFormat.NV21);

        if (this.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
            parameters.set("orientation", "portrait");
            parameters.set("rotation", 90); // 使生成的图像顺时针旋转90度
            this.camera.setDisplayOrientation(90); // 使预览图像顺时针旋转90度
        } else {
            parameters.set("orientation", "landscape");
            this.camera.setDisplayOrientation(0); // 横屏情况下，保持预览图像原始方向
        }

        camera.setParameters(parameters);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(CameraHelper.screenWidth, CameraHelper.screenHeight);
        surfaceView.setLayoutParams(layoutParams);
    }

    @Override
    protected void afterCreate() {
        // CameraHelper.init runs before the views are wired.
        CameraHelper.init(this);
        initUI();
        initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_test_camera;
    }


    /**
     * Cleared when a capture starts and set again by the worker thread once saving ends, whether
     * it succeeded or not, so the button starts one capture at a time.
     */
    boolean canTakePhoto = true;
    /**
     * Called once the JPEG is ready; the save runs on a new thread so file I/O stays off the
     * callback's thread.
     */
    private Camera.PictureCallback pictureCallback = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(final byte[] bytes, Camera camera) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        savePicture(bytes);
                        // The preview restarts on the UI thread, where releaseCamera nulls camera.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (CameraActivity.this.camera != null) {
                                    // takePicture leaves the preview stopped, so it is started
                                    // again here.
                                    CameraActivity.this.camera.stopPreview();
                                    CameraActivity.this.camera.startPreview();
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    canTakePhoto = true;
                }
            }).start();

        }
    };

    /**
     * Registers this activity for the surface callbacks, which drive preview start and camera
     * release, and attaches the touch and click listeners to the preview.
     */
    protected void initData() {
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        surfaceHolder.addCallback(this);

        //一、触屏变焦(增大/减小)
        surfaceView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // ACTION_MASK strips the pointer index, so a second finger arrives as POINTER_DOWN
                // and POINTER_UP.
                switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        touchDownX = motionEvent.getX();
                        touchDownY = motionEvent.getY();
                        touchMode = 1;
                        break;
                    case MotionEvent.ACTION_POINTER_DOWN:
                        pinchStartDistance = getPinchDistance(motionEvent);
                        // Pinch mode starts only when the two fingers are more than 10 px apart.
                        if (getPinchDistance(motionEvent) > 10) {
                            touchMode = 2;
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // 按下一根手指的处理
                        if (touchMode == 1) {
                            return false;
                        }

                        // 按下双指的处理
                        if (touchMode == 2) {
                            float distance = getPinchDistance(motionEvent);
                            if (distance > 10f) {
                                // Relative spread since the pinch began, truncated toward zero by
                                // the int cast; shrinking is multiplied by 10. With a start of 200
                                // px, 300 px gives 0.5 and zoom(0), 500 px gives 1.5 and zoom(1),
                                // 150 px gives -2.5 and zoom(-2). As the start distance stays
                                // fixed, every move event applies its step again.
                                float scale = (distance - pinchStartDistance) / pinchStartDistance;
                                if (scale < 0) {
                                    scale *= 10;
                                }

                                zoom((int) scale);
                            }
                        }
                        break;
                    case MotionEvent.ACTION_POINTER_UP:
                    case MotionEvent.ACTION_UP:
                        // Lifting any finger ends pinch mode; the case falls through to default.
                        touchMode = 1;
                    default:
                        break;
                }
                // Returning false leaves the event to the view, which lets the click listener
                // below fire after a tap.
                return false;
            }
        });

        //二、点击屏幕聚焦显示焦点
        surfaceView.setOnClickListener(new View.OnClickListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onClick(View v) {
                try {
                    // Uses the press point from ACTION_DOWN; a camera error is logged and the
                    // indicator still shows.
                    focusAt((int) touchDownX, (int) touchDownY);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                // 启动动画，设置方形进度框
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(focusIndexView.getLayoutParams());
                // Places the indicator's top-left corner 60 px up and left of the press point.
                layoutParams.setMargins((int) touchDownX - 60, (int) touchDownY - 60, 0, 0);
                focusIndexView.setLayoutParams(layoutParams);
                focusIndexView.setVisibility(View.VISIBLE);
                // Shrinks from three times to normal size about its center over 800 ms; the view
                // is hidden at 700 ms, before the animation ends.
                ScaleAnimation scaleAnimation = new ScaleAnimation(3f, 1f, 3f, 1f,
                        ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
                scaleAnimation.setDuration(800);
                focusIndexView.startAnimation(scaleAnimation);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        focusIndexView.setVisibility(View.INVISIBLE);
                    }
                }, 700);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.takePhoto:
                // Ignored while a capture is still being saved or no camera is open.
                if (canTakePhoto && camera != null) {
                    canTakePhoto = false;
                    camera.takePicture(null, null, pictureCallback);
                }
                break;
            case R.id.cameraSwitch:
                // The current camera is released before the next is opened; with two cameras the
                // id goes 0, 1, 0, and with one it stays 0. If the open fails, camera stays null
                // and the preview start returns at once.
                releaseCamera();
                cameraId = (cameraId + 1) % Camera.getNumberOfCameras();
                camera = openCamera(cameraId);
                if (surfaceHolder != null) {
                    startCameraPreview(camera, surfaceHolder);
                }
                break;
            case R.id.lookPictureIv:
                //查看图片
                Intent intent = new Intent();
                // Opens a viewer on a folder under external storage and finishes this activity.
                File dir = new File(Environment.getExternalStorageDirectory(), "轻牛");
                intent.setAction(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.fromFile(dir), "image/*");
                startActivity(intent);
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Frees the camera whenever the activity leaves the foreground; onResume reopens it.
        releaseCamera();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reopens only if nothing is held; the preview starts here once initData has stored the
        // holder, otherwise surfaceCreated starts it.
        if (camera == null) {
            camera = openCamera(cameraId);

            if (surfaceHolder != null) {
                startCameraPreview(camera, surfaceHolder);
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        // Restarts the preview so it picks up the new surface size; nothing to do without a camera.
        if (camera == null) {
            return;
        }
        camera.stopPreview();
        startCameraPreview(camera, surfaceHolder);
        // Each restart is followed by a fresh autofocus pass.
        scheduleAutoFocus();
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        // Does nothing while no camera is open; onResume starts the preview when it opens one.
        startCameraPreview(camera, surfaceHolder);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // Without a surface the camera is released; the next resume or switch reopens it.
        releaseCamera();
    }

    /**
     * Posted to the UI thread by savePicture: loads the saved file as the thumbnail and makes a
     * tap open the photo in a viewer.
     */
    class LastPhotoUpdater implements Runnable {
        final File file;

        LastPhotoUpdater(File file) {
            this.file = file;
        }

        @Override
        public void run() {
            // A file that fails to decode gives null, which clears the image rather than showing
            // one.
            Bitmap bitmap = decodeBitmap(file);
            lookPictureView.setImageBitmap(bitmap);
            lookPictureView.setVisibility(View.VISIBLE);
            lookPictureView.setOnClickListener(new LastPhotoClickListener());
        }

        class LastPhotoClickListener implements View.OnClickListener {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                Uri data;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    data = FileProvider.getUriForFile(activity, "com.quatelix.app.fileprovider", file);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } else {
                    data = Uri.fromFile(file);
                }
                intent.setDataAndType(data, "image/*");
                activity.startActivity(intent);
            }
        }

        /**
         * Outer activity, used by the click listener as the FileProvider context and to start the
         * viewer.
         */
        final CameraActivity activity = CameraActivity.this;
    }
}
