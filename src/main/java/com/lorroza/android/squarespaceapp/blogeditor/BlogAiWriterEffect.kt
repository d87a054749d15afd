/*
 * One-off outputs the view model sends alongside its state: an error alert, or the text generated
 * by an AI request.
 */
package com.lorroza.android.squarespaceapp.blogeditor

import com.lorroza.android.core.Effect
import com.lorroza.android.squarespaceapp.ui.renderables.AlertRenderable

sealed class BlogAiWriterEffect : Effect {
    data class ShowAlert(val alertRenderable: AlertRenderable) : BlogAiWriterEffect()
    data class AiResponseText(val text: String) : BlogAiWriterEffect()
}
