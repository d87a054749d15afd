/*
 * Private constants: a survey trigger event name and a 2000 ms debounce timeout.
 */
package com.lorroza.android.squarespaceapp.blogeditor

private const val GLEAP_SURVEY_TRIGGER_EVENT_NAME = "showMobileFocusedBloggingSurvey"

private const val WIP_DEBOUNCE_TIMEOUT_MILLIS = 2000L
