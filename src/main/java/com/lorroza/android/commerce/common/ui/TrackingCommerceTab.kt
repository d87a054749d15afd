/*
 * Commerce tabs whose views CommerceTabTrackingViewModel reports, one event stream each.
 */
package com.lorroza.android.commerce.common.ui

enum class TrackingCommerceTab { ORDERS, INVENTORY, DISCOUNTS, PAYMENTS, PAYOUTS }
