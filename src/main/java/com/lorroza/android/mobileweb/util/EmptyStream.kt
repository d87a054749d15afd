/*
 * An InputStream that is always at its end: every read returns -1.
 */
package com.lorroza.android.mobileweb.util

import java.io.InputStream

object EmptyStream : InputStream() {
  override fun read(): Int = -1
}
