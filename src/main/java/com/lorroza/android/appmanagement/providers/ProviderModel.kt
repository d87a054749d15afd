package com.lorroza.android.appmanagement.providers

/**
 * Simple data object that defines models offered by [SourceProvider]s
 */
data class ProviderModel(val id: String,
                         val title: String?,
                         val message: String,
                         val dismissable: Boolean,
                         val action: Action,
                         val trackerPrefix: String)
