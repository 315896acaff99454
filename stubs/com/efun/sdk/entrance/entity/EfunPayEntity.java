// Stand-in for the Efun SDK.
package com.efun.sdk.entrance.entity;

import com.efun.core.callback.EfunPayCallBack;

public class EfunPayEntity {
	public final EfunPayCallBack callBack;
	private final String values;

	public EfunPayEntity(final String userId, final String serverCode, final String gameCode, final String roleName,
			final String roleLevel, final String customInfo, final String productId, final EfunPayCallBack callBack) {
		this.callBack = callBack;
		values = String.join(" ", userId, serverCode, gameCode, roleName, roleLevel, customInfo, productId);
	}

	public String toString() {
		return values;
	}
}
