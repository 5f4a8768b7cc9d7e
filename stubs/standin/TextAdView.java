/*
 * Stand-in, not a real ad SDK: the plain ad view that the ad network stand-ins in stubs/ share.
 * It answers on the main looper: an empty key fails; any other shows one line of text and succeeds.
 */
package standin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TextAdView extends FrameLayout {

	protected final TextView text;

	public TextAdView(Context context) {
		super(context);
		text = new TextView(context);
	}

	protected void answer(String key, String line, Runnable shown, Runnable failed) {
		new Handler(Looper.getMainLooper()).post(() -> {
			if (key == null || key.isEmpty()) {
				failed.run();
				return;
			}
			text.setText(line);
			addView(text);
			shown.run();
		});
	}
}
