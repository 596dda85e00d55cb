package com.belroVio.libs.utils.pay;

import java.math.BigDecimal;

/**
 * Exact decimal arithmetic for money amounts (double products such as 0.1 * 3 lose digits).
 */
public class Arith {

    private Arith() {
    }

    public static double mul(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.multiply(b2).doubleValue();
    }
}
