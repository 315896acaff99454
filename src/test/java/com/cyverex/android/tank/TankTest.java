package com.cyverex.android.tank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.cyverex.gameapi.GameAPI;
import com.cyverex.gameapi.PlatformService;
import com.cyverex.gameapi.util.ActionListener;
import com.cyverex.gameapi.util.StoreItem;
import com.efun.platform.login.comm.bean.LoginParameters;
import com.efun.sdk.entrance.EfunSDK;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class TankTest {
	/**
	 * This is the singleton's own list, so the clear in start and the reads in last see every call
	 * the service made.
	 */
	private final List<String> calls = EfunSDK.getInstance().calls;
	private final List<String> responses = new ArrayList<String>();
	/**
	 * Keeps answers as "action data" strings, for example 14 {"errorCode":0} after logout.
	 */
	private final ActionListener game = new ActionListener() {
		public void callback(final int actionType, final JSONObject data) {
			responses.add(actionType + " " + data);
		}
	};
	private ActivityController<Tank> tank;
	private PlatformService service;

	@Before
	public void start() {
		// Must come before building Tank, which records initial, efunChannelType and onCreate; the
		// first test expects these at index 0.
		calls.clear();
		tank = Robolectric.buildActivity(Tank.class).setup();
		service = GameAPI.getService();
	}

	/**
	 * Only the code varies; the user id is 42, the fb id fb7, the time 99 and the sign sig.
	 */
	private void signIn(final String code) {
		EfunSDK.getInstance().loginEntity.listener.onFinishLoginProcess(new LoginParameters(code, 42L, "fb7", 99L, "sig"));
	}

	/**
	 * Throws IndexOutOfBoundsException if fewer than count calls were recorded.
	 */
	private List<String> last(final int count) {
		return calls.subList(calls.size() - count, calls.size());
	}

	@Test
	public void startSetsUpTheSdkBeforeItsOnCreate() {
		// The SDK's onCreate must come after initial and the channel type; null is the saved state
		// of a first start.
		assertEquals(Arrays.asList("initial", "efunChannelType CHANNEL_GOOGLE", "onCreate null"), calls.subList(0, 3));
	}

	@Test
	public void setLanguageMapsCodesAndFallsBackToEnUs() throws Exception {
		for (String lan : new String[] { "id", "th", "zh-Hans", "fr", "" }) {
			service.setLanguage(new JSONObject().put("lan", lan), game);
		}
		// Worked: id gives en_ID, th gives th_TH and zh-Hans gives zh_CH, while fr, the empty
		// string and null data all give en_US.
		service.setLanguage(null, game);
		// Joining the six calls, dropping the prefix and splitting leaves only the language codes.
		assertEquals(Arrays.asList("en_ID", "th_TH", "zh_CH", "en_US", "en_US", "en_US"),
				Arrays.asList(String.join(" ", last(6)).replace("efunSetLanguage ", "").split(" ")));
	}

	@Test
	public void loginAnswersSuccessWithItsDataAnd1101WithAnErrorOnly() throws Exception {
		assertEquals("", service.login(null, game));
		signIn("1000");
		signIn("1006");
		signIn("1101");
		signIn("1102");
		// Four sign-ins give three answers; the second is checked as a success carrying data, the
		// third as action 13 with errorCode 1 and no data.
		assertEquals(3, responses.size());
		// substring(3) drops the "13 " that the listener put in front, leaving the JSON.
		JSONObject answer = new JSONObject(responses.get(1).substring(3));
		JSONObject data = answer.getJSONObject("data");
		// User id 42 and time 99 come back as strings, the fb id becomes the token and the prefix
		// is EFD_.
		assertEquals("0 42 99 sig EFD_ fb7", answer.getInt("errorCode") + " " + data.getString("uid") + " " + data.getString("time")
				+ " " + data.getString("sign") + " " + data.getString("prefix") + " " + data.getString("token"));
		assertEquals("13 {\"errorCode\":1}", responses.get(2));
	}

	@Test
	public void purchasePaysWithTheLastLoginAndTheItem() throws Exception {
		service.login(null, game);
		signIn("1000");
		JSONObject item = new JSONObject("{\"zoneid\":\"3\",\"gameid\":\"g\",\"username\":\"hero\",\"userlv\":\"12\",\"id\":\"gem\"}");
		assertNull(service.purchase(new StoreItem(item), game));
		// Polls up to 50 times, 50 ms apart (about 2.5 s), idling the main looper each time,
		// because the pay is posted from a timer thread.
		for (int i = 0; i < 50 && !calls.get(calls.size() - 1).startsWith("efunPay"); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals("[efunPay 42 3 g hero 12 3|g|hero|gem gem -> onPayFailure]", last(1).toString());
		assertEquals(1, responses.size());
		// java.util.Timer names its threads Timer-n; each must end within 2 s, so no timer keeps
		// running after the pay.
		for (Thread timer : Thread.getAllStackTraces().keySet())
			if (timer.getName().startsWith("Timer-")) {
				timer.join(2000);
				assertFalse(timer.isAlive());
			}
	}

	@Test
	public void gameLoginCallbackShowsThePlatformWithMissingKeysEmpty() throws Exception {
		// Missing keys read as empty, so game id, level and remark print as blanks between the
		// other values; the user id prints as null.
		assertEquals("", service.gameLoginCallback(new JSONObject("{\"username\":\"hero\",\"zoneid\":\"3\"}")));
		assertEquals("[efunShowPlatform null 3  hero  ]", last(1).toString());
	}

	@Test
	public void inviteFriendOpensTheInvitePage() {
		service.inviteFriend("3", "g", "42", "12", null);
		assertEquals("[efunOpenWebPage https://www.facebook.com/examplegamepage]", last(1).toString());
	}

	@Test
	public void getChannelIDReadsTheManifest() {
		assertEquals("google", service.getChannelID());
	}

	@Test
	public void forceUpdateAppOpensTheUrlOrTheStorePage() throws Exception {
		// A given updateUrl is opened with ACTION_VIEW; without it the service opens the market
		// page for the app's package.
		service.forceUpdateApp(new JSONObject().put("updateUrl", "https://example.com/tank.apk"), game);
		Intent given = shadowOf(tank.get()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW + " https://example.com/tank.apk", given.getAction() + " " + given.getDataString());
		service.forceUpdateApp(new JSONObject(), game);
		assertEquals("market://details?id=com.galnenix.android.efundny.tank", shadowOf(tank.get()).getNextStartedActivity().getDataString());
	}

	@Test
	public void logoutHidesThePlatformAndAnswersTheGame() {
		assertEquals("", service.logout(null, game));
		// efunLogout must come before efunHiddenPlatform, and exactly one answer reaches the game.
		assertEquals(Arrays.asList("efunLogout", "efunHiddenPlatform"), last(2));
		assertEquals(Arrays.asList("14 {\"errorCode\":0}"), responses);
	}

	@Test
	public void lifecycleReachesTheSdk() {
		// restart() calls onRestart and then onStart, hence five calls from four steps.
		tank.pause().stop().restart().resume();
		assertEquals(Arrays.asList("onPause", "onStop", "onRestart", "onStart", "onResume"), last(5));
	}

	@Test
	public void activityResultReachesTheSdkWithItsCodes() {
		Intent request = new Intent("pick");
		tank.get().startActivityForResult(request, 7);
		// -1 is Activity.RESULT_OK; the intent appears as its toString.
		shadowOf(tank.get()).receiveResult(request, -1, new Intent("picked"));
		assertEquals("[onActivityResult 7 -1 Intent { act=picked }]", last(1).toString());
	}

	@Test
	public void destroyDestroysThePlatformThenTheSdk() {
		tank.pause().stop().destroy();
		// The platform is destroyed before the SDK's own onDestroy.
		assertEquals(Arrays.asList("efunDestoryPlatform", "onDestroy"), last(2));
	}
}
