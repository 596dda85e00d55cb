package com.belroVio.libs.utils.pay;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.belroVio.libs.utils.PayResult;

import java.util.Locale;

/**
 * Pays one order through Alipay's PayTask on a worker thread. The order string is the server's
 * pay_info when there is one, else one built from the OrderInfo. On "9000" the handler gets
 * message 9000; any other answer shows a toast and sends nothing.
 */
public class AlipayUtil {
    public static final int PAY_SUCCESS = 9000;

    public AlipayUtil(final Activity activity, final OrderInfo orderInfo, final Handler handler, String payInfo) {
        final String order = TextUtils.isEmpty(payInfo) ? buildOrder(orderInfo) : payInfo;
        new Thread(new Runnable() {
            @Override
            public void run() {
                String raw = new PayTask(activity).pay(order, true);
                final PayResult payResult = new PayResult(raw);
                if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                    handler.sendEmptyMessage(PAY_SUCCESS);
                } else {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            String text = TextUtils.equals(payResult.getResultStatus(), "8000") ? "支付结果确认中" : "支付宝支付失败";
                            Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        }).start();
    }

    static String buildOrder(OrderInfo orderInfo) {
        if (orderInfo == null) {
            return "";
        }
        return "out_trade_no=" + orderInfo.outtradeno
                + "&product_id=" + orderInfo.productid
                + "&subject=" + orderInfo.productname
                + "&total_amount=" + String.format(Locale.US, "%.2f", orderInfo.totalamount)
                + "&buyer_id=" + orderInfo.userid;
    }
}
