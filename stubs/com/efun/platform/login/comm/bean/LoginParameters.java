// Stand-in for the Efun SDK.
package com.efun.platform.login.comm.bean;

public class LoginParameters {
	private final String code;
	private final Long userId;
	private final String fbId;
	private final long timestamp;
	private final String sign;

	public LoginParameters(final String code, final Long userId, final String fbId, final long timestamp, final String sign) {
		this.code = code;
		this.userId = userId;
		this.fbId = fbId;
		this.timestamp = timestamp;
		this.sign = sign;
	}

	public String getCode() {
		return code;
	}

	public Long getUserId() {
		return userId;
	}

	public String getFbId() {
		return fbId;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public String getSign() {
		return sign;
	}
}
