package com.cyverex.android.tank;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.cyverex.gameapi.GameAPI;
import com.cyverex.gameapi.PlatformService;
import com.cyverex.gameapi.util.ActionListener;
import com.cyverex.gameapi.util.StoreItem;
import com.efun.platform.login.comm.bean.LoginParameters;
import com.efun.sdk.entrance.EfunSDK;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The start: runs Tank, then plays the Lua game's part through the service that GameAPI keeps.
 */
@RunWith(RobolectricTestRunner.class)
public class TankExample {
	@Test
	public void play() throws Exception {
		// setup() runs create, start, postCreate, resume and visible, so whatever service Tank
		// stores during those steps is the one read next.
		ActivityController<Tank> tank = Robolectric.buildActivity(Tank.class).setup();
		PlatformService service = GameAPI.getService();
		ActionListener game = new ActionListener() {
			public void callback(final int actionType, final JSONObject data) {
				System.out.println("game got response " + actionType + ": " + data);
			}
		};
		JSONObject player = new JSONObject("{\"username\":\"hero\",\"userlv\":\"12\",\"zoneid\":\"3\",\"gameid\":\"tank\",\"id\":\"gem_100\"}");
		service.setLanguage(new JSONObject("{\"lan\":\"th\"}"), game);
		// login only opens the sign-in; its answer comes when the next line fires the stored
		// listener with code 1000 and user id 10086.
		service.login(null, game);
		EfunSDK.getInstance().loginEntity.listener.onFinishLoginProcess(new LoginParameters("1000", 10086L, "fb-777", 1765900000L, "a1b2c3"));
		service.gameLoginCallback(player);
		// TankTest expects purchase to return null; the pay reaches the SDK only later, from a
		// timer and then the main looper.
		System.out.println("purchase returns " + service.purchase(new StoreItem(player), game));
		Thread.sleep(700);
		shadowOf(Looper.getMainLooper()).idle();
		service.inviteFriend("3", "tank", "10086", "12", player);
		System.out.println("getChannelID returns " + service.getChannelID());
		service.forceUpdateApp(new JSONObject(), game);
		// With no updateUrl in the data, the intent opened is the app's market details page.
		System.out.println("forceUpdateApp opens " + shadowOf(tank.get()).getNextStartedActivity().getData());
		service.logout(null, game);
		// restart() calls onRestart and then onStart, so these four steps make five lifecycle
		// calls.
		tank.pause().stop().restart().resume();
		tank.get().startActivityForResult(new Intent("pick"), 7);
		// -1 is Activity.RESULT_OK; the result arrives under request code 7.
		shadowOf(tank.get()).receiveResult(new Intent("pick"), -1, new Intent("picked"));
		tank.pause().stop().destroy();
	}
}
