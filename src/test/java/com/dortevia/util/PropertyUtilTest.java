/*
 * Drives PropertyUtil through the JVM system properties that SystemPropertyConst reads. Each test
 * sets only what it needs and relies on the defaults NONE, US and false for the rest. The
 * @AfterEach step clears every setting, so no test sees another test's values.
 */
package com.dortevia.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dortevia.sdk.constants.AccountingTypeConst;
import com.dortevia.sdk.constants.CountryConst;
import com.dortevia.sdk.constants.SystemPropertyConst;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class PropertyUtilTest {

    private static void set(SystemPropertyConst setting, Object value) {
        // Stores any value as text, so country id 3 becomes "3" and true becomes "true", the forms
        // that getInt and getBoolean parse.
        System.setProperty(setting.name(), String.valueOf(value));
    }

    @AfterEach
    void clearSettings() {
        for (SystemPropertyConst setting : SystemPropertyConst.values()) {
            System.clearProperty(setting.name());
        }
    }

    @Test
    void usWithQuickBooksShowsQuickBooks() {
        // With no property set, the default NONE applies, so QuickBooks is not the type.
        assertFalse(PropertyUtil.checkAccountingType(AccountingTypeConst.QUICK_BOOKS));
        set(SystemPropertyConst.ACCOUNTING_TYPE, "QUICK_BOOKS");
        assertTrue(PropertyUtil.checkAccountingType(AccountingTypeConst.QUICK_BOOKS));
        assertEquals("QuickBooks", PropertyUtil.getAccountingDisplayName());
        assertTrue(PropertyUtil.isUs());
        assertEquals("US", PropertyUtil.getCountryCode());
    }

    @Test
    void australiaAndNewZealandWithQuickBooksShowReckon() {
        set(SystemPropertyConst.ACCOUNTING_TYPE, "QUICK_BOOKS");
        for (CountryConst country : new CountryConst[] {CountryConst.AU, CountryConst.NZ}) {
            set(SystemPropertyConst.HOME_COUNTRY, country.getId());
            // For AU (id 3) and NZ (id 4), the display name differs from the constant's own
            // QuickBooks name.
            assertEquals("Reckon Accounts/QuickBooks", PropertyUtil.getAccountingDisplayName());
            // Australia and New Zealand are not counted as CA or international.
            assertFalse(PropertyUtil.isCaOrInternational());
        }
    }

    @Test
    void canadaIsCaOrInternational() {
        set(SystemPropertyConst.HOME_COUNTRY, CountryConst.CA.getId());
        assertTrue(PropertyUtil.isCaOrInternational());
        assertFalse(PropertyUtil.isUs());
        assertEquals("CA", PropertyUtil.getCountryCode());
    }

    @Test
    void multiCurrencyAndClassTrackingFollowTheirSettings() {
        // Both settings are false when unset.
        assertFalse(PropertyUtil.isMultiCurrency());
        assertFalse(PropertyUtil.isQbClassTracking());
        set(SystemPropertyConst.MULTI_CURRENCY, true);
        set(SystemPropertyConst.CLASS_ACCOUNT_TRACKING_CLASSES, true);
        assertTrue(PropertyUtil.isMultiCurrency());
        assertTrue(PropertyUtil.isQbClassTracking());
    }
}
