// Stand-in for the Efun SDK.
package com.efun.sdk.entrance.entity;

import com.efun.platform.login.comm.callback.EfunLogoutListener;

public class EfunLogoutEntity {
	public final EfunLogoutListener listener;

	public EfunLogoutEntity(final EfunLogoutListener listener) {
		this.listener = listener;
	}
}
