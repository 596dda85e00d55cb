/*
 * Turns each click on a set of tool entries, chosen by view id, into an activity launch:
 * flashlight, rock, eye test, colour-blind test, care chart, astigmatism test, test records and
 * camera. Only the camera path is gated. It first checks three runtime permissions, and if any is
 * missing it hands the request to PermissionUtil with this fragment as the listener. The
 * onResultSuccess or onResultFailed callback then finishes the flow. afterCreate and initView pass
 * the status bar colour and the root view to inherited BaseFragment helpers.
 */
package com.quatelix.app.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;
import android.view.View;

import butterknife.OnClick;

import com.belroVio.libs.base.ui.BaseFragment;
import com.belroVio.libs.utils.PermissionUtil;
import com.belroVio.libs.utils.ToastUtils;
import com.torreza.app.ui.CameraActivity;
import com.torreza.app.ui.RockActivity;
import com.torreza.app.ui.SosActivity;
import com.quatelix.app.R;
import com.quatelix.app.ui.activity.Activity_SeMang;
import com.quatelix.app.ui.activity.Activity_baojiantu;
import com.quatelix.app.ui.activity.Activity_jinshi;
import com.quatelix.app.ui.activity.Activity_sanguang_ceshi;
import com.quatelix.app.ui.activity.Activity_testrecord;

import java.util.List;

/**
 * Implements PermissionUtil's listener so the camera permission request can report back to this
 * fragment.
 */
public class FunctionFragment extends BaseFragment
        implements PermissionUtil.OnPermissionResultListener {

    @OnClick({ R.id.imv_tye_care_chart,
            R.id.imv_eye_test,
            R.id.imv_remake_edition,
            R.id.btn_flashlight,
            R.id.imv_camera,
            R.id.btn_rock,
            R.id.imv_astigmatism_test,
            R.id.imv_test_record,})
    public void onClick(View view) {
        // Each case launches one activity; an id outside the bound list reaches default and does
        // nothing.
        switch (view.getId()) {
            case R.id.btn_flashlight: //手电筒
                startSos();
                break;
            case R.id.btn_rock:
                // Launches through the host activity, while startSos and the permission callbacks
                // use the fragment's own startActivity with mContext.
                _mActivity.startActivity(new Intent(_mActivity, RockActivity.class));
                break;
            case R.id.imv_eye_test: //视力测试
                startEyeTest();
                break;
             case R.id.imv_remake_edition: //色盲测试
                startColorBlindTest();
                break;
            case R.id.imv_tye_care_chart: //护眼图表
                startCareChart();
                break;
            case R.id.imv_astigmatism_test: //散光测试
                startAstigmatismTest();
                break;
            case R.id.imv_camera:

                // The camera opens only when camera, read-storage and write-storage are all
                // granted. If any one is missing, PermissionUtil explains and asks for them and
                // answers this fragment's onResultSuccess/onResultFailed.
                if (ContextCompat.checkSelfPermission(_mActivity,
                        Manifest.permission.CAMERA) ==
                        PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(_mActivity,
                                Manifest.permission.READ_EXTERNAL_STORAGE) ==
                                PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(_mActivity,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                                PackageManager.PERMISSION_GRANTED) {
                    _mActivity.startActivity(new Intent(_mActivity, CameraActivity.class));
                } else {
                    // Request code 0 comes back in the callbacks, which do not inspect it, since
                    // this is the only request made here.
                    PermissionUtil.requestPermissionDialog(_mActivity, "使用该功能将获取以下权限。" +
                                    "\n1、访问您设备上的照片和媒体权限用于拍照。" +
                                    "\n2、申请文件存储权限用户照片文件存储。", 0, this,
                            Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                break;
            case R.id.imv_test_record:
               startTestRecord();
                break;
            default:
                break;
        }
    }

    //手电筒
    private void startSos() {
        startActivity(new Intent(mContext, SosActivity.class));
    }

    @Override
    protected void afterCreate() {
        // Passes the bg_main colour and the host activity to the inherited StatusBarLightMode once
        // the fragment is created.
        StatusBarLightMode(_mActivity, R.color.bg_main);
    }

    @Override
    protected void initView(View view) {
        // Delegates to the inherited initViewNative with the root view.
        super.initViewNative(view);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_function;
    }

    //视力测试
    public void startEyeTest() {
        _mActivity.startActivity(new Intent(_mActivity, Activity_jinshi.class));
    }

    //色盲测试
    public void startColorBlindTest() {
           _mActivity.startActivity(new Intent(_mActivity, Activity_SeMang.class));
    }


    //护眼图表
    public void startCareChart() {
        _mActivity.startActivity(new Intent(_mActivity, Activity_baojiantu.class));
    }

    //散光测试
    public void startAstigmatismTest() {
        _mActivity.startActivity(new Intent(_mActivity, Activity_sanguang_ceshi.class));
    }

    //测试记录
    public void startTestRecord() {
        _mActivity.startActivity(new Intent(_mActivity, Activity_testrecord.class));
    }

    //权限处理
    @Override
    public void onResultSuccess(int requestCode, List<String> grantedPermission) {
        // PermissionUtil calls this on success, and it opens the same camera screen as the branch
        // where the permissions were already granted.
        startActivity(new Intent(mContext, CameraActivity.class));
    }

    @Override
    public void onResultFailed(int requestCode, List<String> deniedPermission) {
        // On denial only a toast with open_read_permission is shown, and the camera does not open.
        ToastUtils.showToast(mContext, getString(R.string.open_read_permission));
    }

}
