/*
 * Returns a RuntimeException unchanged and wraps any other Throwable in a new RuntimeException.
 */
package com.e1c.core.exception;

public class ErrorTools {

	public static RuntimeException smartWrap(Throwable err) {
		return err instanceof RuntimeException ? (RuntimeException) err : new RuntimeException(err);
	}
}
