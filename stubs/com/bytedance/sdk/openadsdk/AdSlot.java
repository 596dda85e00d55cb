// Stand-in for the CSJ ad SDK's AdSlot: what a load asks for (position id, count, sizes).
package com.bytedance.sdk.openadsdk;

/**
 * Builder writes into the single AdSlot it holds and build() returns that same object, so setters
 * called after build() still change it; adCount defaults to 1, the load type to UNKNOWN.
 */
public class AdSlot {
    private String codeId;
    private boolean supportDeepLink;
    private TTAdLoadType adLoadType = TTAdLoadType.UNKNOWN;
    private int adCount = 1;
    private float expressViewAcceptedWidth;
    private float expressViewAcceptedHeight;
    private int imgAcceptedWidth;
    private int imgAcceptedHeight;

    public String getCodeId() {
        return codeId;
    }

    public int getAdCount() {
        return adCount;
    }

    public TTAdLoadType getAdLoadType() {
        return adLoadType;
    }

    public float getExpressViewAcceptedWidth() {
        return expressViewAcceptedWidth;
    }

    public float getExpressViewAcceptedHeight() {
        return expressViewAcceptedHeight;
    }

    public int getImgAcceptedWidth() {
        return imgAcceptedWidth;
    }

    public int getImgAcceptedHeight() {
        return imgAcceptedHeight;
    }

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) {
            slot.codeId = codeId;
            return this;
        }

        public Builder setSupportDeepLink(boolean support) {
            slot.supportDeepLink = support;
            return this;
        }

        public Builder setAdLoadType(TTAdLoadType type) {
            slot.adLoadType = type;
            return this;
        }

        public Builder setAdCount(int count) {
            slot.adCount = count;
            return this;
        }

        public Builder setExpressViewAcceptedSize(float widthDp, float heightDp) {
            slot.expressViewAcceptedWidth = widthDp;
            slot.expressViewAcceptedHeight = heightDp;
            return this;
        }

        public Builder setImageAcceptedSize(int widthPx, int heightPx) {
            slot.imgAcceptedWidth = widthPx;
            slot.imgAcceptedHeight = heightPx;
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
