/*
 * Sealed root type for line chart card states; it declares no members of its own.
 */
package com.lorroza.android.analytics.ui.mvp.viewmodel

sealed class LineChartCardViewModel
