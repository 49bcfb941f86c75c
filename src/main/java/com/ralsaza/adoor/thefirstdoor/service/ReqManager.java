/*
 * Builds the requests for taking orders, order broadcasts, reward payment, complaints, deal
 * confirmation and reviews. Each method packs its arguments into a HashMap and turns the map into
 * one string with the inherited toJson. It then gets the matching Observable from
 * NetWork.reqService and passes it, together with the caller's observer, to the inherited
 * setSubscribe. Results reach the caller only through that observer, since every method returns
 * void.
 */
package com.ralsaza.adoor.thefirstdoor.service;

import com.ralsaza.adoor.thefirstdoor.entity.ResponseEntity;
import com.ralsaza.adoor.thefirstdoor.entity.TakeOrderCallingEntity;
import com.ralsaza.adoor.thefirstdoor.redpacket.spare.EntrustBrokerBean;
import com.ralsaza.adoor.thefirstdoor.utils.net.HttpConstant;
import com.ralsaza.adoor.thefirstdoor.utils.net.NetWork;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;

public class ReqManager extends HttpConstant{

    //接单
    public void takeOrder(int page, String entrusts_house_id, String type, Observer<ResponseEntity<List<EntrustBrokerBean>>> observer) {

        // A new map is built for each call, so separate requests share no map state.
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("entrusts_house_id",entrusts_house_id);
        map.put("type", type);

        setSubscribe(NetWork.reqService.takeOrder(toJson(map)), observer);
    }
    //接单广播
    public void takeOrderCalling(int page,String invite_house_id,String type,Observer<ResponseEntity<TakeOrderCallingEntity>> observer){
        Map<String,Object> map=new HashMap<>();
        map.put("page",page);
        map.put("invite_house_id",invite_house_id);
        map.put("type",type);
        setSubscribe(NetWork.reqService.takeOrderCalling(toJson(map)), observer);

    }
    //支付
    public void payReward(String id,String use,Observer<ResponseEntity<Object>> observer){
        Map<String,Object> map=new HashMap<>();
        map.put("id",id);
        map.put("use",use);
        setSubscribe(NetWork.reqService.payReward(toJson(map)), observer);
    }
    //投诉接口
    public void complain(String id,String complaint,String type,Observer<ResponseEntity<Object>> observer){
        Map<String,Object> map=new HashMap<>();
        map.put("id",id);
        map.put("complaint",complaint);
        map.put("type",type);
        setSubscribe(NetWork.reqService.complain(toJson(map)), observer);
    }
    //是否成交
    public void complete(String entrusts_house_id,Observer<ResponseEntity<Object>> observer){
        Map<String,Object> map=new HashMap<>();
        // The argument is sent under the key id, not entrusts_house_id as in takeOrder.
        map.put("id",entrusts_house_id);
        setSubscribe(NetWork.reqService.complete(toJson(map)), observer);
    }
    //评价接口
    public void comment(String id,String type,String review,String review_tag,String rating,Observer<ResponseEntity<Object>> observer){
        Map<String,Object> map=new HashMap<>();
        map.put("id",id);
        map.put("type",type);
        map.put("review",review);
        map.put("review_tag",review_tag);
        // All five review values, rating included, are passed as strings and put into the map
        // unchanged.
        map.put("rating",rating);
        setSubscribe(NetWork.reqService.comment(toJson(map)),observer);
    }
}
