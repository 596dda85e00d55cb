/*
 * Version check callbacks: the current version data, or a failure without details.
 */
package com.belroVio.libs.net.MyAdUtils.view;

import com.belroVio.libs.net.MyAdUtils.bean.VersionDataBean;

/**
 * Version/getCurrent (VersionUpdatePresenter).
 */
public interface IGetVersionView {

    void getVersionSuccess(VersionDataBean bean);

    void getVersionFailure();
}
