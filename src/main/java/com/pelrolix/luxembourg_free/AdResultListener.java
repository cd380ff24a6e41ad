/*
 * Callback for ad load results: mode 1 is banner, 2 interstitial.
 */
package com.pelrolix.luxembourg_free;

public interface AdResultListener
{
	public void onAdResult( int _mode, String adUnitId, boolean _adLoaded );
}
