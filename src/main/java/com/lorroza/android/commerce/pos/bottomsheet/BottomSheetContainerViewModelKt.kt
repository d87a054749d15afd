@file:JvmName("BottomSheetContainerViewModelKt")

package com.lorroza.android.commerce.pos.bottomsheet

import com.google.android.material.bottomsheet.BottomSheetBehavior

/** [BottomSheetBehavior] state that the bottom sheet should be in, once it has been expanded. */
internal const val SHEET_EXPANDED = BottomSheetBehavior.STATE_EXPANDED

/** [BottomSheetBehavior] state that the bottom sheet has been collapsed. */
internal const val SHEET_COLLAPSED = BottomSheetBehavior.STATE_COLLAPSED

/** [BottomSheetBehavior] state that the bottom sheet has been hidden. */
internal const val SHEET_HIDDEN = BottomSheetBehavior.STATE_HIDDEN
