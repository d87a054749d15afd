package com.lorroza.android.squarespaceapp.blogeditor

/**
 * State update that shows the given blog post in the editor when a draft is created.
 * A post loaded from WIP starts out dirty.
 *
 * @property blogPostUi The UI representation of the blog post to display
 * @property viewModel Reference to the view model for accessing post type and WIP status
 */
internal class CreateDraftRestoredUpdate(
    val blogPostUi: BlogPostUi,
    val viewModel: BlogEditorPostViewModel
) : (BlogEditorPostState) -> BlogEditorPostState {
    override fun invoke(state: BlogEditorPostState): BlogEditorPostState {
        // A fresh Content is built instead of a copy, so every omitted field takes its default,
        // and isDirty is true only for a post loaded from WIP.
        return BlogEditorPostState.Content(
            blogPost = blogPostUi,
            blogPostType = viewModel.postType,
            blogPostDirtyState = viewModel.loadedFromWip
        )
    }
}
