// Stand-in for the Zego LiveRoom SDK: room messaging events (the app sends none through Zego).
package com.zego.zegoliveroom.callback;

public interface IZegoIMCallback {
}
