/*
 * Models the blocks of an editor post as a sealed hierarchy: text, image, video, horizontal line,
 * and a catch-all for any other type. Each block has an id and an integer type code. Each block
 * type names its own Gson adapter through @JsonAdapter, and the sealed parent names a general
 * adapter for the polymorphic case. Default arguments let a new block be built from an id alone.
 * The default JSON values are single objects held in companion objects, so every block built
 * without that argument refers to the same instance.
 */
package com.lorroza.android.squarespaceapp.blogeditor

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.lorroza.android.squarespaceapp.datamodel.editor.BlockType
import com.lorroza.android.squarespaceapp.datamodel.editor.BlogEditorPostBlockImageJsonAdapter
import com.lorroza.android.squarespaceapp.datamodel.editor.BlogEditorPostBlockJsonAdapter
import com.lorroza.android.squarespaceapp.datamodel.editor.BlogEditorPostBlockLineJsonAdapter
import com.lorroza.android.squarespaceapp.datamodel.editor.BlogEditorPostBlockTextJsonAdapter
import com.lorroza.android.squarespaceapp.datamodel.editor.BlogEditorPostBlockUnsupportedJsonAdapter
import com.lorroza.android.squarespaceapp.datamodel.editor.BlogEditorPostBlockVideoJsonAdapter

/** Simple holder for blocks in an editor post */
@JsonAdapter(BlogEditorPostBlockJsonAdapter::class)
sealed class Block {
    /**
     * Every subtype has to supply this id, because none of them gives it a default.
     */
    abstract val id: BlockId
    /**
     * This is the numeric block type code; each supported subtype defaults it to its own BlockType
     * value.
     */
    abstract val type: Int

    @JsonAdapter(BlogEditorPostBlockTextJsonAdapter::class)
    data class Text(
            override val id: BlockId,
            override val type: Int = BlockType.HTML.value,
            val value: Value = Value(),
            val containerStyles: JsonObject = DEFAULT_CONTAINER_STYLES) : Block() {

        /**
         * Holds the text payload: an engine name, an optional source, the rendered HTML and a JSON
         * array of text attributes.
         */
        data class Value(
                val engine: String? = DEFAULT_VALUE_ENGINE,
                val source: String? = null,
                val html: String? = DEFAULT_VALUE_HTML,
                val textAttributes: JsonArray = DEFAULT_VALUE_TEXT_ATTRIBUTES
        )

        companion object {
            const val DEFAULT_VALUE_ENGINE = "wysiwyg"
            /**
             * A new text block starts as one empty paragraph, marked so that the empty element is
             * preserved.
             */
            const val DEFAULT_VALUE_HTML = "<p class=\"\" data-rte-preserve-empty=\"true\" style=\"white-space:pre-wrap;\"></p>"
            val DEFAULT_VALUE_TEXT_ATTRIBUTES = JsonArray()
            val DEFAULT_CONTAINER_STYLES = JsonObject()
        }
    }

    /**
     * Simple holder for an image block, from an editor post
     */
    @JsonAdapter(BlogEditorPostBlockImageJsonAdapter::class)
    data class Image(
            override val id: BlockId,
            override val type: Int = BlockType.IMAGE.value,
            val value: Value = Value(),
            val containerStyles: JsonObject = DEFAULT_CONTAINER_STYLES) : Block() {
        data class Value(
                val json: JsonObject = DEFAULT_VALUE_JSON,
                val imageId: ImageId? = DEFAULT_VALUE_IMAGE_ID,
                @Expose(serialize = false) val imageUrl: String? = null)

        companion object {
            val DEFAULT_VALUE_JSON = JsonObject()
            val DEFAULT_VALUE_IMAGE_ID: ImageId? = null
            val DEFAULT_CONTAINER_STYLES = JsonObject()
        }
    }

    /**
     * Simple holder for a video block, from an editor post
     */
    @JsonAdapter(BlogEditorPostBlockVideoJsonAdapter::class)
    data class Video(
            override val id: BlockId,
            override val type: Int = BlockType.VIDEO.value,
            val value: Value = Value(),
            val containerStyles: JsonObject = DEFAULT_CONTAINER_STYLES) : Block() {
        /**
         * Every reference field defaults to null, and both video ids share the same null default.
         */
        data class Value(
                val json: JsonObject = DEFAULT_VALUE_JSON,
                val nativeVideo: String? = DEFAULT_VALUE_VIDEO_ID,
                val nativeVideoAssetId: String? = DEFAULT_VALUE_VIDEO_ID,
                val resolvedBy: String? = DEFAULT_VALUE_RESOLVED_BY,
                val customThumb: String? = DEFAULT_VALUE_CUSTOM_THUMB,
                val thumbnailUrl: String? = DEFAULT_VALUE_THUMBNAIL)

        companion object {
            val DEFAULT_VALUE_JSON = JsonObject()
            val DEFAULT_VALUE_CUSTOM_THUMB: String? = null
            val DEFAULT_VALUE_RESOLVED_BY: String? = null
            val DEFAULT_VALUE_THUMBNAIL: String? = null
            val DEFAULT_VALUE_VIDEO_ID: String? = null
            val DEFAULT_CONTAINER_STYLES = JsonObject()
        }
    }

    /**
     * Holder for the video resolver as currently supported
     */
    enum class VideoResolver(val value: String) {
        /**
         * NATIVE is the only resolver defined here; value holds its string form.
         */
        NATIVE("native")
    }

    /**
     * Simple holder for a line (horizontal rule) block from the editor post
     */
    @JsonAdapter(BlogEditorPostBlockLineJsonAdapter::class)
    data class Line(
            override val id: BlockId,
            override val type: Int = BlockType.HORIZONTAL_RULE.value,
            val value: JsonObject = DEFAULT_VALUE) : Block() {

        /**
         * A line block has no container styles and keeps its whole value as raw JSON.
         */
        companion object {
            val DEFAULT_VALUE = JsonObject()
        }
    }

    /**
     * This keeps blocks whose type has no dedicated subtype. Their value and styles stay as raw
     * JSON, so the block's data is still held even though it isn't modelled.
     */
    @JsonAdapter(BlogEditorPostBlockUnsupportedJsonAdapter::class)
    data class Unsupported(
            override val id: BlockId,
            override val type: Int,
            val value: JsonObject = DEFAULT_VALUE,
            val containerStyles: JsonObject = DEFAULT_CONTAINER_STYLES) : Block() {
        companion object {
            val DEFAULT_VALUE = JsonObject()
            val DEFAULT_CONTAINER_STYLES = JsonObject()
        }
    }
}
