/*
 * Starts a Baidu location request and saves the resolved address through PrefsConfig.SaveLocation.
 * LocationInfo initializes the manager with the given context, starts locating and registers a
 * callback. The callback builds a LocationEntity from the result, saves it, and then stops the
 * location updates.
 */
package com.ralsaza.adoor.thefirstdoor.utils;

import android.content.Context;

import com.ralsaza.adoor.thefirstdoor.entity.LocationEntity;

public class LocationUtils {
    private static LocationUtils instance = null;
    /**
     * Lazily creates the shared instance on first use.
     */
    public static LocationUtils getInstance(){
        if (instance==null){
            instance=new LocationUtils();
        }
        return instance;
    }
    // 位置信息
    public void LocationInfo(final Context mContext) {

        BaiduLocationManager.init(mContext);
        // 开始定位
        final BaiduLocationManager manager = BaiduLocationManager.getInstance();
        manager.startLocation();

        // 定位成功后的回调
        manager.setLocationAddCallBack(new BaiduLocationManager.LocationStrAddCallBack() {

            @Override
            public void locationStrAdd(String province, String city, String district, String street, double longitude, double latiude) {

                // When province is non-null, the full entity is saved, with the coordinates turned
                // into strings. When province is null, city fills both province and city, and the
                // coordinates are left unset.
                if (province != null) {
                    LocationEntity locationEntity = new LocationEntity();
                    locationEntity.province = province;
                    locationEntity.city = city;
                    locationEntity.district = district;

                    locationEntity.longitude = String.valueOf(longitude);
                    locationEntity.latitude= String.valueOf(latiude);

                    PrefsConfig.SaveLocation(mContext, locationEntity);
                } else {
                    LocationEntity locationEntity = new LocationEntity();
                    locationEntity.province = city;
                    locationEntity.city = city;
                    locationEntity.district = district;
                    PrefsConfig.SaveLocation(mContext, locationEntity);
                }
                L.e("province=" +province+"city="+city+"district="+district);
                // 停止定位
                manager.stopLocation();
            }
        });
    }

}
