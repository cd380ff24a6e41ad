/*
 * Drives AdManager under Robolectric on a 411 dp wide xhdpi screen. Each test gets a fresh
 * activity and a listener that records every ad result as "mode unitId loaded". The ad stubs post
 * their answers to the main looper, so tests run the looper before checking results. Network state
 * is switched through the shadowed ConnectivityManager, which both AdManager and the stubs read.
 */
package com.pelrolix.luxembourg_free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h800dp-xhdpi")
public class AdManagerTest
{
	private Activity activity;
	/**
	 * Never needs clearing, because JUnit builds a new instance of the class for each test.
	 */
	private final List<String> results = new ArrayList<>();

	@Before
	public void setUp()
	{
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	private AdManager adManager( boolean _interstitial )
	{
		AdManager adManager = new AdManager(activity, _interstitial);
		// A loaded banner, for example, is recorded as "1 YOUR_BANNER_AD_UNIT_ID true".
		adManager.listener = (mode, adUnitId, loaded) -> results.add(mode + " " + adUnitId + " " + loaded);
		return adManager;
	}

	private void setNetwork( NetworkInfo info )
	{
		ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Passing null leaves no active network, and the stubs then answer every load as a
		// failure.
		shadowOf(connectivity).setActiveNetworkInfo(info);
	}

	@Test
	public void initializesTheAdsSdkOnce() throws Exception
	{
		// Clears the private static flag so that this test does not depend on which tests ran
		// earlier in the same class loader.
		Field initialized = AdManager.class.getDeclaredField("adsInitialized");
		initialized.setAccessible(true);
		initialized.set(null, false);
		new AdManager(activity);
		new AdManager(activity);
		// Both constructors run before any posted completion, so counting the log lines afterwards
		// catches a second initialization.
		shadowOf(Looper.getMainLooper()).idle();

		long completed = ShadowLog.getLogsForTag("alwp_flag3d").stream()
				.filter(log -> log.msg.equals("GOOGLE_AD Init completed!")).count();
		assertEquals(1, completed);
	}

	@Test
	public void loadsTheBannerIntoTheLayout()
	{
		FrameLayout layout = new FrameLayout(activity);
		AdView adView = adManager(false).loadAdaptiveBanner(layout, activity);

		assertEquals(1, layout.getChildCount());
		assertSame(adView, layout.getChildAt(0));
		assertEquals("YOUR_BANNER_AD_UNIT_ID", adView.getAdUnitId());
		// At 100 px this is a 50 dp banner, the height for widths under 728 dp, multiplied by
		// xhdpi's density of 2.
		assertEquals(100, layout.getMinimumHeight());
		// The result is only posted, so the list stays empty until the looper runs.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(List.of("1 YOUR_BANNER_AD_UNIT_ID true"), results);
	}

	@Test
	public void bannerReportsAFailedLoadAndNeedsAnActivity()
	{
		// With no network both loads fail, and each failure is reported separately.
		setNetwork(null);
		FrameLayout layout = new FrameLayout(activity);
		AdManager adManager = adManager(false);
		adManager.loadAdaptiveBanner(layout, activity);
		adManager.loadAdaptiveBanner(layout, activity);
		shadowOf(Looper.getMainLooper()).idle();

		// Loading a second time into the same layout still leaves only one child.
		assertEquals(1, layout.getChildCount());
		assertEquals(List.of("1 YOUR_BANNER_AD_UNIT_ID false", "1 YOUR_BANNER_AD_UNIT_ID false"), results);
		// An Application context is not an Activity, so no banner is created.
		assertNull(adManager.loadAdaptiveBanner(layout, activity.getApplication()));
	}

	@Test
	public void adaptiveSizeTakesTheLayoutWidthOrElseTheScreenWidthInDp()
	{
		FrameLayout layout = new FrameLayout(activity);
		AdManager adManager = adManager(false);
		// The layout is not laid out yet and has width 0, so the size falls back to the 411 dp
		// screen width.
		AdSize unlaid = adManager.createAdaptiveSize(layout, activity.getWindowManager().getDefaultDisplay(), activity);
		// A width of 1501 px at density 2 is 750.5 dp, which comes out as 750.
		layout.layout(0, 0, 1501, 100);
		AdSize laid = adManager.createAdaptiveSize(layout, activity.getWindowManager().getDefaultDisplay(), activity);

		assertEquals(411, unlaid.getWidth());
		assertEquals(750, laid.getWidth());
	}

	@Test
	public void interstitialStaysOffWhileTheKeyCheckRefuses()
	{
		AdManager enabled = adManager(true);
		// Even with interstitials enabled nothing is shown or created, and no result is ever
		// posted.
		assertFalse(enabled.showInterstitial(false));
		assertNull(enabled.getInterstitialAd());
		assertFalse(adManager(false).showInterstitial(true));
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(results.isEmpty());
	}

	@Test
	public void networkIsAvailableWhenConnectedOrConnecting()
	{
		AdManager adManager = adManager(false);
		// This starts true because the shadow's default active network is connected.
		assertTrue(adManager.isNetworkAvailable());
		// A network that is still connecting counts as available here, although the stubs' load
		// check requires isConnected.
		setNetwork(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTING, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTING));
		assertTrue(adManager.isNetworkAvailable());
		setNetwork(null);
		assertFalse(adManager.isNetworkAvailable());
	}
}
