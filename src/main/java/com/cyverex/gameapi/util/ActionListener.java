/*
 * Receives each answer to the game: an action code and its JSON.
 */
package com.cyverex.gameapi.util;

import org.json.JSONObject;

public interface ActionListener {
	void callback(int actionType, JSONObject data);
}
