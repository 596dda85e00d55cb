/*
 * Requests contact info for the given app id and reports to an IContactView. A failure and a null
 * result both call getContactFailure, and any other result goes to getContactSuccess.
 */
package com.belroVio.libs.net.MyAdUtils.Presenter;

import com.belroVio.libs.net.MyAdUtils.base.BasePresenter;
import com.belroVio.libs.net.MyAdUtils.bean.ContactBean;
import com.belroVio.libs.net.MyAdUtils.model.ContactModel;
import com.belroVio.libs.net.MyAdUtils.view.IContactView;

public class ContactPresenter extends BasePresenter<IContactView, ContactModel, ContactBean>

{
    public ContactPresenter(Object mIview) {
        super(mIview);
    }

    public  void getContact(String throw_app_application_id){
        mModel.getContact(throw_app_application_id);
    }

    @Override
    public void onFailure(Throwable e) {
        super.onFailure(e);
        mIview.getContactFailure();
    }



    @Override
    public void onSuccess(ContactBean result) {
        // A null success result is reported the same way as a failed request, so the view has a
        // single failure path.
        if (result==null){
            mIview.getContactFailure();
        }else {
            mIview.getContactSuccess(result);
        }

    }

}
