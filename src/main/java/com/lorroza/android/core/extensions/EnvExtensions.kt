package com.lorroza.android.core.extensions

import com.lorroza.android.api.environments.Env

/**
 * The host that serves [identifier] (a site identifier or a service such as "www") in this
 * environment.
 */
fun Env.hostForIdentifier(identifier: String): String = "$identifier.$host"
