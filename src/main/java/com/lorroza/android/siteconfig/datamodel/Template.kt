package com.lorroza.android.siteconfig.datamodel

/**
 * [Template] contains all the information needed for a template that is uploaded.
 *
 * @param navigations [Navigation]s provided by a template
 * @param pageConfigs maps between collection types (i.e "page", "album") to their page configs
 * @param collectionConfigs maps between collection types (i.e "page", "album") to their data rules
 *
 */
data class Template(
        val navigations: List<Navigation> = emptyList(),
        val pageConfigs: Map<String, PageConfig> = emptyMap(),
        val collectionConfigs: Map<String, TemplateRule> = emptyMap()
)
