/*
 * Reads and writes the subtypes of NavigationContextNode, which JSON does not mark with a type
 * name. Reading picks the subtype from the keys the object holds, then lets Gson read the object
 * as that subtype. Writing hands the value to Gson under its concrete class.
 */
package com.lorroza.android.squarespaceapp.external.adapters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.lorroza.android.squarespaceapp.datamodel.NavigationContextNode
import java.lang.reflect.Type

class NavigationContextNodeAdapter : JsonDeserializer<NavigationContextNode>, JsonSerializer<NavigationContextNode> {
    override fun deserialize(json: JsonElement,
                             typeOfT: Type,
                             context: JsonDeserializationContext): NavigationContextNode {

        // The element must be a JSON object; asJsonObject throws on any other element.
        val model: NavigationContextNode = context.deserialize<NavigationContextNode>(json,
                when {
                    // externalLink is checked first, so an object holding both externalLink and
                    // memberAreaId reads as a Link, and one holding neither reads as a Collection.
                    json.asJsonObject.has("externalLink") -> NavigationContextNode.Link::class.java
                    json.asJsonObject.has("memberAreaId") -> NavigationContextNode.MemberArea::class.java
                    else -> NavigationContextNode.Collection::class.java
                })

        return model
    }

    override fun serialize(src: NavigationContextNode, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {

        // The when has no else branch, so each subtype needs its own line here.
        val c = when (src) {
            is NavigationContextNode.Collection -> NavigationContextNode.Collection::class.java
            is NavigationContextNode.Link -> NavigationContextNode.Link::class.java
            is NavigationContextNode.MemberArea -> NavigationContextNode.MemberArea::class.java
        }

        return context.serialize(src, c)
    }
}
