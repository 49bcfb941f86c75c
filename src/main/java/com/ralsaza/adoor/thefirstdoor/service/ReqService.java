/*
 * Declares the Retrofit endpoints that ReqManager calls. Each endpoint is a form-encoded POST to a
 * path relative to the Retrofit base URL, and it sends the whole request as one JSON string in the
 * form field data. With the RxJava adapter, the request is sent only when the returned Observable
 * is subscribed.
 */
package com.ralsaza.adoor.thefirstdoor.service;

import com.ralsaza.adoor.thefirstdoor.entity.ResponseEntity;
import com.ralsaza.adoor.thefirstdoor.entity.TakeOrderCallingEntity;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.EntrustBrokerBean;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface ReqService {
    //接单
    @FormUrlEncoded
    @POST("2075/android")
    Observable<ResponseEntity<List<EntrustBrokerBean>>> takeOrder(@Field("data") String data);


    //接单广播
    @FormUrlEncoded
    @POST("1267/android")
    Observable<ResponseEntity<TakeOrderCallingEntity>> takeOrderCalling(@Field("data") String data);

    //支付
    @FormUrlEncoded
    @POST("1270/android")
    Observable<ResponseEntity<Object>> payReward(@Field("data") String data);

    //投诉接口
    @FormUrlEncoded
    @POST("1273/android")
    Observable<ResponseEntity<Object>> complain(@Field("data") String data);

    //是否成交
    @FormUrlEncoded
    @POST("1278/android")
    Observable<ResponseEntity<Object>> complete(@Field("data") String data);
    //评价接口
    @FormUrlEncoded
    @POST("1272/android")
    Observable<ResponseEntity<Object>> comment(@Field("data") String data);
}
