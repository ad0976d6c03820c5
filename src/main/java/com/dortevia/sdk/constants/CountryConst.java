/*
 * Maps each supported home country to a numeric id and a two-letter code.
 */
package com.dortevia.sdk.constants;

public enum CountryConst {
	US(1, "US"),
	CA(2, "CA"),
	AU(3, "AU"),
	NZ(4, "NZ");

	private final int id;
	private final String code;

	CountryConst(int id, String code) {
		this.id = id;
		this.code = code;
	}

	public int getId() {
		return id;
	}

	public String getCode() {
		return code;
	}

	public static CountryConst getConstant(int id) {
		for (CountryConst country : values()) {
			if (country.id == id) {
				return country;
			}
		}
		// Reached for any id outside 1 to 4, such as 0 or 5.
		throw new IllegalArgumentException("No country with id " + id);
	}
}
