/*
 * Search tabs that onSearchClicked reports as "orders" or "inventory".
 */
package com.lorroza.android.commerce.tracking

enum class SearchTab { ORDERS, INVENTORY }
