/*
 * An InputStream with no bytes; every read reports end of stream.
 */
package com.lorroza.android.squarespaceapp.util

import java.io.InputStream

object EmptyStream : InputStream() {
    override fun read(): Int = -1
}
