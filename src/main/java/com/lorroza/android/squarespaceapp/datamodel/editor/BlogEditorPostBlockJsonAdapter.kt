/*
 * Gson entry point for block JSON that hands each element to BlogEditorPostBlockJsonDeserializer.
 * Its companion holds the property keys used by the block serializers and deserializers.
 */
package com.lorroza.android.squarespaceapp.datamodel.editor

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.lorroza.android.squarespaceapp.blogeditor.Block

import java.lang.reflect.Type

/**
 * A file-private alias, so the nullable generic below reads as Block?.
 */
private typealias DeserializeBlock = Block

/**
 * Blog post block json adapter that delegates deserialization
 * to [BlogEditorPostBlockJsonDeserializer]
 */
class BlogEditorPostBlockJsonAdapter :

    JsonDeserializer<DeserializeBlock?> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): DeserializeBlock? {
        // A new deserializer is created on every call. With the default argument, that also builds
        // a new BlockTypeStore map on every call.
        return BlogEditorPostBlockJsonDeserializer().deserialize(json, typeOfT, context)
    }

    companion object {
        /**
         * These key names must match the block JSON, since both the image serializer and the image
         * deserializer read and write them.
         */
        const val MODEL_PROP_ID = "id"
        const val MODEL_PROP_TYPE = "type"
        const val MODEL_PROP_VALUE = "value"
        const val MODEL_PROP_CONTAINER_STYLES = "containerStyles"
    }
}
