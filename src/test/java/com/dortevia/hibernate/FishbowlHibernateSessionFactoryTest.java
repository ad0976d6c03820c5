/*
 * Checks the session service's transaction rules in one pass over a fresh context: commit keeps a
 * row, rollback drops an uncommitted change, and a commit that fails is rolled back and rethrown
 * as ExceptionMainFree with a fixed message.
 */
package com.dortevia.hibernate;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.dortevia.example.ExampleConfig;
import com.dortevia.example.Item;
import com.dortevia.sdk.constants.bi.AccessLevelConst;
import com.dortevia.util.exception.ExceptionMainFree;

import org.junit.jupiter.api.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

class FishbowlHibernateSessionFactoryTest {

    @Test
    void commitKeepsRollbackDiscardsAndAFailedCommitRollsBack() {
        try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext(ExampleConfig.class)) {
            FishbowlHibernateSessionFactory sessions = context.getBean(FishbowlHibernateSessionFactory.class);
            Item item = new Item();
            item.accessLevel = AccessLevelConst.VIEW;
            sessions.getCurrentSession().persist(item);
            sessions.commit();

            // Edits only the managed copy; the rollback must undo it, so the next get sees VIEW
            // again.
            sessions.getCurrentSession().get(Item.class, item.id).accessLevel = AccessLevelConst.MODIFY;
            sessions.rollback();
            assertEquals(AccessLevelConst.VIEW, sessions.getCurrentSession().get(Item.class, item.id).accessLevel);
            sessions.rollback();

            Item duplicate = new Item();
            duplicate.id = 60;
            sessions.getCurrentSession().merge(duplicate);
            // The native insert puts row 60 in first, so flushing the merged entity at commit
            // collides on the primary key.
            sessions.getCurrentSession().createNativeMutationQuery("insert into Item (id, attributes) values (?1, ?2)")
                    .setParameter(1, 60).setParameter(2, "{}").executeUpdate();
            ExceptionMainFree failure = assertThrows(ExceptionMainFree.class, sessions::commit);
            assertEquals("Error saving to the database.", failure.getMessage());
            // Neither the merged nor the natively inserted row 60 remains, showing the failed
            // commit rolled everything back.
            assertNull(sessions.getCurrentSession().get(Item.class, 60));
            sessions.rollback();
        }
    }
}
