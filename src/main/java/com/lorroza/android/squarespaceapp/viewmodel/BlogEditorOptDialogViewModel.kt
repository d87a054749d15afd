/*
 * Drives the blog editor opt-in dialog. It records which blog and post the dialog is for, reports
 * views, button clicks and dismissals to the marketing tracker, stores the user's choice in blog
 * editor settings and publishes the result as an effect. Whether a post id was given decides the
 * mode throughout: with a post id it uses the editing variants of the settings calls, tracker
 * identifier and effect, and without one it uses the new-post variants. initialize should be
 * called first, because until then postId is null and every action is handled in new-post mode.
 */
package com.lorroza.android.squarespaceapp.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lorroza.android.core.BaseRoutingViewModel
import com.lorroza.android.squarespaceapp.blogeditor.BlogEditorSettings
import com.lorroza.android.squarespaceapp.marketing.MarketingMessageTracker
import com.lorroza.android.squarespaceapp.ui.router.Router
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

private const val MOBILE_FOCUSED_BLOGGER_EDITING = "focused-blog-editor-editing"

@HiltViewModel
class BlogEditorOptDialogViewModel @Inject constructor(
    private val blogEditorSettings: BlogEditorSettings,
    private val tracker: MarketingMessageTracker
) : BaseRoutingViewModel<Router>() {

    private var blogId: String? = null
    private var postId: String? = null

    private var _effect: MutableLiveData<BlogEditorOptDialogEffect?> = MutableLiveData(null)
    val effect: LiveData<BlogEditorOptDialogEffect?> get() = _effect

    /**
     * Tracker identifier for the current mode: for example, initialize("b", null) gives
     * "focused-blog-editor", while initialize("b", "p") gives the editing identifier. It is
     * recomputed on every tracker call, so it always follows postId as it stands at that moment.
     */
    val objectIdentifier get() = if (postId != null) MOBILE_FOCUSED_BLOGGER_EDITING else "focused-blog-editor"

    fun initialize(blogId: String, postId: String?) {
        this.blogId = blogId
        this.postId = postId
        tracker.onView(objectIdentifier)
    }

    /**
     * Opt-in leads to StartBlogPost or EditBlogPost depending on postId. Opt-out saves the
     * matching don't-ask-again setting and then leads to Dismiss. The dismiss button and
     * cancelling both go to onDismiss, which changes no settings.
     */
    fun sendAction(action: BlogEditorOptDialogAction) {
        when (action) {
            BlogEditorOptDialogAction.OptInButtonClicked -> {
                if (postId != null) {
                    onOptInEditButtonClicked()
                } else onOptInButtonClicked()
            }
            BlogEditorOptDialogAction.OptOutButtonClicked -> {
                if (postId != null) {
                    onOptOutEditButtonClicked()
                } else onOptOutButtonClicked()
            }
            BlogEditorOptDialogAction.DismissButtonClicked -> onDismiss()
            BlogEditorOptDialogAction.Canceled -> onDismiss()
        }
    }

    private fun onOptInButtonClicked() {
        blogEditorSettings.optIn()
        tracker.onCtaClick(objectIdentifier, "try-it-out")
        _effect.value = BlogEditorOptDialogEffect.StartBlogPost
    }

    private fun onOptInEditButtonClicked() {
        blogEditorSettings.optInEditing()
        tracker.onCtaClick(objectIdentifier, "try-it-out")
        _effect.value = BlogEditorOptDialogEffect.EditBlogPost
    }

    private fun onOptOutButtonClicked() {
        blogEditorSettings.dontShowOptInDialogAgain()
        tracker.onCtaClick(objectIdentifier, "dont-ask-again")
        _effect.value = BlogEditorOptDialogEffect.Dismiss
    }

    private fun onOptOutEditButtonClicked() {
        blogEditorSettings.dontShowOptInEditDialogAgain()
        tracker.onCtaClick(objectIdentifier, "dont-ask-again")
        _effect.value = BlogEditorOptDialogEffect.Dismiss
    }

    /**
     * Shared by the dismiss button and cancelling; it reports a dismissal to the tracker rather
     * than a CTA click, then emits Dismiss like the opt-out paths do.
     */
    private fun onDismiss() {
        tracker.onDismiss(objectIdentifier)
        _effect.value = BlogEditorOptDialogEffect.Dismiss
    }
}
