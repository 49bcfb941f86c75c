// Stand-in for RongCloud's io.rong.push.PushType: the channel a push notification came through.
package io.rong.push;

public enum PushType { RONG, XIAOMI, HUAWEI, OPPO, VIVO }
