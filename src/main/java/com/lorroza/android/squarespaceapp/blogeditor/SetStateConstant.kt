/*
 * Returns the state fixed at construction and ignores the state passed in; this.state avoids the
 * parameter that shadows it.
 */
package com.lorroza.android.squarespaceapp.blogeditor

internal class SetStateConstant(
    val state: BlogEditorPostState
) : (BlogEditorPostState) -> BlogEditorPostState {
    override fun invoke(state: BlogEditorPostState): BlogEditorPostState = this.state
}
