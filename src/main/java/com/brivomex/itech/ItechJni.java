/*
 * Static facade that forwards ad, banner and purchase requests to ControlAllAds and keeps the last
 * requested purchase in shared static fields. makeLibItech must run first, since every other
 * method calls into the ControlAllAds it sets up with the reward listener, key string and IPayTech
 * listener. The two showPay overloads turn a slot number or sku string into a price and pay-type
 * and store the sku and amount before opening payment. MainActivity.purcharse later reads those
 * fields to credit the buyer, while the pay callbacks here only show popups.
 */
package com.brivomex.itech;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.lib.pay.paytech.IPayTech;

public class ItechJni {
	/**
	 * Amount to credit for the last mapped purchase; each mapped showPay request overwrites it,
	 * nothing here clears it, and it stays 0 until one is made.
	 */
	public static int mIndex = 0;
	/**
	 * Currency credited with mIndex. It starts as "GEM", and the int showPay never sets it, so a
	 * slot purchase credits gems unless an earlier string sku switched it to "COIN".
	 */
	public static String mType = "GEM";
	public static String mSku = "";
	/**
	 * Raw argument of the string showPay, stored before the null or empty check, so it can hold
	 * null or "" while mSku keeps the previous sku.
	 */
	public static String mSkuSendUnity = "";

	public static void makeLibItech(Activity activity, TJInterface tj, RewardInterface reward, IPayTech payTech) {
		new ControlAllAds(activity, tj, "BOTTOM");
		ControlAllAds.mReward = reward;
		ControlAllAds
				.setBase64Code("MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAjl4ofSZYx0g7oGKIIzcN/mCggilpvHA5zZidxnL2V3YhUy1U7OPcKPI/7p5pSV4O+TS5Abdp+TlIEF0h0wFj/ZnS7JyiXjb7EH5cy6GOhSReFpdd+tc3V4JfoaKbnIU84Pokf67Sd/kxIsdEFK1NEMLl6JWJ+ptD6qtLB3RSvEfax9AitQF2KRrRE5unkTj680AuXsiP1ZXxr/32GNCLP3sdKDDSjcgI0cJfiPebx8tSFgXCVCsJWMgERFNUSbIg6pL7Cp77ksXbBDhBChjuqcwd5bdXYz0THl8JhanGLTdJd6S8Qahpgly4kd7ja46old+TIzrJ9UoKm5S4uj+lBQIDAQAB");
		ControlAllAds.setLayoutBanner("BOTTOM");
		// Replaces the BOTTOM layout set just above, so the banner starts hidden until showBanner
		// is called.
		hideBanner();
		ControlAllAds.makePaymentInapp(payTech);
	}

	public static void showBanner() {
		ControlAllAds.setLayoutBanner("VISIBLE");
	}

	public static void showBanner(int unuse) {
		ControlAllAds.setLayoutBanner("VISIBLE");
	}

	public static void hideBanner() {
		ControlAllAds.setLayoutBanner("GONE");
	}

	public static void hideBanner(int unuse) {
		ControlAllAds.setLayoutBanner("GONE");
	}

	public static void showPopupAds() {
		ControlAllAds.showPopupAds();
	}

	public static void showRewardAds() {
		ControlAllAds.showRewardAds();
	}

	public static void showInstallAds() {
		ControlAllAds.showInstallAds();
	}

	/**
	 * Both overloads open the same fixed item request, whatever argument is passed.
	 */
	public static void showBuyItem(int unuse) {
		ControlAllAds.showBuyItem("item", "100", "GEMS");
	}

	public static void showBuyItem(String skuID) {
		ControlAllAds.showBuyItem("item", "100", "GEMS");
	}

	/**
	 * Slots 1 to 8 each set a fixed amount and sku, e.g. 3 gives mIndex 9900 and "coin1.99" and
	 * opens a 1.99 PAY_ITEMS payment. Any other value, such as the 0 from MainActivity.callTJ,
	 * reaches default and changes nothing.
	 */
	public static void showPay(int i) {
		Log.d("PayLog", "int : " + i);
		switch (i) {
		case 1:
			mIndex = 58000;
			mSku = "coin3.99";
			ControlAllAds.showPay("coin3.99", "PAY_ADS", "3.99");
			break;
		case 2:
			mIndex = 28500;
			mSku = "coin2.99";
			ControlAllAds.showPay("coin2.99", "PAY_ITEMS", "2.99");
			break;
		case 3:
			mIndex = 9900;
			mSku = "coin1.99";
			ControlAllAds.showPay("coin1.99", "PAY_ITEMS", "1.99");
			break;
		case 4:
			mIndex = 4000;
			mSku = "coin0.99";
			ControlAllAds.showPay("coin0.99", "PAY_ITEMS", "0.99");
			break;
		case 5:
			mIndex = 980;
			mSku = "diamond9.99";
			ControlAllAds.showPay("diamond9.99", "PAY_ADS", "9.99");
			break;
		case 6:
			mIndex = 285;
			mSku = "diamond3.99";
			ControlAllAds.showPay("diamond3.99", "PAY_ADS", "3.99");
			break;
		case 7:
			mIndex = 99;
			mSku = "diamond1.99";
			ControlAllAds.showPay("diamond1.99", "PAY_ITEMS", "1.99");
			break;
		case 8:
			mIndex = 40;
			mSku = "diamond0.99";
			ControlAllAds.showPay("diamond0.99", "PAY_ITEMS", "0.99");
			break;
		default:
			break;
		}
	}

	public static void showAdsExits() {
		ControlAllAds.showAdsExits();
	}

	// Quits the app when the hex form of the package name doesn't match the "keyHS" meta-data value
	public static void checkPackage(Activity activity) {
		// Both sides are trimmed and uppercased, so surrounding spaces or the letter case of the
		// hex digits don't cause a mismatch.
		String pckString = Utility.stringToHex(activity.getPackageName()).trim().toUpperCase();
		String pckMeta = Utility.getValueMeta(activity, "keyHS").trim().toUpperCase();
		if (!pckString.equals(pckMeta)) {
			activity.finish();
			// finish alone would leave the process running, so the process is ended right after.
			System.exit(0);
		}
	}

	/**
	 * MainActivity forwards its onActivityResult here so ControlAllAds receives activity results.
	 */
	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
		ControlAllAds.onActivityResult(requestCode, resultCode, data);
	}

	public static void onPaySuccess(String sku) {
		ControlAllAds.showPopupMessage("Success !");
	}

	public static void onPayFail(String sku) {
		// A failed payment shows the message and then a popup ad.
		ControlAllAds.showPopupMessage("Fail !");
		ControlAllAds.showPopupAds();
	}

	/**
	 * Empty; MainActivity.onReward calls it only for values of 50 or more.
	 */
	public static void onReward(int value) {
	}

	public static void onFail() {
		ControlAllAds.showPopupMessage("Fail !");
	}

	public static void onSuccess(int value) {
		ControlAllAds.showPopupMessage("Success !");
	}

	public static void showMore() {
		ControlAllAds.showMore("TOMCAT&c=apps");
	}

	/**
	 * Each known sku sets mType and mIndex and then opens payment with a price, pay-type, display
	 * amount and label, e.g. "carcoin03" gives COIN, 30000 and 9.99. An unknown sku still
	 * overwrites mSku but leaves mType and mIndex unchanged and opens nothing.
	 */
	public static void showPay(String sku) {
		mSkuSendUnity = sku;
		Log.d("AppLog", "showPay : " + sku);
		if (sku == null || "".equals(sku)) {
			return;
		}
		mSku = sku;
		if ("cargem01".equals(sku)) {
			mType = "GEM";
			mIndex = 40;
			ControlAllAds.showPay(mSku, "PAY_ITEMS", "1.99", "50", "DIAMOND");
		} else if ("cargem02".equals(sku)) {
			mType = "GEM";
			mIndex = 104;
			ControlAllAds.showPay(mSku, "PAY_ADS", "4.99", "100", "DIAMOND");
		} else if ("cargem03".equals(sku)) {
			mType = "GEM";
			mIndex = 240;
			ControlAllAds.showPay(mSku, "PAY_ADS", "9.99", "200", "DIAMOND");
		} else if ("cargem04".equals(sku)) {
			mType = "GEM";
			mIndex = 520;
			ControlAllAds.showPay(mSku, "PAY_ADS", "19.99", "400", "DIAMOND");
		} else if ("cargem05".equals(sku)) {
			mType = "GEM";
			mIndex = 1360;
			ControlAllAds.showPay(mSku, "PAY_ADS", "49.99", "700", "DIAMOND");
		} else if ("cargem06".equals(sku)) {
			mType = "GEM";
			mIndex = 2800;
			ControlAllAds.showPay(mSku, "PAY_ADS", "99.99", "1000", "DIAMOND");
		} else if ("carcoin01".equals(sku)) {
			mType = "COIN";
			mIndex = 5000;
			ControlAllAds.showPay(mSku, "PAY_ITEMS", "1.99", "50", "DIAMOND");
		} else if ("carcoin02".equals(sku)) {
			mType = "COIN";
			mIndex = 13000;
			ControlAllAds.showPay(mSku, "PAY_ADS", "4.99", "100", "DIAMOND");
		} else if ("carcoin03".equals(sku)) {
			mType = "COIN";
			mIndex = 30000;
			ControlAllAds.showPay(mSku, "PAY_ADS", "9.99", "200", "DIAMOND");
		} else if ("carcoin04".equals(sku)) {
			mType = "COIN";
			mIndex = 65000;
			ControlAllAds.showPay(mSku, "PAY_ADS", "19.99", "400", "DIAMOND");
		} else if ("carcoin05".equals(sku)) {
			mType = "COIN";
			mIndex = 170000;
			ControlAllAds.showPay(mSku, "PAY_ADS", "49.99", "700", "DIAMOND");
		} else if ("carcoin06".equals(sku)) {
			mType = "COIN";
			mIndex = 350000;
			ControlAllAds.showPay(mSku, "PAY_ADS", "99.99", "1000", "DIAMOND");
		}
	}
}
