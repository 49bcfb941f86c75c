// Stand-in for RongCloud's io.rong.push.pushconfig.PushConfig: which vendor push channels are enabled, with their keys.
package io.rong.push.pushconfig;

public class PushConfig {
    private boolean vivo, huawei;
    private String oppoAppKey, oppoAppSecret, miAppId, miAppKey;

    public static class Builder {
        private final PushConfig config = new PushConfig();

        public Builder enableVivoPush(boolean enable) {
            config.vivo = enable;
            return this;
        }

        public Builder enableHWPush(boolean enable) {
            config.huawei = enable;
            return this;
        }

        public Builder enableOppoPush(String appKey, String appSecret) {
            config.oppoAppKey = appKey;
            config.oppoAppSecret = appSecret;
            return this;
        }

        public Builder enableMiPush(String appId, String appKey) {
            config.miAppId = appId;
            config.miAppKey = appKey;
            return this;
        }

        public PushConfig build() {
            return config;
        }
    }
}
