/*
 * Holds the server's answer on whether terms need re-accepting.
 */
package com.lorroza.android.appmanagement.providers.tos.model

data class TOSResponse(val shouldReaccept: Boolean)
