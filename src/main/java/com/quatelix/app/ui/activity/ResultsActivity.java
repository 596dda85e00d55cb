/*
 * Acts as a menu screen whose buttons each open another activity. Five buttons call helper methods
 * that start their activity directly. The flashlight and shake buttons only build an Intent, which
 * onClick starts after the switch. The back icon finishes the screen. The camera button first
 * requests camera and storage permissions and opens the camera screen only from the success
 * callback.
 */
package com.quatelix.app.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belroVio.libs.base.ui.BaseActivity;
import com.belroVio.libs.utils.PermissionUtil;
import com.torreza.app.ui.CameraActivity;
import com.torreza.app.ui.RockActivity;
import com.torreza.app.ui.SosActivity;
import com.quatelix.app.R;

import java.util.List;

public class ResultsActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_results;
    }

    @Override
    protected void afterCreate() {
    }

    @Override
    protected void initView() {
        // Calls the base class's initViewNative in place of its default initView.
        super.initViewNative();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding in onCreate connects the clicks listed on onClick below.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.imv_test_record, R.id.imv_tye_care_chart, R.id.imv_remake_edition,
            R.id.imv_astigmatism_test, R.id.iv_back, R.id.btn_flashlight, R.id.imv_eye_test, R.id.imv_camera, R.id.btn_rock})
    public void onClick(View view) {
        // Only the flashlight and shake cases assign this; the helper cases start their own
        // activity and leave it null, so no case starts an activity twice.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.imv_tye_care_chart://护眼图纸测试
                openEyeCareChart();
                break;
            case R.id.imv_remake_edition://色盲测试
                openRemakeEdition();
                break;
            case R.id.imv_test_record://测试记录
                openTestRecord();
                break;
            case R.id.imv_eye_test://近视测试
                openEyeTest();
                break;
            case R.id.imv_astigmatism_test://散光测试
                openAstigmatismTest();
                break;
            case R.id.btn_flashlight://手电筒
                intent = new Intent(mContext, SosActivity.class);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.imv_camera://相机
                openCameraWithPermission();
                break;
            case R.id.btn_rock://摇一摇
                intent = new Intent(this, RockActivity.class);
                break;
        }
        // A null check is needed because back, camera and the helper cases all leave intent null.
        if (intent != null) {
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    public void openEyeCareChart() {
        startActivity(new Intent(this, Activity_baojiantu.class));
    }


    public void openRemakeEdition() {
        startActivity(new Intent(this, Activity_SeMang.class));
    }

    public void openTestRecord() {
        startActivity(new Intent(this, Activity_testrecord.class));
    }


    public void openEyeTest() {
        startActivity(new Intent(this, Activity_jinshi.class));
    }

    public void openAstigmatismTest() {
        startActivity(new Intent(this, Activity_sanguang_ceshi.class));
    }

    private void openCameraWithPermission() {
        try {
            // Camera access and external storage read and write are requested together in a single
            // call.
            String[] perms = new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
            // The explanatory message and request code 100 are passed to PermissionUtil, and the
            // same code comes back in whichever callback runs.
            PermissionUtil.requestPermissionDialog(this, "使用该功能将获取以下权限。\n1、访问您设备上的照片和媒体权限用于拍照/照片。\n2、申请文件存储权限用户照片文件存储。", 100,
                    new PermissionUtil.OnPermissionResultListener() {
                        @Override
                        public void onResultSuccess(int requestCode, List<String> grantPermissions) {
                            // CameraActivity is started only here, after the permissions are
                            // reported as granted.
                            startActivity(new Intent(mContext, CameraActivity.class));
                        }

                        @Override
                        public void onResultFailed(int requestCode, List<String> deniedPermissions) {
                        }
                    }, perms);
        } catch (Exception e) {
            // Any exception thrown while starting the request is printed and swallowed, so the tap
            // ends without opening the camera.
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
