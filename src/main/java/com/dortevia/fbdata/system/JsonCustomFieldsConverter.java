/*
 * Applies automatically to every JsonCustomFields attribute and stores it as a JSON object keyed
 * by field id. Writing serializes asMap(), so integer ids become string keys such as {"5": {...}}.
 * Reading parses those keys back into Integer ids.
 */
package com.dortevia.fbdata.system;

import com.evnt.util.Util;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.dortevia.fbdata.JsonCustomField;
import com.dortevia.fbdata.JsonCustomFields;
import com.dortevia.json.FishbowlJsonMapper;

import jakarta.persistence.AttributeConverter;
import jakarta.persistence.Converter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

@Converter(autoApply = true)
public class JsonCustomFieldsConverter implements AttributeConverter<JsonCustomFields, String> {

    @Override
    public String convertToDatabaseColumn(JsonCustomFields jsonCustomFields) {
        try {
            // A null attribute is stored as "{}" rather than NULL, so the column always holds a
            // JSON object after a write.
            return jsonCustomFields == null ? "{}" : new FishbowlJsonMapper().writeValueAsString(jsonCustomFields.asMap());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public JsonCustomFields convertToEntityAttribute(String jsonString) {
        // When Util.isEmpty reports the string empty, an empty JsonCustomFields is returned
        // without parsing.
        if (Util.isEmpty(jsonString)) return new JsonCustomFields();
        try {
            ObjectMapper jacksonObjectMapper = new FishbowlJsonMapper();
            // The anonymous subclass keeps the generic type, so Jackson builds JsonCustomField
            // values instead of plain maps.
            TypeReference<HashMap<String, JsonCustomField>> typeRef = new TypeReference<>() {
            };
            Map<String, JsonCustomField> customFieldsMap = jacksonObjectMapper.readValue(jsonString, typeRef);
            // A literal JSON null gives an empty object. Keys go through Integer.parseInt, for
            // example "5" becomes 5, so a non-numeric key throws NumberFormatException.
            return customFieldsMap == null ? new JsonCustomFields() : new JsonCustomFields(
                    customFieldsMap.entrySet().stream().collect(
                            Collectors.toMap(entry -> Integer.parseInt(entry.getKey()), Map.Entry::getValue)));
        } catch (IOException ex) {
            throw new RuntimeException(ex);
        }
    }
}
