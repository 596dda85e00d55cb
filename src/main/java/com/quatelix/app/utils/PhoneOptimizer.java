/*
 * Performs device tweaks from one shared instance: screen brightness, GPS, Bluetooth, a flashlight
 * blink and killing background processes. Most methods, including the static brightness ones, act
 * through a static Activity that getInstance replaces on each call, so getInstance must run before
 * any of them. Where a permission is missing it is requested, and the action is then tried at once
 * without waiting for the answer. Failures are printed rather than thrown. The flashlight work is
 * queued as messages to a main-thread Handler, which opens the camera, turns on the torch, then
 * switches it off and releases the camera, in that order.
 */
package com.quatelix.app.utils;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class PhoneOptimizer {

    /**
     * Message codes handled by cameraHandler; blinkFlashlight posts them in this order.
     */
    private final static int OPEN_CAMERA = 1011;
    private final static int FLASH_BLINK = 1012;
    private final static int STOP_FLASH = 1013;
    private static PhoneOptimizer instance;
    private static Activity activity;
    private Camera camera;
    private ActivityManager activityManager;
    /**
     * Replaced by getRunningProcessCount and walked by killBackgroundApps; when no ActivityManager
     * is available the list is only cleared, so the count is 0.
     */
    private List<ActivityManager.RunningAppProcessInfo> runningProcesses = new ArrayList<ActivityManager.RunningAppProcessInfo>();
    /**
     * Process counts taken before and after the kill loop in killBackgroundApps.
     */
    private int beforeCount;
    private int afterCount;
    /**
     * True from the moment the torch step succeeds until the next STOP_FLASH, which uses it to
     * decide whether to switch the flash off.
     */
    private boolean flashOn = false;


    private PhoneOptimizer(Activity mContext) {
        this.activity = mContext;
    }

    /**
     * Each call's Activity replaces the kept one, so later calls do not use a destroyed Activity.
     */
    public static PhoneOptimizer getInstance(Activity mContext) {
        if (instance == null) {
            instance = new PhoneOptimizer(mContext);
        }
        activity = mContext;
        return instance;
    }

    /**
     * Loads the current process list into runningProcesses and returns its size. It also keeps the
     * ActivityManager that killBackgroundApps later uses for killing and for memory info.
     */
    private int getRunningProcessCount(Activity mActivity) {
        runningProcesses.clear();
        activityManager = (ActivityManager) mActivity.getSystemService(Activity.ACTIVITY_SERVICE);
        if (activityManager != null) {
            runningProcesses = activityManager.getRunningAppProcesses();
        }
        return runningProcesses.size();
    }

    /**
     * Writes the value unchanged into the system brightness setting, whose range is 0 to 255, then
     * notifies observers registered on that setting's Uri.
     */
    public static void setScreenBrightness(int brightnessValue) {
        // Without the write-settings grant the user is sent to the screen that gives it, without
        // waiting for an answer. The write below is attempted anyway, and any failure is printed
        // and ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.System.canWrite(activity)) {
            activity.startActivity(new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + activity.getPackageName())));
        }
        try {
            Settings.System.putInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, brightnessValue);
            Uri uri = Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS);
            activity.getContentResolver().notifyChange(uri, null);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Switches to manual brightness, so a value written by setScreenBrightness is not overridden
     * by the light sensor.
     */
    public static void disableAutoBrightness() {
        try {
            Settings.System.putInt(activity.getContentResolver(),
                    Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);

            Uri uri = Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS_MODE);
            activity.getContentResolver().notifyChange(uri, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isGpsEnabled() {
        return Settings.Secure.isLocationProviderEnabled(activity.getContentResolver(), LocationManager.GPS_PROVIDER);
    }

    /**
     * Requests WRITE_SECURE_SETTINGS if it is missing, then tries to turn the GPS provider on
     * without waiting for the answer. The write is skipped when GPS is already on, and any failure
     * is printed.
     */
    public void enableGps() {

        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_SECURE_SETTINGS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_SECURE_SETTINGS}, 0);
        }
        try {
            if (isGpsEnabled() == false) {
                Settings.Secure.setLocationProviderEnabled(activity.getContentResolver(), LocationManager.GPS_PROVIDER, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs one camera step per message on the main thread. Messages are handled in the order they
     * are sent, so OPEN_CAMERA has set camera before FLASH_BLINK reads it. If the open failed,
     * camera stays null and the blink step's exception is caught and printed.
     */
    Handler cameraHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // A missing camera permission is requested on every message, but the step below still
            // runs at once.
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 0);
            }
            switch (msg.what) {
                case OPEN_CAMERA:
                    try {
                        // Camera 0 is the first camera. A failed open, for example without the
                        // camera permission, shows a toast and leaves camera unchanged.
                        camera = Camera.open(0);
                    } catch (RuntimeException e) {
                        Toast.makeText(activity, "使用前请先开启摄像头权限", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    } catch (Exception e) {
                        Toast.makeText(activity, "使用前请先开启摄像头权限", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                    break;

                case FLASH_BLINK:
                    try {
                        Camera.Parameters parameters = camera.getParameters();
                        List<String> flashModes = parameters.getSupportedFlashModes();
                        // Without torch support only a toast is shown. The preview still starts
                        // and flashOn is still set, so STOP_FLASH will later switch the mode off.
                        boolean flashModeOfTorch = flashModes.contains(Camera.Parameters.FLASH_MODE_TORCH);
                        if (flashModeOfTorch) {
                            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                        } else {
                            Toast.makeText(activity, "此设备不支持闪光灯模式", Toast.LENGTH_SHORT).show();
                        }
                        camera.setParameters(parameters);
                        camera.startPreview();
                        flashOn = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;

                case STOP_FLASH:
                    try {
                        // The flashOn flag makes a stop before any blink, or a repeated stop, leave
                        // the flash alone; the camera opened for the blink is released either way.
                        if (flashOn == true) {
                            Camera.Parameters parameter = camera.getParameters();
                            parameter.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                            camera.setParameters(parameter);
                            camera.stopPreview();
                            flashOn = false;
                        }
                        if (camera != null) {
                            camera.release();
                            camera = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;

                default:
                    break;
            }
        }


    };

    /**
     * No delay separates the three messages, so the torch is switched off as soon as the main
     * thread reaches STOP_FLASH, right after turning it on. This gives one short flash.
     */
    public void blinkFlashlight() {
        cameraHandler.sendEmptyMessage(OPEN_CAMERA);
        cameraHandler.sendEmptyMessage(FLASH_BLINK);
        cameraHandler.sendEmptyMessage(STOP_FLASH);
    }

    /**
     * Requests the Bluetooth permissions if they are missing, then disables the adapter when it is
     * on. A device with no adapter logs an error and returns.
     */
    public void disableBluetooth() {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.BLUETOOTH) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.BLUETOOTH}, 0);
        }
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.BLUETOOTH_ADMIN) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.BLUETOOTH_ADMIN}, 0);
        }
        try {
            // 关闭蓝牙
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (bluetoothAdapter == null) {
                Log.e("BluetoothAdapter",
                        "本机没有找到蓝牙硬件或驱动！");
                return;
            }
            if (bluetoothAdapter.isEnabled()) {
                bluetoothAdapter.disable();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Walks the list just read by getRunningProcessCount and asks the system to kill the
     * background processes of each entry whose name contains neither "THKiller" nor "android". The
     * parameter shadows the static Activity for this call.
     */
    public void killBackgroundApps(Activity activity) {
        beforeCount = getRunningProcessCount(activity);
        int i = 0;
        while (i < runningProcesses.size()) {
            if (runningProcesses.get(i).processName.contains("THKiller")) {

            } else if (runningProcesses.get(i).processName.contains("android")) {

            } else {
                activityManager.killBackgroundProcesses(runningProcesses.get(i).processName);
            }
            i++;
        }
        afterCount = getRunningProcessCount(activity);

        ActivityManager.MemoryInfo outInfo = new ActivityManager.MemoryInfo();
        // Reads memory state into outInfo after the kills; availMem is in bytes.
        activityManager.getMemoryInfo(outInfo);
        int availableMemories = (int) outInfo.availMem / 1021 / 1024;
    }
}
