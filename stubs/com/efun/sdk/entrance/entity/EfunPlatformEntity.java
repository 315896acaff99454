// Stand-in for the Efun SDK.
package com.efun.sdk.entrance.entity;

public class EfunPlatformEntity {
	private final String values;

	public EfunPlatformEntity(final String userId, final String serverCode, final String gameCode, final String roleName,
			final String roleLevel, final String remark) {
		values = String.join(" ", userId, serverCode, gameCode, roleName, roleLevel, remark);
	}

	public String toString() {
		return values;
	}
}
