/*
 * Fills the screen with a single empty FrameLayout and has an AdManager, built with interstitials
 * enabled, load an adaptive banner into it. The activity is the listener for every ad result, and
 * it shows the interstitial as soon as that load reports success.
 */
package com.pelrolix.luxembourg_free;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

public class MainActivity extends Activity implements AdResultListener
{
	AdManager adManager;

	@Override
	protected void onCreate( Bundle savedInstanceState )
	{
		super.onCreate(savedInstanceState);
		FrameLayout adLayout = new FrameLayout(this);
		setContentView(adLayout);

		adManager = new AdManager(this, true);
		adManager.listener = this;
		adManager.loadAdaptiveBanner(adLayout, this);
	}

	@Override
	public void onAdResult( int _mode, String adUnitId, boolean _adLoaded )
	{
		// Shows the interstitial as soon as it is loaded.
		if( _mode == 2 && _adLoaded )
			adManager.showInterstitial(false);
	}
}
