// Stand-in for the ad network, which can't be reached here: each ad is a plain placeholder,
// a solid colour with the word "Ad"; a full-screen ad has a Close button and tells when it is closed.
package com.adnetwork;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AdNetwork {
	// The rewarded ad unit's reward amount
	public static final int REWARD_AMOUNT = 50;

	public interface OnClosed {
		void onClosed(int rewardAmount);
	}

	public static TextView banner(Context context, int color) {
		TextView ad = new TextView(context);
		ad.setText("Ad");
		ad.setTextColor(Color.WHITE);
		ad.setBackgroundColor(color);
		ad.setGravity(Gravity.CENTER);
		ad.setMinHeight(120);
		return ad;
	}

	// A full-screen ad; onClosed, given for a rewarded ad, gets its reward when it closes
	public static void show(Activity activity, int color, final OnClosed onClosed) {
		final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		LinearLayout layout = new LinearLayout(activity);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.addView(banner(activity, color), new LinearLayout.LayoutParams(-1, 0, 1));
		Button close = new Button(activity);
		close.setText("Close");
		close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		layout.addView(close);
		dialog.setContentView(layout);
		if (onClosed != null) {
			dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface d) {
					onClosed.onClosed(REWARD_AMOUNT);
				}
			});
		}
		dialog.show();
	}
}
