/*
 * Lists the external apps a request can name, each by its wire string.
 */
package com.lorroza.android.squarespaceapp.ui.supplementary.bridge

enum class ExternalApp(val value: String) {
    COMMERCE("commerce")
}
