/*
 * Bridge object whose @JavascriptInterface methods page scripts can call once it is attached to a
 * WebView: the device language code, and a toast shown through CustomToast.
 */
package infrastructure;

import android.content.Context;
import android.webkit.JavascriptInterface;

import java.util.Locale;

public class JsInterface {

	protected Context	context;

	protected JsInterface(Context ctx) {
		this.context = ctx;
	}

	@JavascriptInterface
	public String getDeviceLanguage() {
		return Locale.getDefault().getLanguage();
	}

	@JavascriptInterface
	public void showToast(String message) {
		CustomToast.showToast(context, message);

	}

}
