package com.lorroza.android.siteconfig.datamodel

import com.google.gson.annotations.SerializedName

/**
 * [TemplateRule] represents the "data rules" in a template
 *
 * @param index boolean value stating whether the collection type is an `index`
 * @param indexType the index type of an `index` collection, i.e "full-url", "stacked", "grid"
 * @param indexCollectionHashUrlTemplate
 *      if type is index, this is the template that defines what the url hash params look like.
 *      Example:
 *
 *      #/dive-under-the-sea/
 *      {collection.urlId}
 *
 *
 *      #/blog/pages/
 *      {collection.config.folder.urlPath}/{collection.urlId}
 *
 * @param folder boolean value stating whether the collection is a folder or not
 * @param acceptTypes types of collections that a collection can accept. For instance,
 *                    a blog can only have a blog-post collection, but a folder can have
 *                    any type of collection
 *
 *
 */
data class TemplateRule(
        val index: Boolean = false,
        val indexType: IndexType? = null,
        val indexCollectionHashUrlTemplate: String = DEFAULT_INDEX_FRAGMENT_TEMPLATE,
        val folder: Boolean = false,
        val acceptTypes: List<String> = emptyList()
) {

    /**
     * Gson maps the JSON names here, so "full-url" becomes SLIDESHOW; an unlisted name
     * deserializes to null.
     */
    enum class IndexType {
        @SerializedName("grid")
        GRID,

        @SerializedName("stacked")
        STACKED,

        @SerializedName("full-url")
        SLIDESHOW
    }

    companion object {
        /**
         * Matches a brace placeholder and captures its inner text, which must start with a word
         * character. The lazy quantifier keeps "{a}/{b}" as two matches, "a" and "b", rather than
         * one.
         */
        val FRAGMENT_TEMPLATE_PATTERN = "\\{(\\w.*?)\\}"
        /**
         * Used when a rule gives no hash URL template.
         */
        val DEFAULT_INDEX_FRAGMENT_TEMPLATE = "#/{collection.urlId}/"
    }

}
