/*
 * Wraps one nested RedPacketIdBean whose only field is an int broker, as in the nested sample
 * shown.
 */
package com.ralsaza.adoor.thefirstdoor.entitty.param;

public class GetRedPacketBParam extends BaseHttpParam {

	/**
	 * red_packet_id : {"broker":1}
	 */

	private RedPacketIdBean red_packet_id;

	public RedPacketIdBean getRed_packet_id() {
		return red_packet_id;
	}

	public void setRed_packet_id(RedPacketIdBean red_packet_id) {
		this.red_packet_id = red_packet_id;
	}

	/**
	 * Distinct from the same-named nested classes in the client and combined variants; an unset
	 * broker reads 0.
	 */
	public static class RedPacketIdBean {
		/**
		 * broker : 1
		 */

		private int broker;

		public int getBroker() {
			return broker;
		}

		public void setBroker(int broker) {
			this.broker = broker;
		}
	}
}
