package com.ralsaza.adoor.thefirstdoor.entitty.param;

/**
 * invite_house_waiting_id is a String here but an int in InviteLiveParam.
 */
public class InviteBrokerParam extends BaseHttpParam {

	/**
	 * invite_house_waiting_id : 2
	 * type : broker
	 * type : client 用户邀约经纪人，邀约的是约客表ID ； 经纪人邀约用户，邀约的是间易客户表ID
	 */

	public  String invite_house_waiting_id;
	public  String type;
}
