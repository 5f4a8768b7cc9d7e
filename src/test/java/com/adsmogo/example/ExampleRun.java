/*
 * Runs one ExampleActivity request end to end and prints the view tree and the AdsMOGO SDK and
 * AppMedia log lines. It asserts nothing.
 */
package com.adsmogo.example;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import standin.AppMediaServer;

/**
 * Starts ExampleActivity under Robolectric with the AppMedia server stand-in (flag on, ad space 7,
 * app id app1), then prints what the layout holds and the log lines. Not part of the test run:
 * mvn test -Dtest=ExampleRun -Dtype=32 -Dkey=air1
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleRun {

	@Test
	public void run() throws Exception {
		AppMediaServer server = new AppMediaServer("1", "7", "app1", "AppMedia ad: hello");
		server.useAsProxy();
		// Unset properties give type 0, key "" and testmodel true. Type 0 ends as an unknown-type
		// failure.
		Intent intent = new Intent().putExtra("type", Integer.getInteger("type", 0))
				.putExtra("key", System.getProperty("key", ""))
				.putExtra("testmodel", Boolean.parseBoolean(System.getProperty("testmodel", "true")));
		ExampleActivity activity = Robolectric.buildActivity(ExampleActivity.class, intent).setup().get();
		// 每次推进主线程时钟100ms，最多13秒(超时为12秒)
		for (int i = 0; i < 130 && ShadowLog.getLogsForTag("AdsMOGO SDK").stream()
				.noneMatch(item -> item.msg.startsWith("request")); i++) {
			// The loop ends early at the first line starting with request. The real 20 ms sleep
			// lets background threads answer between advances of the main clock.
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
		System.out.println("== the layout holds");
		print(activity.adsMogoLayout, "");
		System.out.println("== log");
		// Only lines under the two tags are printed, in the order they were logged.
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			if (item.tag.equals("AdsMOGO SDK") || item.tag.equals("AppMedia")) {
				System.out.println(item.tag + ": " + item.msg);
			}
		}
		server.stop();
	}

	private static void print(View view, String indent) {
		// Walks the tree depth-first, adding two spaces of indent per level, and follows TextView
		// lines with their text.
		System.out.println(indent + view.getClass().getName()
				+ (view instanceof TextView ? ": " + ((TextView) view).getText() : ""));
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		}
	}
}
