/*
 * Test activity that builds a column of buttons for banner, popup, reward and install ads, then
 * starts the ItechJni facade with itself as the ads, reward and payment listener. Lifecycle
 * callbacks go on to ControlAllAds and PayController. A successful payment goes through
 * onPaySuccess and onSuccess to purcharse, which adds ItechJni.mIndex to coins or gems as
 * ItechJni.mType says.
 */
package com.brivomex.itech;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.lib.pay.paytech.IPayTech;
import com.lib.pay.paytech.PayController;

public class MainActivity extends Activity implements RewardInterface,
		TJInterface, IPayTech {

	public LinearLayout pLinearLayout;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		pLinearLayout = new LinearLayout(getApplicationContext());
		pLinearLayout.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

		Button banner = new Button(this);
		banner.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ControlAllAds.showBannerAds();
			}
		});
		banner.setText("showBannerAds");

		pLinearLayout.addView(banner);

		Button popupads = new Button(this);
		popupads.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ItechJni.showPopupAds();
			}
		});
		popupads.setText("showPopupAds");

		pLinearLayout.addView(popupads);

		Button rewardads = new Button(this);
		rewardads.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ItechJni.showRewardAds();
			}
		});
		rewardads.setText("showRewardAds");

		pLinearLayout.addView(rewardads);

		Button installapps = new Button(this);
		installapps.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ItechJni.showInstallAds();
			}
		});
		installapps.setText("showInstallAds");

		pLinearLayout.addView(installapps);
		setContentView(pLinearLayout, params);
		makeTJ();
	}
	
	public void makeTJ(){
		// The same activity is passed four times, as Activity, TJInterface, RewardInterface and
		// IPayTech.
		ItechJni.makeLibItech(this, this, this, this);
	}
	
	/**
	 * Calls each entry point once; showPay(0) matches no slot in ItechJni.showPay(int) and opens
	 * nothing.
	 */
	public void callTJ(){
		ItechJni.showPopupAds();
		ItechJni.showRewardAds();
		ItechJni.showInstallAds();
		ItechJni.showBuyItem(0);
		ItechJni.showBuyItem(0);
		ItechJni.showPay(0);
	}
	@Override
	protected void onResume() {
		super.onResume();
		PayController.onResume();
	}
	
	
	@Override
	protected void onDestroy() {
		ControlAllAds.destroyAds();
		PayController.onDestroy();
		super.onDestroy();
	}

	@Override
	public void onSuccess(int values) {
		ItechJni.onSuccess(values);
		purcharse();
	}

	@Override
	public void onFail() {
		ItechJni.onFail();
	}

	@Override
	public void onReward(int values) {
		// Rewards below 50 are dropped, e.g. 49 never reaches ItechJni.onReward.
		if (values >= 50) {
			ItechJni.onReward(values);
		}
	}
	
	@Override
	public void onBackPressed() {
		// super.onBackPressed is not called, so Back shows the exit ads instead of closing the
		// activity.
		ItechJni.showAdsExits();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		ItechJni.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onPaySuccess(String skuID) {
		// The 100 only reaches ItechJni.onSuccess for its popup; the amount credited comes from
		// ItechJni.mIndex in purcharse.
		onSuccess(100);
	}

	@Override
	public void onPayFail(String skuID) {
		ItechJni.onPayFail(skuID);
	}

	/**
	 * setCoin and setGem only log, and getCoin and getGem always return 1, so no balance is kept
	 * here.
	 */
	public void setCoin(int coin) {
		Log.d("AppLog", "setCoin");
	}

	public int getCoin() {
		return 1;
	}

	public void setGem(int gem) {
		Log.d("AppLog", "setCoin");
	}

	public int getGem() {
		return 1;
	}

	/**
	 * Reads the static fields left by the last ItechJni.showPay, e.g. after "carcoin03" it calls
	 * setCoin(1 + 30000), that is setCoin(30001). A type other than COIN or GEM credits nothing.
	 */
	public void purcharse() {
		if (ItechJni.mType == null || "".equals(ItechJni.mType)) {
			return;
		}
		if ("COIN".equals(ItechJni.mType)) {
			setCoin(getCoin() + ItechJni.mIndex);
		} else if ("GEM".equals(ItechJni.mType)) {
			setGem(getGem() + ItechJni.mIndex);
		}
	}
}
