/*
 * Declares the int id accessor that every entity class provides.
 */
package com.dortevia.fbdata;

/**
 * An entity with an int id; a new entity holds -1 until the database gives it one.
 */
public interface FbEntity {
    int getId();
}
