// Stand-in for the Google Mobile Ads SDK: a banner size in dp.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize
{
	private final int width;
	private final int height;

	private AdSize( int _width, int _height )
	{
		width = _width;
		height = _height;
	}

	/** An adaptive banner of the given width: the standard banner height, or the leaderboard's from 728 dp. */
	public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize( Context context, int widthDp )
	{
		// The SDK derives this height from the device screen, but here it is fixed at 50 or 90.
		return new AdSize(widthDp, widthDp < 728 ? 50 : 90);
	}

	public int getWidth()
	{
		return width;
	}

	public int getHeight()
	{
		return height;
	}
}
