/*
 * Asserts nothing; it fails only by exception, for example when no launcher activity resolves or
 * its layout has no webview.
 */
package com.melvafen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

/**
 * Starts the app as Android would, with the activity that the manifest's launcher intent resolves
 * to, and prints the page that its screen loaded and the name of the page's bridge.
 * Run it with: mvn -B -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		// resolveActivity returns null when the manifest has no launcher, and reading activityInfo
		// then throws NullPointerException.
		ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0).activityInfo;
		// Naming the class makes the intent explicit, as a launch from the home screen would be.
		launcher.setClassName(info.packageName, info.name);

		ActivityController<? extends Activity> controller = Robolectric
				.buildActivity(Class.forName(info.name).asSubclass(Activity.class), launcher).create();
		WebView webView = controller.get().findViewById(R.id.webview);
		// Read right after create, before resume can replace the last URL with a javascript: call.
		String page = shadowOf(webView).getLastLoadedUrl();
		controller.start().postCreate(null).resume().visible();

		// The shadow keeps registered bridges in a private javascriptInterfaces map, read here by
		// reflection; its keys are the names the page uses.
		Map<String, Object> bridges = ReflectionHelpers.getField(shadowOf(webView), "javascriptInterfaces");
		System.out.println(info.name + " loaded " + page + " with the bridge " + String.join(", ", bridges.keySet()));
	}
}
