// Stand-in for the Google Mobile Ads SDK: starts nothing, answers on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds
{
	public static void initialize( Context context, OnInitializationCompleteListener listener )
	{
		// Unlike the SDK, this starts nothing and always reports completion on a later turn of the
		// main thread.
		post(() -> listener.onInitializationComplete(new InitializationStatus()));
	}

	static void post( Runnable task )
	{
		new Handler(Looper.getMainLooper()).post(task);
	}

	/** Answers a load later on the main thread: loaded while the context has a connected network. */
	static void answerLoad( Context context, AdListener listener, Runnable onLoaded )
	{
		post(() ->
		{
			NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
			boolean loaded = info != null && info.isConnected();
			if( loaded )
				onLoaded.run();
			if( listener == null )
				return;
			if( loaded )
				listener.onAdLoaded();
			else
				listener.onAdFailedToLoad(2);
		});
	}
}
