package com.cyverex.gameapi.util;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class RayMetaUtil {
	/**
	 * The application's meta-data value of that name, or null where it is missing.
	 */
	public static String getMetaValue(final Activity act, final String name, final String type) {
		try {
			Bundle meta = act.getPackageManager().getApplicationInfo(act.getPackageName(), PackageManager.GET_META_DATA).metaData;
			Object value = meta == null ? null : "string".equals(type) ? meta.getString(name) : meta.get(name);
			return value == null ? null : value.toString();
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}
}
