// Stand-in for the Efun SDK.
package com.efun.platform.login.comm.callback;

public interface EfunLogoutListener {
	void afterLogout();
}
