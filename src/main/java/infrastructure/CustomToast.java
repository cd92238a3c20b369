/*
 * Shows a short toast from any thread by posting it to the main looper, so the call returns before
 * the toast appears.
 */
package infrastructure;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class CustomToast {

	/**
	 * Bridges call this on a WebView thread, so the toast is posted to the main looper.
	 */
	public static void showToast(final Context context, final String message) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
			}
		});
	}
}
