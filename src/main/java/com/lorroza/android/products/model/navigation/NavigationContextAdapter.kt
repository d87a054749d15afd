package com.lorroza.android.products.model.navigation

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

/**
 * Reads and writes a fixed shape: fieldName, templateId, and a navigation object.
 */
class NavigationContextAdapter : JsonDeserializer<NavigationContext>, JsonSerializer<NavigationContext> {
    override fun deserialize(json: JsonElement,
                             typeOfT: Type,
                             context: JsonDeserializationContext): NavigationContext {

        // Read field by field: deserializing the whole object as NavigationContext would come back
        // to this adapter through the type's JsonAdapter annotation.
        val obj = json.asJsonObject
        val model = NavigationContext(
            fieldName = obj.get("fieldName").asString,
            navigation = context.deserialize(obj.get("navigation"), NavigationContextNavigation::class.java),
            templateId = obj.get("templateId").asString
        )

        return model
    }

    override fun serialize(src: NavigationContext, typeOfSrc: Type, context: JsonSerializationContext): JsonElement? {
        val obj = JsonObject()
        obj.add("fieldName", JsonPrimitive(src.fieldName))
        obj.add("templateId", JsonPrimitive(src.templateId))

        // The navigation object is rebuilt by hand with items as its only key, matching
        // NavigationContextNavigation.
        val navigation = JsonObject()
        navigation.add("items", context.serialize(src.navigation.items))

        obj.add("navigation", navigation)

        return obj
    }
}
