/*
 * Defines the row click callback, which receives the clicked item's index.
 */
@file:JvmName("TitleSubtitleListDialogKt")

package com.lorroza.android.commerce.common.ui.adapters.supplementary

typealias OnClickListener = (Int) -> Unit
