/*
 * Request for red packets in a live stream, split into a broker side and a client side; each side
 * has a packet type, a packet count, a total and its own coordinate lists. Callers fill it only
 * through setters. The toString inherited from BaseHttpParam turns the whole object, nested
 * coordinate beans included, into JSON keyed by field name. Unset strings and lists drop out of
 * that JSON, while the four int counts default to 0 and are always written.
 */
package com.ralsaza.adoor.thefirstdoor.entitty.param;

import java.util.List;

/**
 *发送红包实体类
 */

public class BNSendRedPacketParam extends BaseHttpParam {
	private String stream_id;
	private String house_id;//要发送红包的房源 id
	private String account_type;// 账户类型
	private String audience_broker;// 经纪人发送红包
	private String audience_client;// 客户发送红包
	private String live_record_id;//直播id
	private String broker_packets_type;// 经纪人红包类型
	/**
	 * These are plain ints with no range check in this class, so a negative or zero value is sent
	 * exactly as set.
	 */
	private int broker_packets_number;// 经纪人红包个数
	private int broker_account_number;// 经纪人总红包数量
	private String client_packets_type;// 客户红包类型
	private int client_packets_number;// 客户红包个数
	private int client_account_number;// 客户总红包数量
	/**
	 * A list of inner lists of points; Gson writes it as arrays of arrays, e.g.
	 * [[{"lng":120.1,"lat":30.2}]].
	 */
	private List<List<AudienceBrokerCoordinateBean>> audience_broker_coordinate;// 活动所有经纪人的坐标
	private List<List<AudienceClientCoordinateBean>> audience_client_coordinate;// 活动所有客户的坐标
	private String packets_source;// 红包来源
	private String trail_id;

	public String getStream_id() {
		return stream_id;
	}

	public void setStream_id(String stream_id) {
		this.stream_id = stream_id;
	}

	public String getHouse_id() {
		return house_id;
	}

	public void setHouse_id(String house_id) {
		this.house_id = house_id;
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

	public String getLive_record_id() {
		return live_record_id;
	}

	public void setLive_record_id(String live_record_id) {
		this.live_record_id = live_record_id;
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
	 * Returns the stored list itself, so changes made through the returned reference also change
	 * what gets serialized.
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

	public String getPackets_source() {
		return packets_source;
	}

	public void setPackets_source(String packets_source) {
		this.packets_source = packets_source;
	}

	public String getTrail_id() {
		return trail_id;
	}

	public void setTrail_id(String trail_id) {
		this.trail_id = trail_id;
	}

	/**
	 * A longitude/latitude pair of doubles that default to 0.0, so a bean built without setters
	 * serializes as {"lng":0.0,"lat":0.0}.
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
	 * Same shape as AudienceBrokerCoordinateBean but a separate type, so broker and client
	 * coordinate lists are not interchangeable without conversion.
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
