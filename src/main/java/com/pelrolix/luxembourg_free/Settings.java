/*
 * Keeps a static adsForced flag and checks permissions by short name, so "INTERNET" is looked up
 * as android.permission.INTERNET, granted to this app or its caller.
 */
package com.pelrolix.luxembourg_free;

import android.content.Context;
import android.content.pm.PackageManager;

public class Settings
{
	static boolean adsForced = false;

	/** Whether the app holds android.permission._name. */
	static boolean hasPermission( Context context, String _name )
	{
		return context.checkCallingOrSelfPermission("android.permission." + _name) == PackageManager.PERMISSION_GRANTED;
	}
}
