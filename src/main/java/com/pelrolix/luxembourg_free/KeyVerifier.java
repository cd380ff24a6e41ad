/*
 * Reduces a key pair to one signed decimal hash; different splits of the same joined text collide.
 */
package com.pelrolix.luxembourg_free;

public class KeyVerifier
{
	/** The String hash code of the two keys joined, as decimal text. */
	static String hash( String _first, String _second )
	{
		return String.valueOf((_first + _second).hashCode());
	}
}
