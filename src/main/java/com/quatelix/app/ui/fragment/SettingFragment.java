/*
 * Settings screen that opens the about, contact, feedback and instructions activities directly.
 * Two link buttons instead fetch a link list through GetLinkPresenter before opening a web page.
 * The clicked button records the link type it wants in linkType. The presenter later calls
 * showGetLink with the list, and each entry whose type equals that value opens in WebActivity.
 */
package com.quatelix.app.ui.fragment;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.belroVio.libs.base.ui.BaseFragment;
import com.belroVio.libs.net.MyAdUtils.Presenter.GetLinkPresenter;
import com.belroVio.libs.net.MyAdUtils.UI.WebActivity;
import com.belroVio.libs.net.MyAdUtils.bean.GetLinkBean;
import com.belroVio.libs.net.MyAdUtils.view.GetLinkView;
import com.quatelix.app.MyApplication;
import com.quatelix.app.R;
import com.quatelix.app.ui.activity.AboutUsActivity;
import com.quatelix.app.ui.activity.Activity_Instructions;
import com.quatelix.app.ui.activity.ContactActivity;
import com.quatelix.app.ui.activity.FeedbackActivity;
import com.quatelix.app.utils.StatusBarUtils;

import java.util.List;

public class SettingFragment extends BaseFragment implements GetLinkView {
    /**
     * Stays -1 until a link button is clicked; btn_yhxy sets it to 1 and btn_yszc sets it to 2.
     */
    private int linkType = -1;

    @OnClick({R.id.btn_instructions,
            R.id.btn_feedback,
            R.id.btn_contact,
            R.id.btn_about_us,
            R.id.btn_yhxy,
            R.id.btn_yszc
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_about_us: //关于我们
                startActivity(new Intent(mContext, AboutUsActivity.class));
                break;
            case R.id.btn_contact:
                startActivity(new Intent(mContext, ContactActivity.class));
                break;
            case R.id.btn_feedback: //意见反馈
                startActivity(new Intent(mContext, FeedbackActivity.class));
                break;
            case R.id.btn_instructions: //使用说明
                startActivity(new Intent(mContext, Activity_Instructions.class));
                break;
            case R.id.btn_yszc:
                linkType = 2;
                // A new presenter is created on every click, with this fragment as the view that
                // receives the result.
                GetLinkPresenter getLinkPresenter = new GetLinkPresenter(this);
                getLinkPresenter.getlink(StatusBarUtils.getLinkParams(MyApplication.getContext()));
                break;
            case R.id.btn_yhxy:
                linkType = 1;
                getLinkPresenter = new GetLinkPresenter(this);
                getLinkPresenter.getlink(StatusBarUtils.getLinkParams(MyApplication.getContext()));
                break;
            default:
                break;
        }
    }

    @Override
    protected void afterCreate() {
        StatusBarLightMode(_mActivity, R.color.bg_main);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting;
    }

    @Override
    protected void initView(View view) {
        super.initViewNative(view);
    }

    /**
     * A failed fetch shows nothing, and linkType keeps its value.
     */
    @Override
    public void getRandomInfoFailure() {
    }

    @Override
    public void showGetLink(List<GetLinkBean.DataBean> dataBeans) {
        // linkType is read when the result arrives. If both link buttons are clicked before the
        // first response, both responses use the later button's type. An empty list opens nothing,
        // and several entries of the same type each open a page.
        for (GetLinkBean.DataBean dataBean : dataBeans) {
            if (dataBean.getType() == linkType) {
                WebActivity.newIntent(mContext, dataBean.getLink_url());
            }
        }
    }
}
