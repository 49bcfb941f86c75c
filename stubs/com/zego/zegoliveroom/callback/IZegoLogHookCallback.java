// Stand-in for the Zego LiveRoom SDK: receives the SDK's log lines (there are none here).
package com.zego.zegoliveroom.callback;

public interface IZegoLogHookCallback {
}
