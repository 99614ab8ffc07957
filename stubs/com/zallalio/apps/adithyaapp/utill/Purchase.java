/*
 * Stand-in for the in-app billing helper's Purchase (the billing service is not rebuilt here):
 * the product that was bought.
 */
package com.zallalio.apps.adithyaapp.utill;

public class Purchase {
	private final String mSku;

	public Purchase(String sku) {
		mSku = sku;
	}

	public String getSku() {
		return mSku;
	}

	public String toString() {
		return "Purchase: " + mSku;
	}
}
