/*
 * Subclasses Jackson's ObjectMapper without adding any configuration, so it behaves as a default
 * mapper.
 */
package com.dortevia.json;

import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * The project's Jackson mapper.
 */
public class FishbowlJsonMapper extends ObjectMapper {

	private static final long serialVersionUID = 1L;
}
