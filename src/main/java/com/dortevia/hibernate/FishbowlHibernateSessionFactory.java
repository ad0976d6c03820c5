/*
 * Keeps one EntityManager per thread, created lazily from the injected factory and replaced once
 * found closed, and exposes its Hibernate Session with commit-time flushing and a transaction
 * begun on demand. Callers open or fetch the session, do their work, then call commit or rollback.
 * Both end in closeSession, which clears the thread's slot, so the next call on that thread starts
 * a fresh EntityManager.
 */
package com.dortevia.hibernate;

import com.dortevia.util.exception.ExceptionMainFree;
import com.dortevia.util.logging.FBLogger;

import jakarta.persistence.EntityManager;
import jakarta.persistence.EntityManagerFactory;

import org.hibernate.FlushMode;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.Transaction;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class FishbowlHibernateSessionFactory {

	@Autowired
	private EntityManagerFactory entityManagerFactory;

	/**
	 * Each thread sees only its own EntityManager in this slot.
	 */
	private ThreadLocal<EntityManager> entityManager = new ThreadLocal<EntityManager>();

	public EntityManager getEntityManager() {
		if (entityManager.get() == null) {
			entityManager.set(entityManagerFactory.createEntityManager());
		} else if (!entityManager.get().isOpen()) {
			entityManager.remove();
			entityManager.set(entityManagerFactory.createEntityManager());
		}
		return entityManager.get();
	}

	public void openSession() {
		Session session = getEntityManager().unwrap(Session.class);
		// With COMMIT mode, pending changes are flushed at commit rather than before queries.
		session.setHibernateFlushMode(FlushMode.COMMIT);
		session.beginTransaction();
	}

	public Session getCurrentSession() {
		Session session = getEntityManager().unwrap(Session.class);
		session.setHibernateFlushMode(FlushMode.COMMIT);
		// Repeated calls within one unit of work reuse the active transaction instead of starting
		// another.
		if (!session.getTransaction().isActive()) {
			session.beginTransaction();
		}
		return session;
	}

	private Transaction getTransaction() {
		Session session = getEntityManager().unwrap(Session.class);
		return session.getTransaction();
	}

	public void closeSession() {
		try {
			getEntityManager().unwrap(Session.class).close();
			getEntityManager().close();
		} catch (HibernateException | IllegalStateException e) {
			// ignore that if session has been closed already
			FBLogger.debug(e.getMessage(), e);
		} finally {
			// Runs even when closing throws, so the thread never keeps a stale EntityManager.
			entityManager.remove();
		}
	}

	public void commit() {
		// A transaction is begun here if none is active, so commit with no prior work commits an
		// empty one.
		Session session = getCurrentSession();
		if (session == null)
			return;
		try {
			if (getTransaction() != null) {
				getTransaction().commit();
			}
		} catch (RuntimeException e) {
			FBLogger.error(e.getMessage(), e);
			if (getTransaction() != null) {
				getTransaction().rollback();
			}
			// The finally block still closes the session after this is thrown.
			throw new ExceptionMainFree("Error saving to the database.", e);
		} finally {
			closeSession();
		}
	}

	public void rollback() {
		Session session = getCurrentSession();
		if (session == null)
			return;
		try {
			if (getTransaction() != null) {
				getTransaction().rollback();
			}
		} finally {
			closeSession();
		}
	}
}
