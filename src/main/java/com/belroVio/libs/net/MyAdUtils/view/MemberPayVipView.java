/*
 * VIP payment callbacks: the created order on success, or a failure without details.
 */
package com.belroVio.libs.net.MyAdUtils.view;

import com.belroVio.libs.net.MyAdUtils.bean.VipPayOrder;

/**
 * Member/payVip and Member/payVipAgreement1 orders.
 */
public interface MemberPayVipView {

    void showMemberPayVip(VipPayOrder order);

    void getMemberPayVipFailure();
}
