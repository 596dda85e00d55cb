/*
 * Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask (the SDK is not served here).
 * Written from the callers: new PayTask(Activity), String pay(String orderInfo, boolean showLoading).
 * It always answers "unpaid": resultStatus 6001 (the user left the payment). Only test code may
 * make it answer otherwise, through the package-private hook below, which only the test tree's
 * PayTaskAnswers sets.
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    /** The answer of every payment here: the user left the payment, nothing was paid. */
    public static final String UNPAID = "resultStatus={6001};memo={用户中途取消};result={}";

    /** Test hook only (package-private): when a test sets this, pay() answers it instead of UNPAID. */
    static volatile String testAnswer;

    /** The last order string handed to pay(), for tests to read. */
    public static volatile String lastOrderInfo;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** Blocks like the SDK (callers run it on a worker thread) and returns the raw result string. */
    public String pay(String orderInfo, boolean showLoading) {
        lastOrderInfo = orderInfo;
        String answer = testAnswer;
        return answer != null ? answer : UNPAID;
    }
}
