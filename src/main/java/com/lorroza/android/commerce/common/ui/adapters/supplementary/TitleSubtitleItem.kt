/*
 * One dialog row: a required title and an optional subtitle.
 */
package com.lorroza.android.commerce.common.ui.adapters.supplementary

interface TitleSubtitleItem
{
    val title: String
    val subtitle: String?
}
