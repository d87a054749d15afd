/*
 * Flattens the layout tree and serializes sections to JSON.
 */
package com.lorroza.android.siteconfig.datamodel

import com.google.gson.GsonBuilder
import org.json.JSONArray
import org.json.JSONException

/**
 * Pre-order: collection A with children B (holding C) and D yields [A, B, C, D].
 */
internal fun SiteLayoutNode.flattenCollectionChildren(): List<SiteLayoutNode> {
    return listOf(this) + ((this as? SiteLayoutNode.Collection)?.children?.flatMap {
        it.flattenCollectionChildren()
    } ?: emptyList())
}

/**
 * Expands a member area one level, then each child through collection nesting; other nodes give
 * only themselves.
 */
internal fun SiteLayoutNode.flattenChildren(): List<SiteLayoutNode> {
    return listOf(this) + ((this as? SiteLayoutNode.MemberArea)?.children?.flatMap {
        it.flattenCollectionChildren()
    } ?: emptyList())
}

fun List<SiteLayoutSection>.toJson(): String {
    return GsonBuilder().create().toJson(this)
}

@Throws(JSONException::class)
fun List<SiteLayoutSection>.toJSONArray(): JSONArray {
    return JSONArray(this.toJson())
}

fun SiteLayoutSection.isMemberArea(): Boolean {
    return this.identifier == "_memberareas"
}

fun TemplateItemType.isFolder(): Boolean {
    return this == TemplateItemType.FOLDERS || this == TemplateItemType.FOLDER
}
