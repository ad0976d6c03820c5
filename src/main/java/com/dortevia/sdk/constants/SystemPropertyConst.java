/*
 * Each setting is read afresh on every call, so a property set or cleared later takes effect at
 * once.
 */
package com.dortevia.sdk.constants;

/**
 * Settings read from the JVM system property named like the constant (for example
 * -DHOME_COUNTRY=3), or the default when the property is not set.
 */
public enum SystemPropertyConst {
	ACCOUNTING_TYPE(AccountingTypeConst.NONE.toString()),
	HOME_COUNTRY(String.valueOf(CountryConst.US.getId())),
	MULTI_CURRENCY("false"),
	CLASS_ACCOUNT_TRACKING_CLASSES("false");

	private final String defaultValue;

	SystemPropertyConst(String defaultValue) {
		this.defaultValue = defaultValue;
	}

	public String getString() {
		return System.getProperty(name(), defaultValue);
	}

	public int getInt() {
		// Throws NumberFormatException when the property is not an integer, for example
		// HOME_COUNTRY=US.
		return Integer.parseInt(getString());
	}

	public boolean getBoolean() {
		// Any text other than "true", in any letter case, reads as false rather than throwing.
		return Boolean.parseBoolean(getString());
	}
}
