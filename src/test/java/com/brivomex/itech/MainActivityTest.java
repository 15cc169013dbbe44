/*
 * Robolectric tests that start the demo activity fresh before each test and drive it through its
 * buttons, the ItechJni calls and ControlAllAds. They check the banner's visibility and gravity,
 * the dialogs shown, the toasts and the started intents. Ads appear as dialogs, and
 * PayController.purchase answers unpaid, so a test that needs a paid answer swaps the listener.
 * Dialogs are answered by clicking a button and then idling the main looper.
 */
package com.brivomex.itech;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.lib.pay.paytech.IPayTech;
import com.lib.pay.paytech.PayController;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	// The demo app, recording what reaches its reward and coins
	public static class Demo extends MainActivity {
		int reward;
		int coin;

		@Override
		public void onReward(int values) {
			// Records the amount, then lets MainActivity handle it as well.
			reward = values;
			super.onReward(values);
		}

		@Override
		public void setCoin(int coin) {
			// There is no super call, so the coin value is only recorded for the asserts.
			this.coin = coin;
		}
	}

	private ActivityController<Demo> controller;
	private Demo activity;

	@Before
	public void start() {
		// setup() creates, starts and resumes the activity, so the buttons and the banner exist
		// before any test runs.
		controller = Robolectric.buildActivity(Demo.class).setup();
		activity = controller.get();
	}

	private View banner() {
		// Child 0 is the activity's own layout; the banner, added later through addContentView, is
		// child 1.
		return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(1);
	}

	private int bannerGravity() {
		return ((FrameLayout.LayoutParams) banner().getLayoutParams()).gravity;
	}

	private void click(int button) {
		((Button) activity.pLinearLayout.getChildAt(button)).performClick();
	}

	private void answer(int which) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
		// AlertDialog buttons deliver their clicks through a message, so the looper must idle
		// before any effect is checked.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private boolean adShowing() {
		Dialog ad = ShadowDialog.getLatestDialog();
		return ad != null && ad.isShowing();
	}

	@Test
	public void startShowsFourButtonsAndHidesTheBannerAtTheBottom() {
		// The order matters, because click(i) presses the button at index i.
		String[] texts = { "showBannerAds", "showPopupAds", "showRewardAds", "showInstallAds" };
		for (int i = 0; i < texts.length; i++) {
			assertEquals(texts[i], ((Button) activity.pLinearLayout.getChildAt(i)).getText().toString());
		}
		assertEquals(View.GONE, banner().getVisibility());
		assertEquals(Gravity.BOTTOM, bannerGravity());
	}

	@Test
	public void bannerIsShownHiddenPlacedAndRemoved() {
		click(0);
		assertEquals(View.VISIBLE, banner().getVisibility());
		ItechJni.hideBanner(0);
		assertEquals(View.GONE, banner().getVisibility());
		ItechJni.showBanner();
		assertEquals(View.VISIBLE, banner().getVisibility());
		ControlAllAds.setLayoutBanner("TOP");
		assertEquals(Gravity.TOP, bannerGravity());
		View banner = banner();
		// The banner is kept beforehand because banner() looks it up through the activity's
		// content frame.
		controller.pause().stop().destroy();
		assertNull(banner.getParent());
	}

	@Test
	public void popupAndInstallAdsShow() {
		click(1);
		assertTrue(adShowing());
		ShadowDialog.getLatestDialog().dismiss();
		click(3);
		assertTrue(adShowing());
	}

	@Test
	public void closingRewardAdReachesOnReward() {
		click(2);
		assertTrue(adShowing());
		ShadowDialog.getLatestDialog().dismiss();
		// Dismissing runs the ad's dismiss listener through a message; after idling, the reward of
		// 50 has reached onReward.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(50, activity.reward);
	}

	@Test
	public void buyItemYesSucceedsAndNoFails() {
		ItechJni.showBuyItem(0);
		answer(AlertDialog.BUTTON_POSITIVE);
		// Yes goes to mTJ.onSuccess and No goes to onFail, and each shows up as one of these
		// toasts.
		assertEquals("Success !", ShadowToast.getTextOfLatestToast());
		ItechJni.showBuyItem("item");
		answer(AlertDialog.BUTTON_NEGATIVE);
		assertEquals("Fail !", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backAsksBeforeClosing() {
		activity.onBackPressed();
		answer(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(activity.isFinishing());
		activity.onBackPressed();
		answer(AlertDialog.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void showMoreOpensThePublishersSearch() {
		ItechJni.showMore();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		// The publisher text carries "&c=apps", which showMore appends unencoded.
		assertEquals("market://search?q=pub:TOMCAT&c=apps", intent.getDataString());
	}

	@Test
	public void unpaidPurchaseFailsWithAPopupAdAndNothingStartsWithoutAPack() {
		ItechJni.showPay(0);
		ItechJni.showPay("");
		// showPay(0) and showPay("") start nothing: there is no toast and no ad dialog.
		assertNull(ShadowToast.getLatestToast());
		assertFalse(adShowing());
		ItechJni.showPay(1);
		assertEquals("Fail !", ShadowToast.getTextOfLatestToast());
		// The store's unpaid answer gives a "Fail !" toast and a popup ad.
		assertTrue(adShowing());
	}

	@Test
	public void paidPurchaseAddsThePack() {
		// The store answers paid: a test's own listener turns the stand-in's answer round
		PayController.init(activity, "", new IPayTech() {
			@Override
			public void onPaySuccess(String skuID) {
			}

			@Override
			public void onPayFail(String skuID) {
				// This replaces the listener that makePaymentInapp registered, so purchase's
				// onPayFail ends in onPaySuccess.
				activity.onPaySuccess(skuID);
			}
		});
		ItechJni.showPay("carcoin01");
		assertEquals("Success !", ShadowToast.getTextOfLatestToast());
		// setCoin must have received 5001.
		assertEquals(1 + 5000, activity.coin);
	}

	@Test
	public void packageCheckRules() {
		assertEquals("6162", Utility.stringToHex("ab"));
		// The package name is fixed by its hex form, so renaming the package makes this check
		// fail.
		assertEquals("636f6d2e627269766f6d65782e6974656368", Utility.stringToHex(activity.getPackageName()));
		// The test app declares no keyHS meta-data, so the lookup gives an empty string.
		assertEquals("", Utility.getValueMeta(activity, "keyHS"));
	}
}
