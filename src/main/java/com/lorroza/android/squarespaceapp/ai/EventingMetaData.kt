/*
 * Analytics context attached to an AI request, naming the block and collection being edited and
 * whether text was highlighted.
 */
package com.lorroza.android.squarespaceapp.ai

/**
 * For AI analytics
 */
data class EventingMetaData(
    val blockId: String,
    val collectionId: String,
    val isHighlighted: Boolean,
    val productArea: String
) {
    /**
     * These two are declared in the body, so every instance gets the same fixed value and neither
     * is used by equals, copy or toString.
     */
    val productSection: String = PRODUCT_SECTION_RTE
    val mediaType: String = MEDIA_TYPE_TEXT
    companion object {
        const val PRODUCT_SECTION_RTE = "RTE"
        const val MEDIA_TYPE_TEXT= "text"
    }
}
