/*
 * Wraps an EditorForm; toEditorForm looks it up again by value and returns the same constant.
 */
package com.lorroza.android.squarespaceapp.ui.supplementary.bridge

data class Form(val name: EditorForm) {

    fun toEditorForm(): EditorForm {
        return EditorForm.fromString(name.value)
    }
}
