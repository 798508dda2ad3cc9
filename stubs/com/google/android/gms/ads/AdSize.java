// Stand-in for the ad SDK (not served by any registry): g is the 320x50 dp banner.
package com.google.android.gms.ads;

public class AdSize {
	public static final AdSize g = new AdSize(320, 50);

	final int width;
	final int height;

	public AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
