/*
 * Provides the shared logger that PreferencePersistentStore tags with its class.
 */
@file:JvmName("PreferencePersistentStoreKt")

package com.lorroza.android.commerce.common.persistence.keyed

import com.lorroza.android.commons.util.Logger

internal val LOG = Logger(PreferencePersistentStore::class)
