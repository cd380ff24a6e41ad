// Stand-in for the Google Mobile Ads SDK: a banner view that shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View
{
	private String adUnitId;
	private AdSize adSize;
	private AdListener adListener;

	public AdView( Context context )
	{
		super(context);
	}

	public void setAdUnitId( String _adUnitId )
	{
		adUnitId = _adUnitId;
	}

	public String getAdUnitId()
	{
		return adUnitId;
	}

	public void setAdSize( AdSize _adSize )
	{
		adSize = _adSize;
	}

	public void setAdListener( AdListener _adListener )
	{
		adListener = _adListener;
	}

	public void loadAd( AdRequest request )
	{
		// Unlike the SDK, this fetches nothing, and the network state alone decides the answer.
		MobileAds.answerLoad(getContext(), adListener, () -> { });
	}
}
