/*
 * Escapes backslash, backtick and dollar so text fits a JavaScript template literal.
 */
package com.lorroza.android.squarespaceapp.ui.webview

internal fun String.escapeSpecialCharacters() : String =
    this.replace("\\", "\\\\")
        .replace("`", "\\`")
        .replace("$", "\\\$")
