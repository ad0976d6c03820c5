package com.dortevia.fbdata.system;

import com.dortevia.sdk.constants.bi.AccessLevelConst;

/**
 * Hibernate enum <--> DB type conversion
 *
 * @see AccessLevelConst
 */
public class AccessLevelHibernateType extends EnumHibernateType {

    /**
     * AccessLevelConst must implement FbHibernateConst, or the super constructor throws.
     */
    public AccessLevelHibernateType() {
        super(AccessLevelConst.class);
    }
}
