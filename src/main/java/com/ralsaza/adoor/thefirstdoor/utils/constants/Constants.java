/*
 * Shared constants: activity request codes, link states, the avatar file name, anchor and invite
 * keys, stream protocol keys, show types, rotation values and the mixed-stream key.
 */
package com.ralsaza.adoor.thefirstdoor.utils.constants;

public class Constants {
    public final static int REQUESTCODE_PICK = 0;
    public final static int REQUESTCODE_TAKE = 1;
    public final static int REQUESTCODE_CUTTING = 2;
    public final static int VERIFY = 3;
    public final static int CREATENEWHOUSE = 4;
    /**
     * The link-state codes reuse 0 to 2, the same numbers as the first three request codes, so a
     * value alone does not say which group it belongs to.
     */
    public static final int LINKE_CANAPPLY = 0;
    public static final int LINKE_FORBID = 1;
    public static final int LINKE_ING = 2;

    public static final String IMAGE_FILE_NAME = "avatarImage.jpg";
    public static final String FIRST_ANCHOR = "first";
    public static final String INVITE_FINISH = "invite_finish";


    public static final String KEY_RTMP = "rtmp";
    public static final String KEY_HLS = "Hls";

    public static final int SHOW_TYPE_PUBLISH = 1;
    public static final int SHOW_TYPE_PLAY = 2;

    public static final int ZEGO_ROTATION_270 = 0;
    public static final int ZEGO_ROTATION_0 = 1;

    public static final String KEY_MIX_STREAM_ID = "mixStreamID";
}
