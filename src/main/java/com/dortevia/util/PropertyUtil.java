/*
 * Static helpers that read system properties and answer questions about the configured accounting
 * integration and the home country. Each call reads the property again, and nothing is cached.
 */
package com.dortevia.util;

import com.dortevia.sdk.constants.AccountingTypeConst;
import com.dortevia.sdk.constants.CountryConst;
import com.dortevia.sdk.constants.SystemPropertyConst;

public class PropertyUtil {

	public static String getAccountingType() {
		return SystemPropertyConst.ACCOUNTING_TYPE.getString();
	}

	public static String getAccountingDisplayName() {
		// For an AU or NZ home country set to QuickBooks, a combined regional name is shown. Every
		// other case uses the constant's display name.
		if (isAu() && getAccountingType().equals(AccountingTypeConst.QUICK_BOOKS.toString())) {
			return "Reckon Accounts/QuickBooks";
		}

		return AccountingTypeConst.getConst(getAccountingType()).getDisplayName();
	}

	/**
	 * True when the given type is integrated and is the configured accounting type.
	 */
	public static boolean checkAccountingType(AccountingTypeConst type) {
		return type.isIntegrated() && getAccountingType().equals(type.toString());
	}

	public static boolean isAu() {
		// NZ counts as AU here, so any check that calls isAu also covers New Zealand.
		return CountryConst.AU.getId() == SystemPropertyConst.HOME_COUNTRY.getInt() ||
				CountryConst.NZ.getId() == SystemPropertyConst.HOME_COUNTRY.getInt();
	}

	public static boolean isCaOrInternational() {
		// True for any home country other than AU, NZ or US, for example Canada.
		return !isAu() && !isUs();
	}

	public static boolean isUs() {
		return CountryConst.US.getId() == SystemPropertyConst.HOME_COUNTRY.getInt();
	}

	public static String getCountryCode() {
		return CountryConst.getConstant(SystemPropertyConst.HOME_COUNTRY.getInt()).getCode();
	}

	public static boolean isMultiCurrency() {
		return SystemPropertyConst.MULTI_CURRENCY.getBoolean();
	}

	public static boolean isQbClassTracking() {
		return SystemPropertyConst.CLASS_ACCOUNT_TRACKING_CLASSES.getBoolean();
	}
}
