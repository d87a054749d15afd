/*
 * Copies the captured content state with the new post, then calls saveWip; the dirty flag keeps
 * its captured value.
 */
package com.lorroza.android.squarespaceapp.blogeditor

internal class SetHtmlUpdate(
    private val currentState: BlogEditorPostState.Content,
    private val blogPostUi: BlogPostUi,
    private val viewModel: BlogEditorPostViewModel
) : (BlogEditorPostState) -> BlogEditorPostState {
    override fun invoke(state: BlogEditorPostState) =
        currentState.copy(
            blogPost = blogPostUi
        ).also {
            viewModel.saveWip()
        }
}
