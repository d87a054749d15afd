/*
 * Parses UnsavedState's raw type string into a TemplateItemType again on every read.
 */
@file:JvmName("UnsavedStateKt")

package com.lorroza.android.squarespaceapp.datamodel.editor

import com.lorroza.android.siteconfig.datamodel.TemplateItemType

val UnsavedState.templateItemType: TemplateItemType
    get() = TemplateItemType.fromString(type)
