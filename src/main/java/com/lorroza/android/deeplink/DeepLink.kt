package com.lorroza.android.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.lorroza.android.deeplink.util.IntentSupportChecker
import com.lorroza.android.deeplink.util.PlayStoreIntentFactory

class DeepLink(
        context: Context,
        private val configuration: Configuration,
        private val gson: Gson = Gson(),
) {
    open class Configuration(
            val packageName: String,
            val scheme: String,
            val version: Int)

    open class Payload(val component: String)

    /**
     * Only the application context is kept, so an Activity passed in is not held by this object.
     */
    private val context: Context = context.applicationContext
    private val intentSupportChecker = IntentSupportChecker(context)

    /**
     * getPackageInfo throws when the package is absent; any Throwable counts as not installed.
     */
    private fun isInstalled(): Boolean =
        @Suppress("TooGenericExceptionCaught", "SwallowedException")
        try {
            context.packageManager.getPackageInfo(configuration.packageName, 0)
            true
        }
        catch (e: Throwable) {
            false
        }

    private fun getDefaultIntent(): Intent? =
        context.packageManager.runCatching {
            getLaunchIntentForPackage(configuration.packageName)
        }.getOrNull()

    private fun getPlayStoreIntent(): Intent? =
        PlayStoreIntentFactory(context).create(configuration.packageName)

    /**
     * Example: component orders with Int field id=5 and String field name=ab gives
     * id=5&name=%22ab%22, because JsonElement.toString keeps the JSON quotes and
     * appendQueryParameter encodes them.
     */
    fun <T : Payload> link(payload: T) = resolveIntent(payload.component) {
        gson
                .toJsonTree(payload)
                .asJsonObject
                .toIterable()
                .filter { (key) -> key != "component" }
                .forEach { (key, value) ->
                    it.appendQueryParameter(key, value)
                }
    }

    private fun JsonObject.toIterable(): Iterable<Pair<String, String>> =
            keySet().map { key ->
                key to get(key).toString()
            }

    private fun resolveIntent(component: String, builderFunc: (Uri.Builder) -> Unit): Intent? {
        if (!isInstalled()) return getPlayStoreIntent()
        // builderFunc runs before version is appended, so version is always the last query
        // parameter.
        val uri = Uri.Builder()
                .scheme(configuration.scheme)
                .authority(component)
                .also(builderFunc)
                .appendQueryParameter(
                        "version",
                        configuration.version.toString())
                .build()

        val intent = Intent(Intent.ACTION_VIEW).setData(uri)

        return if (intentSupportChecker.canSupport(intent)) {
            intent
        }
        else {
            getDefaultIntent()
        }
    }
}
