// Stand-in for the store's billing library, which can't be had here: every purchase answers unpaid.
package com.lib.pay.paytech;

import android.app.Activity;
import android.content.Intent;

public class PayController {
	private static IPayTech mPayTech;

	public static void init(Activity activity, String base64Key, IPayTech payTech) {
		mPayTech = payTech;
	}

	public static void purchase(String sku) {
		mPayTech.onPayFail(sku);
	}

	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	public static void onResume() {
	}

	public static void onDestroy() {
	}
}
