package com.cyverex.gameapi;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.cyverex.gameapi.util.ActionListener;

import org.json.JSONObject;

public class GameAPI {
	private static final String TAG = "GameAPI";
	private static PlatformService service;

	public static void setup(final Activity activity, final PlatformService platformService, final ActionListener listener) {
		service = platformService;
		service.setup(activity, listener);
	}

	// The service that setup kept, where the game and the adapter reach it.
	public static PlatformService getService() {
		return service;
	}

	// Marks the point from which the game may call the service's functions.
	public static void initCustomFunctions(final Bundle savedInstanceState, final Activity activity) {
		Log.d(TAG, "custom functions ready: " + service.getClass().getName());
	}

	public static void errorHandler(final int errorCode, final String message) {
		Log.e(TAG, "error " + errorCode + ": " + message);
	}

	public static void outputResponse(final int actionType, final JSONObject data, final ActionListener listener) {
		listener.callback(actionType, data);
	}
}
