// A stand-in for Google Play services' InterstitialAd (no ad library or ad server here): loaded as
// soon as loadAd is called; show() reports onAdClosed later on the main looper, as if closed at
// once, and the ad stays loaded until then.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

	private AdListener	adListener;
	private boolean		loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(AdRequest adRequest) {
		// Loaded at once; the real ad loads asynchronously and calls onAdLoaded.
		loaded = true;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				loaded = false;
				if (adListener != null) {
					adListener.onAdClosed();
				}
			}
		});
	}
}
