/*
 * Keeps the camera flash lit as a torch while the screen is open. setTorch is the single switch.
 * Below API 23 it opens a Camera, sets the torch flash mode and starts a preview, and holds the
 * Camera in a field until switching off stops and releases it. From API 23 it asks CameraManager
 * to set the torch mode on camera id "0". torchOn records the last requested state, and the button
 * toggles by inverting it.
 */
package com.torreza.app.ui;

import android.content.Context;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.belroVio.libs.base.ui.BaseActivity;
import com.quatelix.app.R;

/**
 * Torch screen. The flash lights when the screen opens; the round button switches it off and on,
 * and leaving the screen switches it off. Below API 23 the torch is a held-open Camera previewing
 * in torch mode; from API 23 CameraManager.setTorchMode with camera id "0", as in RockActivity.
 */
public class SosActivity extends BaseActivity {
    @BindView(R.id.btn_torch)
    CheckBox btnTorch;

    /**
     * Updated after every attempt, even when the switch failed, because exceptions are caught
     * inside setTorch.
     */
    private boolean torchOn = false;
    private Camera camera;
    private CameraManager cameraManager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sos;
    }

    @Override
    protected void afterCreate() {
        // Must be fetched before the first setTorch, which runs right after this.
        cameraManager = (CameraManager) mContext.getSystemService(Context.CAMERA_SERVICE);
        setTorch(true);
    }

    @OnClick({R.id.btn_torch, R.id.iv_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_torch:
                setTorch(!torchOn);
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void setTorch(boolean on) {
        if (on) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                FeatureInfo[] featureList = getPackageManager().getSystemAvailableFeatures();
                // Looks for the flash feature among the system features; without it no camera is
                // opened, yet torchOn is still set to true.
                for (FeatureInfo feature : featureList) {
                    if (PackageManager.FEATURE_CAMERA_FLASH.equals(feature.name)) {
                        // An already open Camera is reused, so turning on twice does not open a
                        // second one.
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
                    // Failures such as an unknown id or a busy camera are caught and logged, and
                    // the screen keeps running.
                    cameraManager.setTorchMode("0", true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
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
        }
        // Pushing the state to the checkbox keeps its checked mark equal to torchOn, even though
        // the tap itself has already toggled it.
        torchOn = on;
        btnTorch.setChecked(on);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Switching off here releases the held Camera below API 23, or clears the torch mode above
        // it, when the screen is destroyed.
        setTorch(false);
    }
}
