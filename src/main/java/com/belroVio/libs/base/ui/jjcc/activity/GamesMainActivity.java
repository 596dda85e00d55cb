/*
 * Runs a timed arithmetic true-or-false quiz. Each round shows two random operands, a random
 * operator and a result that is either the true answer or one built from other random operands,
 * and the player taps dui or cuo before the countdown ends. A Handler-posted runnable ticks once
 * per second and shows the failure popup on timeout; either answer handler cancels it and shows a
 * success or failure popup, passing this activity as the IJjccView whose OnNext, OnAgainGame,
 * OnRestartGame and OnBank methods continue play. Level and elapsed seconds live in static fields,
 * so they outlast one activity instance.
 */
package com.belroVio.libs.base.ui.jjcc.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.belroVio.libs.base.ui.BaseActivity;
import com.belroVio.libs.base.ui.jjcc.iView.IJjccView;
import com.belroVio.libs.base.ui.jjcc.popup.PopupErr;
import com.belroVio.libs.base.ui.jjcc.popup.PopupSuccess;
import com.belroVio.libs.base.ui.vip.view.IAdJlspView;
import com.belroVio.libs.utils.CsjUtls.AdUtil;
import com.lib.cooby.R;

import java.io.IOException;

public class GamesMainActivity extends BaseActivity implements IJjccView {

    private TextView tv_time, tv_num, tv_text_01, tv_text_02, tv_jieguo;
    private ImageView icon_jjcc_back_fh;
    private TextView tv_end_time;
    /**
     * Seconds left; the runnable treats a value below zero as the timeout.
     */
    private int time = 0;
    /**
     * timeConsuming  用时
     */
    public static int timeConsuming = 0;
    /**
     * Created with no looper argument while the activity is built, so posted runnables run on the
     * UI thread and can update views.
     */
    private Handler mHandler = new Handler();

    /**
     * num  第几关
     */
    public static int num = 1;
    /**
     * Operands of the current round, each in 1..98.
     */
    private int num01;
    private int num02;

    /**
     * 随机符号。1：+，2：-，3：*
     */
    private int fuhao;
    private MediaPlayer mediaPlayer;

    public static void newIntent(Activity activity) {
        activity.startActivity(new Intent(activity, GamesMainActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jjcc_game_main;
    }

    @Override
    protected void initView() {
        tv_time = findViewById(R.id.tv_time);
        tv_num = findViewById(R.id.tv_num);
        tv_text_01 = findViewById(R.id.tv_text_01);
        tv_text_02 = findViewById(R.id.tv_text_02);
        tv_jieguo = findViewById(R.id.tv_jieguo);
        icon_jjcc_back_fh = findViewById(R.id.icon_jjcc_back_fh);
        tv_end_time = findViewById(R.id.tv_end_time);
    }

    @Override
    protected void afterCreate() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        // The round must be drawn before the countdown starts.
        duicuo();
        daojishi(10);


    }


    private void daojishi(int jishi) {
        time = jishi;
        timeConsuming = 0;
        tv_time.setText(jishi + "秒");
        // Without this removal, a new round started while a chain is still posted would run two
        // chains, and the clock would drop two seconds per second.
        mHandler.removeCallbacks(mRunnable); // 先移除可能存在的延迟任务
        // A delay of 0 shows the first tick at once. With daojishi(10) the ticks show 10 down to
        // 0, and the 12th run, about 11 seconds in, hits the timeout with timeConsuming at 11.
        mHandler.postDelayed(mRunnable, 0); // 0毫秒后执行任务

        playMp3();
    }

    @Override
    public void OnBank() {
        btn_bank(null);
    }

    @Override
    public void OnAgainGame() {
        // Both ad outcomes replay the same level, so a failed ad still lets the player retry.
        AdUtil.showJLSP(mContext, new IAdJlspView() {
            @Override
            public void showAdSuccess() {
                againGame();
            }

            @Override
            public void showAdFail() {
                againGame();
            }
        });
    }

    @Override
    public void OnRestartGame() {
        restartGame();
    }

    @Override
    public void OnNext() {
        // The static level goes up before the round is drawn, so both the label and the
        // every-fifth-level check in the popups see the new number.
        num += 1;
        againGame();
    }

    /**
     * 再来
     */
    private void againGame() {
        duicuo();
        daojishi(10);
    }

    /**
     * 重新开始游戏
     */
    private void restartGame() {
        num = 1;
        duicuo();
        daojishi(10);
    }

    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            Log.e("Timer", " time = " + time);
            // On timeout no new post is made, so the tick chain ends here.
            if (time < 0) {
                showErrPopup();
            } else {
                tv_end_time.setText(time + "秒");
                time--;
                timeConsuming++;
                mHandler.postDelayed(this, 1000); // 每隔1秒执行
            }
        }
    };

    /**
     * 对错
     */
    private void duicuo() {
        tv_num.setText("第" + num + "关");
        // Math.random() is in [0,1), so the cast gives 0..97 and the +1 gives 1..98.
        num01 = (int) (Math.random() * 98) + 1;
        num02 = (int) (Math.random() * 98) + 1;

        tv_text_01.setText(String.valueOf(num01));
        tv_text_02.setText(String.valueOf(num02));

        // This gives 1..3 the same way, and the switch covers each value, so the operator image
        // always changes.
        fuhao = (int) (Math.random() * 3) + 1;
        switch (fuhao) {
            case 1:
                icon_jjcc_back_fh.setImageResource(R.drawable.icon_jjcc_back_jia);
                break;
            case 2:
                icon_jjcc_back_fh.setImageResource(R.drawable.icon_jjcc_back_jian);
                break;
            case 3:
                icon_jjcc_back_fh.setImageResource(R.drawable.icon_jjcc_back_cheng);
                break;
        }

        // 当前毫秒数能被3整除时显示正确结果，否则显示随机结果
        if (System.currentTimeMillis() % 3 == 0)
            tv_jieguo.setText(jieguo());
        else
            tv_jieguo.setText(jieguoErr());
    }

    private boolean getDuicuo() {
        String yes = jieguo();
        // The shown text counts as correct whenever it equals the true result, even if jieguoErr
        // produced it. For example, 40+2 drawn for a 12+30 round also shows "42".
        return tv_jieguo.getText().toString().trim().equals(yes);
    }

    private String jieguo() {
        // This local shadows the static level. Results can be negative for subtraction (5-60 gives
        // -55) and reach 98*98 = 9604 for multiplication.
        int num = 0;
        switch (fuhao) {
            case 1:
                num = num01 + num02;
                break;
            case 2:
                num = num01 - num02;
                break;
            case 3:
                num = num01 * num02;
                break;
            default:
                // fuhao is 0 only before the first duicuo call, and then an empty string is
                // returned.
                return "";
        }
        return String.valueOf(num);
    }

    private String jieguoErr() {
        // The same operator is used with fresh operands, so the wrong answer has a plausible size
        // for that operator.
        int noNum01 = (int) (Math.random() * 98) + 1;
        int noNum02 = (int) (Math.random() * 98) + 1;
        int num = 0;
        switch (fuhao) {
            case 1:
                num = noNum01 + noNum02;
                break;
            case 2:
                num = noNum01 - noNum02;
                break;
            case 3:
                num = noNum01 * noNum02;
                break;
            default:
                return "";
        }
        return String.valueOf(num);
    }

    /**
     * Handler for the "wrong" choice. It stops the clock first so the timeout cannot open a second
     * popup, then shows success only when the shown result differs from the true one.
     */
    public void cuo(View view) {
        mHandler.removeCallbacks(mRunnable);
        if (getDuicuo())
            showErrPopup();
        else
            showSuccessPopup();
    }

    /**
     * Handler for the "right" choice, the mirror of cuo: success only when the shown result equals
     * the true one.
     */
    public void dui(View view) {
        mHandler.removeCallbacks(mRunnable);
        if (getDuicuo())
            showSuccessPopup();
        else
            showErrPopup();

    }

    /**
     * 失败
     */
    private void showErrPopup() {
        // On levels 5, 10, 15 and so on, openTcCSJ and openTcGDT run before the popup; the success
        // path uses the same rule.
        if (num % 5 == 0) {
            openTcCSJ();
            openTcGDT();
        }
        PopupErr.showPopup(mContext, tv_text_01, this);
        String strPath = "mp3/hdcw.wav";
        // playAudio releases the countdown sound if it is still playing, so only the result sound
        // is heard.
        playAudio(strPath);
    }

    /**
     * 成功
     */
    private void showSuccessPopup() {
        if (num % 5 == 0) {
            openTcCSJ();
            openTcGDT();
        }
        PopupSuccess.showPopup(mContext, tv_text_01, this);
        String strPath = "mp3/hdzq.wav";
        playAudio(strPath);
    }


    private void playMp3() {
        String strPath = "mp3/djs.wav";
        playAudio(strPath);
    }

    private void playAudio(String assetPath) {
        try {
            // Only one player exists at a time; the previous one is freed before a new one takes
            // the field.
            releasePlayer();
            // 从assets打开文件
            AssetFileDescriptor afd = getAssets().openFd(assetPath);

            // 初始化MediaPlayer
            mediaPlayer = new MediaPlayer();

            // 设置数据源
            mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            // The offset and length locate the asset inside the package file, and the descriptor
            // may be closed once setDataSource returns.
            afd.close();

            // 设置音频流类型
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

            // 准备完成监听器
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // Playback starts only when asynchronous preparation has finished, since start
                    // is invalid before that.
                    mp.start();
                    logPlaybackInfo(); // 记录播放信息
                }
            });

            // 播放完成监听器
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                }
            });

            // 错误监听器
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    handlePlaybackError(what, extra); // 处理错误
                    return true; // 返回true表示错误已被处理
                }
            });

            // 准备播放（异步）
            mediaPlayer.prepareAsync();

        } catch (IOException e) {
            e.printStackTrace(); // 捕获并打印IO异常
        }
    }

    /**
     * This reads the field, not the callback's player; both are the same object until the next
     * playAudio call replaces it.
     */
    private void logPlaybackInfo() {
        Log.d("MediaPlayer", "Duration: " + mediaPlayer.getDuration());
        Log.d("MediaPlayer", "Current Position: " + mediaPlayer.getCurrentPosition());
    }

    private void handlePlaybackError(int what, int extra) {
        // 在这里处理播放错误
        Log.e("MediaPlayer", "Error what=" + what + ", extra=" + extra);
    }

    /**
     * 释放MediaPlayer
     */
    public void releasePlayer() {
        // The null check and the reset to null let onStop, onDestroy and playAudio call this in
        // any order, and a repeated call does nothing.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacks(mRunnable); // 确保在Activity销毁时停止任务
        releasePlayer();
    }

    @Override
    protected void onStop() {
        // Only the sound is released here; the countdown posts continue until an answer handler or
        // onDestroy removes them.
        super.onStop();
        releasePlayer();
    }


}
