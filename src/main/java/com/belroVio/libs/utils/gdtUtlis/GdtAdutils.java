/*
 * Loads and shows native express and unified interstitial ads through the ad SDK. Native ads flow
 * from a public overload into the seven-argument loader, which picks one id from a comma-separated
 * list by a persisted rotating counter, optionally schedules a repeat load, and hands off to the
 * five-argument loader. That loader creates the NativeExpressAD, puts the rendered view plus a
 * close button in the container, and on failure can retry once with an id from
 * Constants.NativeExpressAD1. The counter under the preference key getNativeExpressADNum is shared
 * by the first pick and the failure retry. Interstitials live in one static slot and are shown as
 * soon as they render, while the video listener only logs.
 */
package com.belroVio.libs.utils.gdtUtlis;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.belroVio.libs.data.Constants;
import com.belroVio.libs.net.MyAdUtils.bean.FlyVersionAdBean;
import com.belroVio.libs.utils.CsjUtls.AdUtil;
import com.belroVio.libs.utils.CsjUtls.iViews.IGdtDrawView;
import com.belroVio.libs.utils.SharedPreferencesUtils;
import com.lib.cooby.R;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.constants.AdPatternType;
import com.qq.e.comm.listeners.ADRewardListener;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

public class GdtAdutils {
    public static final String TAG = "GdtAdutils-TAG";

    /**
     * The latest interstitial. Each call to getUnifiedInterstitialExpressAD destroys it and
     * replaces it; each ad's listener acts on its own ad.
     */
    private static UnifiedInterstitialAD interstitialAD = null;

    /**
     * Builds a log line from the ad's bound data: title, description and pattern type, plus
     * playback state when the pattern is NATIVE_VIDEO. Returns null if no data is bound, which the
     * log concatenation prints as the text null.
     */
    private static String getAdInfo(NativeExpressADView nativeExpressADView) {
        AdData adData = nativeExpressADView.getBoundData();
        if (adData != null) {
            StringBuilder infoBuilder = new StringBuilder();
            infoBuilder.append("title:").append(adData.getTitle()).append(",");
            infoBuilder.append("desc:").append(adData.getDesc()).append(",");
            infoBuilder.append("patternType:").append(adData.getAdPatternType());
            if (adData.getAdPatternType() == AdPatternType.NATIVE_VIDEO) {
                infoBuilder.append(", video info: ").append(getVideoInfo(adData.getProperty(AdData.VideoPlayer.class)));
            }
            return infoBuilder.toString();
        } else {
            return null;
        }
    }

    /**
     * Loads a single ad from the Constants.NativeExpressAD1 list with no timed repeat. The two -1
     * values turn off both the repeat, which needs repeatTime > 0, and the reload after close,
     * which needs time >= 2.
     */
    public static void getNativeExpressAD(final Activity activity, final FrameLayout container) {
        getNativeExpressAD(false, -1, -1, activity, container, Constants.NativeExpressAD1);
    }

    /**
     * Same as the five-argument loader with failure replacement on, so one retry is made if no ad
     * arrives.
     */
    public static void getNativeExpressAD(final Activity activity,
                                          final FrameLayout container,
                                          String nativeExpressID,
                                          final IGdtDrawView iGdtDrawView) {
        getNativeExpressAD(activity, container, nativeExpressID, iGdtDrawView, true);
    }

    /**
     * Requests one ad for a single position id, and the listener does the rest. iGdtDrawView may
     * be null, in which case the close button and onADClosed only clear the container.
     * isFailReplace controls whether onNoAD starts one replacement request; the replacement passes
     * false, so a failure leads to at most one retry.
     */
    public static void getNativeExpressAD(final Activity activity,
                                          final FrameLayout container,
                                          String nativeExpressID,
                                          final IGdtDrawView iGdtDrawView,
                                          final boolean isFailReplace) {
        try {
            // Width 340 with automatic height. The listener closes over activity and container, so
            // both must stay valid until the SDK calls back.
            NativeExpressAD nativeExpressAD = new NativeExpressAD(activity, new ADSize(340, ADSize.AUTO_HEIGHT), nativeExpressID,
                    new NativeExpressAD.NativeExpressADListener() {
                        @Override
                        public void onADLoaded(List<NativeExpressADView> list) {
                            Log.i("TAG", "onADLoaded: " + list.size());
                            // Only the first view is used, since loadAD asks for a single ad.
                            NativeExpressADView nativeExpressADView = list.get(0);
                            // Video ads get the shared logging media listener before render, so
                            // their playback events are logged.
                            if (nativeExpressADView.getBoundData().getAdPatternType() == AdPatternType.NATIVE_VIDEO) {
                                nativeExpressADView.setMediaListener(mediaListener);
                            }
                            nativeExpressADView.render();
                            // Old ad views are destroyed before removal so their SDK resources are
                            // released; removeAllViews alone would only detach them.
                            for (int i = 0; i < container.getChildCount(); i++) {
                                if (container.getChildAt(i) instanceof NativeExpressADView) {
                                    ((NativeExpressADView) container.getChildAt(i)).destroy();
                                }
                            }
                            container.removeAllViews();
                            // Inflated without a parent so it can be added with its own
                            // right-gravity layout params further down.
                            View closeView = activity.getLayoutInflater().inflate(R.layout.item_ad_close_view, null);
                            View closeButton = closeView.findViewById(R.id.btn_close);
                            closeButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Closing hides and empties the container and destroys this
                                    // ad, then calls iGdtDrawView, which in the timed flow may
                                    // post a delayed reload.
                                    if (activity != null && !activity.isFinishing()) {
                                        container.setVisibility(View.GONE);
                                        nativeExpressADView.destroy();
                                        container.removeAllViews();
                                        if (iGdtDrawView != null) {
                                            iGdtDrawView.removeAllViews();
                                        }
                                    }
                                }
                            });
                            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT);
                            layoutParams.gravity = Gravity.RIGHT;
                            // The ad view is added first and the close view second, so the close
                            // view draws on top at the right edge.
                            container.setVisibility(View.VISIBLE);
                            container.addView(nativeExpressADView);
                            container.addView(closeView, layoutParams);
                        }

                        @Override
                        public void onRenderFail(NativeExpressADView adView) {
                            Log.i("TAG", "NativeExpressADView 渲染广告失败 - - onRenderFail: " + adView.toString());
                        }

                        @Override
                        public void onRenderSuccess(NativeExpressADView adView) {
                            Log.i("TAG", "NativeExpressADView 渲染广告成功 - - onRenderSuccess: " + adView.toString() + ", adInfo: " + getAdInfo(adView));
                        }


                        @Override
                        public void onADExposure(NativeExpressADView adView) {
                            Log.i("TAG", "广告曝光 - - onADExposure: " + adView.toString());
                        }

                        @Override
                        public void onADClicked(NativeExpressADView adView) {
                            Log.i("TAG", "广告点击 - - onADClicked: " + adView.toString());
                        }

                        @Override
                        public void onADClosed(final NativeExpressADView adView) {
                            Log.i("TAG", "广告被关闭，将不再显示广告，此时广告对象已经释放资源，不可以再次用来展示了 -  - 关闭广告: " + adView.toString());
                            // Lets the caller clear views and, in the seven-argument flow,
                            // schedule a reload after time seconds.
                            if (iGdtDrawView != null) {
                                iGdtDrawView.removeAllViews();
                            }

                        }

                        @Override
                        public void onADLeftApplication(NativeExpressADView adView) {
                            Log.i("TAG", "因为广告点击等原因离开当前 app 时调用 - - onADLeftApplication: " + adView.toString());
                        }

                        @Override
                        public void onNoAD(AdError adError) {
                            Log.i(
                                    "AD_DEMO",
                                    String.format("广告加载或展示过程中出错，AdError中包含了错误码和错误描述，具体错误码内容可参考错误码部分 - onADError, error code: %d, error msg: %s",
                                            adError.getErrorCode(), adError.getErrorMsg()));
                            // A retry is skipped when the screen is gone or finishing.
                            if (activity == null
                                    || container == null
                                    || activity.isFinishing()) {
                                return;
                            }
                            if (isFailReplace) {
                                // The fallback id comes from Constants.NativeExpressAD1 rather
                                // than the list first passed, chosen with the same persisted
                                // counter. Example: counter 5 and three ids give 5 % 3 = 2, the
                                // third id, and the stored counter becomes 3.
                                int getNativeExpressADNum = SharedPreferencesUtils.getInt("getNativeExpressADNum", 0);
                                String[] adIdArr = Constants.NativeExpressAD1.split(",");
                                if (adIdArr == null || adIdArr.length == 0) {
                                    return;
                                }
                                Random random = new Random();
                                random.nextInt(adIdArr.length);
                                int mode = getNativeExpressADNum % (adIdArr.length);
                                String replaceID = adIdArr[mode];
                                SharedPreferencesUtils.setInt("getNativeExpressADNum", mode + 1);

                                // Passing false stops this retry from starting another one.
                                getNativeExpressAD(activity, container, replaceID, iGdtDrawView, false);
                            }

                        }

                    });
            // Video plays on its own, muted, and only on Wi-Fi.
            nativeExpressAD.setVideoOption(new VideoOption.Builder()
                    .setAutoPlayPolicy(VideoOption.AutoPlayPolicy.WIFI)
                    .setAutoPlayMuted(true)
                    .build());
            // 拉取一条广告
            nativeExpressAD.loadAD(1);
        } catch (Exception e) {
            // Exceptions while building or loading are printed and swallowed, so callers get no
            // signal.
            e.printStackTrace();
        }
    }


    /**
     * @param isGdtDrawAd  是否定时重复加载
     * @param repeatTime   重复时间（秒）
     * @param time         关闭后重新加载的延迟（秒）
     */
    public static void getNativeExpressAD(final boolean isGdtDrawAd,  final int repeatTime, final int time, final Activity activity, final FrameLayout container, String nativeExpressID) {
        // Defaults isFailReplace to true.
        getNativeExpressAD(isGdtDrawAd, repeatTime, time, activity, container, nativeExpressID, true);
    }

    /**
     * Entry point for timed or one-shot loads. Returns quietly on a null or finishing activity, a
     * null container or an empty id. It picks one id by rotation, builds a callback that clears
     * the container and, when time is at least 2, reloads after time seconds, then may schedule
     * the next timed load before starting this one.
     */
    public static void getNativeExpressAD(final boolean isGdtDrawAd,  final int repeatTime, final int time, final Activity activity, final FrameLayout container, final String nativeExpressID, final boolean isFailReplace) {
        try {
            if (activity == null
                    || activity.isFinishing()) {
                return;
            }

            if (container == null) {
                return;
            }
            if (TextUtils.isEmpty(nativeExpressID)) {
                return;
            }
            String nativeExpressIDSingle = nativeExpressID;
            int mode = 0;
            // Rotation example: with three ids and a stored counter of 4, mode = 4 % 3 = 1 picks
            // the second id and stores 2, so the next call picks the third. The value stored is
            // mode + 1, which is at most the list length.
            int getNativeExpressADNum = SharedPreferencesUtils.getInt("getNativeExpressADNum", 0);
            String[] adIdArr = nativeExpressIDSingle.split(",");
            if (adIdArr == null || adIdArr.length == 0) {
                return;
            }
            Random random = new Random();
            random.nextInt(adIdArr.length);
            mode = getNativeExpressADNum % (adIdArr.length);
            nativeExpressIDSingle = adIdArr[mode];
            SharedPreferencesUtils.setInt("getNativeExpressADNum", mode + 1);
            // An empty entry, such as the middle one in "a,,b", ends the call without loading.
            if (TextUtils.isEmpty(nativeExpressIDSingle)) {
                return;
            }
            IGdtDrawView iGdtDrawView = new IGdtDrawView() {
                @Override
                public void removeAllViews() {
                    if (activity == null
                            || activity.isFinishing()) {
                        return;
                    }
                    if (container != null) {
                        container.removeAllViews();

                        // Values below 2, including the -1 from the two-argument overload, turn
                        // off the reload after close.
                        if (time >= 2) {
                            container.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // One load only: the timed chain (isGdtDrawAd) already runs,
                                    // so the reload must not start another one.
                                    getNativeExpressAD(false,  repeatTime, time, activity, container, nativeExpressID,isFailReplace);
                                }
                            }, 1000 * time);
                        }

                    }
                }
            };
            // Each scheduled run calls the six-argument overload, which uses isFailReplace true
            // and schedules the next run again. The chain keeps going every repeatTime seconds
            // until a run finds the activity null or finishing.
            if (isGdtDrawAd) {
                if(repeatTime > 0){
                    container.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getNativeExpressAD(isGdtDrawAd, repeatTime, time, activity, container, nativeExpressID);
                        }
                    }, 1000 * repeatTime);
                }

            }
            // The load starts after the repeat is scheduled, so the repeat timer counts from this
            // call rather than from when the ad arrives.
            getNativeExpressAD(activity, container, nativeExpressIDSingle, iGdtDrawView, isFailReplace);

        } catch (Exception e){
            e.printStackTrace();
        }


    }


    /**
     * Loads one interstitial and shows it as soon as it renders, unless the interstitial switch in
     * FlyVersionAdBean is off. An empty id falls back to Constants.InterteristalPosID, and one id
     * is picked at random from the comma-separated list.
     */
    public static void getUnifiedInterstitialExpressAD(Activity activity, String interteristalPosID) {
        if(FlyVersionAdBean.get_GDT_IS_OPEN_INTERSTITIAL_ID() == false){
            return;
        }
        try {
            if (TextUtils.isEmpty(interteristalPosID)) {
                if (!TextUtils.isEmpty(Constants.InterteristalPosID)) {
                    interteristalPosID = Constants.InterteristalPosID;
                }
                if (!TextUtils.isEmpty(Constants.InterteristalPosID)) {
                    interteristalPosID = Constants.InterteristalPosID;
                }
                if (TextUtils.isEmpty(interteristalPosID)) {
                    return;
                }
            }
            String[] split = interteristalPosID.split(",");
            if (split.length == 0) {
                return;
            }
            List<String> strings = new ArrayList<String>(Arrays.asList(split));
            if (strings.size() == 0) {
                return;
            }
            Random random = new Random();
            // Random choice here, unlike the counter rotation for native ads; with two ids, index
            // 0 and 1 are equally likely.
            int i = random.nextInt(strings.size());
            String interteristalPosIDSingle = strings.get(i);
            // Only one interstitial is kept; the previous one is destroyed before its replacement
            // is created.
            if (interstitialAD != null) {
                interstitialAD.destroy();
            }
            // A one-element array gives the anonymous listener a final handle to its own ad, since
            // the static field may already point at a newer ad when callbacks arrive.
            final UnifiedInterstitialAD[] ad = new UnifiedInterstitialAD[1];
            interstitialAD = ad[0] = new UnifiedInterstitialAD(activity, interteristalPosIDSingle, new UnifiedInterstitialADListener() {
                @Override
                public void onADReceive() {
                    // Sets the shared AdUtil success flags; nowShowTcType decides whether the main
                    // flag or the function flag is also set.
                    AdUtil.isOpenTcAdGdtSuccess = true;
                    AdUtil.isOpenTcAdSuccess = true;
                    if(AdUtil.nowShowTcType){
                        AdUtil.isOpenMainTcAdSuccess = true;
                    }else {
                        AdUtil.isOpenFunctionTcAdSuccess = true;
                    }
                    Log.e(TAG, "广告加载成功 ！建议在 onRenderSuccess 回调之后再调用 show() 展示！");
                    ad[0].setRewardListener(new ADRewardListener() {
                        @Override
                        public void onReward(Map<String, Object> map) {
                            Log.e(TAG, " 如果支持奖励，设置ADRewardListener接收onReward回调");
                            Log.e(TAG, "onReward " + map.get("transId"));
                        }
                    });
                    Log.d(TAG, "eCPMLevel = " + ad[0].getECPMLevel() + ", ECPM: " + ad[0].getECPM() + ", videoduration=" + ad[0].getVideoDuration());
                    // The custom download-confirm dialog is attached only when
                    // DownloadConfirmHelper turns it on.
                    if (DownloadConfirmHelper.USE_CUSTOM_DIALOG) {
                        ad[0].setDownloadConfirmListener(DownloadConfirmHelper.DOWNLOAD_CONFIRM_LISTENER);
                    }
                }

                @Override
                public void onVideoCached() {
                    Log.i(TAG, "视频素材加载完成，在此时调用iad.show()或iad.showAsPopupWindow()视频广告不会有进度条。");
                }

                @Override
                public void onNoAD(AdError adError) {
                    Log.i(
                            TAG,
                            String.format(
                                    Locale.getDefault(),
                                    "onNoAD, error code: %d, error msg: %s",
                                    adError.getErrorCode(),
                                    adError.getErrorMsg()));
                }

                @Override
                public void onADOpened() {
                    Log.i(TAG, "插屏半屏广告展开时回调");
                }

                @Override
                public void onADExposure() {
                    Log.i(TAG, "插屏半屏广告曝光时回调");
                }

                @Override
                public void onADClicked() {
                    Log.i(TAG, "插屏半屏广告点击时回调");
                }

                @Override
                public void onADLeftApplication() {
                    Log.i(TAG, "插屏半屏广告点击离开应用时回调");
                }

                @Override
                public void onADClosed() {
                    Log.i(TAG, "插屏半屏广告关闭时回调");
                }

                @Override
                public void onRenderSuccess() {
                    Log.i(TAG, "onRenderSuccess，建议在此回调后再调用展示方法");
                    // The ad is shown as soon as rendering succeeds.
                    if (ad[0] != null) {
                        ad[0].show(); // 展示广告
                    }
                }

                @Override
                public void onRenderFail() {
                    Log.i(TAG, "onRenderFail，插屏半屏广告渲染失败时回调");
                }
            });

            // Default video options, set before loadAD so they apply to this load.
            VideoOption videoOption = new VideoOption.Builder()
                    .build();
            interstitialAD.setVideoOption(videoOption);
            interstitialAD.loadAD(); // 加载广告
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared by every native video ad; it only logs each playback event, with the state from
     * getVideoInfo where one is given.
     */
    private static NativeExpressMediaListener mediaListener = new NativeExpressMediaListener() {
        @Override
        public void onVideoInit(NativeExpressADView nativeExpressADView) {
            Log.i(TAG, "onVideoInit: " + getVideoInfo(nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoLoading(NativeExpressADView nativeExpressADView) {
            Log.i(TAG, "onVideoLoading: " + getVideoInfo(nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoReady(NativeExpressADView nativeExpressADView, long videoDuration) {
            Log.i(TAG, "onVideoReady: " + getVideoInfo(nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoCached(NativeExpressADView nativeExpressADView) {
            Log.i(TAG, "onVideoCached: " + getVideoInfo(nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoStart(NativeExpressADView nativeExpressADView) {
            Log.i(TAG, "onVideoStart: " + getVideoInfo(nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoPause(NativeExpressADView nativeExpressADView) {
            Log.i(TAG, "onVideoPause: " + getVideoInfo(nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoComplete(NativeExpressADView nativeExpressADView) {
            Log.i(TAG, "onVideoComplete: " + getVideoInfo(nativeExpressADView.getBoundData().getProperty(AdData.VideoPlayer.class)));
        }

        @Override
        public void onVideoError(NativeExpressADView nativeExpressADView, AdError adError) {
            Log.i(TAG, "onVideoError");
        }

        @Override
        public void onVideoPageOpen(NativeExpressADView nativeExpressADView) {
            Log.i(TAG, "onVideoPageOpen");
        }

        @Override
        public void onVideoPageClose(NativeExpressADView nativeExpressADView) {
            Log.i(TAG, "onVideoPageClose");
        }

    };

    /**
     * Returns null for a missing player, which then shows as null in the log lines.
     */
    private static String getVideoInfo(AdData.VideoPlayer videoPlayer) {
        if (videoPlayer != null) {
            return "state:" + videoPlayer.getVideoState() + ",duration:" + videoPlayer.getDuration() + ",position:" + videoPlayer.getCurrentPosition();
        } else {
            return null;
        }
    }
}
