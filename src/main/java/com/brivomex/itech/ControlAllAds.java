/*
 * Static front that puts one activity's ads, dialogs and store purchases behind plain calls. The
 * constructor must run first: it stores the activity, the buy listener and a banner in static
 * fields that every other method reads, and it adds that banner over the activity's content. A
 * closed reward ad hands its amount to mReward, and the buy dialog answers through mTJ. Purchases
 * go to PayController, which needs setBase64Code, then makePaymentInapp, before showPay, and it
 * needs onActivityResult forwarded to it.
 */
package com.brivomex.itech;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.adnetwork.AdNetwork;
import com.lib.pay.paytech.IPayTech;
import com.lib.pay.paytech.PayController;

public class ControlAllAds {
	/**
	 * These fields are shared by all the static methods, so a second constructor call replaces
	 * them for every caller.
	 */
	private static Activity mActivity;
	private static TJInterface mTJ;
	/**
	 * This field is public and is set from outside; showRewardAds hands it the amount that a
	 * closed reward ad reports.
	 */
	public static RewardInterface mReward;
	private static View mBanner;
	private static String mBase64Code;

	public ControlAllAds(Activity activity, TJInterface tj, String layout) {
		mActivity = activity;
		mTJ = tj;
		mBanner = AdNetwork.banner(activity, Color.DKGRAY);
		activity.addContentView(mBanner, bannerParams(layout));
	}

	/**
	 * Any value other than "TOP", null included, gives BOTTOM, and the banner is always full width
	 * with wrapped height.
	 */
	private static FrameLayout.LayoutParams bannerParams(String layout) {
		return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, "TOP".equals(layout) ? Gravity.TOP : Gravity.BOTTOM);
	}

	// "TOP" or "BOTTOM" places the banner, "VISIBLE" or "GONE" shows or hides it
	public static void setLayoutBanner(String layout) {
		// The visibility words are handled first because bannerParams would read them as BOTTOM
		// and move the banner.
		if ("VISIBLE".equals(layout) || "GONE".equals(layout)) {
			mBanner.setVisibility("VISIBLE".equals(layout) ? View.VISIBLE : View.GONE);
		} else {
			mBanner.setLayoutParams(bannerParams(layout));
		}
	}

	public static void showBannerAds() {
		setLayoutBanner("VISIBLE");
	}

	public static void showPopupAds() {
		AdNetwork.show(mActivity, Color.BLUE, null);
	}

	public static void showInstallAds() {
		AdNetwork.show(mActivity, Color.rgb(0, 110, 0), null);
	}

	public static void showRewardAds() {
		// Only this ad passes a listener; the popup and install ads pass null and differ only in
		// colour.
		AdNetwork.show(mActivity, Color.RED, new AdNetwork.OnClosed() {
			@Override
			public void onClosed(int rewardAmount) {
				mReward.onReward(rewardAmount);
			}
		});
	}

	public static void showAdsExits() {
		new AlertDialog.Builder(mActivity).setMessage("Do you want to quit?")
				.setView(AdNetwork.banner(mActivity, Color.DKGRAY))
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						mActivity.finish();
					}
				}).setNegativeButton("No", null).show();
	}

	public static void showBuyItem(String item, final String price, String currency) {
		new AlertDialog.Builder(mActivity).setMessage("Buy " + item + " for " + price + " " + currency + "?")
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// price must be whole-number text: "500" reaches onSuccess as 500, while
						// "4.99" makes parseInt throw.
						mTJ.onSuccess(Integer.parseInt(price));
					}
				}).setNegativeButton("No", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						mTJ.onFail();
					}
				}).show();
	}

	public static void showPopupMessage(String text) {
		Toast.makeText(mActivity, text, Toast.LENGTH_SHORT).show();
	}

	public static void showMore(String publisher) {
		// publisher is appended as it is, so extra query text such as "&c=apps" stays in the URI.
		mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + publisher)));
	}

	public static void setBase64Code(String base64Code) {
		mBase64Code = base64Code;
	}

	public static void makePaymentInapp(IPayTech payTech) {
		// This reads mBase64Code now, so setBase64Code has to be called first.
		PayController.init(mActivity, mBase64Code, payTech);
	}

	/**
	 * Both overloads ignore type, price, amount and currency; the result comes back to the
	 * IPayTech given to init.
	 */
	public static void showPay(String sku, String type, String price) {
		PayController.purchase(sku);
	}

	public static void showPay(String sku, String type, String price, String amount, String currency) {
		PayController.purchase(sku);
	}

	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
		PayController.onActivityResult(requestCode, resultCode, data);
	}

	public static void destroyAds() {
		((ViewGroup) mBanner.getParent()).removeView(mBanner);
	}
}
