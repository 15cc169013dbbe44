/*
 * The answer to ControlAllAds's buy dialog: Yes gives the parsed price, and No gives onFail.
 */
package com.brivomex.itech;

public interface TJInterface {
	void onSuccess(int values);

	void onFail();
}
