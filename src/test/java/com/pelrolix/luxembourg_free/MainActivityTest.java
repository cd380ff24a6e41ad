/*
 * Builds MainActivity through Robolectric's full setup and then walks its view tree. The first
 * child of the content root is the ad FrameLayout, whose first child is the banner. The activity
 * must also be its AdManager's listener.
 */
package com.pelrolix.luxembourg_free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
	@Test
	public void startLoadsTheBannerAndListens()
	{
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		ViewGroup adLayout = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		AdView adView = (AdView) adLayout.getChildAt(0);

		assertEquals("YOUR_BANNER_AD_UNIT_ID", adView.getAdUnitId());
		// No screen qualifiers are set here, so the test only checks that the height is positive.
		assertTrue(adLayout.getMinimumHeight() > 0);
		assertSame(activity, activity.adManager.listener);
	}
}
