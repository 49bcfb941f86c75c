/*
 * Implements MoccaApi by turning each call into one asynchronous form POST through OkHttpUtils,
 * with the parsed reply handed to the caller's GenericsCallback typed to the matching entity
 * class. Most methods follow the same path: read the app version code and the stored app_token
 * into the shared appCode and token fields, copy the arguments into a param object, then post
 * app_version, a Bearer Authorization header and the param object's toString text as the data
 * field. The target URL is Urls.WEB_SERVER_PATH followed by a numeric path segment and /android,
 * and that segment is the main thing that separates one method from another. Nothing is returned
 * directly; results and failures arrive only through the callback.
 */
package com.ralsaza.adoor.thefirstdoor.protocol;

import android.content.Context;
import android.util.Log;

import com.ralsaza.adoor.thefirstdoor.engine.Urls;
import com.ralsaza.adoor.thefirstdoor.entitty.param.AddNewHouseParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.AddOldHouseParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.AddRentHouseParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.AddressCodeParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.AreaIdParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.BrokerTaskDetailParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.CFansParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.CoordinateHouseParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.DelegSaleDetailParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.DeleteParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.EditNewHouseParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.EditRentHouseParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.EditSelfInfoParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.FilterLiveParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.FreeRentHouseParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.FreeSaleHouseParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.HomeCityIdParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.HomeLatestParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.HomeRecParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.HouseLableParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.IdParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.InviteBrokerParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.InviteIdParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.LookLiveParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.MapFindBroker;
import com.ralsaza.adoor.thefirstdoor.entitty.param.MapFindLiveParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.MapHouseParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.MoccaApilmplParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.MyZhanghuParams;
import com.ralsaza.adoor.thefirstdoor.entitty.param.OptionParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.PageParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.PeopelReviewParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.PreorderInfoParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.RechargeOrderParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.RemindEntity;
import com.ralsaza.adoor.thefirstdoor.entitty.param.RemindParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.RemoveBlackParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.SearchParam;
import com.ralsaza.adoor.thefirstdoor.entitty.param.VersionParam;
import com.ralsaza.adoor.thefirstdoor.entity.AccountBlanceEntity;
import com.ralsaza.adoor.thefirstdoor.entity.AddressIDEntity;
import com.ralsaza.adoor.thefirstdoor.entity.AppointmentEntity;
import com.ralsaza.adoor.thefirstdoor.entity.BAppointmentDetailEntity;
import com.ralsaza.adoor.thefirstdoor.entity.BReservationDetailEntity;
import com.ralsaza.adoor.thefirstdoor.entity.BReservationEntity;
import com.ralsaza.adoor.thefirstdoor.entity.BlackListEntity;
import com.ralsaza.adoor.thefirstdoor.entity.BrokerAppointmentEntity;
import com.ralsaza.adoor.thefirstdoor.entity.BrokerDelegTaskDetailEntity;
import com.ralsaza.adoor.thefirstdoor.entity.BrokerDelegTaskEntity;
import com.ralsaza.adoor.thefirstdoor.entity.BrokerInfoEntity;
import com.ralsaza.adoor.thefirstdoor.entity.BrokerLiveTaskDetailEntity;
import com.ralsaza.adoor.thefirstdoor.entity.BrokerLiveTaskEntity;
import com.ralsaza.adoor.thefirstdoor.entity.CAppointmentDetailEntity;
import com.ralsaza.adoor.thefirstdoor.entity.CFansEntity;
import com.ralsaza.adoor.thefirstdoor.entity.CReservationDetailEntity;
import com.ralsaza.adoor.thefirstdoor.entity.CReservationEntity;
import com.ralsaza.adoor.thefirstdoor.entity.CReservationOrderInfoEntity;
import com.ralsaza.adoor.thefirstdoor.entity.CanDelegBrokerEntity;
import com.ralsaza.adoor.thefirstdoor.entity.CoordinateHouseEntity;
import com.ralsaza.adoor.thefirstdoor.entity.CustomInfoEntity;
import com.ralsaza.adoor.thefirstdoor.entity.CustomerGetInfoEntity;
import com.ralsaza.adoor.thefirstdoor.entity.DelegSaleDetailEntity;
import com.ralsaza.adoor.thefirstdoor.entity.DepositDetailEntity;
import com.ralsaza.adoor.thefirstdoor.entity.EditSelfInfoEntity;
import com.ralsaza.adoor.thefirstdoor.entity.FilterLiveEntity;
import com.ralsaza.adoor.thefirstdoor.entity.FreeSaleHouseEntity;
import com.ralsaza.adoor.thefirstdoor.entity.HisLiveEntity;
import com.ralsaza.adoor.thefirstdoor.entity.HomeAttentionEntity;
import com.ralsaza.adoor.thefirstdoor.entity.HomeLatestEntity;
import com.ralsaza.adoor.thefirstdoor.entity.HomeRecEntity;
import com.ralsaza.adoor.thefirstdoor.entity.HouseLableEntity;
import com.ralsaza.adoor.thefirstdoor.entity.InviteBrokerEntity;
import com.ralsaza.adoor.thefirstdoor.entity.InviteBrokerListEntity;
import com.ralsaza.adoor.thefirstdoor.entity.LevelEntity;
import com.ralsaza.adoor.thefirstdoor.entity.LiveRecordEntity;
import com.ralsaza.adoor.thefirstdoor.entity.LookLiveEntity;
import com.ralsaza.adoor.thefirstdoor.entity.MapFindBrokerEntity;
import com.ralsaza.adoor.thefirstdoor.entity.MapFindLiveEntity;
import com.ralsaza.adoor.thefirstdoor.entity.MapHouseEntity;
import com.ralsaza.adoor.thefirstdoor.entity.MessageManagerEntity;
import com.ralsaza.adoor.thefirstdoor.entity.MyDelegEntity;
import com.ralsaza.adoor.thefirstdoor.entity.NewHouseListEntity;
import com.ralsaza.adoor.thefirstdoor.entity.PeopleReviewEntity;
import com.ralsaza.adoor.thefirstdoor.entity.PreviewBannerEntity;
import com.ralsaza.adoor.thefirstdoor.entity.ProvinceEntity;
import com.ralsaza.adoor.thefirstdoor.entity.RechargeOrderEntity;
import com.ralsaza.adoor.thefirstdoor.entity.RechargePriceEntity;
import com.ralsaza.adoor.thefirstdoor.entity.RechargeRecordEntity;
import com.ralsaza.adoor.thefirstdoor.entity.RecordCashEntity;
import com.ralsaza.adoor.thefirstdoor.entity.RewardListEntity;
import com.ralsaza.adoor.thefirstdoor.entity.SaveSuccessEntity;
import com.ralsaza.adoor.thefirstdoor.entity.VersionEntity;
import com.ralsaza.adoor.thefirstdoor.netcallback.GenericsCallback;
import com.ralsaza.adoor.thefirstdoor.utils.AppUtils;
import com.ralsaza.adoor.thefirstdoor.utils.PreferencesUtils;
import com.zhy.http.okhttp.OkHttpUtils;

/**
 * mocca接口的实现类<br>
 * 具体实现接口的方法.
 */
public class MoccaApiImpl implements MoccaApi {

    /**
     * Needed on every request, both to look up the installed version code and to read app_token
     * from preferences; it is kept for the lifetime of this object and is the only value the
     * constructor sets.
     */
    private Context mContext;
    /**
     * Holds the version code as text for the request being built. Each method that sends a request
     * reassigns it just before building, so the empty initial value never reaches the server from
     * those methods. For example, a version code of 12 becomes the form value "12".
     */
    private String appCode = "";
    /**
     * Holds the value read from preferences under the key app_token. It is reread on every call
     * rather than once in the constructor, so a token saved to preferences after this object was
     * created is still picked up by the next request.
     */
    private String token = "";

    /**
     * Performs no I/O and builds no request; the version code and token are only read when a
     * request method runs, so an instance can be created before any token has been stored.
     */
    public MoccaApiImpl(Context context) {
        this.mContext = context;

    }

    /**
     * Sends the province, city and area names in an AddressCodeParam and posts them to path 1110;
     * the reply is parsed into an AddressIDEntity and delivered asynchronously to the callback, so
     * the caller must not expect a result when this method returns.
     */
    @Override
    public void getAddressID(String pro_name, String city_name, String area_name, GenericsCallback<AddressIDEntity> stringCallback) {
        // Reading the version code and token at the start of the call, not caching them, keeps
        // each request in step with the currently installed build and the latest stored token;
        // every other request method repeats these two reads in the same way.
        appCode = String.valueOf(AppUtils.getVersionCode(mContext));
        token = PreferencesUtils.getString(mContext, "app_token");
        AddressCodeParam addressCodeParam = new AddressCodeParam();
        addressCodeParam.pro_name = pro_name;
        addressCodeParam.city_name = city_name;
        addressCodeParam.area_name = area_name;
        // The builder collects form fields and headers, build creates the call and execute runs it
        // asynchronously with the callback. Order within the chain before build does not matter.
        // Because the path is appended with plain string concatenation, the final URL is
        // WEB_SERVER_PATH immediately followed by 1110/android with no separator added, and a
        // token of abc becomes the header value Bearer abc.
        OkHttpUtils.post()
                .addParams("app_version", appCode)    //设置版本号
                .addHeader("Authorization", "Bearer " + token)
                .url(Urls.WEB_SERVER_PATH + "1110/android")
                .addParams("data", addressCodeParam.toString())
                .build()
                .execute(stringCallback);
    }

    /**
     * Sends the two corner coordinate pairs (lat_tl/lng_tl and lat_br/lng_br) with an int
     * house_type and six string filters to path 1116. The string filters are passed through
     * unchanged, so their format is whatever the caller supplies; an empty or null filter is
     * copied as is.
     */
    @Override
    public void getCoordinateHouse(double lat_tl, double lng_tl, double lat_br, double lng_br, int house_type, String property, String price, String layout,
                                   String build_area, String orient, String rent_type, GenericsCallback<CoordinateHouseEntity> stringCallback) {
        // Same per-call refresh of version code and token as every other request method, done
        // before the param object is filled.
        appCode = String.valueOf(AppUtils.getVersionCode(mContext));
        token = PreferencesUtils.getString(mContext, "app_token");
        CoordinateHouseParam coordinateHouseParam = new CoordinateHouseParam();
        coordinateHouseParam.lat_tl = lat_tl;
        coordinateHouseParam.lng_tl = lng_tl;
        coordinateHouseParam.lat_br = lat_br;
        coordinateHouseParam.lng_br = lng_br;
        coordinateHouseParam.house_type = house_type;
        coordinateHouseParam.property = property;
        coordinateHouseParam.price = price;
        coordinateHouseParam.layout = layout;
        coordinateHouseParam.build_area = build_area;
        coordinateHouseParam.orient = orient;
        coordinateHouseParam.rent_type = rent_type;
        // The coordinate doubles reach the server only through CoordinateHouseParam's toString, so
        // their text form and precision depend on that method rather than on this one.
        OkHttpUtils.post()
                .addParams("app_version", appCode)    //设置版本号
                .addHeader("Authorization", "Bearer " + token)
                .url(Urls.WEB_SERVER_PATH + "1116/android")
                .addParams("data", coordinateHouseParam.toString())
                .build()
                .execute(stringCallback);
    }

    /**
     * Copies sixteen filter values into a FilterLiveParam and posts them to path 1101. The price
     * and build-area bounds arrive as separate min and max doubles, and the position as lat, lng
     * plus an int max_range, which differs from the string filters used by getMapHouse.
     */
    @Override
    public void getFilterLive(String invite_way, int invite_type, int house_type, int pro_id, int city_id, int area_id, String property, double price_min, double price_max, double build_area_min, double build_area_max, double lat, double lng, int max_range, String note, String rent_type, GenericsCallback<FilterLiveEntity> stringCallback) {
        appCode = String.valueOf(AppUtils.getVersionCode(mContext));
        token = PreferencesUtils.getString(mContext, "app_token");
        // Fields are assigned in a different order from the parameter list (rent_type is set
        // before lat, lng, max_range and note), but each field is set exactly once, so the order
        // has no effect on the payload.
        FilterLiveParam filterLiveParam = new FilterLiveParam();
        filterLiveParam.invite_way = invite_way;
        filterLiveParam.invite_type = invite_type;
        filterLiveParam.house_type = house_type;
        filterLiveParam.pro_id = pro_id;
        filterLiveParam.city_id = city_id;
        filterLiveParam.area_id = area_id;
        filterLiveParam.property = property;
        filterLiveParam.price_min = price_min;
        filterLiveParam.price_max = price_max;
        filterLiveParam.build_area_min = build_area_min;
        filterLiveParam.build_area_max = build_area_max;
        filterLiveParam.rent_type = rent_type;
        filterLiveParam.lat = lat;
        filterLiveParam.lng = lng;
        filterLiveParam.max_range = max_range;
        filterLiveParam.note = note;
        OkHttpUtils.post()
                .addParams("app_version", appCode)    //设置版本号
                .addHeader("Authorization", "Bearer " + token)
                .url(Urls.WEB_SERVER_PATH + "1101/android")
                .addParams("data", filterLiveParam.toString())
                .build()
                .execute(stringCallback);
    }

    /**
     * The house_id argument is stored in the param's invite_house_waiting_id field, so callers
     * pass that value under a different name; the request goes to path 1087 and the reply is an
     * InviteBrokerEntity.
     */
    @Override
    public void getInviteBroker(String house_id, GenericsCallback<InviteBrokerEntity> stringCallback) {
        appCode = String.valueOf(AppUtils.getVersionCode(mContext));
        token = PreferencesUtils.getString(mContext, "app_token");
        InviteBrokerParam inviteBrokerParam = new InviteBrokerParam();
        inviteBrokerParam.invite_house_waiting_id = house_id;
        OkHttpUtils.post()
                .addParams("app_version", appCode)    //设置版本号
                .addHeader("Authorization", "Bearer " + token)
                .url(Urls.WEB_SERVER_PATH + "1087/android")
                .addParams("data", inviteBrokerParam.toString())
                .build()
                .execute(stringCallback);
    }

    /**
     * Posts house_id and type to path 1267. The local variable is named inviteBrokerParam but
     * holds an InviteIdParam, whose field is invite_house_id rather than the
     * invite_house_waiting_id used by getInviteBroker.
     */
    @Override
    public void getInviteBrokerList(String house_id, String type, GenericsCallback<InviteBrokerListEntity> stringCallback) {
        appCode = String.valueOf(AppUtils.getVersionCode(mContext));
        token = PreferencesUtils.getString(mContext, "app_token");

        InviteIdParam inviteBrokerParam = new InviteIdParam();
        inviteBrokerParam.invite_house_id = house_id;
        inviteBrokerParam.type = type;
        OkHttpUtils.post()
                .addParams("app_version", appCode)    //设置版本号
                .addHeader("Authorization", "Bearer " + token)
                .url(Urls.WEB_SERVER_PATH + "1267/android")
                .addParams("data", inviteBrokerParam.toString())
                .build()
                .execute(stringCallback);
    }

    /**
     * Sends city_id and seven filters to path 1102, every one of them as a string; unlike
     * getCoordinateHouse, house_type is a string here, so callers convert it before calling.
     */
    @Override
    public void getMapHouse(String city_id, String house_type, String property, String price, String layout, String build_area, String orient, String rent_type,
                            GenericsCallback<MapHouseEntity> stringCallback) {
        appCode = String.valueOf(AppUtils.getVersionCode(mContext));
        token = PreferencesUtils.getString(mContext, "app_token");
        MapHouseParam mapHouseParam = new MapHouseParam();
        mapHouseParam.city_id = city_id;
        mapHouseParam.house_type = house_type;
        mapHouseParam.property = property;
        mapHouseParam.price = price;
        mapHouseParam.layout = layout;
        mapHouseParam.build_area = build_area;
        mapHouseParam.orient = orient;
        mapHouseParam.rent_type = rent_type;
        OkHttpUtils.post()
                .addParams("app_version", appCode)    //设置版本号
                .addHeader("Authorization", "Bearer " + token)
                .url(Urls.WEB_SERVER_PATH + "1102/android")
                .addParams("data", mapHouseParam.toString())
                .build()
                .execute(stringCallback);
    }

    /**
     * The keyword argument is written into project_name, so the search text travels under that
     * field name; city_name is sent alongside it to path 1178.
     */
    @Override
    public void getHouseFindLive(String city_name, String keyword, GenericsCallback<MapFindLiveEntity> stringCallback) {
        appCode = String.valueOf(AppUtils.getVersionCode(mContext));
        token = PreferencesUtils.getString(mContext, "app_token");
        MapFindLiveParam mapFindLiveParam = new MapFindLiveParam();
        mapFindLiveParam.project_name = keyword;
        mapFindLiveParam.city_name = city_name;
        OkHttpUtils.post()
                .addParams("app_version", appCode)    //设置版本号
                .addHeader("Authorization", "Bearer " + token)
                .url(Urls.WEB_SERVER_PATH + "1178/android")
                .addParams("data", mapFindLiveParam.toString())
                .build()
                .execute(stringCallback);
    }

    /**
     * Takes no input, so the data form field is still added but with empty content; the reply from
     * path 1257 is parsed into a CustomInfoEntity.
     */
    @Override
    public void getCustomInfo(GenericsCallback<CustomInfoEntity> stringCallback) {
        appCode = String.valueOf(AppUtils.getVersionCode(mContext));
        token = PreferencesUtils.getString(mContext, "app_token");
        OkHttpUtils.post()
                .addParams("app_version", appCode)    //设置版本号
                .addHeader("Authorization", "Bearer " + token)
                .url(Urls.WEB_SERVER_PATH + "1257/android")
                .addParams("data", "")
                .build()
                .execute(stringCallback);
    }

    /**
     * Sends a PageParam holding the page number and keyword_house_name to path 1028. The same
     * payload shape is used by getBrokerAppointment, getCReservation and getBReservation; only the
     * path and the entity type of the reply differ between them.
     */
    @Override
    public void getAppointment(int page, String keyword_house_name, GenericsCallback<AppointmentEntity> stringCallback) {
        appCode = String.valueOf(AppUtils.getVersionCode(mContext));
        token = PreferencesUtils.getString(mContext, "app_token");
        PageParam pageParam = new PageParam();
        pageParam.page = page;
        pageParam.keyword_house_name = keyword_house_name;
        OkHttpUtils.post()
                .addParams("app_version", appCode)    //设置版本号
                .addHeader("Authorization", "Bearer " + token)
                .url(Urls.WEB_SERVER_PATH + "1028/android")
                .addParams("data", pageParam.toString())
                .build()
                .execute(stringCallback);
    }

    /**
     * The id is carried in an AreaIdParam's id field even though it identifies an appointment
     * here; the same param class is reused by the other detail lookups and by getCityDis, so its
     * toString format is shared by all of them.
     */
    @Override
    public void getCAppointmentDetail(String id, GenericsCallback<CAppointmentDetailEntity> stringCallback) {
        appCode = String.valueOf(AppUtils.getVersionCode(mContext));
        token = PreferencesUtils.getString(mContext, "app_token");
        AreaIdParam areaIdParam = new AreaIdParam();
        areaIdParam.id = id;
        OkHttpUtils.post()
                .addParams("app_version", appCode)    //设置版本号
                .addHeader("Authorization", "Bearer " + token)
                .url(Urls.WEB_SERVER_PATH + "1030/android")
                .addParams("data", areaIdParam.toString())
                .build()
                .execute(stringCallback);
    }

    /**
     * Same page and keyword_house_name payload as getAppointment, posted to path 1097 and parsed
     * into a BrokerAppointmentEntity instead.
     */
    @Override
    public void getBrokerAppointment(int page, String keyword_house_name, GenericsCallback<BrokerAppointmentEntity> stringCallback) {
        appCode = String.valueOf(AppUtils.getVersionCode(mContext));
        token = PreferencesUtils.getString(mContext, "app_token");
        PageParam pageParam = new PageParam();
        pageParam.page = page;
        pageParam.keyword_house_name = keyword_house_name;
        OkHttpUtils.post()
                .addParams("app_version", appCode)    //设置版本号
                .addHeader("Authorization", "Bearer " + token)
                .url(Urls.WEB_SERVER_PATH + "1097/android")
                .addParams("data", pageParam.toString())
                .build()
                .execute(stringCallback);
    }

    /**
     * Detail counterpart to getBrokerAppointment: one id in an AreaIdParam, posted to path 1099,
     * reply parsed into a BAppointmentDetailEntity.
     */
    @Override
    public void getBrokerAppointmentDetail(String id, GenericsCallback<BAppointmentDetailEntity> stringCallback) {
        appCode = String.valueOf(AppUtils.getVersionCode(mContext));
        token = PreferencesUtils.getString(mContext, "app_token");
        AreaIdParam areaIdParam = new AreaIdParam();
        areaIdParam.id = id;
        OkHttpUtils.post()
                .addParams("app_version", appCode)    //设置版本号
                .addHeader("Authorization", "Bearer " + token)
                .url(Urls.WEB_SERVER_PATH + "1099/android")
                .addParams("data", areaIdParam.toString())
                .build()
                .execute(stringCallback);
    }

    /**
     * Same paged search payload as getAppointment, posted to path 1029; the reply is parsed into a
     * CReservationEntity.
     */
    @Override
    public void getCReservation(int page, String keyword_house_name, GenericsCallback<CReservationEntity> stringCallback) {
        appCode = String.valueOf(AppUtils.getVersionCode(mContext));
        token = PreferencesUtils.getString(mContext, "app_token");
        PageParam pageParam = new PageParam();
        pageParam.page = page;
        pageParam.keyword_house_name = keyword_house_name;
        OkHttpUtils.post()
                .addParams("app_version", appCode)    //设置版本号
                .addHeader("Authorization", "Bearer " + token)
                .url(Urls.WEB_SERVER_PATH + "1029/android")
                .addParams("data", pageParam.toString())
                .build()
                .execute(stringCallback);
    }

    /**
     * Sends one id in an AreaIdParam to path 1031 and delivers a CReservationDetailEntity to the
     * callback.
     */
    @Override
    public void getCReservationDetail(String id, GenericsCallback<CReservationDetailEntity> stringCallback) {
        appCode = String.valueOf(AppUtils.getVersionCode(mContext));
        token = PreferencesUtils.getString(mContext, "app_token");
        AreaIdParam areaIdParam = new AreaIdParam();
        areaIdParam.id = id;
        OkHttpUtils.post()
                .addParams("app_version", appCode)    //设置版本号
                .addHeader("Authorization", "Bearer " + token)
                .url(Urls.WEB_SERVER_PATH + "1031/android")
                .addParams("data", areaIdParam.toString())
                .build()
                .execute(stringCallback);
    }

    @Override
    public void getBrokerReservation(int page, GenericsCallback<CReservationEntity> stringCallback) {

    }


    /**
     * Paged search with keyword_house_name like getCReservation, but posted to path 1098 and
     * parsed into a BReservationEntity.
     */
    @Override
    public void getBReservation(int page, String keyword_house_name, GenericsCallback<BReservationEntity> stringCallback) {
        appCode = String.valueOf(AppUtils.getVersionCode(mContext));
        token = PreferencesUtils.getString(mContext, "app_token");
        PageParam pageParam = new PageParam();
        pageParam.page = page;
        pageParam.keyword_house_name = keyword_house_name;
        OkHttpUtils.post()
                .addParams("app_version", appCode)    //设置版本号
                .addHeader("Authorization", "Bearer " + token)
                .url(Urls.WEB_SERVER_PATH + "1098/android")
                .addParams("data", pageParam.toString())
                .build()
                .execute(stringCallback);
    }

    /**
     * Sends one id in an AreaIdParam to path 1100; the reply is a BReservationDetailEntity.
     */
    @Override
    public void getBReservationDetail(String id, GenericsCallback<BReservationDetailEntity> stringCallback) {
        appCode = String.valueOf(AppUtils.getVersionCode(mContext));
        token = PreferencesUtils.getString(mContext, "app_token");
        AreaIdParam areaIdParam = new AreaIdParam();
        areaIdParam.id = id;
        OkHttpUtils.post()
                .addParams("app_version", appCode)    //设置版本号
                .addHeader("Authorization", "Bearer " + token)
                .url(Urls.WEB_SERVER_PATH + "1100/android")
                .addParams("data", areaIdParam.toString())
                .build()
                .execute(stringCallback);
    }

    /**
     * Uses a PreorderInfoParam holding house_preorder_id rather than the generic id param, posts
     * it to path 1126 and parses the reply into a CReservationOrderInfoEntity.
     */
    @Override
    public void getCReservationOrdeerInfo(String house_preorder_id, GenericsCallback<CReservationOrderInfoEntity> stringCallback) {
        appCode = String.valueOf(AppUtils.getVersionCode(mContext));
        token = PreferencesUtils.getString(mContext, "app_token");
        PreorderInfoParam preorderInfoParam = new PreorderInfoParam();
        preorderInfoParam.house_preorder_id = house_preorder_id;
        OkHttpUtils.post()
                .addParams("app_version", appCode)    //设置版本号
                .addHeader("Authorization", "Bearer " + token)
                .url(Urls.WEB_SERVER_PATH + "1126/android")
                .addParams("data", preorderInfoParam.toString())
                .build()
                .execute(stringCallback);
    }

    /**
     * Sends avatar, nickname, sex, age and contact_phone, all as strings, to path 1046. Every
     * field is copied as given, so a value left empty or null by the caller is sent that way
     * rather than being skipped.
     */
    @Override
    public void saveEditInfo(String avatar, String nickname, String sex, String age, String contact_phone, GenericsCallback<EditSelfInfoEntity> stringCallback) {
        appCode = String.valueOf(AppUtils.getVersionCode(mContext));
        token = PreferencesUtils.getString(mContext, "app_token");
        EditSelfInfoParam editSelfInfoParam = new EditSelfInfoParam();
        editSelfInfoParam.avatar = avatar;
        editSelfInfoParam.nickname = nickname;
        editSelfInfoParam.sex = sex;
        editSelfInfoParam.age = age;
        editSelfInfoParam.contact_phone = contact_phone;
        OkHttpUtils.post()
                .addParams("app_version", appCode)    //设置版本号
                .addHeader("Authorization", "Bearer " + token)
                .url(Urls.WEB_SERVER_PATH + "1046/android")
                .addParams("data", editSelfInfoParam.toString())
                .build()
                .execute(stringCallback);
    }

    /**
     * Takes no input and posts an empty data field to path 1065; the reply is parsed into a
     * CustomerGetInfoEntity.
     */
    @Override
    public void getCustomEditInfo(GenericsCallback<CustomerGetInfoEntity> stringCallback) {
        appCode = String.valueOf(AppUtils.getVersionCode(mContext));
        token = PreferencesUtils.getString(mContext, "app_token");
        OkHttpUtils.post()
                .addParams("app_version", appCode)    //设置版本号
                .addHeader("Authorization", "Bearer " + token)
                .url(Urls.WEB_SERVER_PATH + "1065/android")
                .addParams("data", "")
                .build()
                .execute(stringCallback);
    }

    /**
     * Posts an empty data field to path 1113 and delivers a ProvinceEntity.
     */
    @Override
    public void getProvince(GenericsCallback<ProvinceEntity> stringCallback) {
        appCode = String.valueOf(AppUtils.getVersionCode(mContext));
        token = PreferencesUtils.getString(mContext, "app_token");
        OkHttpUtils.post()
                .addParams("app_version", appCode)    //设置版本号
                .addHeader("Authorization", "Bearer " + token)
                .url(Urls.WEB_SERVER_PATH + "1113/android")
                .addParams("data", "")
                .build()
                .execute(stringCallback);
    }

    /**
     * Sends one id in an AreaIdParam to path 1112. Its callback type is ProvinceEntity, the same
     * as getProvince, so one entity class serves both replies.
     */
    @Override
    public void getCityDis(String id, GenericsCallback<ProvinceEntity> stringCallback) {
        appCode = String.valueOf(AppUtils.getVersionCode(mContext));
        token = PreferencesUtils.getString(mContext, "app_token");
        AreaIdParam areaIdParam = new AreaIdParam();
        areaIdParam.id = id;
        OkHttpUtils.post()
                .addParams("app_version", appCode)    //设置版本号
                .addHeader("Authorization", "Bearer " + token)
                .url(Urls.WEB_SERVER_PATH + "1112/android")
                .addParams("data", areaIdParam.toString())
                .build()
                .execute(stringCallback);
    }

    // 新建新房
    @Override
    public void AddNewHouse(String project_name, String project_img, String layout_img, String developer, String pro_id, String city_id, String area_id, String address,
                            String price, String property, String build_area, String house_label, String remark, GenericsCallback<SaveSuccessEntity> stringCallback) {
        // Copies thirteen string fields, including pro_id, city_id and area_id as text, into an
        // AddNewHouseParam and posts them to path 1226; the reply is a SaveSuccessEntity.
        appCode = String.valueOf(AppUtils.getVersionCode(mContext));
        token = PreferencesUtils.getString(mContext, "app_token");
        AddNewHouseParam addNewHouseParam = new AddNewHouseParam();
        addNewHouseParam.project_name = project_name;
        addNewHouseParam.project_img = project_img;
        addNewHouseParam.layout_img = layout_img;
        addNewHouseParam.developer = developer;
        addNewHouseParam.pro_id = pro_id;
        addNewHouseParam.city_id = city_id;
        addNewHouseParam.area_id = area_id;
        addNewHouseParam.address = address;
        addNewHouseParam.price = price;
        addNewHouseParam.property = property;
        addNewHouseParam.build_area = build_area;
        addNewHouseParam.house_label = house_label;
        addNewHouseParam.remark = remark;
        // Writes the same toString text that becomes the data field to the Android log under the
        // tag AddNewHouse===, before the request is sent.
        Log.i("AddNewHouse===", addNewHouseParam.toString());
        OkHttpUtils.post()
                .addParams("app_version", appCode)    //设置版本号
                .addHeader("Authorization", "Bearer " + token)
                .url(Urls.WEB_SERVER_PATH + "1226/android")
                .addParams("data", addNewHouseParam.toString())
                .build()
                .execute(stringCallback);
    }

    // 新建旧房
    @Override
    public void AddOldHouse(String project_name, String project_img, String layout_img, String pro_id, String city_id, String area_id, String address, String price,
                            String property, String build_area, String orient, String renovation, String house_label, String remark, int business_circles_id, GenericsCallback<SaveSuccessEntity> stringCallback) {
        // Unlike AddNewHouse there is no developer field; instead orient, renovation and an int
        // business_circles_id are added. The payload goes to path 1227 and the reply is a
        // SaveSuccessEntity.
        appCode = String.valueOf(AppUtils.getVersionCode(mContext));
        token = PreferencesUtils.getString(mContext, "app_token");
        AddOldHouseParam addOldHouseParam = new AddOldHouseParam();
        addOldHouseParam.project_name = project_name;
        addOldHouseParam.project_img = project_img;
        addOldHouseParam.layout_img = layout_img;
        addOldHouseParam.pro_id = pro_id;
        addOldHouseParam.city_id = city_id;
        addOldHouseParam.area_id = area_id;
        addOldHouseParam.address = address;
        addOldHouseParam.price = price;
        addOldHouseParam.property = property;
        addOldHouseParam.build_area = build_area;
        addOldHouseParam.orient = orient;
        addOldHouseParam.renovation = renovation;
        addOldHouseParam.house_label = house_label;
        addOldHouseParam.remark = remark;
        addOldHouseParam.business_circles_id = business_circles_id;
        OkHttpUtils.post()
                .addParams("app_version", appCode)    //设置版本号
                .addHeader("Authorization", "Bearer " + token)
                .url(Urls.WEB_SERVER_PATH + "1227/android")
                .addParams("data", addOldHouseParam.toString())
                .build()
                .execute(stringCallback);
    }

    // 新建租房
    @Override
    public void AddRentHouse(String project_name, String project_img, String pro_id, String city_id, String area_id, String address, String price, String payment,
                             String rent_type, String layout, String property, String build_area, String orient, String renovation, String house_label, String remark, int business_circles_id, GenericsCallback<SaveSuccessEntity> stringCallback) {
        // Rental variant: it has payment, rent_type and layout but no layout_img. Fields are
        // assigned in a different order from the parameters, each exactly once, and the payload is
        // posted to path 1228.
        appCode = String.valueOf(AppUtils.getVersionCode(mContext));
        token = PreferencesUtils.getString(mContext, "app_token");
        AddRentHouseParam addRentHouseParam = new AddRentHouseParam();
        addRentHouseParam.project_name = project_name;
        addRentHouseParam.project_img = project_img;
        addRentHouseParam.pro_id = pro_id;
        addRentHouseParam.city_id = city_id;
        addRentHouseParam.area_id = area_id;
        addRentHouseParam.address = address;
        addRentHouseParam.price = price;
        addRentHouseParam.payment = payment;
        addRentHouseParam.property = property;
        addRentHouseParam.build_area = build_area;
        addRentHouseParam.layout = layout;
        addRentHouseParam.orient = orient;
        addRentHouseParam.renovation = renovation;
        addRentHouseParam.rent_type = rent_type;
        addRentHouseParam.house_label = house_label;
        addRentHouseParam.remark = remark;
        addRentHouseParam.business_circles_id = business_circles_id;
        OkHttpUtils.post()
                .addParams("app_version", appCode)    //设置版本号
                .addHeader("Authorization", "Bearer " + token)
                .url(Urls.WEB_SERVER_PATH + "1228/android")
                .addParams("data", addRentHouseParam.toString())
                .build()
                .execute(stringCallback);
    }

    // 编辑 新房
    @Override
    public void EditNewHouse(String house_id, String project_name, String project_img, String layout_img, String developer, String pro_id, String city_id, String area_id, String address,
                             String price, String property, String build_area, String house_label, String remark, GenericsCallback<SaveSuccessEntity> stringCallback) {
        // Carries the same fields as AddNewHouse plus house_id, which names the listing to change;
        // it is posted to path 1260 rather than 1226.
        appCode = String.valueOf(AppUtils.getVersionCode(mContext));
        token = PreferencesUtils.getString(mContext, "app_token");
        EditNewHouseParam editNewHouseParam = new EditNewHouseParam();
        editNewHouseParam.house_id = house_id;
        editNewHouseParam.project_name = project_name;
        editNewHouseParam.project_img = project_img;
        editNewHouseParam.layout_img = layout_img;
        editNewHouseParam.developer = developer;
        editNewHouseParam.pro_id = pro_id;
        editNewHouseParam.city_id = city_id;
        editNewHouseParam.area_id = area_id;
        editNewHouseParam.address = address;
        editNewHouseParam.price = price;
        editNewHouseParam.property = property;
        editNewHouseParam.build_area = build_area;
        editNewHouseParam.house_label = house_label;
        editNewHouseParam.remark = remark;
        OkHttpUtils.post()
                .addParams("app_version", appCode)    //设置版本号
                .addHeader("Authorization", "Bearer " + token)
                .url(Urls.WEB_SERVER_PATH + "1260/android")
                .addParams("data", editNewHouseParam.toString())
                .build()
                .execute(stringCallback);
    }

    // 编辑 旧房
    @Override
    public void EditOldHouse(String house_id, String project_name, String project_img, String layout_img, String pro_id, String city_id, String area_id, String address, String price,
                             String property, String build_area, String orient, String renovation, String house_lable, String remark, int business_circles_id, GenericsCallback<SaveSuccessEntity> stringCallback) {
        // Builds an EditNewHouseParam and also sets orient, renovation and business_circles_id on
        // it, then posts to path 1261. The parameter spelled house_lable is written into the
        // house_label field.
        appCode = String.valueOf(AppUtils.getVersionCode(mContext));
        token = PreferencesUtils.getString(mContext, "app_token");
        EditNewHouseParam editNewHouseParam = new EditNewHouseParam();
        editNewHouseParam.house_id = house_id;
        editNewHouseParam.project_name = project_name;
        editNewHouseParam.project_img = project_img;
        editNewHouseParam.layout_img = layout_img;
        editNewHouseParam.pro_id = pro_id;
        editNewHouseParam.city_id = city_id;
        editNewHouseParam.area_id = area_id;
        editNewHouseParam.address = address;
        editNewHouseParam.price = price;
        editNewHouseParam.property = property;
        editNewHouseParam.build_area = build_area;
        editNewHouseParam.orient = orient;
        editNewHouseParam.renovation = renovation;
        editNewHouseParam.house_label = house_lable;
        editNewHouseParam.remark = remark;
        editNewHouseParam.business_circles_id = business_circles_id;
        OkHttpUtils.post()
                .addParams("app_version", appCode)    //设置版本号
                .addHeader("Authorization", "Bearer " + token)
                .url(Urls.WEB_SERVER_PATH + "1261/android")
                .addParams("data", editNewHouseParam.toString())
                .build()
                .execute(stringCallback);
    }

    // 编辑 租房
    @Override
    public void EditRentHouse(String house_id, String project_name, String project_img, String pro_id, String city_id, String area_id, String address, String price, String payment,
                              String rent_type, String layout, String property, String build_area, String orient, String renovation, String house_label, String remark, int business_circles_id, GenericsCallback<SaveSuccessEntity> stringCallback) {
        // Rental edit: the AddRentHouse fields plus house_id, posted to path 1262 with a
        // SaveSuccessEntity reply.
        appCode = String.valueOf(AppUtils.getVersionCode(mContext));
        token = PreferencesUtils.getString(mContext, "app_token");
        EditRentHouseParam editRentHouseParam = new EditRentHouseParam();
        editRentHouseParam.house_id = house_id;
        editRentHouseParam.project_name = project_name;
        editRentHouseParam.project_img = project_img;
        editRentHouseParam.pro_id = pro_id;
        editRentHouseParam.city_id = city_id;
        editRentHouseParam.area_id = area_id;
        editRentHouseParam.address = address;
        editRentHouseParam.price = price;
        editRentHouseParam.payment = payment;
        editRentHouseParam.rent_type = rent_type;
        editRentHouseParam.layout = layout;
        editRentHouseParam.property = property;
        editRentHouseParam.build_area = build_area;
        editRentHouseParam.orient = orient;
        editRentHouseParam.renovation = renovation;
        editRentHouseParam.house_label = house_label;
        editRentHouseParam.remark = remark;
        editRentHouseParam.business_circles_id = business_circles_id;
        OkHttpUtils.post()
                .addParams("app_version", appCode)    //设置版本号
                .addHeader("Authorization", "Bearer " + token)
                .url(Urls.WEB_SERVER_PATH + "1262/android")
                .addParams("data", editRentHouseParam.toString())
                .build()
                .execute(stringCallback);
    }

    // 获取新房列表
    @Override
    public void getNewHouseList(int page, String keyword, GenericsCallback<NewHouseListEntity> stringCallback) {
        // Sends a SearchParam with keyword and page to path 1038. getOldHouseList,
        // getRentHouseList and getTopicHouseList send the same shape and share the
        // NewHouseListEntity reply type, differing only in path.
        appCode = String.valueOf(AppUtils.getVersionCode(mContext));
        token = PreferencesUtils.getString(mContext, "app_token");
        SearchParam searchParam = new SearchParam();
        searchParam.keyword = keyword;
        searchParam.page = page;
        OkHttpUtils.post()
                .addParams("app_version", appCode)    //设置版本号
                .addHeader("Authorization", "Bearer " + token)
                .url(Urls.WEB_SERVER_PATH + "1038/android")
                .addParams("data", searchParam.toString())
                .build()
                .execute(stringCallback);
    }

    // 获取旧房列表
    @Override
    public void getOldHouseList(int page, String keyword, GenericsCallback<NewHouseListEntity> stringCallback) {
        // Same keyword and page payload as getNewHouseList, posted to path 1066.
        appCode = String.valueOf(AppUtils.getVersionCode(mContext));
        token = PreferencesUtils.getString(mContext, "app_token");
        SearchParam searchParam = new SearchParam();
        searchParam.keyword = keyword;
        searchParam.page = page;
        OkHttpUtils.post()
                .addParams("app_version", appCode)    //设置版本号
                .addHeader("Authorization", "Bearer " + token)
                .url(Urls.WEB_SERVER_PATH + "1066/android")
                .addParams("data", searchParam.toString())
                .build()
                .execute(stringCallback);
    }

    // 获取租房列表
    @Override
    public void getRentHouseList(int page, String keyword, GenericsCallback<NewHouseListEntity> stringCallback) {
        // Same keyword and page payload as getNewHouseList, posted to path 1067.
        appCode = String.valueOf(AppUtils.getVersionCode(mContext));
        token = PreferencesUtils.getString(mContext, "app_token");
        SearchParam searchParam = new SearchParam();
        searchParam.keyword = keyword;
        searchParam.page = page;
        OkHttpUtils.post()
                .addParams("app_version", appCode)    //设置版本号
                .addHeader("Authorization", "Bearer " + token)
                .url(Urls.WEB_SERVER_PATH + "1067/android")
                .addParams("data", searchParam.toString())
                .build()
                .execute(stringCallback);
    }

    @Override
    public void getTopicHouseList(int page, String keyword, GenericsCallback<NewHouseListEntity> stringCallback) {
        // Same keyword and page payload as getNewHouseList, posted to path 2843; the reply is
        // again parsed into a NewHouseListEntity.
        appCode = String.valueOf(AppUtils.getVersionCode(mContext));
        token = PreferencesUtils.getString(mContext, "app_token");
        SearchParam searchParam = new SearchParam();
        searchParam.keyword = keyword;
        searchParam.page = page;
        OkHttpUtils.post()
                .addParams("app_version", appCode)    //设置版本号
                .addHeader("Authorization", "Bearer " + token)
                .url(Urls.WEB_SERVER_PATH + "2843/android")
                .addParams("data", searchParam.toString())
                .build()
                .execute(stringCallback);
    }

    // 删除房源列表
    @Override
    public void deleteHouseList(String house_id, GenericsCallback<SaveSuccessEntity> stringCallback) {
        // Sends only house_id in a DeleteParam to path 1051, and the reply is a SaveSuccessEntity.
        appCode = String.valueOf(AppUtils.getVersionCode(mContext));
        token = PreferencesUtils.getString(mContext, "app_token");
        DeleteParam deleteParam = new DeleteParam();
        deleteParam.house_id = house_id;
        OkHttpUtils.post()
                .addParams("app_version", appCode)    //设置版本号
                .addHeader("Authorization", "Bearer " + token)
                .url(Urls.WEB_SERVER_PATH + "1051/android")
                .addParams("data", deleteParam.toString())
                .build()
                .execute(stringCallback);
    }

    // 获取经纪人信息
    @Override
    public void getBrokerInfo(GenericsCallback<BrokerInfoEntity> stringCallback) {
        // Takes no input; it posts an empty data field to path 1258 and delivers a
        // BrokerInfoEntity.
        appCode = String.valueOf(AppUtils.getVersionCode(mContext));
        token = PreferencesUtils.getString(mContext, "app_token");
        OkHttpUtils.post()
                .addParams("app_version", appCode)    //设置版本号
                .addHeader("Authorization", "Bearer " + token)
                .url(Urls.WEB_SERVER_PATH + "1258/android")
                .addParams("data", "")
                .build()
                .execute(stringCallback);
    }

    // 请求默认会员信息
    @Override
    public void getLevel(GenericsCallback<LevelEntity> stringCallback) {
        // Takes no input; it posts an empty data field to path 1054 and delivers a LevelEntity.
        appCode = String.valueOf(AppUtils.getVersionCode(mContext));
        token = PreferencesUtils.getString(mContext, "app_token");
        OkHttpUtils.post()
                .addParams("app_version", appCode)    //设置版本号
                .addHeader("Authorization", "Bearer " + token)
                .url(Urls.WEB_SERVER_PATH + "1054/android")
                .addParams("data", "")
                .build()
                .execute(stringCallback);
    }

    // 请求历史直播
    @Override
    public void getHisLive(int page, GenericsCallback<HisLiveEntity> stringCallback) {
        // The PageParam is filled before the version and token are read; the two steps are
        // independent, so this order gives the same request as the other methods. Only page is set
        // and the request goes to path 1052.
        PageParam pageParam = new PageParam();
        pageParam.page = page;
        appCode = String.valueOf(AppUtils.getVersionCode(mContext));
        token = PreferencesUtils.getString(mContext, "app_token");
        OkHttpUtils.post()
                .addParams("app_version", appCode)    //设置版本号
                .addHeader("Authorization", "Bearer " + token)
                .url(Urls.WEB_SERVER_PATH + "1052/android")
                .addParams("data", pageParam.toString())
                .build()
                .execute(stringCallback);
    }

    // 请求奖励列表
    @Override
    public void getRewardList(int page, int broker_id, GenericsCallback<RewardListEntity> stringCallback) {
        // Uses setters rather than public fields; the broker_id argument is passed to
        // setBroker_uid, so it travels under the name broker_uid together with the page number to
        // path 1045.
        MoccaApilmplParam moccaApilmplParam = new MoccaApilmplParam();
        moccaApilmplParam.setPage(page);
        moccaApilmplParam.setBroker_uid(broker_id);
        // Logs the serialized param under the tag Urls.REWARD_LIST as literal text; the tag is
        // this string itself, not the value of any constant in Urls.
        Log.i("Urls.REWARD_LIST", moccaApilmplParam.toString());
        appCode = String.valueOf(AppUtils.getVersionCode(mContext));
        token = PreferencesUtils.getString(mContext, "app_token");
        OkHttpUtils.post()
                .addParams("app_version", appCode)    //设置版本号
                .addHeader("Authorization", "Bearer " + token)
                .url(Urls.WEB_SERVER_PATH + "1045/android")
                .addParams("data", moccaApilmplParam.toString())
                .build()
                .execute(stringCallback);
    }

    // 请求奖励金记录
    @Override
    public void getRecordCash(int page, String search, GenericsCallback<RecordCashEntity> stringCallback) {
        // Uses the search field of PageParam rather than keyword_house_name, so the same class
        // carries a different filter here; the request goes to path 1044 with a RecordCashEntity
        // reply.
        PageParam pageParam = new PageParam();
        pageParam.page = page;
        pageParam.search = search;
        appCode = String.valueOf(AppUtils.getVersionCode(mContext));
        token = PreferencesUtils.getString(mContext, "app_token");
        OkHttpUtils.post()
                .addParams("app_version", appCode)    //设置版本号
                .addHeader("Authorization", "Bearer " + token)
                .url(Urls.WEB_SERVER_PATH + "1044/android")
                .addParams("data", pageParam.toString())
                .build()
                .execute(stringCallback);
    }

    // 请求我的帐户数据
    @Override
    public void getAccountBlance(String role_type, GenericsCallback<AccountBlanceEntity> stringCallback) {
        // Sends role_type through MyZhanghuParams' setter to path 1034, and the reply is an
        // AccountBlanceEntity.
        MyZhanghuParams myZhanghuParams = new MyZhanghuParams();
        myZhanghuParams.setRole_type(role_type);
        appCode = String.valueOf(AppUtils.getVersionCode(mContext));
        token = PreferencesUtils.getString(mContext, "app_token");
        OkHttpUtils.post()
                .addParams("app_version", appCode)    //设置版本号
                .addHeader("Authorization", "Bearer " + token)
                .url(Urls.WEB_SERVER_PATH + "1034/android")
                .addParams("data", myZhanghuParams.toString())
                .build()
                .execute(stringCallback);
    }

    // 请求充值记录
    @Override
    public void getRechangeRecord(int page, String search, GenericsCallback<RechargeRecordEntity> stringCallback) {
        // Same page and search payload as getRecordCash, posted to path 1047 with a
        // RechargeRecordEntity reply.
        PageParam pageParam = new PageParam();
        pageParam.page = page;
        pageParam.search = search;
        appCode = String.valueOf(AppUtils.getVersionCode(mContext));
        token = PreferencesUtils.getString(mContext, "app_token");
        OkHttpUtils.post()
                .addParams("app_version", appCode)    //设置版本号
                .addHeader("Authorization", "Bearer " + token)
                .url(Urls.WEB_SERVER_PATH + "1047/android")
                .addParams("data", pageParam.toString())
                .build()
                .execute(stringCallback);
    }

    // 请求充值挡位
    @Override
    public void getRechargePrice(GenericsCallback<RechargePriceEntity> stringCallback) {
        // Takes no input; it posts an empty data field to path 1117 and delivers a
        // RechargePriceEntity.
        appCode = String.valueOf(AppUtils.getVersionCode(mContext));
        token = PreferencesUtils.getString(mContext, "app_token");
        OkHttpUtils.post()
                .addParams("app_version", appCode)    //设置版本号
                .addHeader("Authorization", "Bearer " + token)
                .url(Urls.WEB_SERVER_PATH + "1117/android")
                .addParams("data", "")
                .build()
                .execute(stringCallback);

    }

    // 黑名单列表
    @Override
    public void getBlackList(int page, GenericsCallback<BlackListEntity> stringCallback) {
        // Sends only the page number to path 1055, with a BlackListEntity reply.
        PageParam pageParam = new PageParam();
        pageParam.page = page;
        appCode = String.valueOf(AppUtils.getVersionCode(mContext));
        token = PreferencesUtils.getString(mContext, "app_token");
        OkHttpUtils.post()
                .addParams("app_version", appCode)    //设置版本号
                .addHeader("Authorization", "Bearer " + token)
                .url(Urls.WEB_SERVER_PATH + "1055/android")
                .addParams("data", pageParam.toString())
                .build()
                .execute(stringCallback);
    }

    // 通讯方法请求直播代办
    @Override
    public void getBrokerLiveTask(int page, GenericsCallback<BrokerLiveTaskEntity> stringCallback) {
        // Sends only the page number to path 1074 and parses the reply into a
        // BrokerLiveTaskEntity.
        PageParam pageParam = new PageParam();
        pageParam.page = page;
        appCode = String.valueOf(AppUtils.getVersionCode(mContext));
        token = PreferencesUtils.getString(mContext, "app_token");
        OkHttpUtils.post()
                .addParams("app_version", appCode)    //设置版本号
                .addHeader("Authorization", "Bearer " + token)
                .url(Urls.WEB_SERVER_PATH + "1074/android")
                .addParams("data", pageParam.toString())
                .build()
                .execute(stringCallback);
    }

    // 通讯方法请求委卖代办
    @Override
    public void getBrokerDelegTask(int page, GenericsCallback<BrokerDelegTaskEntity> stringCallback) {
        // Sends only the page number to path 1133 and parses the reply into a
        // BrokerDelegTaskEntity.
        PageParam pageParam = new PageParam();
        pageParam.page = page;
        appCode = String.valueOf(AppUtils.getVersionCode(mContext));
        token = PreferencesUtils.getString(mContext, "app_token");
        OkHttpUtils.post()
                .addParams("app_version", appCode)    //设置版本号
                .addHeader("Authorization", "Bearer " + token)
                .url(Urls.WEB_SERVER_PATH + "1133/android")
                .addParams("data", pageParam.toString())
                .build()
                .execute(stringCallback);
    }

    // 通讯方法请求直播代办详情
    @Override
    public void getBrokerLiveTaskDetail(int invite_house_wait_id, GenericsCallback<BrokerLiveTaskDetailEntity> stringCallback) {
        // Takes an int invite_house_wait_id, unlike the string ids of most detail calls, wraps it
        // in a BrokerTaskDetailParam and posts it to path 1076.
        BrokerTaskDetailParam brokerTaskDetailParam = new BrokerTaskDetailParam();
        brokerTaskDetailParam.invite_house_wait_id = invite_house_wait_id;
        appCode = String.valueOf(AppUtils.getVersionCode(mContext));
        token = PreferencesUtils.getString(mContext, "app_token");
        OkHttpUtils.post()
                .addParams("app_version", appCode)    //设置版本号
                .addHeader("Authorization", "Bearer " + token)
                .url(Urls.WEB_SERVER_PATH + "1076/android")
                .addParams("data", brokerTaskDetailParam.toString())
                .build()
                .execute(stringCallback);
    }

    // 通讯方法请求委卖代办详情
    @Override
    public void getBrokerDelegTaskDetail(String entrusts_house_id, GenericsCallback<BrokerDelegTaskDetailEntity> stringCallback) {
        // Reuses DelegSaleDetailParam with entrusts_house_id, the same param class as the
        // delegation calls below, but posts to path 1134 and expects a
        // BrokerDelegTaskDetailEntity.
        DelegSaleDetailParam delegSaleDetailParam = new DelegSaleDetailParam();
        delegSaleDetailParam.entrusts_house_id = entrusts_house_id;
        appCode = String.valueOf(AppUtils.getVersionCode(mContext));
        token = PreferencesUtils.getString(mContext, "app_token");
        OkHttpUtils.post()
                .addParams("app_version", appCode)    //设置版本号
                .addHeader("Authorization", "Bearer " + token)
                .url(Urls.WEB_SERVER_PATH + "1134/android")
                .addParams("data", delegSaleDetailParam.toString())
                .build()
                .execute(stringCallback);
    }

    // 请求发布委卖房源
    @Override
    public void getFreeSaleHouse(int pro_id, int city_id, int area_id, String project_name, String address, double price, int commission_type, double commission, String contacts,
                                 String contacts_mobile, String remarks, GenericsCallback<FreeSaleHouseEntity> stringCallback) {
        // Area ids are ints here, while the house-creation methods take them as strings. price and
        // commission are doubles, and commission_type is an int that decides how commission is
        // read on the server side; the payload is posted to path 1127.
        FreeSaleHouseParam freeSaleHouseParam = new FreeSaleHouseParam();
        freeSaleHouseParam.pro_id = pro_id;
        freeSaleHouseParam.city_id = city_id;
        freeSaleHouseParam.area_id = area_id;
        freeSaleHouseParam.project_name = project_name;
        freeSaleHouseParam.address = address;
        freeSaleHouseParam.price = price;
        freeSaleHouseParam.commission_type = commission_type;
        freeSaleHouseParam.commission = commission;
        freeSaleHouseParam.contacts = contacts;
        freeSaleHouseParam.contacts_mobile = contacts_mobile;
        freeSaleHouseParam.remarks = remarks;
        // Logs the full payload, contacts and contacts_mobile included, under the tag
        // FreeSaleHouseParam before the request is sent.
        Log.i("FreeSaleHouseParam", freeSaleHouseParam.toString());
        appCode = String.valueOf(AppUtils.getVersionCode(mContext));
        token = PreferencesUtils.getString(mContext, "app_token");
        OkHttpUtils.post()
                .addParams("app_version", appCode)    //设置版本号
                .addHeader("Authorization", "Bearer " + token)
                .url(Urls.WEB_SERVER_PATH + "1127/android")
                .addParams("data", freeSaleHouseParam.toString())
                .build()
                .execute(stringCallback);
    }

    // 请求发布委租房源
    @Override
    public void getFreeRentHouse(int pro_id, int city_id, int area_id, String project_name, String address, String layout, double price, int commission_type,
                                 double commission, String contacts, String contacts_mobile, String remarks, GenericsCallback<FreeSaleHouseEntity> stringCallback) {
        // Same shape as getFreeSaleHouse plus a layout string, posted to path 1128. It shares the
        // FreeSaleHouseEntity reply type with the sale variant.
        FreeRentHouseParam freeRentHouseParam = new FreeRentHouseParam();
        freeRentHouseParam.pro_id = pro_id;
        freeRentHouseParam.city_id = city_id;
        freeRentHouseParam.area_id = area_id;
        freeRentHouseParam.project_name = project_name;
        freeRentHouseParam.address = address;
        freeRentHouseParam.layout = layout;
        freeRentHouseParam.price = price;
        freeRentHouseParam.commission_type = commission_type;
        freeRentHouseParam.commission = commission;
        freeRentHouseParam.contacts = contacts;
        freeRentHouseParam.contacts_mobile = contacts_mobile;
        freeRentHouseParam.remarks = remarks;
        appCode = String.valueOf(AppUtils.getVersionCode(mContext));
        token = PreferencesUtils.getString(mContext, "app_token");
        OkHttpUtils.post()
                .addParams("app_version", appCode)    //设置版本号
                .addHeader("Authorization", "Bearer " + token)
                .url(Urls.WEB_SERVER_PATH + "1128/android")
                .addParams("data", freeRentHouseParam.toString())
                .build()
                .execute(stringCallback);
    }

    // 我的委托列表
    @Override
    public void getMyDeleg(int page, GenericsCallback<MyDelegEntity> stringCallback) {
        // Sends only the page number to path 1129 and delivers a MyDelegEntity.
        PageParam pageParam = new PageParam();
        pageParam.page = page;
        appCode = String.valueOf(AppUtils.getVersionCode(mContext));
        token = PreferencesUtils.getString(mContext, "app_token");
        OkHttpUtils.post()
                .addParams("app_version", appCode)    //设置版本号
                .addHeader("Authorization", "Bearer " + token)
                .url(Urls.WEB_SERVER_PATH + "1129/android")
                .addParams("data", pageParam.toString())
                .build()
                .execute(stringCallback);
    }

    // 请求委卖房源详情
    @Override
    public void getDelegSaleDetail(String id, GenericsCallback<DelegSaleDetailEntity> stringCallback) {
        // Puts the id into entrusts_house_id; getDelegAccept, getCanDelegBroker and getCloseDeleg
        // build the identical payload and differ only by path (1130 here) and by reply type.
        DelegSaleDetailParam delegSaleDetailParam = new DelegSaleDetailParam();
        delegSaleDetailParam.entrusts_house_id = id;
        appCode = String.valueOf(AppUtils.getVersionCode(mContext));
        token = PreferencesUtils.getString(mContext, "app_token");
        OkHttpUtils.post()
                .addParams("app_version", appCode)    //设置版本号
                .addHeader("Authorization", "Bearer " + token)
                .url(Urls.WEB_SERVER_PATH + "1130/android")
                .addParams("data", delegSaleDetailParam.toString())
                .build()
                .execute(stringCallback);
    }

    // 请求接受委卖房源
    @Override
    public void getDelegAccept(String id, GenericsCallback<SaveSuccessEntity> stringCallback) {
        // Same entrusts_house_id payload as getDelegSaleDetail, posted to path 1136; the reply is
        // only a SaveSuccessEntity.
        DelegSaleDetailParam delegSaleDetailParam = new DelegSaleDetailParam();
        delegSaleDetailParam.entrusts_house_id = id;
        appCode = String.valueOf(AppUtils.getVersionCode(mContext));
        token = PreferencesUtils.getString(mContext, "app_token");
        OkHttpUtils.post()
                .addParams("app_version", appCode)    //设置版本号
                .addHeader("Authorization", "Bearer " + token)
                .url(Urls.WEB_SERVER_PATH + "1136/android")
                .addParams("data", delegSaleDetailParam.toString())
                .build()
                .execute(stringCallback);
    }

    // 请求委卖的经纪人
    @Override
    public void getCanDelegBroker(String id, GenericsCallback<CanDelegBrokerEntity> stringCallback) {
        // Same entrusts_house_id payload, posted to path 1131; the reply is a
        // CanDelegBrokerEntity.
        DelegSaleDetailParam delegSaleDetailParam = new DelegSaleDetailParam();
        delegSaleDetailParam.entrusts_house_id = id;
        appCode = String.valueOf(AppUtils.getVersionCode(mContext));
        token = PreferencesUtils.getString(mContext, "app_token");
        OkHttpUtils.post()
                .addParams("app_version", appCode)    //设置版本号
                .addHeader("Authorization", "Bearer " + token)
                .url(Urls.WEB_SERVER_PATH + "1131/android")
                .addParams("data", delegSaleDetailParam.toString())
                .build()
                .execute(stringCallback);
    }

    // 关闭委卖房源
    @Override
    public void getCloseDeleg(String id, GenericsCallback<SaveSuccessEntity> stringCallback) {
        // Same entrusts_house_id payload, posted to path 1132, with a SaveSuccessEntity reply.
        DelegSaleDetailParam delegSaleDetailParam = new DelegSaleDetailParam();
        delegSaleDetailParam.entrusts_house_id = id;
        appCode = String.valueOf(AppUtils.getVersionCode(mContext));
        token = PreferencesUtils.getString(mContext, "app_token");
        OkHttpUtils.post()
                .addParams("app_version", appCode)    //设置版本号
                .addHeader("Authorization", "Bearer " + token)
                .url(Urls.WEB_SERVER_PATH + "1132/android")
                .addParams("data", delegSaleDetailParam.toString())
                .build()
                .execute(stringCallback);
    }

    // 充值下单
    @Override
    public void getRechargeOrder(int amount, int diamond, String pay_way, GenericsCallback<RechargeOrderEntity> stringCallback) {
        // amount and diamond are both ints sent as given, with no check here that they agree with
        // each other or with a price level from getRechargePrice; pay_way is a free string. The
        // request goes to path 1139.
        RechargeOrderParam rechargeOrderParam = new RechargeOrderParam();
        rechargeOrderParam.amount = amount;
        rechargeOrderParam.diamond = diamond;
        rechargeOrderParam.pay_way = pay_way;
        appCode = String.valueOf(AppUtils.getVersionCode(mContext));
        token = PreferencesUtils.getString(mContext, "app_token");
        OkHttpUtils.post()
                .addParams("app_version", appCode)    //设置版本号
                .addHeader("Authorization", "Bearer " + token)
                .url(Urls.WEB_SERVER_PATH + "1139/android")
                .addParams("data", rechargeOrderParam.toString())
                .build()
                .execute(stringCallback);
    }

    // 请求意见反馈接口
    @Override
    public void getOption(String content, GenericsCallback<SaveSuccessEntity> stringCallback) {
        // Sends the content text in an OptionParam to path 1059; an empty string is posted as is,
        // with no length check in this method.
        OptionParam optionParam = new OptionParam();
        optionParam.content = content;
        appCode = String.valueOf(AppUtils.getVersionCode(mContext));
        token = PreferencesUtils.getString(mContext, "app_token");
        OkHttpUtils.post()
                .addParams("app_version", appCode)    //设置版本号
                .addHeader("Authorization", "Bearer " + token)
                .url(Urls.WEB_SERVER_PATH + "1059/android")
                .addParams("data", optionParam.toString())
                .build()
                .execute(stringCallback);
    }

    // 移出黑名单
    @Override
    public void getRemoveBlack(String black_app_uid, GenericsCallback<SaveSuccessEntity> stringCallback) {
        // Sends black_app_uid in a RemoveBlackParam to path 1057 and delivers a SaveSuccessEntity.
        RemoveBlackParam removeBlackParam = new RemoveBlackParam();
        removeBlackParam.black_app_uid = black_app_uid;
        appCode = String.valueOf(AppUtils.getVersionCode(mContext));
        token = PreferencesUtils.getString(mContext, "app_token");
        OkHttpUtils.post()
                .addParams("app_version", appCode)    //设置版本号
                .addHeader("Authorization", "Bearer " + token)
                .url(Urls.WEB_SERVER_PATH + "1057/android")
                .addParams("data", removeBlackParam.toString())
                .build()
                .execute(stringCallback);
    }

    // 消息管理
    @Override
    public void getMessageManager(GenericsCallback<MessageManagerEntity> stringCallback) {
        // Takes no input; it posts an empty data field to path 1091 and delivers a
        // MessageManagerEntity.
        appCode = String.valueOf(AppUtils.getVersionCode(mContext));
        token = PreferencesUtils.getString(mContext, "app_token");
        OkHttpUtils.post()
                .addParams("app_version", appCode)    //设置版本号
                .addHeader("Authorization", "Bearer " + token)
                .url(Urls.WEB_SERVER_PATH + "1091/android")
                .addParams("data", "")
                .build()
                .execute(stringCallback);
    }

    // 保证金详情
    @Override
    public void getDepositDetail(String id, GenericsCallback<DepositDetailEntity> stringCallback) {
        // Sets the id through IdParam's setter rather than a public field, then posts it to path
        // 1088 for a DepositDetailEntity.
        appCode = String.valueOf(AppUtils.getVersionCode(mContext));
        token = PreferencesUtils.getString(mContext, "app_token");
        IdParam idParam = new IdParam();
        idParam.setId(id);
        OkHttpUtils.post()
                .addParams("app_version", appCode)    //设置版本号
                .addHeader("Authorization", "Bearer " + token)
                .url(Urls.WEB_SERVER_PATH + "1088/android")
                .addParams("data", idParam.toString())
                .build()
                .execute(stringCallback);
    }

    // 带看记录详情
    @Override
    public void getLookLive(String id, int page, GenericsCallback<LookLiveEntity> stringCallback) {
        // The id argument fills live_record_id and page selects the page; the request goes to path
        // 1053 and the reply is a LookLiveEntity.
        appCode = String.valueOf(AppUtils.getVersionCode(mContext));
        token = PreferencesUtils.getString(mContext, "app_token");
        LookLiveParam lookLiveParam = new LookLiveParam();
        lookLiveParam.live_record_id = id;
        lookLiveParam.page = page;
        OkHttpUtils.post()
                .addParams("app_version", appCode)    //设置版本号
                .addHeader("Authorization", "Bearer " + token)
                .url(Urls.WEB_SERVER_PATH + "1053/android")
                .addParams("data", lookLiveParam.toString())
                .build()
                .execute(stringCallback);
    }

    // 房源直播记录详情
    @Override
    public void getLiveRecord(String live_record_id, int page, GenericsCallback<LiveRecordEntity> stringCallback) {
        // Same LookLiveParam payload as getLookLive, but posted to path 1164 and parsed into a
        // LiveRecordEntity.
        appCode = String.valueOf(AppUtils.getVersionCode(mContext));
        token = PreferencesUtils.getString(mContext, "app_token");
        LookLiveParam lookLiveParam = new LookLiveParam();
        lookLiveParam.live_record_id = live_record_id;
        lookLiveParam.page = page;
        OkHttpUtils.post()
                .addParams("app_version", appCode)    //设置版本号
                .addHeader("Authorization", "Bearer " + token)
                .url(Urls.WEB_SERVER_PATH + "1164/android")
                .addParams("data", lookLiveParam.toString())
                .build()
                .execute(stringCallback);
    }

    // 房源标签
    @Override
    public void getHouseLable(String house_type, GenericsCallback<HouseLableEntity> stringCallback) {
        // Sends house_type as a string in a HouseLableParam to path 1169.
        appCode = String.valueOf(AppUtils.getVersionCode(mContext));
        token = PreferencesUtils.getString(mContext, "app_token");
        HouseLableParam houseLableParam = new HouseLableParam();
        houseLableParam.house_type = house_type;
        OkHttpUtils.post()
                .addParams("app_version", appCode)    //设置版本号
                .addHeader("Authorization", "Bearer " + token)
                .url(Urls.WEB_SERVER_PATH + "1169/android")
                .addParams("data", houseLableParam.toString())
                .build()
                .execute(stringCallback);
    }

    // 版本号
    @Override
    public void getVersion(String app_version, GenericsCallback<VersionEntity> stringCallback) {
        // Two version values travel together: the form field app_version carries this build's
        // version code from appCode, while the caller's app_version argument goes inside the data
        // payload. With a build of 12 and an argument of "15", the form field is 12 and the data
        // carries 15.
        appCode = String.valueOf(AppUtils.getVersionCode(mContext));
        token = PreferencesUtils.getString(mContext, "app_token");
        VersionParam versionParam = new VersionParam();
        versionParam.app_version = app_version;
        OkHttpUtils.post()
                .addParams("app_version", appCode)    //设置版本号
                .addHeader("Authorization", "Bearer " + token)
                .url(Urls.WEB_SERVER_PATH + "1172/android")
                .addParams("data", versionParam.toString())
                .build()
                .execute(stringCallback);
    }

    // 我的粉丝
    @Override
    public void getCFans(int page, GenericsCallback<CFansEntity> stringCallback) {
        // Sends only the page number through a CFansParam to path 1181.
        appCode = String.valueOf(AppUtils.getVersionCode(mContext));
        token = PreferencesUtils.getString(mContext, "app_token");
        CFansParam cFansParam = new CFansParam();
        cFansParam.page = page;
        OkHttpUtils.post()
                .addParams("app_version", appCode)    //设置版本号
                .addHeader("Authorization", "Bearer " + token)
                .url(Urls.WEB_SERVER_PATH + "1181/android")
                .addParams("data", cFansParam.toString())
                .build()
                .execute(stringCallback);
    }

    // 地图区域内的经纪人
    @Override
    public void getBroker(double lat_tl, double lng_tl, double lat_br, double lng_br, GenericsCallback<MapFindBrokerEntity> stringCallback) {
        // Sends only the two corner coordinate pairs, lat_tl/lng_tl and lat_br/lng_br, in a
        // MapFindBroker to path 1189, and the reply is a MapFindBrokerEntity.
        appCode = String.valueOf(AppUtils.getVersionCode(mContext));
        token = PreferencesUtils.getString(mContext, "app_token");
        MapFindBroker mapFindBroker = new MapFindBroker();
        mapFindBroker.lat_tl = lat_tl;
        mapFindBroker.lng_tl = lng_tl;
        mapFindBroker.lat_br = lat_br;
        mapFindBroker.lng_br = lng_br;
        OkHttpUtils.post()
                .addParams("app_version", appCode)    //设置版本号
                .addHeader("Authorization", "Bearer " + token)
                .url(Urls.WEB_SERVER_PATH + "1189/android")
                .addParams("data", mapFindBroker.toString())
                .build()
                .execute(stringCallback);
    }

    // 首页特别关注
    @Override
    public void getHomeAttention(GenericsCallback<HomeAttentionEntity> stringCallback) {
        // Unlike the no-argument methods that post an empty data field, this chain adds no data
        // field at all; only app_version and the Authorization header are sent to path 1210.
        appCode = String.valueOf(AppUtils.getVersionCode(mContext));
        token = PreferencesUtils.getString(mContext, "app_token");
        OkHttpUtils.post()
                .addParams("app_version", appCode)    //设置版本号
                .addHeader("Authorization", "Bearer " + token)
                .url(Urls.WEB_SERVER_PATH + "1210/android")
                .build()
                .execute(stringCallback);
    }

    // 猜你喜欢
    @Override
    public void getGuessLike(GenericsCallback<HomeAttentionEntity> stringCallback) {
        // Same request shape as getHomeAttention, with no data field, posted to path 1211. It
        // shares the HomeAttentionEntity reply type.
        appCode = String.valueOf(AppUtils.getVersionCode(mContext));
        token = PreferencesUtils.getString(mContext, "app_token");
        OkHttpUtils.post()
                .addParams("app_version", appCode)    //设置版本号
                .addHeader("Authorization", "Bearer " + token)
                .url(Urls.WEB_SERVER_PATH + "1211/android")
                .build()
                .execute(stringCallback);
    }

    // 推荐直播列表
    @Override
    public void getHomeRec(int page, int city_id, String ids, GenericsCallback<HomeRecEntity> stringCallback) {
        // Sends page, an int city_id and an ids string to path 1200. The payload is serialized
        // into a local variable first, and that text is exactly what is sent as data.
        appCode = String.valueOf(AppUtils.getVersionCode(mContext));
        token = PreferencesUtils.getString(mContext, "app_token");
        HomeRecParam homeRecParam = new HomeRecParam();
        homeRecParam.page = page;
        homeRecParam.city_id = city_id;
        homeRecParam.ids = ids;
        String value = homeRecParam.toString();
        OkHttpUtils.post()
                .addParams("app_version", appCode)    //设置版本号
                .addHeader("Authorization", "Bearer " + token)
                .url(Urls.WEB_SERVER_PATH + "1200/android")
                .addParams("data", value)
                .build()
                .execute(stringCallback);
    }

    // 预告Banner
    @Override
    public void getPreviewBanner(int city_id, GenericsCallback<PreviewBannerEntity> stringCallback) {
        // Sends an int city_id in a HomeCityIdParam to path 1206 for a PreviewBannerEntity.
        appCode = String.valueOf(AppUtils.getVersionCode(mContext));
        token = PreferencesUtils.getString(mContext, "app_token");
        HomeCityIdParam homeCityIdParam = new HomeCityIdParam();
        homeCityIdParam.city_id = city_id;
        OkHttpUtils.post()
                .addParams("app_version", appCode)    //设置版本号
                .addHeader("Authorization", "Bearer " + token)
                .url(Urls.WEB_SERVER_PATH + "1206/android")
                .addParams("data", homeCityIdParam.toString())
                .build()
                .execute(stringCallback);
    }

    // 直播预告列表
    @Override
    public void getHomeLatest(int page, String city_id, String live_type, String ids, GenericsCallback<HomeLatestEntity> stringCallback) {
        // Here city_id is a string, whereas getHomeRec and getPreviewBanner take it as an int, so
        // callers convert it before calling. page, live_type and ids go into the same payload,
        // which is posted to path 1207.
        appCode = String.valueOf(AppUtils.getVersionCode(mContext));
        token = PreferencesUtils.getString(mContext, "app_token");
        HomeLatestParam homeLatestParam = new HomeLatestParam();
        homeLatestParam.page = page;
        homeLatestParam.city_id = city_id;
        homeLatestParam.live_type = live_type;
        homeLatestParam.ids = ids;
        OkHttpUtils.post()
                .addParams("app_version", appCode)    //设置版本号
                .addHeader("Authorization", "Bearer " + token)
                .url(Urls.WEB_SERVER_PATH + "1207/android")
                .addParams("data", homeLatestParam.toString())
                .build()
                .execute(stringCallback);
    }

    // 点击提醒按钮
    @Override
    public void getremind(int live_trailer_id, GenericsCallback<RemindEntity> stringCallback) {
        // Sets live_trailer_id through RemindParam's setter and posts it to path 1208; the reply
        // type RemindEntity is imported from the param package, not the entity package.
        appCode = String.valueOf(AppUtils.getVersionCode(mContext));
        token = PreferencesUtils.getString(mContext, "app_token");
        RemindParam remindParam = new RemindParam();
        remindParam.setLive_trailer_id(live_trailer_id);
        OkHttpUtils.post()
                .addParams("app_version", appCode)    //设置版本号
                .addHeader("Authorization", "Bearer " + token)
                .url(Urls.WEB_SERVER_PATH + "1208/android")
                .addParams("data", remindParam.toString())
                .build().execute(stringCallback);
    }

    // 带看评价列表
    @Override
    public void getPeopleReView(int page, String broker_uid, GenericsCallback<PeopleReviewEntity> stringCallback) {
        // broker_uid is a string here but an int in getRewardList. Page and broker_uid are set
        // through setters and posted to path 1276 for a PeopleReviewEntity.
        appCode = String.valueOf(AppUtils.getVersionCode(mContext));
        token = PreferencesUtils.getString(mContext, "app_token");
        PeopelReviewParam peopelReviewParam = new PeopelReviewParam();
        peopelReviewParam.setPage(page);
        peopelReviewParam.setBroker_uid(broker_uid);
        OkHttpUtils.post()
                .addParams("app_version", appCode)    //设置版本号
                .addHeader("Authorization", "Bearer " + token)
                .url(Urls.WEB_SERVER_PATH + "1276/android")
                .addParams("data", peopelReviewParam.toString())
                .build()
                .execute(stringCallback);
    }

}
