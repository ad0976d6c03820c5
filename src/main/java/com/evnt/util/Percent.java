/*
 * Wraps a BigDecimal percentage for storage and comparison.
 */
package com.evnt.util;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * An immutable percentage; two percents are equal when their numbers are, whatever their scale.
 */
public final class Percent implements Serializable {

	private static final long serialVersionUID = 1L;

	private final BigDecimal value;

	public Percent(BigDecimal value) {
		this.value = value;
	}

	public BigDecimal bigDecimalValue() {
		return value;
	}

	@Override
	public boolean equals(Object other) {
		// compareTo ignores scale, unlike BigDecimal.equals, which would call 12.5 and 12.50
		// different.
		return other instanceof Percent && value.compareTo(((Percent) other).value) == 0;
	}

	@Override
	public int hashCode() {
		// Stripping trailing zeros keeps hashCode in line with equals: 12.5 and 12.50 are equal
		// and both hash as 12.5.
		return value.stripTrailingZeros().hashCode();
	}
}
