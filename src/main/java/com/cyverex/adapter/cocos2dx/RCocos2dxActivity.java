/*
 * Each forwarded callback runs the Activity superclass step first and then the matching call on
 * GameAPI's service, ignoring any string the hook returns. GameAPI.setup must have stored a
 * service before onStart, the first forwarded callback, or getService yields null and the call
 * throws; onCreate is not forwarded here.
 */
package com.cyverex.adapter.cocos2dx;

import android.app.Activity;
import android.content.Intent;

import com.cyverex.gameapi.GameAPI;

// Hands the game activity's lifecycle, results and destroy to the service that GameAPI keeps.
public class RCocos2dxActivity extends Activity {
	protected void onStart() {
		super.onStart();
		GameAPI.getService().onGameStart();
	}

	protected void onRestart() {
		super.onRestart();
		GameAPI.getService().onGameRestart();
	}

	protected void onResume() {
		super.onResume();
		GameAPI.getService().onGameResume();
	}

	protected void onPause() {
		super.onPause();
		GameAPI.getService().onGamePause();
	}

	protected void onStop() {
		super.onStop();
		GameAPI.getService().onGameStop();
	}

	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		GameAPI.getService().onActivityResult(requestCode, resultCode, data);
	}

	protected void onDestroy() {
		super.onDestroy();
		GameAPI.getService().destroy();
	}
}
