/*
 * Immutable: the three strings are fixed at construction and read back unchanged, nulls included.
 * ISFOnlineUserHoloder.createUser builds it, e.g. with the channel uid "10001" for the test
 * player.
 */
package com.belsanex.cn.ganga.helper;

/**
 * The channel's signed-in user, as the game reads it.
 */
public class SFOnlineUser {

	private final String channelUserId;
	private final String userName;
	private final String state;

	public SFOnlineUser(String channelUserId, String userName, String state) {
		this.channelUserId = channelUserId;
		this.userName = userName;
		this.state = state;
	}

	public String getChannelUserId() {
		return channelUserId;
	}

	public String getUserName() {
		return userName;
	}

	public String getState() {
		return state;
	}
}
