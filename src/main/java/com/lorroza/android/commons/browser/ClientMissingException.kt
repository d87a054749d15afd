package com.lorroza.android.commons.browser

/**
 * The Custom Tabs client could not create a session.
 */
class ClientMissingException : IllegalStateException("Custom Tabs client could not create a session")
