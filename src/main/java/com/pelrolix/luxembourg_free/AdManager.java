/*
 * Wraps the Google Mobile Ads SDK for one context. It initializes the SDK once per process, builds
 * an anchored adaptive banner into a given layout, and loads and shows one interstitial at a time.
 * Both ad kinds report load success or failure to an optional AdResultListener, with mode 1 for
 * the banner and 2 for the interstitial. The interstitialAd field is the state the interstitial
 * code shares: loadInterstitial fills it, and both a failed load and a successful show clear it,
 * so the next call starts a new request. Callers construct with interstitial enabled and then call
 * showInterstitial, which returns false until an ad has finished loading.
 */
package com.pelrolix.luxembourg_free;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class AdManager
{
	// workflow for interstitial:
	// 1.) constructor init AdManager, call loadInterstitial()
	// 2.) call after init the AdManager instance: showInterstitial() to check is the first
	//      ad loaded

	String appId = "YOUR_ADMOB_APP_ID";

	private Context context;

	private InterstitialAd		interstitialAd;
	private boolean				interstitialEnabled;
	/**
	 * Set after the first successful show, after which showInterstitial refuses further shows
	 * unless it is called with _repeatedTry.
	 */
	private boolean				interstitialShown;
	/**
	 * Static, so every AdManager in the process shares it. It is set as soon as initialization is
	 * requested, not when the completion callback fires, so later instances skip initialization
	 * even while it is still running.
	 */
	private static boolean 		adsInitialized = false;
	/**
	 * Package-visible and may stay null, so every callback checks it before use.
	 */
	AdResultListener listener;

	public AdManager( Context _context )
	{
		// Gives a banner-only manager: no interstitial is loaded, and showInterstitial always
		// returns false.
		this(_context, false);
	}

	public AdManager( Context _context, boolean _interstitial )
	{
		context = _context;

		if(!adsInitialized)
		{
            MobileAds.initialize(context,new OnInitializationCompleteListener() {
				@Override
				public void onInitializationComplete(InitializationStatus status ) {
					Log.i("alwp_flag3d", "GOOGLE_AD Init completed!");
				}
            });

            adsInitialized = true;

			Log.i("alwp_flag3d", ">>>>>>> GOOGLE_AD Init APP_ID: " + appId +"<<<<<<<<");
			Log.i("alwp_flag3d", ">>>>>>> BANNER: YOUR_BANNER_AD_UNIT_ID<<<<<<<<");
			Log.i("alwp_flag3d", ">>>>>>> FULLPAGE: YOUR_INTERSTITIAL_AD_UNIT_ID<<<<<<<<");
		}

		// Enabling also starts loading at once, so an ad may already be ready by the first
		// showInterstitial call.
		if( _interstitial )
		{
			loadInterstitial();
			interstitialEnabled = true;
		}else
			interstitialEnabled = false;

		interstitialShown = false;
	}

	/**
	 * Converts the layout width from pixels to density-independent pixels and asks the SDK for an
	 * anchored adaptive size for the current orientation. For example, 1080 px at density 2.75
	 * gives 392.7, which the int cast truncates to 392 dp.
	 */
	public AdSize createAdaptiveSize( ViewGroup _adLayout, Display _display, Context _context )
	{
		DisplayMetrics outMetrics = new DisplayMetrics();
		_display.getMetrics(outMetrics);
		float density  = outMetrics.density;
		float adWidthPixels = _adLayout.getWidth();
		// If the ad hasn't been laid out, default to the full screen width
		if (adWidthPixels == 0)
		{
			adWidthPixels = outMetrics.widthPixels;
		}

		Log.i("alwp_flag3d", "ADAPTIVE_AD width: " + adWidthPixels);

		return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(_context, (int) (adWidthPixels / density));
	}

	public InterstitialAd getInterstitialAd()
	{
		return interstitialAd;
	}

	/**
	 * A network that is still connecting counts as available, and no active network gives false.
	 */
	public boolean isNetworkAvailable()
	{
		ConnectivityManager connectivityManager = (ConnectivityManager)
				context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
	}

	public void loadInterstitial()
	{
		// Nothing is loaded unless the KeyVerifier result equals this value or Settings.adsForced
		// is set.
		if( !"-2095917910".equals(KeyVerifier.hash("YOUR_BANNER_AD_UNIT_ID", "YOUR_BANNER_AD_UNIT_ID")) && !Settings.adsForced )
			return;

		// Forced ads skip the INTERNET permission check.
		if(Settings.hasPermission(context, "INTERNET") || Settings.adsForced)
		{
			// An existing instance, whether loaded or still loading, is kept, so repeated calls do
			// not start a second request.
			if (interstitialAd != null)
			{
				Log.i("alwp_flag3d", "INTERSTITAL_AD iAd==null return");
				return;
			}
			interstitialAd = new InterstitialAd(context);
			interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
			AdRequest adRequest = new AdRequest.Builder().build();

			interstitialAd.setAdListener(new AdListener() {

				@Override
				public void onAdImpression() {
					// Called when an impression is recorded for an ad.
					super.onAdImpression();
					Log.i("alwp_flag3d", "INTERSTITAL_AD onAdImpression()");
				}

				@Override
				public void onAdClosed() {
					super.onAdClosed();
					Log.i("alwp_flag3d", "INTERSTITAL_AD onAdClosed()");
				}

				@Override
				public void onAdFailedToLoad(int i) {
					super.onAdFailedToLoad(i);
					Log.i("alwp_flag3d", "INTERSTITAL_AD onAdFailedToLoad() code=" + i);

					// The listener is told before the field is cleared, because this call reads
					// the unit id from interstitialAd.
					if (listener != null)
						listener.onAdResult(2, interstitialAd.getAdUnitId(), false);

					// Clearing the field lets the next showInterstitial or loadInterstitial call
					// create a fresh instance and request.
					interstitialAd = null;
				}

				@Override
				public void onAdLeftApplication() {
					super.onAdLeftApplication();
					Log.i("alwp_flag3d", "INTERSTITAL_AD onAdLeftApplication()");
				}

				@Override
				public void onAdLoaded() {
					super.onAdLoaded();
					Log.i("alwp_flag3d", "INTERSTITAL_AD onAdLoaded()");
					if( listener != null )
						listener.onAdResult(2, interstitialAd.getAdUnitId(), true);
				}

				@Override
				public void onAdOpened() {
					super.onAdOpened();
					Log.i("alwp_flag3d", "INTERSTITAL_AD onAdOpened()");
				}


				@Override
				public void onAdClicked() {
					super.onAdClicked();
					Log.i("alwp_flag3d", "INTERSTITAL_AD onAdClicked()");
				}
			});
			interstitialAd.loadAd(adRequest);

			Log.i("alwp_flag3d", "INTERSTITAL_AD loading ID: " + interstitialAd.getAdUnitId());
		}
	}

	public AdView loadAdaptiveBanner(ViewGroup _adLayout, Context context)
	{
		try
		{
			AdView adView = new AdView(context);
			adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");

			// Any previous banner is removed so the layout holds only this one.
			_adLayout.removeAllViews();
			_adLayout.addView(adView);

			// A context that is not an Activity throws here, and the catch empties the layout and
			// returns null.
			Display _display = ((Activity) context).getWindowManager().getDefaultDisplay();

			// The layout width read inside is 0 if the layout has not been laid out yet, and
			// createAdaptiveSize then falls back to the full screen width.
			AdSize adSize = createAdaptiveSize(_adLayout, _display, context);

			adView.setAdSize(adSize);

			DisplayMetrics metrics = context.getResources().getDisplayMetrics();
			// The logical density turns dp into px, e.g. density 2 and a height of 50 set a 100 px
			// minimum height.
			float pixelHeight = adSize.getHeight() * metrics.density;
			_adLayout.setMinimumHeight(Math.round(pixelHeight));

			Log.i("alwp_flag3d", "ADAPTIVE_AD set Ad size=" + adSize.getWidth() + "x" + adSize.getHeight());

			// The listener is attached before loadAd is called, and it reports results with mode
			// 1.
			adView.setAdListener(new AdListener()
			{
				@Override
				public void onAdClosed()
				{
					super.onAdClosed();
					Log.i("alwp_flag3d", "ADAPTIVE_AD onAdClosed()");
				}

				@Override
				public void onAdFailedToLoad(int i)
				{
					super.onAdFailedToLoad(i);
					Log.i("alwp_flag3d", "ADAPTIVE_AD onAdFailedToLoad() code=" + i);
					if (listener != null)
						listener.onAdResult(1, adView.getAdUnitId(), false);
				}

				@Override
				public void onAdLeftApplication()
				{
					super.onAdLeftApplication();
					Log.i("alwp_flag3d", "ADAPTIVE_AD onAdLeftApplication()");
				}

				@Override
				public void onAdLoaded()
				{
					super.onAdLoaded();
					Log.i("alwp_flag3d", "ADAPTIVE_AD onAdLoaded() ID: " + adView.getAdUnitId());
					if (listener != null)
						listener.onAdResult(1, adView.getAdUnitId(), true);
				}

				@Override
				public void onAdOpened()
				{
					super.onAdOpened();
					Log.i("alwp_flag3d", "ADAPTIVE_AD onAdOpened()");
				}

				@Override
				public void onAdClicked()
				{
					super.onAdClicked();
					Log.i("alwp_flag3d", "ADAPTIVE_AD onAdClicked()");
				}

				@Override
				public void onAdImpression()
				{
					// Called when an impression is recorded for an ad.
					super.onAdImpression();
					Log.i("alwp_flag3d", "ADAPTIVE_AD onAdImpression()");
				}

			});

			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);

			Log.i("alwp_flag3d", "ADAPTIVE_AD load ID: " + adView.getAdUnitId());

			return adView;
		}
		catch (Exception e)
		{
			// Callers get null on any failure and must handle it; no banner is left behind.
			Log.e("alwp_flag3d", "ADAPTIVE_AD load failed", e);
			if (_adLayout != null)
				_adLayout.removeAllViews();
			return null;
		}
	}

	/**
	 * Returns true only when an ad is actually shown. For example, a call before loading finishes
	 * returns false; a later call after onAdLoaded shows the ad and returns true; a third call
	 * with _repeatedTry false then returns false.
	 */
	public boolean showInterstitial( boolean _repeatedTry )
	{
		if( !interstitialEnabled )
		{
			Log.i("alwp_flag3d", "INTERSTITAL_AD not enabled, return!");
			return false;
		}

		if( interstitialShown && !_repeatedTry )
		{
			Log.i("alwp_flag3d", "INTERSTITAL_AD shown before, non repeat mode call, return!");
			return false;
		}

		// Reached after a failed load or a previous show has cleared the field. The load restarts
		// here, but this call still returns false.
		if( interstitialAd == null )
		{
			Log.i("alwp_flag3d", "INTERSTITAL_AD not init, init and return!");
			loadInterstitial();
			return false;
		}

		if( !interstitialAd.isLoaded() )
		{
			Log.i("alwp_flag3d","INTERSTITAL_AD not yet loaded, skip!");
			return false;
		}

		Log.i("alwp_flag3d","INTERSTITAL_AD show() called");
		interstitialAd.show();
		// The shown ad is dropped and no new load starts here, so the next showInterstitial call
		// starts one and returns false.
		interstitialAd = null;
		interstitialShown = true;
		return true;
	}
}
