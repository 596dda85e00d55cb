// Part of the CSJ ad SDK stand-in: the SDK-side splash ad. It draws a plain placeholder (a solid
// block labelled 广告 with a 5 s countdown) and sends its events through the project's bridge
// senders: yo.b.iz.b.b_2 (show / click / close) and yo.b.iz.b.iz (card ready / click / close).
package com.bytedance.sdk.openadsdk.yk.qp.iz;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import adstandin.AdPlaceholder;

import java.util.function.Function;

/**
 * Drives one splash through shown, an optional card and closed: attaching the view starts a
 * countdown, and a tap, the countdown's end or the card's end each lead to close(), whose closed
 * flag turns every later event into a no-op.
 */
public class iz {

    /** Close types passed with the close event. */
    public static final int CLOSE_CLICK_SKIP = 1;
    public static final int CLOSE_COUNT_DOWN_OVER = 2;
    public static final int CLOSE_CLICK_JUMP = 3;

    public static final int SPLASH_SECONDS = 5;
    public static final int CARD_SECONDS = 3;

    private final Context context;
    private final String codeId;
    private com.bytedance.sdk.openadsdk.yo.b.iz.b.b_2 splashSender = new com.bytedance.sdk.openadsdk.yo.b.iz.b.b_2(null);
    private com.bytedance.sdk.openadsdk.yo.b.iz.b.iz cardSender;
    private TextView splashView;
    private Object countdown;
    private boolean shown;
    private boolean closed;
    private boolean cardShowing;

    public iz(Context context, String codeId) {
        this.context = context;
        this.codeId = codeId;
    }

    public String getCodeId() {
        return codeId;
    }

    public void setSplashHandler(Function<SparseArray<Object>, Object> handler) {
        splashSender = new com.bytedance.sdk.openadsdk.yo.b.iz.b.b_2(handler);
    }

    public void setCardHandler(Function<SparseArray<Object>, Object> handler) {
        cardSender = handler == null ? null : new com.bytedance.sdk.openadsdk.yo.b.iz.b.iz(handler);
    }

    public View getSplashView() {
        if (splashView == null) {
            splashView = AdPlaceholder.block(context, AdPlaceholder.COLOR_SPLASH, "开屏 " + SPLASH_SECONDS);
            splashView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    onOnScreen();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
            splashView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (closed) {
                        return;
                    }
                    splashSender.iz(iz.this);
                    close(CLOSE_CLICK_JUMP);
                }
            });
        }
        return splashView;
    }

    private void onOnScreen() {
        if (shown || closed) {
            return;
        }
        shown = true;
        splashSender.b(this);
        countdown = AdPlaceholder.countdown(splashView, "开屏", SPLASH_SECONDS, new Runnable() {
            @Override
            public void run() {
                onCountdownOver();
            }
        });
    }

    private void onCountdownOver() {
        if (closed) {
            return;
        }
        if (cardSender != null) {
            // The ad offers its card; the app shows it (showCard) or the splash just closes.
            cardSender.b(this);
            // If the card receiver called showCard synchronously from the ready event, cardShowing
            // is already true and the close waits for the card; otherwise the splash closes at
            // once.
            if (cardShowing) {
                return;
            }
        }
        close(CLOSE_COUNT_DOWN_OVER);
    }

    /** Shows the splash card over parent: a smaller block that closes on tap or after 3 s. */
    public void showCard(ViewGroup parent) {
        if (closed || cardShowing || parent == null || cardSender == null) {
            return;
        }
        cardShowing = true;
        final TextView card = AdPlaceholder.block(parent.getContext(), AdPlaceholder.COLOR_CARD, "卡片 " + CARD_SECONDS);
        // The card's timer sits in a one-slot array because closeCard is built before the
        // countdown exists, yet it must cancel that countdown.
        final Object[] timer = new Object[1];
        final Runnable closeCard = new Runnable() {
            @Override
            public void run() {
                if (!cardShowing) {
                    return;
                }
                cardShowing = false;
                AdPlaceholder.cancel(timer[0]);
                AdPlaceholder.detach(card);
                cardSender.iz();
                close(CLOSE_COUNT_DOWN_OVER);
            }
        };
        card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cardShowing) {
                    cardSender.b();
                    closeCard.run();
                }
            }
        });
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = android.view.Gravity.BOTTOM;
        card.setMinHeight(200);
        parent.addView(card, params);
        timer[0] = AdPlaceholder.countdown(card, "卡片", CARD_SECONDS, closeCard);
    }

    /** Closes the splash once: stops the countdown, removes the view and sends the close event. */
    public void close(int closeType) {
        if (closed) {
            return;
        }
        closed = true;
        AdPlaceholder.cancel(countdown);
        AdPlaceholder.detach(splashView);
        splashSender.b(this, closeType);
    }

    public boolean isShown() {
        return shown;
    }

    public boolean isClosed() {
        return closed;
    }
}
