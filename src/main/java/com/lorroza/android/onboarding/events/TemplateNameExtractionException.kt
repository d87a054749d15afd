/*
 * Exception holding a message for a template name that could not be read from a payload.
 */
package com.lorroza.android.onboarding.events

data class TemplateNameExtractionException(val errorMsg: String) : Exception()
