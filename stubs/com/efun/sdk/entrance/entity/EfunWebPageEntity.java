// Stand-in for the Efun SDK.
package com.efun.sdk.entrance.entity;

public class EfunWebPageEntity {
	public final String url;

	public EfunWebPageEntity(final String url) {
		this.url = url;
	}
}
