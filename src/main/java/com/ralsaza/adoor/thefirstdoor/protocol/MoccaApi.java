/*
 * Declares the app's network requests as one callback-based interface. Each method returns void
 * and takes, as its last argument, a GenericsCallback typed with the entity the reply is parsed
 * into, so results reach the caller only through that callback. Requests cover several areas: map
 * searches by a latitude/longitude bounding box; paged listings of houses, brokers, reservations,
 * live streams and account records; house publishing and editing; profile data; and a version
 * check. Paged methods take a page number and sometimes a page_size. Filters and ids are passed
 * mostly as Strings, leaving any numeric formatting to the caller.
 */
package com.ralsaza.adoor.thefirstdoor.protocol;

import com.ralsaza.adoor.thefirstdoor.entitty.param.RemindEntity;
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

/**
 * An implementation must supply every request below. Because none returns a value, any order
 * between calls, such as loading a list before one of its details, has to be arranged inside the
 * callers' callbacks. The bounding-box methods getBroker, getFilterLive and getCoordinateHouse
 * take the maximum latitude and longitude before the minimums. For example, a box from 30.0 to
 * 30.5 north passes 30.5 first and 30.0 only after the maximum longitude. Several distinct
 * requests share a response type: SaveSuccessEntity for add, edit, delete, black-list removal and
 * getOption, and NewHouseListEntity for new, second-hand, rental and topic listings.
 */
public interface MoccaApi {


    //获取微聊坐标范围内经纪人
    void getBroker(double maxLatitude, double maxLongitude, double minLatitude, double minLongitude, GenericsCallback<MapFindBrokerEntity> callback);

    //获取低佣好房
    void getFreeSaleHouse(int page, int page_size, int type, String city_id, String district_id,
                          double maxPrice, int roomCount, double minPrice, String floor, String tags,
                          String order, GenericsCallback<FreeSaleHouseEntity> callback);

    //获取低佣好房租房
    void getFreeRentHouse(int page, int page_size, int type, String city_id, String district_id, String rental_type,
                          double maxPrice, int roomCount, double minPrice, String floor, String tags,
                          String order, GenericsCallback<FreeSaleHouseEntity> callback);

    //获取省份
    void getProvince(GenericsCallback<ProvinceEntity> callback);

    //获取城市分区
    void getCityDis(String city_id, GenericsCallback<ProvinceEntity> callback);


    //获取个人黑名单
    void getBlackList(int page, GenericsCallback<BlackListEntity> callback);

    //解除黑名单
    void getRemoveBlack(String blacked_user_id, GenericsCallback<SaveSuccessEntity> callback);

    //竞争者的点评
    void getPeopleReView(int page, String competitor_id, GenericsCallback<PeopleReviewEntity> callback);

    //经纪人预约
    void getBrokerAppointment(int page, String state, GenericsCallback<BrokerAppointmentEntity> callback);

    //查询可委托经纪人
    void getCanDelegBroker(String entrusts_house_id, GenericsCallback<CanDelegBrokerEntity> callback);

    //委托经纪人
    void getDelegAccept(String broker_id, GenericsCallback<SaveSuccessEntity> callback);

    //关闭委托
    void getCloseDeleg(String broker_id, GenericsCallback<SaveSuccessEntity> callback);

    //委托任务查询
    void getMyDeleg(int page, GenericsCallback<MyDelegEntity> callback);

    //委托任务某一个房源的详情
    void getDelegSaleDetail(String entrusts_house_id, GenericsCallback<DelegSaleDetailEntity> callback);

    //帮客进度列表
    void getBrokerDelegTask(int page, GenericsCallback<BrokerDelegTaskEntity> callback);

    //帮客进度详情
    void getBrokerDelegTaskDetail(String id, GenericsCallback<BrokerDelegTaskDetailEntity> callback);

    //帮客预约
    void getAppointment(int page, String state, GenericsCallback<AppointmentEntity> callback);

    //雇佣人预约看房
    void getCAppointmentDetail(String id, GenericsCallback<CAppointmentDetailEntity> callback);

    //经纪人预约看房详情
    void getBrokerAppointmentDetail(String id, GenericsCallback<BAppointmentDetailEntity> callback);

    //帮客信息
    void getBrokerInfo(GenericsCallback<BrokerInfoEntity> callback);

    //保存个人信息
    void saveEditInfo(String nickname, String avatar, String signature, String company, String
            company_position, GenericsCallback<EditSelfInfoEntity> callback);


    //获取房源邀约中的经纪人
    void getInviteBroker(String invite_house_id, GenericsCallback<InviteBrokerEntity> callback);

    //直播中经纪人列表
    void getInviteBrokerList(String live_id, String keywords, GenericsCallback<InviteBrokerListEntity> callback);

    //等级
    void getLevel(GenericsCallback<LevelEntity> callback);

    //获取经纪人主播直播记录
    void getLiveRecord(String broker_id, int page, GenericsCallback<LiveRecordEntity> callback);

    //获取直播标签
    void getHouseLable(String invite_house_id, GenericsCallback<HouseLableEntity> callback);

    //帮客直播码单
    void getBrokerLiveTask(int page, GenericsCallback<BrokerLiveTaskEntity> callback);

    //帮客直播码单详情
    void getBrokerLiveTaskDetail(int position, GenericsCallback<BrokerLiveTaskDetailEntity> callback);

    //地图找房
    void getMapHouse(String location, String keywords, String default_city_id, String rental_type,
                     String price_range, String houseLayouts, String tags, String sort, GenericsCallback<MapHouseEntity> callback);


    //房源找直播
    void getHouseFindLive(String latitude, String longitude, GenericsCallback<MapFindLiveEntity> callback);

    //直播筛选
    void getFilterLive(String default_city_id, int page, int page_size, int type, int live_type, int status, String invite_house_title, double maxLatitude,
                       double maxLongitude, double minLatitude, double minLongitude, double latitude, double longitude,
                       int distance, String rent_sale_type, String rent_type, GenericsCallback<FilterLiveEntity> callback);

    //预览直播广告
    void getPreviewBanner(int position, GenericsCallback<PreviewBannerEntity> callback);


    //关注的经纪人直播中列表
    void getLookLive(String keywords, int page, GenericsCallback<LookLiveEntity> callback);

    //历史直播
    void getHisLive(int page, GenericsCallback<HisLiveEntity> callback);

    //消息管理
    void getMessageManager(GenericsCallback<MessageManagerEntity> callback);

    /**
     * Publishes a second-hand house listing. Its argument list matches AddNewHouse up to pics and
     * then adds year and an int ownership, so the two calls cannot share one argument list without
     * those extras. Every measure, including per_price, area and floor, is a String, so any
     * numeric formatting or checking happens before the call. The outcome arrives only as a
     * SaveSuccessEntity through the callback.
     */
    void AddOldHouse(String city_id, String district_id, String estate_name, String address, String title, String per_price,
                     String area, String house_layouts, String floor, String house_state, String detail, String contact_mobile, String pics,
                     String year, int ownership, GenericsCallback<SaveSuccessEntity> callback);

    /**
     * Edits an existing second-hand listing. Its parameters are those of AddOldHouse with house_id
     * inserted first, so every later argument sits one position to the right: city_id is the first
     * argument to AddOldHouse but the second here. house_id selects which listing changes;
     * deleteHouseList also takes a house_id String, to remove one. As in the add call, year and
     * ownership come last before the callback.
     */
    void EditOldHouse(String house_id, String city_id, String district_id, String estate_name, String address, String title, String per_price,
                      String area, String house_layouts, String floor, String house_state, String detail, String contact_mobile, String pics,
                      String year, int ownership, GenericsCallback<SaveSuccessEntity> callback);

    //发布编辑新房房源
    void AddNewHouse(String city_id, String district_id, String estate_name, String address, String title, String per_price,
                     String area, String house_layouts, String floor, String house_state, String detail, String contact_mobile, String pics, GenericsCallback<SaveSuccessEntity> callback);

    /**
     * Edits a new-house listing: the fields of AddNewHouse with house_id placed first. Unlike the
     * second-hand pair, it has no year or ownership, so pics is the last field before the
     * callback. Every price, area and floor value is passed as a String, just as in the add call,
     * and the result arrives only through a SaveSuccessEntity callback.
     */
    void EditNewHouse(String house_id, String city_id, String district_id, String estate_name, String address, String title, String per_price,
                      String area, String house_layouts, String floor, String house_state, String detail, String contact_mobile, String pics, GenericsCallback<SaveSuccessEntity> callback);

    //发布编辑租赁房源
    void AddRentHouse(String city_id, String district_id, String estate_name, String address, String title, String rental_per_price,
                      String area, String house_layouts, String floor, String house_state, String detail, String contact_mobile,
                      String pics, String pledge, String rental_period, String rental_term, int rental_type, GenericsCallback<SaveSuccessEntity> callback);

    /**
     * Edits a rental listing: the fields of AddRentHouse with house_id placed first. Rentals
     * replace per_price with rental_per_price and add pledge, rental_period and rental_term as
     * Strings, plus rental_type as an int, the last field before the callback. getFreeRentHouse
     * and getMapHouse take their rental_type as a String, so a value passed to both those filters
     * and this call changes type between them.
     */
    void EditRentHouse(String house_id, String city_id, String district_id, String estate_name, String address, String title, String rental_per_price,
                       String area, String house_layouts, String floor, String house_state, String detail, String contact_mobile,
                       String pics, String pledge, String rental_period, String rental_term, int rental_type, GenericsCallback<SaveSuccessEntity> callback);


    /**
     * getRechargePrice  - 获取充值价格
     * getCFans  - 个人中心粉丝
     */
    //获取充值价格
    void getRechargePrice(GenericsCallback<RechargePriceEntity> callback);

    //删除、房源列表
    void deleteHouseList(String house_id, GenericsCallback<SaveSuccessEntity> callback);


    //获取推荐界面的房源
    void getHomeRec(int page, int pagesize, String default_city_id, GenericsCallback<HomeRecEntity> callback);

    //获取关注界面的房源
    void getHomeAttention(GenericsCallback<HomeAttentionEntity> callback);

    //猜你喜欢
    void getGuessLike(GenericsCallback<HomeAttentionEntity> callback);

    //获取最新界面的房源
    void getHomeLatest(int page, String default_city_id, String since, String notSince, GenericsCallback<HomeLatestEntity> callback);

    /**
     * Sends a place given as province, city and district name Strings and delivers the reply as an
     * AddressIDEntity through the callback. Many other requests here take city_id, district_id or
     * default_city_id Strings rather than names.
     */
    void getAddressID(String province, String city, String district, GenericsCallback<AddressIDEntity> callback);

    //查询新房列表
    void getNewHouseList(int page, String default_city_id, GenericsCallback<NewHouseListEntity> callback);

    //查询二手房列表
    void getOldHouseList(int page, String default_city_id, GenericsCallback<NewHouseListEntity> callback);

    //查询租赁房列表
    void getRentHouseList(int page, String default_city_id, GenericsCallback<NewHouseListEntity> callback);

    //地图找房
    void getCoordinateHouse(double maxLatitude, double maxLongitude, double minLatitude, double minLongitude, int distance, String keywords, String city_id,
                            String area, String price_range, String houseLayouts, String sort, GenericsCallback<CoordinateHouseEntity> callback);

    //话题ID 房源查询
    void getTopicHouseList(int page, String id, GenericsCallback<NewHouseListEntity> callback);


    /**
     * 雇佣人
     */

    //雇佣人主页信息
    void getCustomInfo(GenericsCallback<CustomInfoEntity> callback);

    //粉丝
    void getCFans(int page, GenericsCallback<CFansEntity> callback);

    //预约经纪人列表
    void getBrokerReservation(int page, GenericsCallback<CReservationEntity> callback);

    //获取我预约经纪人的状态
    void getCReservation(int page, String state, GenericsCallback<CReservationEntity> callback);

    //获取我预约经纪人的详情
    void getCReservationDetail(String id, GenericsCallback<CReservationDetailEntity> callback);

    //经纪人预约列表
    void getBReservation(int page, String state, GenericsCallback<BReservationEntity> callback);

    /**
     * Fetches one broker reservation by its id. The matching list call, getBReservation, pages
     * through reservations filtered by a state String, while this detail call takes only the id.
     * The customer-side counterpart is getCReservationDetail, which replies with its own entity
     * type, CReservationDetailEntity.
     */
    void getBReservationDetail(String id, GenericsCallback<BReservationDetailEntity> callback);

    //获取预约经纪人的订单信息
    void getCReservationOrdeerInfo(String id, GenericsCallback<CReservationOrderInfoEntity> callback);

    //获取账户信息
    void getAccountBlance(String token, GenericsCallback<AccountBlanceEntity> callback);

    //账户记录
    void getRechangeRecord(int page, String type, GenericsCallback<RechargeRecordEntity> callback);

    //获取账户余额充值记录
    void getRechargeOrder(int page, int page_size, String state, GenericsCallback<RechargeOrderEntity> callback);

    //奖励列表
    void getRewardList(int page, int page_size, GenericsCallback<RewardListEntity> callback);

    //保证金
    void getDepositDetail(String orderId, GenericsCallback<DepositDetailEntity> callback);

    //获取账户提现记录
    void getRecordCash(int page, String type, GenericsCallback<RecordCashEntity> callback);

    //获取是否有新消息提醒
    void getremind(int type, GenericsCallback<RemindEntity> callback);

    //个人中心雇佣人 获取个人信息
    void getCustomEditInfo(GenericsCallback<CustomerGetInfoEntity> callback);

    //获取房源标签
    void getOption(String code, GenericsCallback<SaveSuccessEntity> callback);

    //版本检查
    void getVersion(String version, GenericsCallback<VersionEntity> callback);
}
