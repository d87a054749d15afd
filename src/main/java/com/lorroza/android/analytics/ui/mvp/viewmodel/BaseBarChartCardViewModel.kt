package com.lorroza.android.analytics.ui.mvp.viewmodel

/** Base ViewModel for [BarChartView] card. */
sealed class BaseBarChartCardViewModel(
        open val chart: BarChartViewModel,
        open val timestamp: String?) : ViewModel
