package com.lorroza.mobile.ktx

import java.io.PrintWriter
import java.io.StringWriter

/**
 * Converts the exception to its string representation.
 */
fun Throwable.asString(): String {
	val stringWriter = StringWriter()
	// This captures the full stack trace, including causes, not just the message.
	printStackTrace(PrintWriter(stringWriter))
	return stringWriter.toString()
}
