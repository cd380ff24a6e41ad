// Stand-in for the Google Mobile Ads SDK: a full-screen ad that shows nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd
{
	private final Context context;
	private String adUnitId;
	private AdListener adListener;
	private boolean loaded;

	public InterstitialAd( Context _context )
	{
		context = _context;
	}

	public void setAdUnitId( String _adUnitId )
	{
		adUnitId = _adUnitId;
	}

	public String getAdUnitId()
	{
		return adUnitId;
	}

	public void setAdListener( AdListener _adListener )
	{
		adListener = _adListener;
	}

	public void loadAd( AdRequest request )
	{
		MobileAds.answerLoad(context, adListener, () -> loaded = true);
	}

	public boolean isLoaded()
	{
		return loaded;
	}

	public void show()
	{
		// Unlike the SDK, this shows nothing and only posts onAdOpened, even when nothing has
		// loaded.
		if( adListener != null )
			MobileAds.post(adListener::onAdOpened);
	}
}
