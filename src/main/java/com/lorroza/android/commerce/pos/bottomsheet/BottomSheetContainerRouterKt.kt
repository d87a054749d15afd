/*
 * Holds the container view id where routed bottom sheet fragments go.
 */
@file:JvmName("BottomSheetContainerRouterKt")

package com.lorroza.android.commerce.pos.bottomsheet

import com.lorroza.android.commerce.R

internal val FRAGMENT_CONTAINER = R.id.fragmentContainer
