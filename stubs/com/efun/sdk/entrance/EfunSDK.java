// Stand-in for the Efun SDK.
// Records and prints each call; a sign-in ends through loginEntity.
package com.efun.sdk.entrance;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.efun.sdk.entrance.constant.EfunChannelType;
import com.efun.sdk.entrance.entity.EfunLoginEntity;
import com.efun.sdk.entrance.entity.EfunLogoutEntity;
import com.efun.sdk.entrance.entity.EfunPayEntity;
import com.efun.sdk.entrance.entity.EfunPlatformEntity;
import com.efun.sdk.entrance.entity.EfunWebPageEntity;

import java.util.ArrayList;
import java.util.List;

public class EfunSDK {
	private static final EfunSDK INSTANCE = new EfunSDK();
	public final List<String> calls = new ArrayList<String>();
	public EfunLoginEntity loginEntity;

	public static EfunSDK getInstance() {
		return INSTANCE;
	}

	private void record(final String call) {
		calls.add(call);
		System.out.println("EfunSDK stand-in: " + call);
	}

	public void initial(final Activity act) {
		record("initial");
	}

	public void efunChannelType(final Activity act, final EfunChannelType type) {
		record("efunChannelType " + type);
	}

	public void onCreate(final Activity act, final Bundle savedInstanceState) {
		record("onCreate " + savedInstanceState);
	}

	public void efunSetLanguage(final Activity act, final String language) {
		record("efunSetLanguage " + language);
	}

	/**
	 * Only stores the entity and never calls its listener, unlike the real SDK, which runs a
	 * sign-in and reports through onFinishLoginProcess; a caller must invoke loginEntity.listener
	 * itself.
	 */
	public void efunLogin(final Activity act, final EfunLoginEntity entity) {
		loginEntity = entity;
		record("efunLogin");
	}

	/**
	 * Every payment fails at once with an empty Bundle, and no purchase screen is shown.
	 */
	public void efunPay(final Activity act, final EfunPayEntity entity) {
		record("efunPay " + entity + " -> onPayFailure");
		entity.callBack.onPayFailure(new Bundle());
	}

	public void efunOpenWebPage(final Activity act, final EfunWebPageEntity entity) {
		record("efunOpenWebPage " + entity.url);
	}

	public void efunShowPlatform(final Activity act, final EfunPlatformEntity entity) {
		record("efunShowPlatform " + entity);
	}

	public void efunHiddenPlatform(final Activity act) {
		record("efunHiddenPlatform");
	}

	public void efunLogout(final Activity act, final EfunLogoutEntity entity) {
		record("efunLogout");
		entity.listener.afterLogout();
	}

	public void efunDestoryPlatform(final Activity act) {
		record("efunDestoryPlatform");
	}

	public void onDestroy(final Activity act) {
		record("onDestroy");
	}

	public void onStart(final Activity act) {
		record("onStart");
	}

	public void onRestart(final Activity act) {
		record("onRestart");
	}

	public void onResume(final Activity act) {
		record("onResume");
	}

	public void onPause(final Activity act) {
		record("onPause");
	}

	public void onStop(final Activity act) {
		record("onStop");
	}

	public void onActivityResult(final Activity act, final int requestCode, final int resultCode, final Intent data) {
		record("onActivityResult " + requestCode + " " + resultCode + " " + data);
	}
}
