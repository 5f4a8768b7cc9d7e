/*
 * Stand-in, not a real ad SDK: the plain ad view that the ad network stand-ins in stubs/ share.
 * It answers on the main looper: an empty key fails; any other shows one line of text and succeeds.
 * The answer goes to the listener set at that moment, so one cleared with a(null) hears nothing.
 */
package standin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.function.Consumer;

public class TextAdView<L> extends FrameLayout {

	protected final TextView text;

	protected L listener;

	public TextAdView(Context context) {
		super(context);
		text = new TextView(context);
	}

	protected void answer(String key, String line, Consumer<L> shown, Consumer<L> failed) {
		new Handler(Looper.getMainLooper()).post(() -> {
			if (listener == null) {
				return;
			}
			if (key == null || key.isEmpty()) {
				failed.accept(listener);
				return;
			}
			text.setText(line);
			addView(text);
			shown.accept(listener);
		});
	}
}
