package com.lorroza.android.core.extensions

import java.io.InputStream
import java.nio.charset.Charset

/**
 * Reads the whole stream as text in [encoding] and closes it.
 */
fun InputStream.readAsText(encoding: String): String =
    bufferedReader(Charset.forName(encoding)).use { it.readText() }
