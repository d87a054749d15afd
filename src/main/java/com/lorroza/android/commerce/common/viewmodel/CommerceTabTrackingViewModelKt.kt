/*
 * Tab indices that CommerceTabTrackingViewModel maps to its three view events.
 */
@file:JvmName("CommerceTabTrackingViewModelKt")

package com.lorroza.android.commerce.common.viewmodel

const val TAB_INDEX_ORDERS = 0
const val TAB_INDEX_INVENTORY = 1
const val TAB_INDEX_DISCOUNTS = 2
