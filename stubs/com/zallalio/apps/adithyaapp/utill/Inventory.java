/*
 * Stand-in for the in-app billing helper's Inventory (the billing service is not rebuilt here):
 * the products the user owns.
 */
package com.zallalio.apps.adithyaapp.utill;

import java.util.HashSet;
import java.util.Set;

public class Inventory {
	private final Set<String> mOwnedSkus;

	Inventory(Set<String> ownedSkus) {
		mOwnedSkus = new HashSet<String>(ownedSkus);
	}

	public boolean hasPurchase(String sku) {
		return mOwnedSkus.contains(sku);
	}
}
