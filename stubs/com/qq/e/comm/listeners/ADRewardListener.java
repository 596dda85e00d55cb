// Stand-in for the GDT ad SDK's ADRewardListener (com.qq.e.comm.listeners).
package com.qq.e.comm.listeners;

import java.util.Map;

public interface ADRewardListener {
    void onReward(Map<String, Object> map);
}
