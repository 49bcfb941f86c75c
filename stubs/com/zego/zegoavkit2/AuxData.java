// Stand-in for the old Zego AVKit SDK: mixed-in audio the app may hand back (it hands none).
package com.zego.zegoavkit2;

public class AuxData {
}
