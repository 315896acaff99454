// Stand-in for the Efun SDK.
package com.efun.sdk.entrance.constant;

public enum EfunChannelType {
	CHANNEL_GOOGLE
}
