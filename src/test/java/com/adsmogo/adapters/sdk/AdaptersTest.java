/*
 * Drives each adapter type through AdsMogoLayout.handleRation and checks the child views, the
 * colours and the log lines. Results posted to the main looper are delivered by the idle call in
 * request, and timeouts are reached by advancing the main clock. Adapters built directly test
 * timeouts and late answers without replacing the layout's adapter.
 */
package com.adsmogo.adapters.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.TextView;

import com.adsmogo.adapters.AdsMogoAdapter;
import com.adsmogo.adview.AdsMogoLayout;
import com.adsmogo.model.obj.Extra;
import com.adsmogo.model.obj.Ration;
import com.adsmogo.util.AdsMogoTargeting;
import com.adsmogo.util.Gender;

import java.time.Duration;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {

	private Activity activity;
	private AdsMogoLayout layout;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		layout = layout(1);
	}

	private AdsMogoLayout layout(int adType) {
		Extra extra = new Extra();
		// bgRed 255 and fgBlue 255, with the other channels at 0, give the Color.RED backgrounds
		// and Color.BLUE text asserted below.
		extra.bgRed = 255;
		extra.fgBlue = 255;
		return new AdsMogoLayout(activity, adType, extra);
	}

	static Ration ration(int type, String key) {
		Ration ration = new Ration();
		ration.type = type;
		ration.key = key;
		return ration;
	}

	private void request(int type, String key) {
		layout.handleRation(ration(type, key));
		shadowOf(Looper.getMainLooper()).idle();
	}

	static boolean logged(String msg) {
		return ShadowLog.getLogsForTag("AdsMOGO SDK").stream().anyMatch(item -> item.msg.equals(msg));
	}

	private TextView adText() {
		// Assumes the ad arrives as the layout's first child, a ViewGroup that holds the TextView
		// first.
		return (TextView) ((ViewGroup) layout.getChildAt(0)).getChildAt(0);
	}

	@Test
	public void airAdShowsItsAdAndAnEmptyKeyFails() {
		request(32, "air1");
		assertEquals("AirAD ad air1", adText().getText().toString());
		assertTrue(logged("request success, type 32"));
		// 成功后计时器已停止
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(13));
		// 13 s passes the 12 second mark, so a timer still pending would have logged request fail.
		assertFalse(logged("request fail"));

		// Cleared so that the next count of 0 reflects only the failing request.
		layout.removeAllViews();
		request(32, "");
		assertEquals(0, layout.getChildCount());
		assertTrue(logged("AirAD failure"));
		assertTrue(logged("request fail"));
	}

	@Test
	public void mobWinShowsItsAdOnTheExtraBackgroundAndAnEmptyKeyFails() {
		request(6, "mob1");
		assertEquals("MobWIN ad mob1", adText().getText().toString());
		assertEquals(Color.RED, ((ColorDrawable) layout.getChildAt(0).getBackground()).getColor());
		assertTrue(logged("request success, type 6"));

		layout.removeAllViews();
		request(6, "");
		assertEquals(0, layout.getChildCount());
		assertTrue(logged("request fail"));
	}

	@Test
	public void smartMadPassesTargetingAndFailsOnBadKeys() {
		AdsMogoTargeting.setGender(Gender.FEMALE);
		GregorianCalendar birthDate = new GregorianCalendar();
		// Born today 20 years ago, so month and day match and getAge gives exactly 20.
		birthDate.add(Calendar.YEAR, -20);
		AdsMogoTargeting.setBirthDate(birthDate);
		request(26, "{\"AppID\":\"app\",\"AdSpaceID\":\"space1\"}");
		assertEquals("SmartMAD ad space1, gender FEMALE, age 20", adText().getText().toString());
		assertTrue(logged("request success, type 26"));

		// There is no removeAllViews before this request, so the count of 0 requires the previous
		// ad view to be gone after a failing ration.
		request(26, "{\"AppID\":\"app\",\"AdSpaceID\":\"\"}");
		assertEquals(0, layout.getChildCount());
		assertTrue(logged("request fail"));

		// Reset so that each later check sees only the newest request's lines.
		ShadowLog.reset();
		request(26, "{\"AppID\":\"\",\"AdSpaceID\":\"space1\"}");
		assertTrue(logged("request fail"));

		ShadowLog.reset();
		request(26, "not json");
		assertTrue(logged("request fail"));
	}

	@Test
	public void youmiTakesTheExtraColoursAndFailsOnBadKeys() {
		request(24, "{\"AppID\":\"you1\",\"AppSecret\":\"s\"}");
		assertEquals("Youmi ad you1", adText().getText().toString());
		assertEquals(Color.BLUE, adText().getCurrentTextColor());
		assertEquals(Color.RED, ((ColorDrawable) layout.getChildAt(0).getBackground()).getColor());
		assertTrue(logged("request success, type 24"));

		request(24, "{\"AppID\":\"\",\"AppSecret\":\"s\"}");
		assertTrue(logged("request fail"));

		ShadowLog.reset();
		// A key without AppSecret must fail just as an empty AppID does.
		request(24, "{\"AppID\":\"you1\"}");
		assertTrue(logged("request fail"));
	}

	@Test
	public void aRequestWithNoAnswerTimesOutAfterTwelveSeconds() {
		// With this adType the type 32 request is expected to add no view and get no answer, so
		// only the timer ends it.
		layout = layout(128);
		request(32, "air1");
		assertEquals(0, layout.getChildCount());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
		assertFalse(logged("request fail"));
		// 11 s plus this 1 s reaches the 12 second delay exactly.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(logged("airAd is time out"));
		assertTrue(logged("request fail"));
	}

	@Test
	public void mobWinTimerTaskReportsAFailureThroughItsHandler() {
		MobWINAdapter adapter = new MobWINAdapter(layout, ration(6, "mob1"));
		// handle is never called, which covers a timeout before any adView exists. run executes on
		// the test thread, so idle must deliver the message.
		new MobWINTimeOutTask(adapter).run();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(logged("MobWIN is time out"));
		assertTrue(logged("request fail"));
	}

	@Test
	public void anAnswerAfterTheTimeOutIsNotReportedAgain() throws Exception {
		AdsMogoAdapter youmi = new YoumiAdapter(layout, ration(24, "{\"AppID\":\"you1\",\"AppSecret\":\"s\"}"));
		AdsMogoAdapter airAd = new AirAdAdapter(layout, ration(32, "air1"));
		for (AdsMogoAdapter adapter : new AdsMogoAdapter[] { youmi, airAd }) {
			adapter.handle();
			// Each adapter times out before the later idle delivers any answer, and those late
			// answers must not report success.
			adapter.requestTimeOut();
		}
		MobWINAdapter mobWin = new MobWINAdapter(layout, ration(6, "mob1"));
		mobWin.handle();
		// Called directly rather than through the queue, as an immediate timeout.
		mobWin.handler.handleMessage(Message.obtain());
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(logged("request fail"));
		assertFalse(ShadowLog.getLogsForTag("AdsMOGO SDK").stream().anyMatch(item -> item.msg.startsWith("request success")));
	}

	@Test
	public void aNewRationFinishesThePreviousAdapterAndAClickGivesTheRunningRation() {
		request(32, "air1");
		request(6, "mob1");
		// Handling the second ration must finish the first adapter.
		assertTrue(logged("AirAD finish"));
		layout.performClick();
		assertTrue(logged("click type 6, key mob1"));
	}

	@Test
	public void ageCountsWholeYearsSinceTheBirthDate() {
		GregorianCalendar birthDate = new GregorianCalendar();
		birthDate.add(Calendar.YEAR, -30);
		// A birthday tomorrow, 30 years back, is still ahead this year, which gives 29.
		birthDate.add(Calendar.DAY_OF_MONTH, 1);
		AdsMogoTargeting.setBirthDate(birthDate);
		assertEquals(29, AdsMogoTargeting.getAge());
		// Two days back puts the birthday at yesterday, so all 30 years are complete.
		birthDate.add(Calendar.DAY_OF_MONTH, -2);
		assertEquals(30, AdsMogoTargeting.getAge());
	}
}
