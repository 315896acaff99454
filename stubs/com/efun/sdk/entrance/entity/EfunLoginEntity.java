// Stand-in for the Efun SDK.
package com.efun.sdk.entrance.entity;

import com.efun.platform.login.comm.callback.OnEfunLoginListener;

public class EfunLoginEntity {
	public final OnEfunLoginListener listener;

	public EfunLoginEntity(final OnEfunLoginListener listener) {
		this.listener = listener;
	}
}
