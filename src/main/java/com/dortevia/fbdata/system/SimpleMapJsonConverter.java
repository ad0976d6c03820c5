package com.dortevia.fbdata.system;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.dortevia.json.FishbowlJsonMapper;

import jakarta.persistence.AttributeConverter;
import jakarta.persistence.Converter;

import java.io.IOException;
import java.util.Map;

@Converter(autoApply = true)
public class SimpleMapJsonConverter implements AttributeConverter<SimpleMap, String> {

    @Override
    public String convertToDatabaseColumn(SimpleMap attribute) {
        try {
            // Null map entries are left out of the JSON. A null attribute or a serialization
            // failure stores NULL instead of throwing.
            return attribute == null ? null : new FishbowlJsonMapper().setSerializationInclusion(JsonInclude.Include.NON_NULL).writeValueAsString(attribute.getMap());
        } catch (JsonProcessingException e) {
            return null;
        }
    }

    @Override
    public SimpleMap convertToEntityAttribute(String dbData) {
        try {
            // A NULL column or unreadable JSON reads back as a null attribute rather than raising an error.
            return dbData == null ? null : new SimpleMap(new FishbowlJsonMapper().readValue(dbData, Map.class));
        } catch (IOException e) {
            return null;
        }
    }
}
