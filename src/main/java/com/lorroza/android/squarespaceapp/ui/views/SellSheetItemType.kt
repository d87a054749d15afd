/*
 * Five fixed constants, each usable wherever a CompoundListItemRenderableType is expected.
 */
package com.lorroza.android.squarespaceapp.ui.views

enum class SellSheetItemType : CompoundListItemRenderableType {
  DISCOUNT,
  PRODUCT_IN_PICKED_STORE,
  PRODUCT_IN_ONLY_STORE,
  STORE,
  POS
}
