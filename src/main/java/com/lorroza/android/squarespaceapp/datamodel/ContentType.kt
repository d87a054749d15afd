/*
 * Groups content capability rules by kind. Collection checks a template type against fixed sets,
 * Item allows settings only for BLOG, and ExternalLink always has settings. Each object is a
 * singleton holding read-only collections, so every answer is a membership check with no shared
 * mutable state.
 */
package com.lorroza.android.squarespaceapp.datamodel

import com.lorroza.android.siteconfig.datamodel.TemplateItemType
import com.lorroza.android.squarespaceapi.model.SiteVersion

sealed class ContentType {
  object Collection: ContentType() {
    private val SETTINGS_ENABLED_TYPES = setOf(
      TemplateItemType.BLOG,
      TemplateItemType.EVENTS,
      TemplateItemType.FOLDER,
      TemplateItemType.FOLDERS,
      TemplateItemType.GALLERY,
      TemplateItemType.GALLERY_BLOCK,
      TemplateItemType.INDEX,
      TemplateItemType.PAGE,
      TemplateItemType.PRODUCTS)

    private val MANAGER_TYPES = setOf(
      TemplateItemType.BLOG,
      TemplateItemType.EVENTS,
      TemplateItemType.GALLERY,
      TemplateItemType.GALLERY_BLOCK)

    private val EDIT_ENABLED_TYPES = setOf(
      TemplateItemType.PAGE)

    private val EDIT_ENABLED_TYPES_V7_1 = setOf(
      TemplateItemType.BLOG,
      TemplateItemType.EVENTS,
      TemplateItemType.PAGE,
      TemplateItemType.PORTFOLIO,
      TemplateItemType.PRODUCTS)

    private val EDIT_HIDDEN_TYPES = listOf(
      TemplateItemType.INDEX)

    private val CONTENT_CREATION_TYPES = setOf(
      TemplateItemType.BLOG,
      TemplateItemType.EVENTS)

    fun hasSettings(type: TemplateItemType) = SETTINGS_ENABLED_TYPES.contains(type)

    fun hasManager(type: TemplateItemType) = MANAGER_TYPES.contains(type)

    /**
     * V7_1 sites use the wider set, and any other version falls back to the PAGE-only set. So
     * PORTFOLIO is editable only on V7_1, and FOLDER on no version.
     */
    fun isEditSupported(type: TemplateItemType, siteVersion: SiteVersion): Boolean {
      return when(siteVersion) {
        SiteVersion.V7_1 -> EDIT_ENABLED_TYPES_V7_1.contains(type)
        else -> EDIT_ENABLED_TYPES.contains(type)
      }
    }

    /**
     * This is an inverted check: every type except INDEX displays edit, even a type that
     * isEditSupported rejects, such as FOLDER.
     */
    fun shouldDisplayEdit(type: TemplateItemType) = !EDIT_HIDDEN_TYPES.contains(type)

    fun canHaveContentItems(type: TemplateItemType) = CONTENT_CREATION_TYPES.contains(type)
  }

  object Item: ContentType() {
    private val SETTINGS_ENABLED_TYPES = setOf(TemplateItemType.BLOG)

    fun hasSettings(type: TemplateItemType) : Boolean = SETTINGS_ENABLED_TYPES.contains(type)
  }

  object ExternalLink : ContentType() {
    fun hasSettings() : Boolean = true
  }
}
