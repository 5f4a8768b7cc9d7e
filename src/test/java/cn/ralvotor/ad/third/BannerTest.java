/*
 * Sends type 36 rations through AdsMogoLayout against an AppMediaServer used as proxy. It checks
 * the Banner's child views, the server's open sessions and the log lines under both tags. Results
 * from background threads are waited for with await, and the 12 second timer is reached only by
 * advancing the main clock.
 */
package cn.ralvotor.ad.third;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.adsmogo.adapters.sdk.AppMediaAdapter;
import com.adsmogo.adview.AdsMogoLayout;
import com.adsmogo.model.obj.Extra;
import com.adsmogo.model.obj.Ration;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import standin.AppMediaServer;

@RunWith(RobolectricTestRunner.class)
public class BannerTest {

	private AppMediaServer server;
	private AdsMogoLayout layout;

	@Before
	public void setUp() throws Exception {
		// loggedIn is static: each test starts logged out
		Field loggedIn = Banner.class.getDeclaredField("loggedIn");
		loggedIn.setAccessible(true);
		loggedIn.set(null, false);
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		layout = new AdsMogoLayout(activity, 1, new Extra());
	}

	@After
	public void tearDown() {
		// Every test must call serve first, or server is still null here.
		server.stop();
	}

	private void serve(String flag, String adText) throws Exception {
		// The arguments run flag, ad space, app id, ad text, so the ad space is 7 and only key
		// app1 matches the app id.
		server = new AppMediaServer(flag, "7", "app1", adText);
		server.useAsProxy();
	}

	private void request(String key) {
		Ration ration = new Ration();
		ration.type = 36;
		ration.key = key;
		layout.handleRation(ration);
	}

	private static boolean logged(String tag, String msg) {
		return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.equals(msg));
	}

	// 等待后台线程的结果并执行主线程的消息
	private static void await(BooleanSupplier condition) throws InterruptedException {
		// At most 250 rounds of 20 ms, about 5 s. idle runs only tasks already due, so the 12
		// second timer never fires while waiting.
		for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(condition.getAsBoolean());
	}

	@Test
	public void flagOnLogsInAndShowsTheServersAd() throws Exception {
		serve("1", "AppMedia ad text");
		request("app1");
		await(() -> logged("AdsMOGO SDK", "request success, type 36"));
		// The layout's first child is the Banner, and its first child holds the served text. One
		// session stays open after login.
		assertEquals("AppMedia ad text", ((TextView) ((Banner) layout.getChildAt(0)).getChildAt(0)).getText().toString());
		assertEquals(1, server.openSessions());
	}

	@Test
	public void aFailedAppMediaAdFallsBackToThePartnerAd() throws Exception {
		serve("1", "");
		request("app1");
		await(() -> logged("AdsMOGO SDK", "request success, type 36"));
		// The partner view is built for ad space 7, which gives the text Partner ad 7.
		com.a.a.a.b.a_2 partnerView = (com.a.a.a.b.a_2) ((Banner) layout.getChildAt(0)).getChildAt(0);
		assertEquals("Partner ad 7", ((TextView) partnerView.getChildAt(0)).getText().toString());
	}

	@Test
	public void flagOffRefusedLoginAndEmptyAppIdFail() throws Exception {
		serve("0", "AppMedia ad text");
		request("app1");
		await(() -> logged("AdsMOGO SDK", "request fail"));
		assertEquals(0, layout.getChildCount());
		// Stopped here because serve replaces the field and tearDown stops only the last server.
		server.stop();

		ShadowLog.reset();
		serve("1", "AppMedia ad text");
		// Key other does not match app id app1, so login is refused and no session opens.
		request("other");
		await(() -> logged("AdsMOGO SDK", "request fail"));
		assertTrue(logged("AppMedia", "login failure"));
		assertEquals(0, server.openSessions());

		ShadowLog.reset();
		// Checked without await: an empty key must fail before handleRation returns.
		request("");
		assertTrue(logged("AdsMOGO SDK", "request fail"));
		assertEquals(0, layout.getChildCount());
	}

	@Test
	public void aServerWithNoAnswerEndsInTheTimeout() throws Exception {
		serve("1", "AppMedia ad text");
		// Stopped before the request, so nothing answers and only the timeout can end it.
		server.stop();
		request("app1");
		// Advances the main clock by exactly the 12 second timeout of AdsMogoAdapter.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
		assertTrue(logged("AdsMOGO SDK", "AppMedia failed is time out"));
		assertTrue(logged("AdsMOGO SDK", "request fail"));
	}

	@Test
	public void anAdThatAnswersAfterTheTimeOutGoesToTheDefaultListener() throws Exception {
		serve("1", "AppMedia ad text");
		Ration ration = new Ration();
		ration.key = "app1";
		// Built directly, not through handleRation, so the layout never holds this adapter. Its
		// timeout is forced at once, and the ad that arrives later goes to the default listener.
		AppMediaAdapter adapter = new AppMediaAdapter(layout, ration);
		adapter.handle();
		adapter.requestTimeOut();
		await(() -> logged("AppMedia", "ad success, ad space 7"));
		assertTrue(logged("AdsMOGO SDK", "request fail"));
		assertFalse(logged("AdsMOGO SDK", "request success, type 36"));
	}

	@Test
	public void afterLosingFocusItLogsOutAndLogsInAgainForTheDefaultListener() throws Exception {
		serve("1", "AppMedia ad text");
		request("app1");
		await(() -> logged("AdsMOGO SDK", "request success, type 36"));
		Banner banner = (Banner) layout.getChildAt(0);
		// Losing focus must close the session, and regaining it logs in and fetches again.
		banner.onWindowFocusChanged(false);
		assertEquals(0, server.openSessions());

		ShadowLog.reset();
		banner.onWindowFocusChanged(true);
		// 适配器已不再监听：结果交给默认回调
		await(() -> logged("AppMedia", "ad success, ad space 7"));
		assertEquals(1, server.openSessions());
		assertTrue(ShadowLog.getLogsForTag("AdsMOGO SDK").stream().noneMatch(item -> item.msg.startsWith("request")));
	}
}
