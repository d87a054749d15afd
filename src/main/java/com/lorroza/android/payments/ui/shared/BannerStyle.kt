/*
 * Lists the four visual styles a shared banner can use.
 */
package com.lorroza.android.payments.ui.shared

enum class BannerStyle {
    Default,
    Warning,
    Danger,
    Success
}
