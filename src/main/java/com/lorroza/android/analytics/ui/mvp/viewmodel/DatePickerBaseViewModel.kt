/*
 * Immutable state for one preset period option in the date picker.
 */
package com.lorroza.android.analytics.ui.mvp.viewmodel

import com.lorroza.android.analytics.model.TimePeriod

/**
 * As a data class, two options that differ only in isSelected are unequal, so changing the
 * selection produces a new value rather than an equal one.
 */
data class DatePickerBaseViewModel(val timePeriodTitle: Int,
                                   val timePeriodDescription: String,
                                   val timePeriod: TimePeriod,
                                   val option: Int,
                                   val start: Long,
                                   val end: Long,
                                   val isSelected: Boolean)
