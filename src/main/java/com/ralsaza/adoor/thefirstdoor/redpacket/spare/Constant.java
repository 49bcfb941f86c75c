/*
 * Holds values shared across the app: Intent and storage key strings, house-type values, map zoom
 * levels paired by name with search radii, a timeout length, and a default map coordinate. As
 * interface fields they are all implicitly public static final.
 */
package com.ralsaza.adoor.thefirstdoor.redpacket.spare;

import com.baidu.mapapi.model.LatLng;

public interface Constant {
    //消息任务
    public final String MISSION_LIVE_AGREE = "mission:live:agree";
    /**
     * Mission type strings in colon-separated form, next to MISSION_LIVE_AGREE.
     */
    public final String MISSION_ENTRUST_ACCEPT = "mission:entrust:accept";

    // 20分钟（毫秒）
    public final long TWENTY_MINUTE = 1000 * 60 * 20;
    /**
     * Map zoom floats whose names pair them with the LEVEL_ radii below.
     */
    public final float ZOOM_10_KM = 11.1497f;
    public final float ZOOM_2_KM_MAX = 13.976403f;
    public final float ZOOM_2_KM_MIN = 13.006502f;
    public final float ZOOM_5_KM_MIN = 12.505401f;
    public final float ZOOM_500_M = 15.074501f;
    public final float ZOOM_20_KM = 10.2331f;
    /**
     * Radii in meters, so LEVEL_10_KM is 10000 and LEVEL_500_M is 500.
     */
    public final int LEVEL_10_KM = 10 * 1000;
    public final int LEVEL_2_KM = 2 * 1000;
    public final int LEVEL_5_KM = 5 * 1000;
    public final int LEVEL_20_KM = 20 * 1000;
    public final int LEVEL_500_M = 500;

    /**
     * Key strings; several are reused as Intent extra names, such as CITY, which CityListActivity
     * reads.
     */
    public final String HOME_CURRENT_CITY = "home_current_city";
    public final String ZHIBO_RECORD = "zhibo_record";

    public final String ENTRUST_BUILDING = "entrust_building";
    public final String ENTRUST_ID = "entrust_id";

    // intent
    public final String CITY = "city";
    public final String HOUSE_NAME = "house_name";
    public final String IDENTITY_NUM = "identity_num";
    public final String REAL_NAME = "real_name";
    public final String PERSON_INFO = "person_info";
    public final String IDCARD_VERIFY_NEW = "idcard_verify_new";

    public final String USER_ID = "user_id";

    public final String PROJECT = "project";
    public final String BROKER_INFO = "broker_info";
    // 所有业务
    public final String HOUSE_TYPE = "house_type";
    /**
     * Values stored under the HOUSE_TYPE key.
     */
    public final String HOUSE_TYPE_BROKER = "broker";
    public final String HOUSE_TYPE_NEW = "new";
    public final String HOUSE_TYPE_USED = "second";
    public final String HOUSE_TYPE_RENT = "rent";
    public final String HOUSE_TYPE_ALL = "all";

    /**
     * Remote image address used as the default header image.
     */
    public final String DEFAULT_HEADER_IMAGE =
            "http://img1.imgtn.bdimg.com/it/u=1650325658,816311333&fm=23&gp=0.jpg";
    // 身份证号长度
    public final int IDCARD_LENGTH = 18;

    /**
     * Holds 2 despite its name.
     */
    public final int RESULT_CODE_1 = 2;

    /**
     * Keys for the city picker's hot list, history and typed search text.
     */
    public final String HOT_CITY = "hot_city";
    public final String HISTORY = "history_domestic";
    public final String INPUT_SREACH = "input_sreach";

    public final String DOMESTIC_CITY = "domestic_city";
    public final String OVERSEA_CITY = "oversea_city";

    public final String SREACH_TEXT = "sreach_text";
    public final String SREACH_TYPE = "sreach_type";
    public final String CITY_SEARCH = "city_search";

    public final String LOCATION_CITY = "location_city";

    // 定位城市
    public final String LOCATION = "location";
    public final String POI = "poi";
    public final String LAT_LNG = "lat_lng";

    public final String TO_LATLNG = "to_latlng";
    public final String CURRENT_ADRRESS = "current_adrress";

    /**
     * The string form of Double.MIN_VALUE, the smallest positive double, which is "4.9E-324".
     */
    public final String LOCATION_ERORR = Double.MIN_VALUE + "";

    public final String HISTORY_BUILDING = "history_building";

    /**
     * Holds -1.
     */
    public final int BU_XIAN = -1;

    /**
     * Built once when the interface is initialized, using the Baidu map LatLng with latitude first
     * and longitude second.
     */
    public final LatLng DEFAULT_LATLNG = new LatLng(39.913559, 116.467973);

}
