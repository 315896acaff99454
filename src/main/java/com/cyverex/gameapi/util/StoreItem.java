package com.cyverex.gameapi.util;

import org.json.JSONObject;

// The item that the game asks to buy, from the game's JSON.
public class StoreItem {
	private final JSONObject data;

	public StoreItem(final JSONObject data) {
		this.data = data;
	}

	public String getID() {
		return data.optString("id");
	}

	public String getZoneID() {
		return data.optString("zoneid");
	}

	public String getGameID() {
		return data.optString("gameid");
	}

	public String getUserName() {
		return data.optString("username");
	}

	public String getUserLv() {
		return data.optString("userlv");
	}
}
