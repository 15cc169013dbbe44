/*
 * Two static helpers: one gives the hex text of a string's bytes, and one reads a named
 * application meta-data value as text.
 */
package com.brivomex.itech;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

public class Utility {
	// The hex form of the string's bytes: "ab" gives "6162"
	public static String stringToHex(String text) {
		StringBuilder hex = new StringBuilder();
		for (byte b : text.getBytes()) {
			// getBytes uses the default charset, which is UTF-8 on Android; %02x pads to two
			// digits and prints a negative byte as unsigned, so "é" gives "c3a9".
			hex.append(String.format("%02x", b));
		}
		return hex.toString();
	}

	// The application's meta-data value of that name, "" when there is none
	public static String getValueMeta(Activity activity, String name) {
		try {
			Bundle meta = activity.getPackageManager().getApplicationInfo(activity.getPackageName(),
					PackageManager.GET_META_DATA).metaData;
			Object value = meta == null ? null : meta.get(name);
			return value == null ? "" : value.toString();
		} catch (PackageManager.NameNotFoundException e) {
			Log.d("AppLog", "getValueMeta : " + e);
			return "";
		}
	}
}
