package com.lorroza.android.squarespaceapp.blogeditor

import kotlinx.coroutines.flow.FlowCollector

/**
 * Writes each collected blog post to Work In Progress (WIP) storage and logs the outcome.
 */
internal class WipBlogPostCollector(
    val viewModel: BlogEditorPostViewModel
) : FlowCollector<BlogEditorPost> {
    override suspend fun emit(value: BlogEditorPost) {
        val result = viewModel.writeFile(value)
        if (result.isSuccess) {
            viewModel.log.info(message = WipWriteSuccessMessage)
        }
        // The exception is non-null only on failure, so exactly one of the two log calls runs for
        // each emitted post.
        result.exceptionOrNull()?.let {
            viewModel.log.error(it, WipWriteFailureMessage)
        }
    }
}
