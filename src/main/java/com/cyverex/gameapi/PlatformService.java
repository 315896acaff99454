/*
 * Base for platform adapters: subclasses implement sign-in, purchase, language, invites and
 * updates, while this class builds the JSON answers and gives no-op lifecycle hooks. Answers reach
 * the game through GameAPI.outputResponse as an action code plus an object whose errorCode is 0 on
 * success. Nothing in this class assigns the protected activity and listener fields, so subclasses
 * must set them.
 */
package com.cyverex.gameapi;

import android.app.Activity;
import android.content.Intent;

import com.cyverex.gameapi.util.ActionListener;
import com.cyverex.gameapi.util.StoreItem;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class PlatformService {
	protected Activity parent;
	protected Activity currentAct;
	protected ActionListener loginListener;
	protected ActionListener purchaseListener;

	public abstract void setup(Activity _parent, ActionListener listener);
	public abstract String login(JSONObject data, ActionListener listener);
	public abstract String purchase(StoreItem item, ActionListener listener);
	public abstract void setLanguage(JSONObject data, ActionListener listener);
	public abstract String gameLoginCallback(JSONObject data);
	public abstract void inviteFriend(String zoneid, String gameid, String pid, String userlv, JSONObject jsonobj);
	public abstract String getChannelID();
	public abstract String forceUpdateApp(JSONObject data, ActionListener listener);
	public abstract void destroy();
	public abstract String getPlatformPrefix();
	public abstract String getLoadEnd(JSONObject data);

	/**
	 * Returns parent, not currentAct, so it is null until a subclass assigns parent.
	 */
	public Activity getCurrentActivity() {
		return parent;
	}

	public JSONObject formatDataLoginData(final String username, final String uid, final String nickname, final String time,
			final String sign, final String newuser, final int errorCode, final String prefix, final String token,
			final String extra1, final String extra2) {
		try {
			return new JSONObject().put("username", username).put("uid", uid).put("nickname", nickname).put("time", time)
					.put("sign", sign).put("newuser", newuser).put("errorCode", errorCode).put("prefix", prefix)
					.put("token", token).put("extra1", extra1).put("extra2", extra2);
		} catch (JSONException e) {
			return null;
		}
	}

	/**
	 * Every answer has the shape {"errorCode":n,"data":...}; put with a null value leaves the key
	 * out, so logout's formatCppData(0, null) gives {"errorCode":0}, which is what TankTest
	 * expects after action 14.
	 */
	public JSONObject formatCppData(final int errorCode, final JSONObject data) {
		try {
			return new JSONObject().put("errorCode", errorCode).put("data", data);
		} catch (JSONException e) {
			return null;
		}
	}

	// The order data that the pay entity carries to the game server.
	public String formatDataCustomInfo(final StoreItem item) {
		// Example: zone 3, game g, user hero and item gem give 3|g|hero|gem; optString turns a
		// missing key into an empty string, so a missing game id gives 3||hero|gem.
		return item.getZoneID() + "|" + item.getGameID() + "|" + item.getUserName() + "|" + item.getID();
	}

	// Tells the game that it is logged out: action 14, after login's 13.
	public String logout(final JSONObject data, final ActionListener listener) {
		// The listener must not be null, because outputResponse calls it directly.
		GameAPI.outputResponse(14, formatCppData(0, null), listener);
		return "";
	}

	/**
	 * These hooks do nothing and return an empty string; RCocos2dxActivity ignores the result, so
	 * a subclass overrides only the hooks it needs.
	 */
	public String onGameResume() {
		return "";
	}

	public String onGameStop() {
		return "";
	}

	public String onGamePause() {
		return "";
	}

	public String onGameRestart() {
		return "";
	}

	public String onGameStart() {
		return "";
	}

	public void onActivityResult(final int requestCode, final int responseCode, final Intent data) {
	}
}
