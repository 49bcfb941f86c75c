/*
 * Wraps one nested RedPacketIdBean that carries both a broker and a client int id.
 */
package com.ralsaza.adoor.thefirstdoor.entitty.param;

public class GetRedPacketParam extends BaseHttpParam {

	/**
	 * red_packet_id : {"broker":1,"client":2}
	 */

	private RedPacketIdBean red_packet_id;

	public RedPacketIdBean getRed_packet_id() {
		return red_packet_id;
	}

	public void setRed_packet_id(RedPacketIdBean red_packet_id) {
		this.red_packet_id = red_packet_id;
	}

	/**
	 * Both ids are independent ints; setting one leaves the other at 0, as in sample broker 1,
	 * client 2.
	 */
	public static class RedPacketIdBean {
		/**
		 * broker : 1
		 * client : 2
		 */

		private int broker;
		private int client;

		public int getBroker() {
			return broker;
		}

		public void setBroker(int broker) {
			this.broker = broker;
		}

		public int getClient() {
			return client;
		}

		public void setClient(int client) {
			this.client = client;
		}
	}
}
