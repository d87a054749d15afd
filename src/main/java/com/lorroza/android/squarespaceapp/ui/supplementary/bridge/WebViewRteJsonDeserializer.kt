/*
 * Turns a Gson JSON tree from the web editor into a WebViewRte. Height, selectedText and
 * textCursor come from the top-level object. Focus, selection and item states come from a nested
 * "state" object. Item-state keys are resolved through the injected RteItemStateTypeStore, so that
 * store decides which formatting entries are kept. Unlike selectionPos, which tolerates null, a
 * missing height, selectedText, focus flag or selection type throws instead of producing a partial
 * result.
 */
package com.lorroza.android.squarespaceapp.ui.supplementary.bridge

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.squarespaceapp.util.extensions.tryJsonObject
import com.lorroza.android.squarespaceapp.viewmodel.editor.RteItemStateTypeStore

import java.lang.reflect.Type

import javax.inject.Inject

class WebViewRteJsonDeserializer @Inject constructor(
    private val rteItemStateTypeStore: RteItemStateTypeStore,
) : JsonDeserializer<WebViewRte> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext,
    ): WebViewRte? {
        val jsonObj = json.tryJsonObject ?: return null
        // The cast throws if "state" is absent or is not a JSON object.
        val state = jsonObj.asJsonObject.get("state") as JsonObject
        // An anonymous TypeToken subclass keeps the generic Map<String, JsonObject> type, which a
        // plain Class cannot express, so Gson can read itemStates as raw per-key objects.
        val type = object : TypeToken<Map<String, JsonObject>>() {}.type
        // Item states with an unknown type are skipped; ones that fail to parse are logged and skipped
        val itemStates = buildMap<WebViewRte.ItemStateType, WebViewRte.ItemState> {
            context.deserialize<Map<String, JsonObject>>(
                state.asJsonObject.get("itemStates"),
                type,
            ).forEach { entry ->
                val itemStateType =
                    rteItemStateTypeStore.getTypeOrNull(entry.key) ?: return@forEach
                // Each value is expected to hold enabled and active booleans, for example
                // {"enabled":true,"active":false}.
                runCatching {
                    context.deserialize<WebViewRte.ItemState>(entry.value, WebViewRte.ItemState::class.java)
                }
                    .onSuccess { itemState -> put(itemStateType, itemState!!) }
                    .onFailure {
                        LOG.error(it) { "An issue occurred while trying to deserialize itemState" }
                    }
            }
        }

        // selectionType must be exactly "cursor" or "range", otherwise fromValue throws. A JSON
        // null in selectionPos becomes a Kotlin null instead of failing on asString.
        return jsonObj.let { WebViewRte(
            height = it.getAsJsonPrimitive("height").asInt,
            viewFocused = state.get("viewFocused").asBoolean,
            selectionType = state.get("selectionType").asString
                .let(WebViewRte.SelectionType::fromValue),
            selectionPos = state.get("selectionPos")?.takeUnless { it.isJsonNull }?.asString,
            selectedText = it.getAsJsonPrimitive("selectedText").asString,
            itemStates = itemStates,
            textCursor = it.getAsJsonObject("textCursor").toWebViewRteCursor()
        ) }
    }

    companion object {
        private val LOG = Logger(WebViewRteJsonDeserializer::class)
    }
}
