/*
 * Loads classpath resources for tests as raw bytes, text or Gson-parsed objects. Each public
 * method finds the resource through the shared class-loader lookup and closes what it opens with
 * use. The single-Gson JSON overload reuses one shared instance, while the other lets callers pass
 * their own configured Gson.
 */
package com.lorroza.android.test.api

import com.google.gson.Gson
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader

object TestResourceUtils {
    private val gson = Gson()

    @JvmStatic
    fun loadAsset(filename: String): ByteArray = getResourceAsStream(filename).use { it.readBytes() }

    /**
     * A name with no matching resource fails here rather than handing null on to the readers.
     */
    private fun getResourceAsStream(filename: String): InputStream {
        return TestResourceUtils::class.java.classLoader!!.getResourceAsStream(filename)
    }

    @JvmStatic
    @Throws(IOException::class)
    fun getResourceAsString(filename: String): String = getResourceAsStream(filename)
        .use { stream -> BufferedReader(InputStreamReader(stream)).use { it.readText() } }

    fun <T> loadJsonResponse(classType: Class<T>, resourcePath: String): T = loadJsonResponse(gson, classType, resourcePath)

    fun <T> loadJsonResponse(gson: Gson, classType: Class<T>, resourcePath: String): T = readerFromResource(resourcePath).use { gson.fromJson(it, classType) }

    private fun readerFromResource(resource: String): InputStreamReader {
        return InputStreamReader(getResourceAsStream(resource))
    }
}
