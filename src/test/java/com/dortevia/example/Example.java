/*
 * Runs the library end to end: it builds the Spring context from ExampleConfig, takes the session
 * service, saves one item whose id the database assigns and one with the fixed id 42, commits, and
 * prints every row both as entities and as raw column values. It then changes row 42 in the
 * current session, rolls back and reads the row again to show the change is gone. Reads end with
 * rollback instead of commit because they change nothing. After the context closes, it prints what
 * PropertyUtil reports for the accounting, country, currency and class-tracking settings.
 */
package com.dortevia.example;

import com.dortevia.fbdata.JsonCustomField;
import com.dortevia.fbdata.JsonCustomFields;
import com.dortevia.fbdata.system.SimpleMap;
import com.dortevia.hibernate.FishbowlHibernateSessionFactory;
import com.dortevia.sdk.constants.bi.AccessLevelConst;
import com.dortevia.util.PropertyUtil;
import com.evnt.util.Percent;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.hibernate.Session;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

/**
 * The library used as a calling application uses it: two items saved through
 * FishbowlHibernateSessionFactory, read back, a change rolled back, then what PropertyUtil answers
 * for the settings in force.
 */
public class Example {
    /**
     * Kept in a static field because java.util.logging holds loggers weakly, and a level set on an
     * unreferenced logger can be lost to garbage collection.
     */
    private static final Logger HIBERNATE_LOG = Logger.getLogger("org.hibernate");

    public static void main(String[] args) {
        // Set before Hibernate starts, so only severe Hibernate messages appear among the printed
        // lines.
        HIBERNATE_LOG.setLevel(Level.SEVERE);
        try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext(ExampleConfig.class)) {
            FishbowlHibernateSessionFactory sessions = context.getBean(FishbowlHibernateSessionFactory.class);
            Session session = sessions.getCurrentSession();
            // persist with id -1 leaves the id to the database, as ColumnTypesTest checks for new
            // items.
            session.persist(item(-1, AccessLevelConst.MODIFY, 5L, "12.5", "Red"));
            // merge rather than persist, because this item carries its own id 42, which the tests
            // show is kept as given.
            session.merge(item(42, AccessLevelConst.VIEW, 0L, "7.25", "Blue"));
            sessions.commit();
            print(sessions);

            // Changes the managed copy of row 42 without committing; the rollback that follows
            // drops it, so the next read prints VIEW.
            sessions.getCurrentSession().get(Item.class, 42).accessLevel = AccessLevelConst.NONE;
            sessions.rollback();
            System.out.println("row 42 set to NONE and rolled back, now reads: "
                    + sessions.getCurrentSession().get(Item.class, 42).accessLevel);
            // Ends that read with rollback, as print does.
            sessions.rollback();
        }
        // The tests drive PropertyUtil through system properties, so with none set this reports
        // the SystemPropertyConst defaults: NONE and US.
        System.out.println("accounting type: " + PropertyUtil.getAccountingType() + ", shown as " + PropertyUtil.getAccountingDisplayName());
        System.out.println("country: " + PropertyUtil.getCountryCode() + ", isUs=" + PropertyUtil.isUs() + ", isAu=" + PropertyUtil.isAu()
                + ", isCaOrInternational=" + PropertyUtil.isCaOrInternational());
        System.out.println("multi-currency: " + PropertyUtil.isMultiCurrency() + ", class tracking: " + PropertyUtil.isQbClassTracking());
    }

    /**
     * Builds an unsaved item with every column type filled; item(-1, MODIFY, 5, "12.5", "Red")
     * gets custom field 1 Color=Red and an attributes map where only bin=A-5 survives storage,
     * since null entries are left out.
     */
    private static Item item(int id, AccessLevelConst level, long quantity, String percent, String color) {
        Item item = new Item();
        item.id = id;
        item.accessLevel = level;
        item.quantity = quantity;
        item.discount = new Percent(new BigDecimal(percent));
        // Map.of gives an immutable map, so nothing can be added to these custom fields later
        // through asMap.
        item.customFields = new JsonCustomFields(Map.of(1, new JsonCustomField("Color", color)));
        Map<String, Object> attributes = new HashMap<>();
        attributes.put("bin", "A-" + quantity);
        attributes.put("note", null);
        item.attributes = new SimpleMap(attributes);
        return item;
    }

    private static void print(FishbowlHibernateSessionFactory sessions) {
        Session session = sessions.getCurrentSession();
        // Reads entities through the column types, so each field prints as its converted Java
        // object.
        for (Item item : session.createQuery("from Item order by id", Item.class).list()) {
            StringBuilder fields = new StringBuilder();
            item.customFields.asMap().forEach((id, field) -> fields.append(id).append(':').append(field.getName()).append('=').append(field.getValue()));
            System.out.println("read:   id=" + item.id + " level=" + item.accessLevel + " quantity=" + item.quantity
                    + " percent=" + item.discount.bigDecimalValue() + " customFields={" + fields + "} map=" + item.attributes.getMap());
        }
        String columns = "id, accessLevel, quantity, discount, customFields, attributes";
        System.out.println("stored columns: " + columns);
        // The same columns read natively show what was written: the access level as its name, row
        // 42's zero quantity as null, and both maps as JSON text.
        for (Object[] row : session.createNativeQuery("select " + columns + " from Item order by id", Object[].class).list()) {
            System.out.println("stored: " + Arrays.toString(row));
        }
        // Ends the read with rollback, since nothing was changed.
        sessions.rollback();
    }
}
