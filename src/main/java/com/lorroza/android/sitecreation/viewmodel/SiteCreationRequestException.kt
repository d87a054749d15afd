/*
 * Runtime error carrying a non-success site-creation job status, with the code also in its
 * message.
 */
package com.lorroza.android.sitecreation.viewmodel

data class SiteCreationRequestException(val statusCode: Int) : RuntimeException("Request exception statusCode: $statusCode")
