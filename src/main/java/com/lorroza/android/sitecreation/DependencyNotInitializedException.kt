package com.lorroza.android.sitecreation

/**
 * Thrown when an activity or fragment that depends on library services was
 * shown but [SiteCreationScreenHelper.getInstance] wasn't called to initialize
 * library dependencies
 */
data class DependencyNotInitializedException(val errorMessage: String) : RuntimeException(errorMessage)
