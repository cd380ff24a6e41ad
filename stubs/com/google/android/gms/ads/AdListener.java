// Stand-in for the Google Mobile Ads SDK: an ad's events, each empty until overridden.
package com.google.android.gms.ads;

public abstract class AdListener
{
	public void onAdClosed()
	{
	}

	public void onAdImpression()
	{
	}

	public void onAdLeftApplication()
	{
	}

	public void onAdLoaded()
	{
	}

	public void onAdOpened()
	{
	}

	public void onAdClicked()
	{
	}

	public void onAdFailedToLoad( int errorCode )
	{
	}
}
