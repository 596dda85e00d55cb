package com.alipay.sdk.app;

/** Test code only: makes the PayTask stand-in answer something other than unpaid (null = unpaid again). */
public final class PayTaskAnswers {

    private PayTaskAnswers() {
    }

    public static void answer(String result) {
        PayTask.testAnswer = result;
    }
}
