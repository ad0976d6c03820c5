/*
 * Holds one custom field's name and value as a mutable bean, which the tests show stored in JSON
 * as {"name":"Color","value":"Red"}.
 */
package com.dortevia.fbdata;

/**
 * One custom field's value as stored in JSON.
 */
public class JsonCustomField {
    private String name;
    private String value;

    public JsonCustomField() {
    }

    public JsonCustomField(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
