/*
 * Checks each column type by saving Item rows and reading them back two ways: as entities, and as
 * raw column values through native SQL. One Spring context, and so one in-memory database, is
 * shared by every test, and rows from one test remain for the others. Each test therefore works
 * only with the ids its own saves return. Writes go through save, which commits, and every read
 * helper rolls back in a finally block, even when the query fails.
 */
package com.dortevia.fbdata.system;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dortevia.example.ExampleConfig;
import com.dortevia.example.Item;
import com.dortevia.fbdata.JsonCustomField;
import com.dortevia.fbdata.JsonCustomFields;
import com.dortevia.hibernate.FishbowlHibernateSessionFactory;
import com.dortevia.sdk.constants.bi.AccessLevelConst;
import com.evnt.util.Percent;

import java.math.BigDecimal;
import java.time.DayOfWeek;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

class ColumnTypesTest {
    private static AnnotationConfigApplicationContext context;
    private static FishbowlHibernateSessionFactory sessions;

    @BeforeAll
    static void start() {
        context = new AnnotationConfigApplicationContext(ExampleConfig.class);
        sessions = context.getBean(FishbowlHibernateSessionFactory.class);
    }

    @AfterAll
    static void stop() {
        context.close();
    }

    /**
     * Returns the same instance; after commit its id field holds the database value when it
     * started as -1.
     */
    private static Item save(Item item) {
        sessions.getCurrentSession().persist(item);
        sessions.commit();
        return item;
    }

    /**
     * get returns null when no row has the id; the finally rollback runs whether or not the get
     * succeeds.
     */
    private static Item load(int id) {
        try {
            return sessions.getCurrentSession().get(Item.class, id);
        } finally {
            sessions.rollback();
        }
    }

    /**
     * Reads one column straight from the table, bypassing the column types, to see what was
     * written; column is pasted into the SQL text, and getSingleResult throws when no row matches.
     */
    private static Object stored(int id, String column) {
        try {
            return sessions.getCurrentSession().createNativeQuery("select " + column + " from Item where id = ?1", Object.class)
                    .setParameter(1, id).getSingleResult();
        } finally {
            sessions.rollback();
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    void accessLevelIsStoredByItsName() {
        Item item = new Item();
        item.accessLevel = AccessLevelConst.MODIFY;
        int id = save(item).id;
        // Stored as the constant's name, not its ordinal.
        assertEquals("MODIFY", stored(id, "accessLevel"));
        assertEquals(AccessLevelConst.MODIFY, load(id).accessLevel);
        // A null level is stored and read back as null.
        assertNull(load(save(new Item()).id).accessLevel);
        // EnumHibernateType rejects an enum that does not implement FbHibernateConst, such as
        // DayOfWeek; the trailing braces make an anonymous subclass.
        assertThrows(IllegalStateException.class, () -> new EnumHibernateType(DayOfWeek.class) {
        });
    }

    @Test
    void zeroLongIsStoredAsNull() {
        Item zero = new Item();
        zero.quantity = 0L;
        int id = save(zero).id;
        // Zero goes into the column as NULL, and that NULL reads back as 0.
        assertNull(stored(id, "quantity"));
        assertEquals(0L, load(id).quantity);
        Item seven = new Item();
        seven.quantity = 7L;
        // Non-zero values pass through unchanged.
        assertEquals(7L, load(save(seven).id).quantity);
    }

    @Test
    void percentRoundTrips() {
        Item item = new Item();
        item.discount = new Percent(new BigDecimal("12.5"));
        // Compared with Percent.equals, so a value read back as 12.50 would still match 12.5.
        assertEquals(item.discount, load(save(item).id).discount);
        // A null percent stays null.
        assertNull(load(save(new Item()).id).discount);
    }

    @Test
    void customFieldsAreStoredAsJsonByFieldId() {
        Item item = new Item();
        item.customFields = new JsonCustomFields(Map.of(5, new JsonCustomField("Color", "Red")));
        int id = save(item).id;
        // Map keys become JSON object keys, so field id 5 is written as the string "5" and parsed
        // back to the integer 5.
        assertEquals("{\"5\":{\"name\":\"Color\",\"value\":\"Red\"}}", stored(id, "customFields"));
        assertEquals("Red", load(id).customFields.asMap().get(5).getValue());
        // A new Item has null customFields, yet the column gets {}.
        assertEquals("{}", stored(save(new Item()).id, "customFields"));
        // An empty string reads as an empty map, not null.
        assertTrue(new JsonCustomFieldsConverter().convertToEntityAttribute("").asMap().isEmpty());
    }

    @Test
    void simpleMapLeavesOutNullEntries() {
        Map<String, Object> map = new HashMap<>();
        map.put("size", 3);
        map.put("gone", null);
        Item item = new Item();
        item.attributes = new SimpleMap(map);
        int id = save(item).id;
        // The null entry is dropped on write, so only size remains.
        assertEquals("{\"size\":3}", stored(id, "attributes"));
        // The number 3 reads back as an Integer equal to the original.
        assertEquals(Map.of("size", 3), load(id).attributes.getMap());
        // Text that is not JSON reads as null instead of throwing.
        assertNull(new SimpleMapJsonConverter().convertToEntityAttribute("not json"));
        Item noMap = new Item();
        noMap.attributes = null;
        // A null map survives the round trip as null.
        assertNull(load(save(noMap).id).attributes);
    }

    @Test
    void negativeIdIsGivenByTheDatabaseAndAssignedIdIsKept() {
        int generated = save(new Item()).id;
        // An id of -1 marks the item as unsaved, so the database assigns a positive id.
        assertTrue(generated > 0);
        assertEquals(generated, load(generated).id);
        Item assigned = new Item();
        assigned.id = 42;
        // merge keeps the assigned 42, and the row is then found under that id.
        sessions.getCurrentSession().merge(assigned);
        sessions.commit();
        assertEquals(42, load(42).id);
    }
}
