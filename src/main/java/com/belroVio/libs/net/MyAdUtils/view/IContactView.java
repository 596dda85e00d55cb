/*
 * Contact request callbacks: the parsed reply on success, or a bare failure.
 */
package com.belroVio.libs.net.MyAdUtils.view;

import com.belroVio.libs.net.MyAdUtils.bean.ContactBean;

/**
 * Contact/getRandomInfo (ContactPresenter).
 */
public interface IContactView {

    void getContactSuccess(ContactBean bean);

    void getContactFailure();
}
