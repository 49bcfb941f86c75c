/*
 * Wraps one nested RedPacketIdBean whose only field is an int client, as in the nested sample
 * shown.
 */
package com.ralsaza.adoor.thefirstdoor.entitty.param;

public class GetRedPacketCParam extends BaseHttpParam {

	/**
	 * red_packet_id : {"client":1}
	 */

	private RedPacketIdBean red_packet_id;

	public RedPacketIdBean getRed_packet_id() {
		return red_packet_id;
	}

	public void setRed_packet_id(RedPacketIdBean red_packet_id) {
		this.red_packet_id = red_packet_id;
	}

	/**
	 * Distinct from the same-named nested classes in the broker and combined variants; an unset
	 * client reads 0.
	 */
	public static class RedPacketIdBean {
		/**
		 * client : 1
		 */

		private int client;

		public int getClient() {
			return client;
		}

		public void setClient(int client) {
			this.client = client;
		}
	}
}
