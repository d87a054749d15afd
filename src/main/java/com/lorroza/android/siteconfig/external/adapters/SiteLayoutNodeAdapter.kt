/*
 * Lets Gson read and write the SiteLayoutNode hierarchy by picking the concrete subtype. Reading
 * looks for a marker key in the JSON object, and writing checks the node's runtime class. No type
 * marker is added on write, so a round trip relies on each subtype's own externalLink or
 * memberAreaId fields.
 */
package com.lorroza.android.siteconfig.external.adapters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.lorroza.android.siteconfig.datamodel.SiteLayoutNode
import java.lang.reflect.Type

class SiteLayoutNodeAdapter : JsonDeserializer<SiteLayoutNode>, JsonSerializer<SiteLayoutNode> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): SiteLayoutNode? {
        // A null element or a null context gives a null node rather than an exception.
        return when {
            json == null -> null
            // externalLink is checked first, so an object with both keys becomes a Link; an object
            // with neither key is read as a Collection.
            json.asJsonObject.has("externalLink") -> context?.deserialize(json, SiteLayoutNode.Link::class.java)
            json.asJsonObject.has("memberAreaId") -> context?.deserialize(json, SiteLayoutNode.MemberArea::class.java)
            else -> context?.deserialize(json, SiteLayoutNode.Collection::class.java)
        }
    }

    override fun serialize(
        src: SiteLayoutNode?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement? {
        // Any node that is neither a Collection nor a MemberArea is written as a Link.
        return when {
            src == null -> null
            src is SiteLayoutNode.Collection -> context?.serialize(src, SiteLayoutNode.Collection::class.java)
            src is SiteLayoutNode.MemberArea -> context?.serialize(src, SiteLayoutNode.MemberArea::class.java)
            else -> context?.serialize(src, SiteLayoutNode.Link::class.java)
        }
    }

}
