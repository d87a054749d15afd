package com.lorroza.android.squarespaceapp.viewmodel.editor

/**
 * EDIT_OVERRIDE stays separate from EDIT so forced edit mode remains distinguishable.
 */
enum class EditorToolbarMode {
    PREVIEW,
    EDIT,
    /**
     * Used to force the editor nav toolbar into edit mode.
     */
    EDIT_OVERRIDE,
    ;
}
