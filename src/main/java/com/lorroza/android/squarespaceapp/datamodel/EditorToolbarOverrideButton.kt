/*
 * Toolbar button with an id and a title; the icon is optional and defaults to null.
 */
package com.lorroza.android.squarespaceapp.datamodel

data class EditorToolbarOverrideButton(
  val id: String,
  val title: String,
  val icon: String? = null
)
