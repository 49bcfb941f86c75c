/*
 * Writes fields of user, edited-profile, broker, area and location objects into preference storage
 * through PrefsUtils, and reads the area fields back. Each save method stores a fixed set of keys,
 * sets a boolean flag where one applies, and returns the object it was given so a caller can use
 * it inline. Key prefixes keep the groups apart: none for the customer record, "e_" for the edited
 * profile and "b_" for the broker. The keys written by saveAreaId are the ones
 * readSaveAreaIdEntity loads. SaveLocation and saveMapLocation write the same province-to-latitude
 * keys, so whichever runs last wins.
 */
package com.ralsaza.adoor.thefirstdoor.utils;

import android.content.Context;

import com.ralsaza.adoor.thefirstdoor.entity.BrokerInfoEntity;
import com.ralsaza.adoor.thefirstdoor.entity.CustomInfoEntity;
import com.ralsaza.adoor.thefirstdoor.entity.CustomerGetInfoEntity;
import com.ralsaza.adoor.thefirstdoor.entity.LocationEntity;
import com.ralsaza.adoor.thefirstdoor.entity.SaveAreaIdEntity;

/**
 * 保存信息获取SharedPref的一些公用方法可以放到这里面
 */
public class PrefsConfig {
    /**
     * Stores the customer's uuid, avatar and sex under unprefixed keys and sets "isSave"; mInfo
     * and its getUser_info() result must be non-null, or the chained getters throw before anything
     * after them is written.
     */
    public static CustomInfoEntity.DataBean saveCInfo(Context context, CustomInfoEntity.DataBean mInfo) {
        PrefsUtils.savePrefBoolean(context, "isSave", true);
        PrefsUtils.savePrefString(context, "uuid", mInfo.getUser_info().getUuid());
        PrefsUtils.savePrefString(context, "avatar", mInfo.getUser_info().getAvatar());
        PrefsUtils.savePrefString(context, "sex", mInfo.getUser_info().getSex());
        return mInfo;
    }

    /**
     * Stores the edited profile under "e_" keys and mirrors the nickname and avatar into
     * PreferencesUtils, a second storage helper.
     */
    public static CustomerGetInfoEntity.DataBean saveEditInfo(Context context, CustomerGetInfoEntity.DataBean mInfo) {
        PrefsUtils.savePrefBoolean(context, "e_isSave", true);
        PrefsUtils.savePrefString(context, "e_avatar", mInfo.avatar);
        PrefsUtils.savePrefString(context, "e_nickname", mInfo.nickname);
        PrefsUtils.savePrefString(context, "e_sex", mInfo.sex);
        // Concatenating with an empty string stores the text form of age, and of avatar_id below,
        // because the key holds a String.
        PrefsUtils.savePrefString(context, "e_age", mInfo.age + "");
        PrefsUtils.savePrefString(context, "e_contact_phone", mInfo.mobile);
        PrefsUtils.savePrefString(context, "e_avatar_id", mInfo.avatar_id + "");
        PreferencesUtils.putString(context, "RIM_nickname", mInfo.nickname);
        // The key "avatar" is also written by saveCInfo, but that one goes through PrefsUtils
        // rather than PreferencesUtils.
        PreferencesUtils.putString(context, "avatar", mInfo.avatar);
        // Without a broker object, "e_verify_status" is not overwritten and keeps whatever value
        // was stored earlier.
        if (mInfo.broker != null) {
            PrefsUtils.savePrefString(context, "e_verify_status", mInfo.broker.verify_status);
        }

        return mInfo;
    }

    /**
     * Broker counterpart of saveCInfo, using "b_" keys; the avatar saved here comes from the
     * thumbnail getter, and the silver amount is turned into text by concatenation.
     */
    public static BrokerInfoEntity.DataBean saveBrokerInfo(Context context, BrokerInfoEntity.DataBean mInfo) {
        PrefsUtils.savePrefBoolean(context, "b_isSave", true);
        PrefsUtils.savePrefString(context, "b_uuid", mInfo.getUser_info().getUuid());
        PrefsUtils.savePrefString(context, "b_avatar", mInfo.getUser_info().getThumb_avatar());
        PrefsUtils.savePrefString(context, "b_sex", mInfo.getUser_info().getSex());
        PrefsUtils.savePrefString(context, "b_current_silver", mInfo.getUser_info().getCurrent_silver() + "");
        return mInfo;
    }

    /**
     * Saves the province, city and district ids and the city name, and sets "confirm" to true to
     * mark that an area was chosen.
     */
    public static SaveAreaIdEntity saveAreaId(Context context, SaveAreaIdEntity entity) {
        PrefsUtils.savePrefString(context, "proId", entity.proId);
        PrefsUtils.savePrefString(context, "cityId", entity.cityId);
        PrefsUtils.savePrefString(context, "disId", entity.disId);
        PrefsUtils.savePrefBoolean(context, "confirm", true);
        PrefsUtils.savePrefString(context, "cityName", entity.cityName);
        return entity;
    }

    /**
     * Saves a located address and its coordinates as strings.
     */
    public static LocationEntity SaveLocation(Context context, LocationEntity entity) {
        PrefsUtils.savePrefString(context, "province", entity.province);
        PrefsUtils.savePrefString(context, "city", entity.city);
        PrefsUtils.savePrefString(context, "district", entity.district);
        PrefsUtils.savePrefString(context, "street", entity.street);
        PrefsUtils.savePrefString(context, "longitude", entity.longitude);
        PrefsUtils.savePrefString(context, "latitude", entity.latitude);
        // "his_city" is only filled while it is empty, so the first city saved stays there and
        // later locations do not replace it.
        if (TextUtil.isEmpty(PrefsUtils.loadPrefString(context, "his_city", ""))) {
            PrefsUtils.savePrefString(context, "his_city", entity.city);
        }
        return entity;
    }

    /**
     * Same keys as SaveLocation plus "detailAddress", but "his_city" is left alone.
     */
    public static LocationEntity saveMapLocation(Context context, LocationEntity entity) {
        PrefsUtils.savePrefString(context, "province", entity.province);
        PrefsUtils.savePrefString(context, "city", entity.city);
        PrefsUtils.savePrefString(context, "district", entity.district);
        PrefsUtils.savePrefString(context, "street", entity.street);
        PrefsUtils.savePrefString(context, "longitude", entity.longitude);
        PrefsUtils.savePrefString(context, "latitude", entity.latitude);
        PrefsUtils.savePrefString(context, "detailAddress", entity.detailAdress);
        return entity;
    }

    /**
     * The flag keys differ in case, "IsSalePublish" here and "isRentPublish" below, and readers
     * must use the exact spelling.
     */
    public static void IsSalePublish(Context context) {
        PrefsUtils.savePrefBoolean(context, "IsSalePublish", true);
    }

    public static void IsRentPublish(Context context) {
        PrefsUtils.savePrefBoolean(context, "isRentPublish", true);
    }

    public static void saveMapFlag(Context context) {
        PrefsUtils.savePrefBoolean(context, "isMap", true);
    }

    /**
     * Builds a new SaveAreaIdEntity from the keys saveAreaId writes; a key never saved comes back
     * as an empty string, and "confirm" is not read.
     */
    public static SaveAreaIdEntity readSaveAreaIdEntity(Context context) {
        String proId = PrefsUtils.loadPrefString(context, "proId", "");
        String cityId = PrefsUtils.loadPrefString(context, "cityId", "");
        String disId = PrefsUtils.loadPrefString(context, "disId", "");
        String cityName = PrefsUtils.loadPrefString(context, "cityName", "");
        SaveAreaIdEntity saveAreaIdEntity = new SaveAreaIdEntity();
        saveAreaIdEntity.proId = proId;
        saveAreaIdEntity.cityId = cityId;
        saveAreaIdEntity.disId = disId;
        saveAreaIdEntity.cityName = cityName;
        return saveAreaIdEntity;
    }
}
