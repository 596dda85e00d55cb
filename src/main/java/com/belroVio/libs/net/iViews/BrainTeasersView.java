/*
 * Compound view that inflates the brain-teaser layout into itself and shows one question fetched
 * through BrainTeasersUtils.getJok. All three constructors go through init, which binds both child
 * views before requesting data, so the callback can write to them. The callback shows a random
 * question and, unless ll_daily already has a listener, makes a tap open BrainTeasersDetailList_
 * with that item.
 */
package com.belroVio.libs.net.iViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belroVio.libs.base.ui.BrainTeasers.BrainTeasersDetailList_;
import com.belroVio.libs.net.MyAdUtils.utils.BrainTeasersUtils;
import com.belroVio.libs.net.bean.BeainTeasersBean;
import com.lib.cooby.R;

import java.util.List;
import java.util.Random;

public class BrainTeasersView extends LinearLayout {
    /**
     * Tappable container; it receives the default listener only when it has none at the moment the
     * data arrives.
     */
    private LinearLayout ll_daily;
    private TextView action_daily;

    public BrainTeasersView(Context context) {
        super(context);
        init(context, null);
    }

    public BrainTeasersView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public BrainTeasersView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs){
        // Passing attachToRoot true makes the layout's views children of this view, which the
        // findViewById calls below rely on.
        LayoutInflater.from(context).inflate(R.layout.item_brain_teaser_layout, this, true);
        ll_daily = findViewById(R.id.ll_daily);
        action_daily = findViewById(R.id.action_daily);
        BrainTeasersUtils.getJok(new IGetJokView() {
            @Override
            public void getJokSuccess(BeainTeasersBean beainTeasersBean) {
                try{
                    if(ll_daily == null || action_daily == null || beainTeasersBean == null || beainTeasersBean.getShowapi_res_body() == null){
                        return;
                    }
                    // Show a randomly picked question from the fetched list
                    List<BeainTeasersBean.ShowapiResBodyBean.ContentlistBean> contentlistBeans = beainTeasersBean.getShowapi_res_body().getList();
                    // For 5 items nextInt(5) gives an index from 0 to 4; an empty list makes
                    // nextInt(0) throw, which is caught below and leaves the text unchanged.
                    final BeainTeasersBean.ShowapiResBodyBean.ContentlistBean data = contentlistBeans.get(new Random().nextInt(contentlistBeans.size()));
                    action_daily.setText(data.getQuestion());
                    // A listener the caller set through setLl_dailyOnClickListener is kept.
                    if (!ll_daily.hasOnClickListeners()) {
                        ll_daily.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                BrainTeasersDetailList_.newTntent(ll_daily.getContext(),data);
                            }
                        });
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Null is ignored, so this cannot clear a listener. Called after the data arrives, this
     * replaces the default tap handler.
     */
    public void setLl_dailyOnClickListener(OnClickListener listener){
        if(listener == null)
            return;
        if(ll_daily == null)
            return;
        ll_daily.setOnClickListener(listener);
    }
}
