/*
 * Wraps a map from custom field id to its field; the map passed in is kept as is, not copied, and
 * asMap hands out that same instance.
 */
package com.dortevia.fbdata;

import java.util.HashMap;
import java.util.Map;

/**
 * Custom field values keyed by field id.
 */
public class JsonCustomFields {
    private final Map<Integer, JsonCustomField> customFields;

    /**
     * Starts from an empty, mutable HashMap.
     */
    public JsonCustomFields() {
        this(new HashMap<>());
    }

    public JsonCustomFields(Map<Integer, JsonCustomField> customFields) {
        this.customFields = customFields;
    }

    public Map<Integer, JsonCustomField> asMap() {
        return customFields;
    }
}
