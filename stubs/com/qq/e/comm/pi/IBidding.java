// Stand-in for the GDT ad SDK's IBidding (com.qq.e.comm.pi): win/loss notices of a client bid.
package com.qq.e.comm.pi;

public interface IBidding {
    void sendWinNotification(int price);

    void sendLossNotification(int price, int reason, String adnId);
}
