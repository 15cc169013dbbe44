// Stand-in for the store's billing library: the listener that gets the store's answer to a purchase.
package com.lib.pay.paytech;

public interface IPayTech {
	void onPaySuccess(String skuID);

	void onPayFail(String skuID);
}
