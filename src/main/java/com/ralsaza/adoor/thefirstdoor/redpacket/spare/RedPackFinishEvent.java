/*
 * Holds no data. Its only member is an empty constructor.
 */
package com.ralsaza.adoor.thefirstdoor.redpacket.spare;

public class RedPackFinishEvent {

	public RedPackFinishEvent() {

	}
}
