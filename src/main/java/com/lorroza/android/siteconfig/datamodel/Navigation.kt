/*
 * Holds one navigation entry: a title, a name and an index flag.
 */
package com.lorroza.android.siteconfig.datamodel

data class Navigation(
        val title: String,
        val name: String,
        val index: Boolean
)
