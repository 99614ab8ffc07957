/*
 * Stand-in for the in-app billing helper (the store's billing service is not rebuilt here). It
 * answers unpaid: setup succeeds, every purchase flow ends in a failure result without a
 * Purchase, and the owned-items query finds only what a test marked owned with setOwned.
 */
package com.zallalio.apps.adithyaapp.utill;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.HashSet;
import java.util.Set;

public class IabHelper {
	public static final int BILLING_RESPONSE_RESULT_OK = 0;
	public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;

	public interface OnIabSetupFinishedListener {
		void onIabSetupFinished(IabResult result);
	}

	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(IabResult result, Purchase info);
	}

	public interface QueryInventoryFinishedListener {
		void onQueryInventoryFinished(IabResult result, Inventory inv);
	}

	private static final Set<String> sOwnedSkus = new HashSet<String>();

	/**
	 * Both arguments are ignored here. The helper this imitates keeps the context to bind the
	 * billing service and the key to check purchase signatures.
	 */
	public IabHelper(Context ctx, String base64PublicKey) {
	}

	/** For tests only: makes the owned-items query report this product as bought, or not. */
	public static void setOwned(String sku, boolean owned) {
		if (owned) {
			sOwnedSkus.add(sku);
		} else {
			sOwnedSkus.remove(sku);
		}
	}

	public void startSetup(OnIabSetupFinishedListener listener) {
		listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_OK,
				"Setup successful."));
	}

	public void launchPurchaseFlow(Activity act, String sku, int requestCode,
			OnIabPurchaseFinishedListener listener, String extraData) {
		listener.onIabPurchaseFinished(new IabResult(
				BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE, "Billing unavailable"), null);
	}

	public void queryInventoryAsync(QueryInventoryFinishedListener listener) {
		listener.onQueryInventoryFinished(new IabResult(BILLING_RESPONSE_RESULT_OK,
				"Inventory refresh successful."), new Inventory(sOwnedSkus));
	}

	/**
	 * Always false here. The helper this imitates returns true for its own purchase request code
	 * after handling the result.
	 */
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		return false;
	}
}
