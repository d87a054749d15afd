package com.lorroza.android.media

import android.net.Uri
import java.io.File

/**
 * Checks if the file likely exists at the given [Uri].
 */
fun Uri.fileExists() = File(path).exists()
