/*
 * Compound view that fills the brain-teaser layout with one randomly chosen question from
 * BrainTeasersUtils.getJok, following the same steps as BrainTeasersView except that its default
 * tap opens BrainTeasersDetailList_1. All constructors run init, which inflates and binds the
 * views before requesting data. A host can set its own tap handler through
 * setLl_dailyOnClickListener.
 */
package com.belroVio.libs.net.iViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belroVio.libs.base.ui.BrainTeasers.BrainTeasersDetailList_1;
import com.belroVio.libs.net.MyAdUtils.utils.BrainTeasersUtils;
import com.belroVio.libs.net.bean.BeainTeasersBean;
import com.lib.cooby.R;

import java.util.List;
import java.util.Random;

public class BrainTeasersView1 extends LinearLayout {
    private LinearLayout ll_daily;
    /**
     * Receives the question text, which is written only inside the fetch callback.
     */
    private TextView action_daily;

    public BrainTeasersView1(Context context) {
        super(context);
        init(context, null);
    }

    public BrainTeasersView1(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public BrainTeasersView1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * The views are bound before getJok is called, so both fields are already set if the callback
     * runs before init returns.
     */
    private void init(Context context, AttributeSet attrs){
        LayoutInflater.from(context).inflate(R.layout.item_brain_teaser_layout, this, true);
        ll_daily = findViewById(R.id.ll_daily);
        action_daily = findViewById(R.id.action_daily);
        BrainTeasersUtils.getJok(new IGetJokView() {
            @Override
            public void getJokSuccess(BeainTeasersBean beainTeasersBean) {
                try{
                    // Null views or a null response body end the callback and leave the text and
                    // click behaviour untouched.
                    if(ll_daily == null || action_daily == null || beainTeasersBean == null || beainTeasersBean.getShowapi_res_body() == null){
                        return;
                    }
                    // Show a randomly picked question from the fetched list
                    List<BeainTeasersBean.ShowapiResBodyBean.ContentlistBean> contentlistBeans = beainTeasersBean.getShowapi_res_body().getList();
                    // The index is random in the range 0 to size minus 1; a null or empty list
                    // throws here and lands in the catch.
                    final BeainTeasersBean.ShowapiResBodyBean.ContentlistBean data = contentlistBeans.get(new Random().nextInt(contentlistBeans.size()));
                    action_daily.setText(data.getQuestion());
                    // Unless a listener was given earlier to setLl_dailyOnClickListener, tapping
                    // opens BrainTeasersDetailList_1 with the picked item.
                    if (!ll_daily.hasOnClickListeners()) {
                        ll_daily.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                BrainTeasersDetailList_1.newTntent(ll_daily.getContext(),data);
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
     * Ignores null and an unbound container. If the callback has not yet run, this listener stops
     * the default one from being installed.
     */
    public void setLl_dailyOnClickListener(OnClickListener listener){
        if(listener == null)
            return;
        if(ll_daily == null)
            return;
        ll_daily.setOnClickListener(listener);
    }
}
