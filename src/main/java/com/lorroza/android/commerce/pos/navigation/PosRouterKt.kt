/*
 * Holds PosRouter's settings URI scheme and content container id.
 */
@file:JvmName("PosRouterKt")

package com.lorroza.android.commerce.pos.navigation

import com.lorroza.android.commerce.R

internal const val PACKAGE = "package"
internal val FRAGMENT_CONTAINER = R.id.contentContainer
