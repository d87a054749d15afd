/*
 * Treats an item as indented only when it implements PageListRenderableIndentable and reports
 * true.
 */
package com.lorroza.android.squarespaceapp.ui.renderables

fun PageListItemRenderable.isIndented() = (this as? PageListRenderableIndentable)?.isIndented == true
