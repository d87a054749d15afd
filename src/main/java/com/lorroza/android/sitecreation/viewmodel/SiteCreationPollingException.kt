/*
 * Runtime error with a plain message, raised by the site-creation polling stream.
 */
package com.lorroza.android.sitecreation.viewmodel

data class SiteCreationPollingException(val errorMessage: String) : RuntimeException(errorMessage)
