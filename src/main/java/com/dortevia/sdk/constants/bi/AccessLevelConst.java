/*
 * Access levels stored by constant name; getConstFromName reverses getName, so "VIEW" maps back to
 * VIEW.
 */
package com.dortevia.sdk.constants.bi;

import com.dortevia.sdk.constants.FbHibernateConst;

public enum AccessLevelConst implements FbHibernateConst {
	NONE, VIEW, MODIFY;

	@Override
	public String getName() {
		return name();
	}

	@Override
	public FbHibernateConst getConstFromName(String name) {
		return valueOf(name);
	}
}
