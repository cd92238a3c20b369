// A stand-in for Google Play services' AdSize (no ad library is served here): a banner's size in dp.
package com.google.android.gms.ads;

public final class AdSize {

	public static final AdSize	MEDIUM_RECTANGLE	= new AdSize(300, 250);

	final int					width;
	final int					height;

	private AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
