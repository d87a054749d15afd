/*
 * Sell-menu entries; onSellSheetItemClicked sends each one as a content type.
 */
package com.lorroza.android.commerce.tracking

enum class SellSheetItemType { DISCOUNT, PRODUCT, POS }
