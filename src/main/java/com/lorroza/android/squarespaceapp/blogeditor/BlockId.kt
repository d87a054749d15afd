/*
 * Wraps a block's string id so it stays distinct from other strings.
 */
package com.lorroza.android.squarespaceapp.blogeditor

@JvmInline
value class BlockId(val value: String)
