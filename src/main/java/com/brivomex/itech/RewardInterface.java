/*
 * Receives the amount that a closed reward ad reports, through ControlAllAds.showRewardAds.
 */
package com.brivomex.itech;

public interface RewardInterface {
	void onReward(int values);
}
