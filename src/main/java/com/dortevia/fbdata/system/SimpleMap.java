/*
 * Wraps a string-keyed map of any values, keeping and returning the very map instance given to the
 * constructor.
 */
package com.dortevia.fbdata.system;

import java.util.Map;

/**
 * A plain map of values, stored as JSON by SimpleMapJsonConverter.
 */
public class SimpleMap {
    private final Map<String, Object> map;

    public SimpleMap(Map<String, Object> map) {
        this.map = map;
    }

    public Map<String, Object> getMap() {
        return map;
    }
}
