/*
 * Unchecked exception carrying a message and its cause; the tests see a failed commit throw it.
 */
package com.dortevia.util.exception;

public class ExceptionMainFree extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public ExceptionMainFree(String message, Throwable cause) {
		super(message, cause);
	}
}
