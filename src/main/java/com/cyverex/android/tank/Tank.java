/*
 * Game activity that loads the native cocos2dlua library when the class loads, then on create
 * registers an EfunDNYService with GameAPI and sets up GameAPI's custom functions with the saved
 * state.
 */
package com.cyverex.android.tank;

import android.os.Bundle;
import android.util.Log;

import com.efun.sdk.entrance.EfunSDK;
import com.cyverex.adapter.cocos2dx.RCocos2dxActivity;
import com.cyverex.efun.EfunDNYService;
import com.cyverex.gameapi.GameAPI;
import com.cyverex.gameapi.util.ActionListener;

import org.json.JSONObject;

public class Tank extends RCocos2dxActivity {
	static {
        System.loadLibrary("cocos2dlua");
	}

	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		try {
			GameAPI.setup(this, new EfunDNYService(), new ActionListener() {
				public void callback(int actionType, JSONObject data) {
			        // Runs when the service's setup callback fires, so the saved state reaches the
			        // SDK's onCreate only after setup has initialised it.
			        EfunSDK.getInstance().onCreate(Tank.this, savedInstanceState);
				}
			});
			GameAPI.initCustomFunctions(savedInstanceState, this);
		} catch (Error e) {
			Log.d("111", e.getMessage());
		}
	}
}
