package com.lorroza.android.squarespaceapp.blogeditor

import com.lorroza.android.core.Result

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects blog post data and updates the editor state accordingly.
 *
 * This collector handles the loading state, successful content retrieval, and error states
 * of the blog post, updating the view model's state accordingly.
 *
 * @property viewModel The BlogEditorPostViewModel that holds the state and logic for the blog editor
 */
internal class EditBlogPostCollector(private val viewModel: BlogEditorPostViewModel) :
    FlowCollector<Result<BlogEditorPost>> {
    override suspend fun emit(value: Result<BlogEditorPost>) {

        // This is an exhaustive when expression, so a new Result subtype needs its own branch
        // here.
        val state = when (value) {
            Result.Loading -> BlogEditorPostState.Loading
            is Result.Content -> {
                // Image URLs are updated before setLatest, so the stored latest post already
                // includes them.
                val postToAdd = viewModel.updateImageUrls(value.data)
                val uiPost =
                    viewModel.toBlockPostUi(viewModel.inMemoryStorageHelper.setLatest(postToAdd))
                (BlogEditorPostState.Content(
                    blogPost = uiPost,
                    blogPostType = viewModel.postType))
            }

            is Result.Error -> {
                BlogEditorPostState.Error(value.exception)
            }
        }
        // Each emission replaces the whole state, including any Content that was shown before, and
        // omitted fields revert to their defaults.
        viewModel.setState(SetStateConstant(state))
    }
}
