/*
 * Carries one media asset's picker data and its selection flag.
 */
package com.lorroza.android.asset.ui.renderable

import android.net.Uri
import com.lorroza.android.mvvm.renderable.Renderable

data class AssetPickerRenderable(
    val id: Long,
    val uri: Uri,
    val dateTaken: Long,
    val mimeType: String,
    val fileSize: Long,
    val isSelected: Boolean
) : Renderable {

  /**
   * Declared outside the constructor, so equals and copy ignore it; reading it before it is
   * assigned throws.
   */
  lateinit var onSelected: () -> Unit
}
