/*
 * Exposes the ContentType rules through an injectable class with no state of its own, so one
 * instance can serve any caller. Each method forwards to the Collection, Item or ExternalLink
 * object.
 */
package com.lorroza.android.squarespaceapp.datamodel

import com.lorroza.android.siteconfig.datamodel.TemplateItemType
import com.lorroza.android.squarespaceapi.model.SiteVersion
import javax.inject.Inject

class ContentCapabilities
@Inject constructor() {

  fun collectionHasSettings(type: TemplateItemType) : Boolean = ContentType.Collection.hasSettings(type)
  fun itemHasSettings(type: TemplateItemType) : Boolean = ContentType.Item.hasSettings(type)
  fun linkHasSettings() : Boolean = ContentType.ExternalLink.hasSettings()

  fun collectionHasManager(type: TemplateItemType) : Boolean = ContentType.Collection.hasManager(type)

  // The answer depends on the site version: BLOG, for example, is editable on V7_1 but not on any
  // other version.
  fun collectionSupportsEdit(type: TemplateItemType, siteVersion: SiteVersion) : Boolean = ContentType.Collection.isEditSupported(type, siteVersion)
  fun collectionShouldDisplayEdit(type: TemplateItemType) = ContentType.Collection.shouldDisplayEdit(type)

  fun canHaveContentItems(type: TemplateItemType) = ContentType.Collection.canHaveContentItems(type)

}
