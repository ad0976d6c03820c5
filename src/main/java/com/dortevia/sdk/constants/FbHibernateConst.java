/*
 * Lets an enum constant name itself and find its siblings; since getConstFromName is an instance
 * method, one constant must already be in hand.
 */
package com.dortevia.sdk.constants;

/**
 * A constant stored in a column by EnumHibernateType: getName is the value written, and
 * getConstFromName finds the constant of the same enum again from that value.
 */
public interface FbHibernateConst {

	String getName();

	FbHibernateConst getConstFromName(String name);
}
