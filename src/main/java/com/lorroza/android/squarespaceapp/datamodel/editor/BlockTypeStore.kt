/*
 * Caches a map from each block type code to its constant, so unknown codes give null here instead
 * of fromValue's WEBSITE_COMPONENT fallback.
 */
package com.lorroza.android.squarespaceapp.datamodel.editor

import javax.inject.Inject

class BlockTypeStore @Inject constructor() {

    private val types = BlockType.values().associate { type ->
        val typeValue = type.value
        typeValue to BlockType.fromValue(typeValue)
    }

    /**
     * Returns null for codes such as 15.
     */
    fun getTypeOrNull(value: Int) = types[value]
}
