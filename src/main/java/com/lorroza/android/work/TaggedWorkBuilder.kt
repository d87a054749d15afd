/*
 * Produces a TaggedWork; input data defaults to an empty Data object.
 */
package com.lorroza.android.work

import androidx.work.Data

interface TaggedWorkBuilder {
    fun build(): TaggedWork
    fun data(): Data = Data.Builder().build()
}
