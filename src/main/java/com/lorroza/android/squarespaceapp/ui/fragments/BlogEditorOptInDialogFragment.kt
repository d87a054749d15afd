/*
 * Shows a bottom sheet that offers to opt in or out of a blog editor for one blog and, optionally,
 * one post, and that opens fully as soon as it is shown. create() puts the ids into the fragment
 * arguments, and they are read back lazily. Button taps and cancellation go to the view model as
 * actions. The view model's effects come back to handleEffect, which runs the dismiss callback or
 * opens the post screen through the router, then dismisses the sheet. The view model is
 * initialized only after its effect observer and the click listeners are in place.
 */
package com.lorroza.android.squarespaceapp.ui.fragments

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lorroza.android.core.fragment.putArgument
import com.lorroza.android.lifecycle.viewBinding
import com.lorroza.android.squarespaceapp.R
import com.lorroza.android.squarespaceapp.databinding.FragmentDialogBlogEditorOptBinding
import com.lorroza.android.squarespaceapp.ui.router.Router
import com.lorroza.android.squarespaceapp.viewmodel.BlogEditorOptDialogAction
import com.lorroza.android.squarespaceapp.viewmodel.BlogEditorOptDialogEffect
import com.lorroza.android.squarespaceapp.viewmodel.BlogEditorOptDialogViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BottomSheetDialogFragment::class)
class BlogEditorOptInDialogFragment : Hilt_BlogEditorOptInDialogFragment() {

  companion object {
    val TAG: String = BlogEditorOptInDialogFragment::class.java.simpleName

    // Argument keys
    private val ARG_BLOG_ID = TAG + ".blogId"
    private val ARG_POST_ID = TAG + ".postId"

    fun create(
      blogId: String,
      postId: String? = null,
      onDimissCallback: () -> Unit
    ): BlogEditorOptInDialogFragment {
      return BlogEditorOptInDialogFragment().apply {
        this.onDismissCallback = onDimissCallback
        putArgument(ARG_BLOG_ID, blogId)
        putArgument(ARG_POST_ID, postId)
      }
    }
  }

  /**
   * Only create() sets this, and it is not stored in the arguments. A fragment the system
   * recreates from its arguments won't have it, so a Dismiss effect then skips it.
   */
  private lateinit var onDismissCallback: () -> Unit

  @Inject
  lateinit var router: Router

  private val viewModel by viewModels<BlogEditorOptDialogViewModel>()
  private val binding by viewBinding(FragmentDialogBlogEditorOptBinding::bind)

  // Required argument; fails with a descriptive error when missing or of the wrong type
  private val blogId: String by lazy {
    val arguments = arguments ?: throw IllegalArgumentException("$this has no arguments")
    runCatching {
      if (!arguments.containsKey(ARG_BLOG_ID)) {
        throw IllegalArgumentException("Bundle missing key $ARG_BLOG_ID")
      }
      arguments.get(ARG_BLOG_ID) as? String
        ?: throw IllegalArgumentException(
          "Bundle value with key $ARG_BLOG_ID is not of type ${String::class}"
        )
    }.getOrElse { e ->
      throw IllegalArgumentException(
        "The arguments of $this are missing the expected argument with key $ARG_BLOG_ID" +
          ". Did you create the Fragment using its static create method?",
        e
      )
    }
  }

  private val postId: String? by lazy {
    // Null when the fragment has no arguments, lacks the key, or holds a value that is not a
    // String.
    arguments?.takeIf { it.containsKey(ARG_POST_ID) }?.get(ARG_POST_ID) as? String
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.fragment_dialog_blog_editor_opt, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Observed with the fragment itself as lifecycle owner; null effects are ignored.
    viewModel.effect.observe(this) { effect -> effect?.let(::handleEffect) }

    binding.apply {

      // With a post id the title and body use the edit strings; without one the texts from the
      // layout stay.
      if (postId != null) {
        title.setText(getString(R.string.mobile_focused_blogging_edit_title))
        body.setText(getString(R.string.mobile_focused_blogging_edit_body))
      }

      optInButton.setOnClickListener {
        viewModel.sendAction(BlogEditorOptDialogAction.OptInButtonClicked)
      }

      optOutButton.setOnClickListener {
        viewModel.sendAction(BlogEditorOptDialogAction.OptOutButtonClicked)
      }

      dismissButton.setOnClickListener {
        viewModel.sendAction(BlogEditorOptDialogAction.DismissButtonClicked)
      }
    }

    // This is the first read of blogId in this method, so a fragment without a valid blog id
    // argument fails here.
    viewModel.initialize(blogId, postId)
  }

  private fun handleEffect(effect: BlogEditorOptDialogEffect) {
    when (effect) {
      is BlogEditorOptDialogEffect.Dismiss -> {
        // The isInitialized check keeps a recreated fragment, which has no callback, from
        // throwing.
        if (::onDismissCallback.isInitialized) onDismissCallback.invoke()
        dismiss()
      }
      is BlogEditorOptDialogEffect.StartBlogPost -> {
        // Only the blog id is passed here, while EditBlogPost also passes postId, which can still
        // be null.
        router.startBlogEditorPostScreen(blogId)
        dismiss()
      }
      BlogEditorOptDialogEffect.EditBlogPost -> {
        router.startBlogEditorPostScreen(blogId, postId)
        dismiss()
      }
    }
  }

  override fun onCancel(dialog: DialogInterface) {
    // A cancel (back press or tap outside) bypasses the button listeners, so this action is the
    // view model's only signal of it.
    viewModel.sendAction(BlogEditorOptDialogAction.Canceled)
    super.onCancel(dialog)
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialog = super.onCreateDialog(savedInstanceState)
    // The sheet's container view is looked up only once the dialog is shown.
    dialog.setOnShowListener { di -> setupBottomSheetDialog(di as BottomSheetDialog) }
    return dialog
  }

  private fun setupBottomSheetDialog(bottomSheetDialog: BottomSheetDialog) {
    // Uses the container id that the material BottomSheetDialog gives the sheet, so
    // BottomSheetBehavior can be read from it.
    val view = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
    val behavior = BottomSheetBehavior.from(view)
    // Opens the sheet fully at once instead of at its peek height.
    behavior.state = BottomSheetBehavior.STATE_EXPANDED
  }

}
