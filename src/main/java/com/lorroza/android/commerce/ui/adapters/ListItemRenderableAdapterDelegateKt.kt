/*
 * Gives LayoutContainer a shorter alias visible only within this module.
 */
@file:JvmName("ListItemRenderableAdapterDelegateKt")

package com.lorroza.android.commerce.ui.adapters

import kotlinx.android.extensions.LayoutContainer

internal typealias AdapterDelegateLayoutContainer = LayoutContainer
