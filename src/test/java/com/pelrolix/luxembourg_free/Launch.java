// The Android host's part of starting the app: Robolectric launches MainActivity as Android would
// and the app's log goes to standard output. Run it with: mvn -q test -Dtest=Launch
package com.pelrolix.luxembourg_free;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class Launch
{
	@Test
	public void start()
	{
		// This is set before the launch, so log lines written during onCreate also reach standard
		// output.
		ShadowLog.stream = System.out;
		Robolectric.buildActivity(MainActivity.class).setup();
		// Runs everything that startup posted to the main looper, including replies from the ad
		// stubs, so their logs print before the test returns.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
