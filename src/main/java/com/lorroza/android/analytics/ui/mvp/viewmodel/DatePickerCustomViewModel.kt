/*
 * Texts for the custom start and end date fields, plus a flag that disables the end field.
 */
package com.lorroza.android.analytics.ui.mvp.viewmodel

data class DatePickerCustomViewModel(val startTitle: String,
                                     val startDescription: String,
                                     val endTitle: String,
                                     val endDescription: String,
                                     val isEndDisabled: Boolean)
