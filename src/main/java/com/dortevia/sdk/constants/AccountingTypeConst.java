/*
 * Lists the accounting systems, each with a display name and an integrated flag.
 */
package com.dortevia.sdk.constants;

public enum AccountingTypeConst {
	NONE("None", false),
	QUICK_BOOKS("QuickBooks", true);

	private final String displayName;
	private final boolean integrated;

	AccountingTypeConst(String displayName, boolean integrated) {
		this.displayName = displayName;
		this.integrated = integrated;
	}

	public String getDisplayName() {
		return displayName;
	}

	public boolean isIntegrated() {
		return integrated;
	}

	/**
	 * The stored accounting type is the constant's toString().
	 */
	public static AccountingTypeConst getConst(String name) {
		// valueOf needs the exact constant name, so "QUICK_BOOKS" matches but "QuickBooks" throws
		// IllegalArgumentException.
		return valueOf(name);
	}
}
