/*
 * Announcement for an upcoming live broadcast: start time and cover, the house concerned, an
 * optional broker appearance fee, and the broker and client red packet counts and coordinate
 * groups. All state lives in private fields behind accessors. Gson serializes those fields by
 * name, so renaming one changes its JSON key. The nested coordinate beans mirror those in
 * BNSendRedPacketParam but are distinct types, so lists of one cannot be passed to the other.
 */
package com.ralsaza.adoor.thefirstdoor.entitty.param;

import java.util.List;

/**
 *发布预告
 */

public class BNpublishYugaoParams extends BaseHttpParam{
	private String stream_id;
	private String account_type;// 账户类型
	private String audience_broker;// 发送经纪人信息
	private String audience_client;// 发送客户发布的直播广播信息
	private String broker_packets_type;// 经纪人红包类型
	private int broker_packets_number;// 经纪人红包个数
	private int broker_account_number;// 经纪人总红包数量
	private String client_packets_type;// 客户红包类型
	private int client_packets_number;// 客户红包个数
	private int client_account_number;// 客户总红包数量
	private List<List<AudienceBrokerCoordinateBean>> audience_broker_coordinate;// 活动所有经纪人的坐标
	private List<List<AudienceClientCoordinateBean>> audience_client_coordinate;// 活动所有客户的坐标
	/**
	 * Kept as free text; this class enforces no format on it.
	 */
	private String premiere_at;// 直播开始时间
	/**
	 * An int rather than a string, so an unset cover is sent as 0.
	 */
	private int avatar;// 直播封面
	private String broker_show;// 是否带"经纪人出场费"
	private int house_id;// 房源id
	private String house_type;// 房源类型
	/**
	 * Whether a fee applies is stored twice, as the string broker_show and as this boolean.
	 * Nothing here keeps the two in step, so callers set both. When never set, this one is written
	 * as false.
	 */
	private boolean is_fee;// 是否经纪人出场费
	/**
	 * Held as a string, so a value such as "50.00" passes through as typed, with no floating-point
	 * rounding.
	 */
	private String amount;// 经纪人出场费金额


	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	/**
	 * Gson keys on the field name, so this value goes out as is_fee regardless of the isIs_fee
	 * accessor name.
	 */
	public boolean isIs_fee() {
		return is_fee;
	}

	public void setIs_fee(boolean is_fee) {
		this.is_fee = is_fee;
	}

	public String getBroker_show() {
		return broker_show;
	}

	public void setBroker_show(String broker_show) {
		this.broker_show = broker_show;
	}

	public String getStream_id() {
		return stream_id;
	}

	public void setStream_id(String stream_id) {
		this.stream_id = stream_id;
	}

	public int getHouse_id() {
		return house_id;
	}

	public void setHouse_id(int house_id) {
		this.house_id = house_id;
	}

	public int getAvatar() {
		return avatar;
	}

	public void setAvatar(int avatar) {
		this.avatar = avatar;
	}

	public String getPremiere_at() {
		return premiere_at;
	}

	public void setPremiere_at(String premiere_at) {
		this.premiere_at = premiere_at;
	}

	public String getHouse_type() {
		return house_type;
	}

	public void setHouse_type(String house_type) {
		this.house_type = house_type;
	}

	public String getAccount_type() {
		return account_type;
	}

	public void setAccount_type(String account_type) {
		this.account_type = account_type;
	}

	public String getAudience_broker() {
		return audience_broker;
	}

	public void setAudience_broker(String audience_broker) {
		this.audience_broker = audience_broker;
	}

	public String getAudience_client() {
		return audience_client;
	}

	public void setAudience_client(String audience_client) {
		this.audience_client = audience_client;
	}

	public String getBroker_packets_type() {
		return broker_packets_type;
	}

	public void setBroker_packets_type(String broker_packets_type) {
		this.broker_packets_type = broker_packets_type;
	}

	public int getBroker_packets_number() {
		return broker_packets_number;
	}

	public void setBroker_packets_number(int broker_packets_number) {
		this.broker_packets_number = broker_packets_number;
	}

	public int getBroker_account_number() {
		return broker_account_number;
	}

	public void setBroker_account_number(int broker_account_number) {
		this.broker_account_number = broker_account_number;
	}

	public String getClient_packets_type() {
		return client_packets_type;
	}

	public void setClient_packets_type(String client_packets_type) {
		this.client_packets_type = client_packets_type;
	}

	public int getClient_packets_number() {
		return client_packets_number;
	}

	public void setClient_packets_number(int client_packets_number) {
		this.client_packets_number = client_packets_number;
	}

	public int getClient_account_number() {
		return client_account_number;
	}

	public void setClient_account_number(int client_account_number) {
		this.client_account_number = client_account_number;
	}

	/**
	 * Hands back the stored list reference, so edits through it change the serialized coordinates.
	 */
	public List<List<AudienceBrokerCoordinateBean>> getAudience_broker_coordinate() {
		return audience_broker_coordinate;
	}

	public void setAudience_broker_coordinate(List<List<AudienceBrokerCoordinateBean>> audience_broker_coordinate) {
		this.audience_broker_coordinate = audience_broker_coordinate;
	}

	public List<List<AudienceClientCoordinateBean>> getAudience_client_coordinate() {
		return audience_client_coordinate;
	}

	public void setAudience_client_coordinate(List<List<AudienceClientCoordinateBean>> audience_client_coordinate) {
		this.audience_client_coordinate = audience_client_coordinate;
	}

	/**
	 * Longitude/latitude doubles that default to 0.0 when unset.
	 */
	public static class AudienceBrokerCoordinateBean {
		private double lng;
		private double lat;

		public double getLng() {
			return lng;
		}

		public void setLng(double lng) {
			this.lng = lng;
		}

		public double getLat() {
			return lat;
		}

		public void setLat(double lat) {
			this.lat = lat;
		}
	}

	/**
	 * Client-side counterpart holding the same two doubles.
	 */
	public static class AudienceClientCoordinateBean {


		private double lng;
		private double lat;

		public double getLng() {
			return lng;
		}

		public void setLng(double lng) {
			this.lng = lng;
		}

		public double getLat() {
			return lat;
		}

		public void setLat(double lat) {
			this.lat = lat;
		}
	}

}
