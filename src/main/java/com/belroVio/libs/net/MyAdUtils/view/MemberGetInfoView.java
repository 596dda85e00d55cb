/*
 * Member info callbacks: the parsed info on success, or a failure without details.
 */
package com.belroVio.libs.net.MyAdUtils.view;

import com.belroVio.libs.net.MyAdUtils.bean.MenberGetInfoBean;

/**
 * Member/getInfo (MemberGetInfoPresenter).
 */
public interface MemberGetInfoView {

    void showMenberGetInfo(MenberGetInfoBean bean);

    void getMemberGetInfoFailure();
}
