package com.lorroza.android.siteconfig.datamodel

data class SiteLayoutSection(
        /**
         * A machine readable identifier for this section.
         */
        val identifier: String,
        val name: String,
        /**
         * If a section has an index.
         */
        val index: Boolean,
        val links: List<SiteLayoutNode> = listOf()){

    /**
     * Reserved values of identifier that mark the hidden and member-area sections.
     */
    companion object {
        const val HIDDEN_IDENTIFIER = "_hidden"
        const val MEMBER_AREA_IDENTIFIER = "_memberareas"
    }
}
