/*
 * Drives an eye-protection screen: one seek bar sets screen brightness, another shifts the blue
 * part of a tint, and buttons show a touch-through overlay dialog painted in one of five presets.
 * afterCreate builds the overlay and loading dialogs and restores the saved tint before it
 * attaches the seek-bar listeners. The fields red, green, blue and alpha hold the current tint,
 * which overlayView shows as its background. Changes from the tint slider and from
 * applyEyeshieldColor are saved to SharedPreferences by saveOverlayColor. Preset buttons go
 * through onClick to a switcher that waits 2000 ms behind a loading dialog, then calls
 * applyEyeshieldColor to repaint and show the overlay.
 */
package com.quatelix.app.ui.fragment;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.belroVio.libs.base.ui.BaseFragment;
import com.belroVio.libs.widgets.LoadingDialog;
import com.quatelix.app.R;
import com.quatelix.app.ui.activity.ResultsActivity;
import com.quatelix.app.utils.PrefsWriter;

import java.util.ArrayList;
import java.util.List;

public class EyeshieldFragment extends BaseFragment {

    @BindView(R.id.seekbar_yejian_liangdu)
    SeekBar seekBar;
    @BindView(R.id.seekbar_yejianmoshi)
    SeekBar seekbar_yejian;
    @BindView(R.id.tv_eyeshield)
    TextView tv_eyeshield;
    @BindView(R.id.rl_1)
    RelativeLayout rl_1;
    @BindView(R.id.imv_switch)
    ImageView imv_switch;

    @BindView(R.id.tv_yejian)
    RadioButton tvYejian;
    @BindView(R.id.tv_baitian)
    RadioButton tvBaitian;
    @BindView(R.id.tv_yuedu)
    RadioButton tvYuedu;
    @BindView(R.id.tv_yinshi)
    RadioButton tvYinshi;
    @BindView(R.id.tv_youxi)
    RadioButton tvYouxi;


    private Dialog overlayDialog;
    Unbinder unbinder;
    /**
     * Five descriptions indexed by modeIndex 0 to 4; the switchers pass the chosen entry to
     * applyEyeshieldColor as colorStr.
     */
    private String  modeDescriptions[]=new String[]{"推荐色:轻度护眼模式","黄色:适合双眼对蓝光刺激很敏感的用户","绿色：适合白天使用，轻松不费眼","红色：有效助眠，适宜晚8点后使用"
            ,"黑色：适合追剧党，游戏党"};
    /**
     * Starts at 5, one past the last description; each switcher assigns a value from 0 to 4 before
     * indexing modeDescriptions.
     */
    private int modeIndex = 5;
    ImageView overlayView;
    private LoadingDialog loadingDialog;
    /**
     * Tracks the imv_switch toggle on its own; the tv_eyeshield button reads
     * overlayDialog.isShowing() instead.
     */
    private boolean isYejianmoshiOpen = false;

    /**
     * Asks for the system-settings write permission that the brightness slider needs, and does
     * nothing once canWrite is true. The dialog is built once and kept in permissionDialog, so
     * later calls re-show the same dialog instead of stacking a new one for each slider move.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void requestWriteSettingsPermission() {

        if (!android.provider.Settings.System.canWrite(_mActivity)) {

            if (permissionDialog != null) {
                permissionDialog.dismiss();
                permissionDialog.show();
                return;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(_mActivity, android.R.style.Theme_Material_Light_Dialog_Alert);
            builder.setTitle("请开启修改屏幕亮度权限");
            builder.setMessage("请点击允许开启");
            builder.setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Toast.makeText(_mActivity, "您已拒绝修改系统设置屏幕亮度权限", Toast.LENGTH_SHORT).show();


                }
            });
            builder.setPositiveButton("去开启", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent i = new Intent(android.provider.Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + _mActivity.getPackageName()));
                    // canWrite is checked again on the next slider move, so a grant made on this
                    // screen takes effect then.
                    startActivityForResult(i, REQUEST_ACTION_WRITE_CODE);
                }
            });
            // Not cancelable, so the user has to choose one of the two buttons.
            builder.setCancelable(false);
            permissionDialog = builder.show();

        }

    }




    /**
     * Order matters: initOverlayDialog runs restoreOverlayColor, which calls
     * seekbar_yejian.setProgress before the tint listener below is attached, so restoring the
     * saved value does not shift blue a second time.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void afterCreate() {

        StatusBarLightMode(_mActivity, R.color.bg_main);

        initOverlayDialog();
        initLoadingDialog();

        List<String> neededPermissions = new ArrayList<String>();

//判断是否有sdcard和读取手机状态的权限



        if (_mActivity.checkSelfPermission(Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            neededPermissions.add(Manifest.permission.READ_PHONE_STATE);

        }
        if (_mActivity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            neededPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        }

//判断是否被授权窗口权限

        if (_mActivity.checkSelfPermission(Manifest.permission.SYSTEM_ALERT_WINDOW)
                != PackageManager.PERMISSION_GRANTED) {
            neededPermissions.add(Manifest.permission.SYSTEM_ALERT_WINDOW);

        }

        // Falls back to 255 when the setting is absent, so the slider starts at the current level
        // or at the top.
        int currentBrightnessValue = android.provider.Settings.System.getInt(
                _mActivity.getContentResolver(),
                android.provider.Settings.System.SCREEN_BRIGHTNESS,
                255);
        //获取当前亮度的进度
        seekBar.setProgress(currentBrightnessValue);
//设置进度条的监听器
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Each move first needs the write-settings permission; without it the permission
            // dialog appears and nothing changes. With it, the window brightness follows at once
            // as progress/255 (128 gives about 0.502).
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                //当SeekBar进度改变时，系统屏幕亮度也随之改变
                //当需要屏幕亮度随SeekBar进度改变而改变时，需要以下判断
                if (!Settings.System.canWrite(_mActivity)) {
                    //如果没有修改系统设置的权限，就申请权限
                    requestWriteSettingsPermission();

                } else {

                    //设置当前屏幕亮度
                    setScreenBrightness(progress);
                    // Only user drags write the system setting; setProgress calls made in code
                    // change only this window.
                    if (fromUser) {
                        Integer p = seekBar.getProgress();
                        System.out.println(p);
                        android.provider.Settings.System.putInt(_mActivity.getContentResolver(), android.provider.Settings.System.SCREEN_BRIGHTNESS, p);

                        // Reads the value back (-1 if absent) and applies it only for 1 to 254.
                        // For 0, 255 or a failed read, the window keeps the fraction that
                        // setScreenBrightness just set.
                        Integer nValue = Settings.System.getInt(_mActivity.getContentResolver(), android.provider.Settings.System.SCREEN_BRIGHTNESS, -1);
                        WindowManager.LayoutParams lp = _mActivity.getWindow().getAttributes();
                        if (nValue > 0 && nValue < 255) {
                            float fValue = nValue;
                            lp.screenBrightness = fValue / 255;
                        }
                        _mActivity.getWindow().setAttributes(lp);

                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        seekbar_yejian.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // Keeps blue + progress at 100, the sum restoreOverlayColor sets up, by subtracting
            // each slider delta. For example, moving from 0 to 30 turns blue 100 into 70, and
            // moving back to 10 adds 20. Each step is saved and repainted at once.
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // 滑动的差值从蓝色分量中扣除
                blue -= progress - lastProgress;

                lastProgress = progress;
                Log.e("this","blue:"+blue);
                saveOverlayColor();

                    overlayView.setBackgroundColor(Color.argb(alpha, red, green, blue));

            }

        });
    }

    /**
     * Changes only this window's brightness, mapping 0 to 255 onto 0.0 to 1.0; the system setting
     * is not touched here.
     */
    private void setScreenBrightness(int brightness) {
        Window window = _mActivity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.screenBrightness = brightness / 255.0f;
        window.setAttributes(lp);
    }

    /**
     * Last tint-slider position, used to turn each progress callback into a delta.
     */
    private int lastProgress = 0;
    /**
     * Tint components passed to Color.argb; each starts at 100 until restoreOverlayColor loads the
     * saved values.
     */
    private  int blue = 100;
    private int red = 100;
    private int green = 100;
    private int alpha = 100;

    private static final int REQUEST_ACTION_WRITE_CODE = 1000;
    private static final int REQUEST_ACTION_OVERLAYS_CODE = 0;
    /**
     * Kept so that requestWriteSettingsPermission reuses one dialog.
     */
    private AlertDialog permissionDialog;

    /**
     * Loads the saved tint, using 100 for any missing key, and paints overlayView. It sets the
     * tint slider to 100 - blue with lastProgress to match, so the first drag yields the right
     * delta. It needs overlayView, so initOverlayDialog calls it right after finding that view.
     */
    public void restoreOverlayColor() {
        SharedPreferences share = _mActivity.getSharedPreferences("myPreference", Context.MODE_PRIVATE);

        // The key "alapha" has to match the one saveOverlayColor writes.
        alpha = share.getInt("alapha", 100);
        red = share.getInt("red", 100);
        green = share.getInt("green", 100);
        blue = share.getInt("blue", 100);
        seekbar_yejian.setProgress(100-blue);
        lastProgress = 100 - blue;
        overlayView.setBackgroundColor(Color.argb(alpha, red, green, blue));
    }

    /**
     * Stores the current tint under the keys restoreOverlayColor reads.
     */
    private void saveOverlayColor() {
        // apply() writes asynchronously, so saving on every slider step does not block the UI
        // thread.
        _mActivity.getSharedPreferences("myPreference", Context.MODE_PRIVATE).edit()
                .putInt("alapha", alpha).putInt("red", red).putInt("green", green).putInt("blue", blue).apply();
    }


    /**
     * From Android 6.0 on, opens the overlay-permission settings screen when drawing over other
     * apps is not allowed; below 6.0 nothing is checked.
     */
    public void checkOverlayPermissionSetting() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(_mActivity)) {
                startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION));
            }
        }
    }

    /**
     * Paints the overlay with the given red, green and alpha plus the current blue field, then
     * stores those three values and saves them. It shows the overlay, switches the toggle to its
     * on look and opens ResultsActivity. It returns early, after checkOverlayPermission has shown
     * its dialog, when overlays are not allowed.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void applyEyeshieldColor(String colorStr, int red, int green, int alpha) {
        if (checkOverlayPermission()) {
            //如果没有开启悬浮窗，则申请授权，并返回
            return;
        }

        // Uses the parameters rather than the fields for red, green and alpha because the fields
        // are only updated below.
        overlayView.setBackgroundColor(Color.argb(alpha, red, green, blue));

        this.red = red;
        this.green=green;
        this.alpha=alpha;
        saveOverlayColor();

        overlayDialog.show();
        tv_eyeshield.setTextColor(_mActivity.getResources().getColor(R.color.main_color));

        tv_eyeshield.setText("关闭护眼");

                rl_1.setBackground(_mActivity.getResources().getDrawable(R.drawable.bg_eyeshield));
                tv_eyeshield.setBackground(_mActivity.getResources().getDrawable(R.drawable.bg_open));

        // ResultsActivity opens for every applied preset, including the one that
        // setEyeshieldEnabled applies.
        startActivity(new Intent(getActivity(), ResultsActivity.class));


            }

    @Override
    protected int getLayoutId() {
        isOpenZGN_AD = false;
        return R.layout.fragment_eyeshield;
    }

    @Override
    protected void initView(View view) {
        super.initViewNative(view);

    }


    /**
     * Shows or hides the eye-protection overlay and updates the toggle's look.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void setEyeshieldEnabled(boolean isEnabled) {
        // checkOverlayPermission returns true when overlays are not allowed (after showing its
        // dialog), so true means stop here.
        if (checkOverlayPermission()) {
            //如果没有开启悬浮窗，则申请授权，并返回
            return;
        }

        if (isEnabled) {
            overlayDialog.show();
            tv_eyeshield.setTextColor(_mActivity.getResources().getColor(R.color.main_color));

            tv_eyeshield.setText("关闭护眼");

            rl_1.setBackground(_mActivity.getResources().getDrawable(R.drawable.bg_eyeshield));
            tv_eyeshield.setBackground(_mActivity.getResources().getDrawable(R.drawable.bg_open));
			// Enabling applies the same preset as switchToYejianMode (index 3: red 100, green 0,
			// alpha 100), which shows the overlay again and opens ResultsActivity.
			modeIndex = 3;
			applyEyeshieldColor("", 100, 0, 100);
            tvYejian.setChecked(true);

        } else {
            overlayDialog.dismiss();
            tv_eyeshield.setText("开启护眼");

            rl_1.setBackground(_mActivity.getResources().getDrawable(R.drawable.bg_eyeshield_no));
            tv_eyeshield.setBackground(_mActivity.getResources().getDrawable(R.drawable.bg_open_no));
            tv_eyeshield.setTextColor(_mActivity.getResources().getColor(R.color.white));
            // Disabling clears all five preset buttons so that none looks active while the overlay
            // is hidden.
            tvYejian.setChecked(false);
            tvBaitian.setChecked(false);
            tvYuedu.setChecked(false);
            tvYinshi.setChecked(false);
            tvYouxi.setChecked(false);
        }
    }



    /**
     * Dispatches clicks from the seven views that ButterKnife binds to this method.
     */
    @TargetApi(Build.VERSION_CODES.M)
    @RequiresApi(api = Build.VERSION_CODES.M)
    @OnClick({R.id.imv_switch, R.id.tv_eyeshield, R.id.tv_yejian, R.id.tv_baitian, R.id.tv_yuedu, R.id.tv_yinshi, R.id.tv_youxi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imv_switch:
                // When overlays are not allowed, this opens settings and the break below leaves
                // the toggle unchanged; the user has to tap again after granting.
                checkOverlayPermissionSetting();
                if (!Settings.canDrawOverlays(_mActivity)) break;
                isYejianmoshiOpen = !isYejianmoshiOpen;
                if (isYejianmoshiOpen) {
                    // Showing the overlay and writing IS_OPEN_YEJIANMOSHI ("1" when on, empty when
                    // off) are posted to run after the current click. An overlay that is already
                    // showing is dismissed and then shown again.
                    imv_switch.post(new Runnable() {
                        @Override
                        public void run() {
                            PrefsWriter.putString("IS_OPEN_YEJIANMOSHI","1");
                            if(overlayDialog.isShowing())overlayDialog.dismiss();
                            overlayDialog.show();
                            imv_switch.setImageDrawable(_mActivity.getResources().getDrawable(R.drawable.setting_switch_on));
                        }
                    });
                } else {
                    imv_switch.post(new Runnable() {
                        @Override
                        public void run() {
                            overlayDialog.dismiss();
                            PrefsWriter.putString("IS_OPEN_YEJIANMOSHI","");
                            imv_switch.setImageDrawable(_mActivity.getResources().getDrawable(R.drawable.setting_switch_off));
                        }
                    });

                }

                break;

            case R.id.tv_eyeshield:
                // Toggles on whether the overlay is visible at this moment, not on
                // isYejianmoshiOpen.
                setEyeshieldEnabled(!overlayDialog.isShowing());


                break;

            case R.id.tv_yejian:

                switchToYejianMode();


                break;
            case R.id.tv_baitian:
                switchToDaylightMode();

                break;
            case R.id.tv_yuedu:

                switchToReadingMode();
                break;

            case R.id.tv_yinshi:
                switchToYellowMode();


                break;


            case R.id.tv_youxi:
                switchToGameMode();


                break;
        }
    }

    /**
     * Hides the overlay and shows the loading dialog, then after 2000 ms applies index 2 (red 0,
     * green 100, alpha 100). Unlike the other switchers, it dismisses the loading dialog after
     * applying the color rather than before.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void switchToDaylightMode() {
        if (checkOverlayPermission()) {
            //如果没有开启悬浮窗，则申请授权，并返回
            return;
        }
        if (overlayDialog.isShowing()) overlayDialog.dismiss();

        loadingDialog.setLoadText(mContext.getString(R.string.loading_modle_hy));
        loadingDialog.showDialog();

        tvBaitian.postDelayed(new Runnable() {
            @Override
            public void run() {

				if (getView() == null) return; // the screen has gone within the 2000 ms
				modeIndex = 2;
				applyEyeshieldColor(modeDescriptions[modeIndex], 0, 100, 100);

				tvBaitian.setChecked(true);
				loadingDialog.dismissDialog();
			}
		}, 2000 );



	}

    /**
     * Same delayed flow with index 3 (red 100, green 0, alpha 100); modeDescriptions is not read
     * here and colorStr is passed as "".
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void switchToYejianMode() {
        if (checkOverlayPermission()) {
            //如果没有开启悬浮窗，则申请授权，并返回
            return;
        }
        if (overlayDialog.isShowing()) overlayDialog.dismiss();

        loadingDialog.setLoadText(mContext.getString(R.string.loading_modle_hy));
        loadingDialog.showDialog();

        tvYejian.postDelayed(new Runnable() {
            @Override
            public void run() {

                if (getView() == null) return; // the screen has gone within the 2000 ms
                loadingDialog.dismissDialog();
                modeIndex = 3;
                applyEyeshieldColor("", 100, 0, 100);

                tvYejian.setChecked(true);
            }
        }, 2000 );
    }

	/**
	 * Same delayed flow with index 1 (red 88, green 73, alpha 133); it posts on tvYejian but
	 * checks tvYinshi.
	 */
	@RequiresApi(api = Build.VERSION_CODES.M)
	private void switchToYellowMode() {
        if (checkOverlayPermission()) {
            //如果没有开启悬浮窗，则申请授权，并返回
            return;
        }
        if (overlayDialog.isShowing()) overlayDialog.dismiss();

        loadingDialog.setLoadText(mContext.getString(R.string.loading_modle_hy));
        loadingDialog.showDialog();

        tvYejian.postDelayed(new Runnable() {
            @Override
            public void run() {

                if (getView() == null) return; // the screen has gone within the 2000 ms
                loadingDialog.dismissDialog();
                modeIndex = 1;
				applyEyeshieldColor(modeDescriptions[modeIndex], 88, 73, 133);

				tvYinshi.setChecked(true);
			}
		}, 2000 );
	}

	/**
	 * Same delayed flow with index 4 (red 100, green 100, alpha 100), and checks tvYouxi.
	 */
	@RequiresApi(api = Build.VERSION_CODES.M)
	private void switchToGameMode() {
        if (checkOverlayPermission()) {
            //如果没有开启悬浮窗，则申请授权，并返回
            return;
        }
        if (overlayDialog.isShowing()) overlayDialog.dismiss();

        loadingDialog.setLoadText(mContext.getString(R.string.loading_modle_hy));
        loadingDialog.showDialog();

        tvYejian.postDelayed(new Runnable() {
            @Override
            public void run() {

                if (getView() == null) return; // the screen has gone within the 2000 ms
                loadingDialog.dismissDialog();
                modeIndex = 4;
				applyEyeshieldColor(modeDescriptions[modeIndex], 100, 100, 100);

				tvYouxi.setChecked(true);
			}
		}, 2000 );
	}

	/**
	 * Same delayed flow with index 0 (red 100, green 100, alpha 40), the lowest alpha of the
	 * presets, so its tint is the faintest.
	 */
	@RequiresApi(api = Build.VERSION_CODES.M)
	private void switchToReadingMode() {
        if (checkOverlayPermission()) {
            //如果没有开启悬浮窗，则申请授权，并返回
            return;
        }
        if (overlayDialog.isShowing()) overlayDialog.dismiss();

        loadingDialog.setLoadText(mContext.getString(R.string.loading_modle_hy));
        loadingDialog.showDialog();

        tvYejian.postDelayed(new Runnable() {
            @Override
            public void run() {

                if (getView() == null) return; // the screen has gone within the 2000 ms
                loadingDialog.dismissDialog();
                modeIndex = 0;
				applyEyeshieldColor(modeDescriptions[modeIndex], 100, 100, 40);

				tvYuedu.setChecked(true);
			}
		}, 2000 );
	}

	/**
	 * Returns true when overlays are not allowed, after showing a non-cancelable dialog that
	 * either shows a refusal toast or opens this app's overlay-permission page. Returns false when
	 * drawing is allowed. A new dialog is built on each call.
	 */
	@RequiresApi(api = Build.VERSION_CODES.M)
	private boolean checkOverlayPermission() {
        if (!Settings.canDrawOverlays(_mActivity)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(_mActivity, android.R.style.Theme_Material_Light_Dialog_Alert);

            builder.setTitle("权限申请");
            builder.setMessage("使用该功能将获取以下权限。\n" +
                    "1、访问您设备悬浮窗权限用于开启您的护眼模式功能。");

			builder.setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					Toast.makeText(_mActivity, "请授予悬浮窗权限,小的才能正常工作哦！", Toast.LENGTH_SHORT).show();
				}
			});
			builder.setPositiveButton("前往开启", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// No caller retries after this, so the user repeats the action once the
					// permission is granted.
					startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + _mActivity.getPackageName())), REQUEST_ACTION_OVERLAYS_CODE);

				}
			});
			builder.setCancelable(false);
			builder.show();
			return true;
		}
		return false;
	}

    private void initLoadingDialog() {
        loadingDialog = LoadingDialog.newInstance();
        loadingDialog.init(mContext);
    }

    /**
     * Builds the tint overlay once: a translucent dialog spanning the screen width whose window
     * flags let touches and focus pass to whatever lies underneath.
     */
    private void initOverlayDialog() {
        overlayDialog = new Dialog(_mActivity, R.style.dialog_translucent);
        overlayDialog.setContentView(R.layout.dialog);

        WindowManager.LayoutParams layoutParams = overlayDialog.getWindow().getAttributes();//获取dialog布局属性
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;//设置宽度
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;//设置高度
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        // Uses TYPE_SYSTEM_OVERLAY before Android 8.0 and TYPE_APPLICATION_OVERLAY from 8.0 on,
        // where apps can no longer use the older overlay types.
        layoutParams.type = Build.VERSION.SDK_INT < Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_SYSTEM_OVERLAY : WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        overlayDialog.getWindow().setAttributes(layoutParams);

        // overlayView is the view whose background carries the tint; restoreOverlayColor below
        // needs it.
        overlayView = overlayDialog.findViewById(R.id.ll_main);

        restoreOverlayColor();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		//注解绑定
		unbinder = ButterKnife.bind(this, view);
		return view;
	}

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views. Unbinding twice throws, so this has to pair one-to-one with
        // onCreateView.
        unbinder.unbind();
    }
}
