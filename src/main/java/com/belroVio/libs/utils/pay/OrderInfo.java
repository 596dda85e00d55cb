package com.belroVio.libs.utils.pay;

/**
 * One tip order as SelectPayTypeActivity fills it in.
 */
public class OrderInfo {
    public String userid;
    public String productid;
    public double amount;
    public double totalamount;
    public String productname;
    public String outtradeno;
}
