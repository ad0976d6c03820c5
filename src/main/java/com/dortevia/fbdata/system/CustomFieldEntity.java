/*
 * Declares how an entity exposes its custom field values, both as one JsonCustomFields object and
 * as a map keyed by integer id, with lookup by id or by name.
 */
package com.dortevia.fbdata.system;

import com.dortevia.fbdata.JsonCustomField;
import com.dortevia.fbdata.JsonCustomFields;

import java.util.Map;

public interface CustomFieldEntity {
    JsonCustomFields getCustomFields();

    void setCustomFields(JsonCustomFields customFields);

    void addCustomFieldValue(int id, JsonCustomField customField);

    JsonCustomField getCustomField(Integer id);

    JsonCustomField getCustomFieldByName(String name);

    Map<Integer, JsonCustomField> getCustomFieldMap();

    void setCustomFieldMap(Map<Integer, JsonCustomField> customFieldMap);
}
