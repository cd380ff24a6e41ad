// Stand-in for the Google Mobile Ads SDK: the status handed to an OnInitializationCompleteListener.
package com.google.android.gms.ads.initialization;

/**
 * Empty here, whereas the SDK's status carries each adapter's state.
 */
public class InitializationStatus
{
}
