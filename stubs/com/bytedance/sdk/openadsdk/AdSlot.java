/* Stand-in for the ad network's Android SDK, which is not served here; it answers from the request alone. */
package com.bytedance.sdk.openadsdk;

/** What one ad request asks for. */
public class AdSlot {
    String codeId;
    int adCount = 1;
    float expressWidth;
    float expressHeight;

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) {
            slot.codeId = codeId;
            return this;
        }

        public Builder setSupportDeepLink(boolean supportDeepLink) {
            return this;
        }

        public Builder setAdCount(int adCount) {
            slot.adCount = adCount;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        /** The size of an express ad in dp; a height of 0 lets the SDK pick one. */
        public Builder setExpressViewAcceptedSize(float width, float height) {
            slot.expressWidth = width;
            slot.expressHeight = height;
            return this;
        }

        public Builder setAdLoadType(TTAdLoadType loadType) {
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
