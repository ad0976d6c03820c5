/*
 * Static logging front end over java.util.logging: debug logs at FINE, which the default JDK
 * configuration does not print, and error logs at SEVERE.
 */
package com.dortevia.util.logging;

import java.util.logging.Level;
import java.util.logging.Logger;

public class FBLogger {

	private static final Logger LOGGER = Logger.getLogger(FBLogger.class.getName());

	public static void debug(String message, Throwable throwable) {
		LOGGER.log(Level.FINE, message, throwable);
	}

	public static void error(String message, Throwable throwable) {
		LOGGER.log(Level.SEVERE, message, throwable);
	}
}
