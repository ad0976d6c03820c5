/*
 * Public fields are set and read directly, with getId the only accessor. Because id starts at -1
 * and attributes at an empty map, a bare new Item() is saved with a database id and {} attributes.
 */
package com.dortevia.example;

import com.dortevia.fbdata.FbEntity;
import com.dortevia.fbdata.JsonCustomFields;
import com.dortevia.fbdata.system.AccessLevelHibernateType;
import com.dortevia.fbdata.system.AssignedIdentityGenerator;
import com.dortevia.fbdata.system.FBLongHibernateType;
import com.dortevia.fbdata.system.PercentHibernateType;
import com.dortevia.fbdata.system.SimpleMap;
import com.dortevia.sdk.constants.bi.AccessLevelConst;
import com.evnt.util.Percent;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;

import java.util.HashMap;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Type;

/**
 * An entity as a calling application writes one, with a field for each of the library's column
 * types; used by the tests and the example.
 */
@Entity
public class Item implements FbEntity {
    /**
     * The tests show an id of -1 replaced by a positive database value and an assigned 42 kept.
     */
    @Id
    @GeneratedValue(generator = "assigned")
    @GenericGenerator(name = "assigned", type = AssignedIdentityGenerator.class)
    public Integer id = -1;

    @Type(AccessLevelHibernateType.class)
    public AccessLevelConst accessLevel;

    @Type(FBLongHibernateType.class)
    public Long quantity;

    @Type(PercentHibernateType.class)
    public Percent discount;

    public JsonCustomFields customFields;

    /**
     * Setting this to null is allowed; the tests show it reads back as null.
     */
    public SimpleMap attributes = new SimpleMap(new HashMap<>());

    @Override
    public int getId() {
        // Unboxes the Integer, so it throws NullPointerException if id was set to null.
        return id;
    }
}
