package com.lorroza.android.commerce.pos.settings.square

/**
 * Status values that a Square location can have.
 */
enum class LocationStatusEntity(val dbValue: String) {
    /**
     * dbValue is separate from the constant name, so renaming a constant leaves it unchanged.
     */
    ACTIVE("ACTIVE"),
    INACTIVE("INACTIVE");
}
