// Stand-in for the Google Mobile Ads SDK: an ad's events, each empty until overridden.
package com.google.android.gms.ads;

public abstract class AdListener
{
	/** Closed. */
	public void B()
	{
	}

	/** Impression recorded. */
	public void G()
	{
	}

	/** Left the application. */
	public void I()
	{
	}

	/** Loaded. */
	public void N()
	{
	}

	/** Opened. */
	public void O()
	{
	}

	/** Clicked. */
	public void l()
	{
	}

	public void onAdFailedToLoad( int errorCode )
	{
	}
}
