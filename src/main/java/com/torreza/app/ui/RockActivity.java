/*
 * Turns the screen and camera flash into a strobe: while flashing is set, a timer fires every 300
 * ms and each tick, handled on the main thread, paints the background a random color and flips the
 * torch. The strobe starts when the screen is created, and the button stops and restarts it
 * together with an endlessly spinning logo. setTorch switches the light through the legacy Camera
 * API below Android M and through CameraManager.setTorchMode from M on, recording the result in
 * torchOn. Stopping, or destroying the activity, paints the background black, turns the torch off
 * and cancels the timer.
 */
package com.torreza.app.ui;

import android.content.Context;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.hardware.Camera;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belroVio.libs.base.ui.BaseActivity;
import com.quatelix.app.R;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class RockActivity extends BaseActivity {
    @BindView(R.id.btn_open_camera)
    CheckBox btnOpenCamera;
    @BindView(R.id.bg_rock)
    ImageView bgRock;
    @BindView(R.id.im_logo)
    ImageView imLogo;
    /**
     * Last state requested through setTorch, whether or not the hardware call succeeded; the
     * handler reads it to flip the light.
     */
    private boolean torchOn = false;
    /**
     * Volatile because the timer thread reads it while the main thread sets it.
     */
    private volatile boolean flashing = false;
    /**
     * Held only on the pre-M path, where the torch is turned off by releasing this camera.
     */
    private Camera camera;
    private CameraManager cameraManager;
    private Timer flashTimer;
    private TimerTask flashTask;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void afterCreate() {
        // CameraManager exists from API 21, hence the annotation; setTorch uses it only from API
        // 23.
        cameraManager = (CameraManager) mContext.getSystemService(Context.CAMERA_SERVICE);
        // flashing starts false, so this first call starts the strobe.
        toggleFlashing();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rock;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches the button click through
        // RockActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    /**
     * The TimerTask runs on the timer thread, so it only posts a message; the handler does the
     * view and torch work on the main thread. Ticks after flashing is cleared post nothing, and
     * the handler drops one that was already posted.
     */
    private void startFlashing() {
        flashTask = new TimerTask() {
            private int flashValue;

            public void run() {
                if (flashing) {
                    Message message = new Message();
                    // what carries the current torch state; the handler treats 0 and 1 alike.
                    flashValue = (torchOn) ? 1 : 0;
                    message.what = flashValue;
                    flashHandler.sendMessage(message);
                }
            }
        };

        flashTimer = new Timer();
        // First tick runs at once, then every 300 ms; since each tick flips the torch, it is lit
        // for 300 ms and dark for 300 ms.
        flashTimer.schedule(flashTask, 0, 300);
    }

    @OnClick(R.id.btn_open_camera)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_open_camera:
                toggleFlashing();
                break;
        }
    }

    private void stopFlashing() {
        // Leaves the screen black once the strobe ends.
        bgRock.setBackgroundColor(getResources().getColor(R.color.black));
        // true means off for setTorch.
        setTorch(true);

        if (null != flashTask) {
            flashTask.cancel();
            flashTask = null;
        }

        if (null != flashTimer) {
            flashTimer.cancel();
            // purge drops the cancelled task from the timer's queue; nulling both makes a later
            // stop skip these steps.
            flashTimer.purge();
            flashTimer = null;
        }
    }

    /**
     * Created on the main thread, so handleMessage runs there and may touch views and the torch.
     */
    Handler flashHandler = new Handler() {
        public void handleMessage(Message message) {
            // Drops messages posted just before flashing was cleared.
            if (!flashing) {
                return;
            }
            switch (message.what) {
                case 0:
                case 1: {
                    Random random = new Random();
                    // nextInt(254) gives each channel a value from 0 to 253.
                    int r = random.nextInt(254);
                    int g = random.nextInt(254);
                    int b = random.nextInt(254);
                    bgRock.setBackgroundColor(Color.rgb(r, g, b));
                    // Passing the current state flips it: torchOn true turns the light off, false
                    // turns it on.
                    setTorch(torchOn);
                    break;
                }
            }
        }
    };

    /**
     * The parameter means off when true. Below M the torch comes from the legacy Camera's torch
     * flash mode and goes off when that camera is released; from M on, CameraManager.setTorchMode
     * drives camera id "0" and failures are only logged. torchOn becomes the opposite of the
     * argument even if the call failed.
     */
    private void setTorch(boolean turnOff) {
        if (turnOff) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                if (null != camera) {
                    camera.stopPreview();
                    camera.release();
                    camera = null;
                }
            } else {
                try {
                    cameraManager.setTorchMode("0", false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                FeatureInfo[] featureList = getPackageManager().getSystemAvailableFeatures();
                for (FeatureInfo feature : featureList) {

                    // The default camera is opened only when the device reports the flash feature;
                    // without it nothing is lit.
                    if (PackageManager.FEATURE_CAMERA_FLASH.equals(feature.name)) {
                        if (null == camera)
                            camera = Camera.open();

                        Camera.Parameters parameters = camera.getParameters();
                        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                        camera.setParameters(parameters);
                        camera.startPreview();
                    }
                }
            } else {
                try {
                    cameraManager.setTorchMode("0", true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        torchOn = !turnOff;
    }

    /**
     * On start flashing is set before startFlashing because the first tick runs at once and posts
     * only while it is true; on stop it is cleared first so queued ticks are dropped.
     */
    private void toggleFlashing() {
        if (flashing) {
            flashing = false;
            stopFlashing();

            imLogo.clearAnimation();
        } else {
            flashing = true;
            btnOpenCamera.setChecked(true);
            startFlashing();
            // Spins the logo one full turn every 2000 ms at constant speed about its center,
            // without end.
            RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation
                    .RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            rotateAnimation.setDuration(2000);
            rotateAnimation.setRepeatCount(Animation.INFINITE);//设置重复次数
            rotateAnimation.setFillAfter(true);
            rotateAnimation.setStartOffset(10);
            imLogo.setAnimation(rotateAnimation);

        }
    }

    @Override
    public void getRandomInfoFailure() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared before stopFlashing so pending handler messages and timer ticks do nothing.
        flashing = false;
        stopFlashing();
    }

}
