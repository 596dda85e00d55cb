/*
 * Loads agreement link entries from the bundled asset agreement.json, keeps those whose app id
 * matches this app, and hands them to a GetLinkView. Each loader reads and parses the asset on a
 * new background thread, then switches to the UI thread to filter the entries and deliver the
 * list. getlink matches on the package name itself; getLinkAliPay matches on the package name plus
 * ".alipay". onSuccess and onFailure forward model results, but neither loader goes through the
 * model.
 */
package com.belroVio.libs.net.MyAdUtils.Presenter;

import com.alibaba.fastjson.JSON;
import com.belroVio.libs.net.MyAdUtils.base.BasePresenter;
import com.belroVio.libs.net.MyAdUtils.bean.GetLinkBean;
import com.belroVio.libs.net.MyAdUtils.model.GetLinkModel;
import com.belroVio.libs.net.MyAdUtils.tencent.UIHandlerUtil;
import com.belroVio.libs.net.MyAdUtils.view.GetLinkView;
import com.belroVio.libs.net.RxApp;
import com.belroVio.libs.utils.FileUtils;

import java.util.ArrayList;
import java.util.List;

public class GetLinkPresenter extends BasePresenter<GetLinkView, GetLinkModel, List<GetLinkBean.DataBean>>


{
    public GetLinkPresenter(Object mIview) {
        super(mIview);
    }

    public  void getlink(String token){

        //获取协议链接
        new Thread(new Runnable() {
            @Override public void run() {
                try {
                    // Without an application the asset cannot be opened, so the thread ends
                    // quietly and the view is never called.
                    if (RxApp.application == null) return;

                    String content = FileUtils.readFileFromAssets(RxApp.application, "agreement.json");
                    // fastjson parses a JSON array of DataBean objects. A read or parse exception
                    // is caught below and only printed, so the view gets no callback in that case
                    // either.
                    List<GetLinkBean.DataBean> linkList = JSON.parseArray(content, GetLinkBean.DataBean.class);
                    // An absent or empty list returns without a callback, whereas a non-empty list
                    // with no matching entries still delivers an empty list.
                    if (linkList == null || linkList.size() == 0) return;
                    // Filtering and the view call run on the UI thread, so the view can update
                    // widgets directly.
                    UIHandlerUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            //按包名筛选
                            List<GetLinkBean.DataBean> list = new ArrayList<>();
                            String appid = RxApp.application.getPackageName();
                            // For example, with package name a.b, entries whose app id is a.b are
                            // kept, and a.b.alipay entries are dropped.
                            for (GetLinkBean.DataBean bean:linkList){
                                if (appid.equals(bean.getApp_application_id())){
                                    list.add(bean);
                                }
                            }
                            mIview.showGetLink(list);
                            // The parsed list is cleared only after the matching entries have been
                            // copied into a new list and delivered.
                            linkList.clear();
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }).start();

    }

    public  void getLinkAliPay(){

        //获取协议链接
        new Thread(new Runnable() {
            @Override public void run() {
                try {
                    if (RxApp.application == null) return;

                    String content = FileUtils.readFileFromAssets(RxApp.application, "agreement.json");
                    List<GetLinkBean.DataBean> linkList = JSON.parseArray(content, GetLinkBean.DataBean.class);
                    if (linkList == null || linkList.size() == 0) return;
                    UIHandlerUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            //按包名+".alipay"筛选
                            List<GetLinkBean.DataBean> list = new ArrayList<>();
                            // For example, package a.b matches only entries whose app id is
                            // exactly a.b.alipay.
                            String appid = RxApp.application.getPackageName() + ".alipay";
                            for (GetLinkBean.DataBean bean :linkList){
                                if (appid.equals(bean.getApp_application_id())){
                                    list.add(bean);
                                }
                            }
                            mIview.showGetLink(list);
                            linkList.clear();
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }).start();

    }

    @Override
    public void onFailure(Throwable e) {
        super.onFailure(e);

        // Model failures reuse the view's getRandomInfoFailure callback.
        mIview.getRandomInfoFailure();
    }

    @Override
    public void onSuccess(List<GetLinkBean.DataBean> result) {
        mIview.showGetLink(result);
    }
}
