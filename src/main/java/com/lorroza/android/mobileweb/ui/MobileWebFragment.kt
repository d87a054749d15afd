/*
 * Shows web content in a full-height bottom sheet that is driven by a view model shared with the
 * host activity. create stores a starting action and a confirmation flag as arguments.
 * onViewCreated connects the web view to the bridge and the view model, then sends that action.
 * State toggles the loading and web views, and effects load URLs, close the sheet or forward
 * JavaScript events that update the work-in-progress flag or open a share sheet. The back key and
 * the ShowDismissConfirmation effect close the sheet through dismiss, which may ask first, while
 * onCancel reports Dismiss without asking.
 */
package com.lorroza.android.mobileweb.ui

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.FrameLayout
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.lorroza.android.core.fragment.FragmentDelegates.argument
import com.lorroza.android.core.fragment.putArgument
import com.lorroza.android.lifecycle.viewBinding
import com.lorroza.android.mobileweb.R
import com.lorroza.android.mobileweb.bridge.JsEvent
import com.lorroza.android.mobileweb.bridge.getBooleanValueOrFalse
import com.lorroza.android.mobileweb.bridge.getStringValueOrNull
import com.lorroza.android.mobileweb.bridge.MobileWebBridgeFactory
import com.lorroza.android.mobileweb.databinding.FragmentMobileWebBinding
import com.lorroza.android.mobileweb.ui.router.Router
import com.lorroza.android.mobileweb.util.MobileWebWipManager
import com.lorroza.android.mvvm.routing.RouteConsumer
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * Hilt generates Hilt_MobileWebFragment on top of the BottomSheetDialogFragment named here and
 * injects the fields during attach, so they are ready before onViewCreated runs.
 */
@AndroidEntryPoint(BottomSheetDialogFragment::class)
internal class MobileWebFragment : Hilt_MobileWebFragment(), RouteConsumer<Router> {

    @Inject
    lateinit var mobileWebBridgeFactory: MobileWebBridgeFactory

    @Inject
    lateinit var mobileWebWipManager: MobileWebWipManager

    @Inject
    override lateinit var router: Router

    /**
     * activityViewModels scopes the view model to the host activity, so it outlives this fragment
     * and its view.
     */
    private val viewModel: MobileWebViewModel by activityViewModels()

    private val binding: FragmentMobileWebBinding by viewBinding(FragmentMobileWebBinding::bind)

    override val compositeDisposable: CompositeDisposable = CompositeDisposable()

    /**
     * Both values are read back from the arguments written by create, so the fragment should be
     * built through create.
     */
    private val action: MobileWebViewAction by argument(key = ARG_ACTION)
    private val dismissConfirmationEnabled: Boolean by argument(key = ARG_DISMISS_CONFIRMATION_ENABLED)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_mobile_web, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bind(viewModel)

        val mobileWebView = binding.mobileWebView
        // The bridge is attached before any action is sent, so events from the first loaded page
        // can reach the view model.
        mobileWebBridgeFactory.create(mobileWebView, viewModel)

        viewModel.state.observe(viewLifecycleOwner, ::render)
        viewModel.effect.observe(viewLifecycleOwner, ::handleEffect)

        // The view model receives request interception, loading callbacks and media selection from
        // the web view, so web view behaviour is handled there and not in this class.
        mobileWebView.requestInterceptor = viewModel
        mobileWebView.loadingEventHooks = viewModel
        mobileWebView.mediaSelectionCallback = viewModel

        binding.closeBtn.setOnClickListener {
            viewModel.sendAction(MobileWebViewAction.RequestDismiss)
        }
        // The initial action is sent last, after the observers and hooks are in place, so any
        // state or effect it produces finds them registered.
        viewModel.sendAction(action)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // clear() rather than dispose() leaves the composite usable if the view is created again.
        compositeDisposable.clear()
    }

    /**
     * DismissCompleted needs no UI work here. ShowDismissConfirmation is answered by dismiss,
     * whose own check decides whether a dialog actually appears.
     */
    private fun handleEffect(effect: MobileWebViewEffect) = when (effect) {
        is MobileWebViewEffect.LoadUrl -> binding.mobileWebView.loadUrl(effect.url)
        is MobileWebViewEffect.DismissCompleted -> Unit
        is MobileWebViewEffect.ShowDismissConfirmation -> dismiss()
        is MobileWebViewEffect.JsEventReceived -> onJsEventReceived(effect.event)
    }

    private fun onJsEventReceived(event: JsEvent) {
        when (event.name) {
            // A missing isDirty value counts as false, which clears the work-in-progress flag.
            JsEvent.Companion.Type.IS_EDITING.value -> mobileWebWipManager.setWip(event.getBooleanValueOrFalse("isDirty"))
            JsEvent.Companion.Type.SHARE_PAGE.value -> {
                val title = event.getStringValueOrNull("title")
                // Falls back to the "text" field. For example, an event with no "url" but a
                // non-blank "text" shares that text, and if both are missing or blank no share
                // sheet opens.
                val url = event.getStringValueOrNull("url") ?: event.getStringValueOrNull("text")
                if (!url.isNullOrBlank()) router.showShareSheet(title, url)
            }
        }
    }

    /**
     * Error hides both views, and nothing else in this method shows a message.
     */
    private fun render(state: MobileWebViewState) = when (state) {
        is MobileWebViewState.Loading -> {
            binding.loadingView.visibility = View.VISIBLE
            binding.mobileWebView.visibility = View.GONE
        }
        is MobileWebViewState.Ready -> {
            binding.loadingView.visibility = View.GONE
            binding.mobileWebView.visibility = View.VISIBLE
        }
        is MobileWebViewState.Error -> {
            binding.loadingView.visibility = View.GONE
            binding.mobileWebView.visibility = View.GONE
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = super.onCreateDialog(savedInstanceState).apply {
        // The sheet view only exists once the dialog is shown, so sizing is deferred to the show
        // listener.
        setOnShowListener { dialog -> setupBottomSheetDialog(dialog as BottomSheetDialog) }
        // Back navigates the web view history first, then dismisses the sheet
        setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // Acting only on ACTION_DOWN means one press navigates once. Returning true for
                // both down and up keeps the back key from reaching the dialog's default cancel.
                if (event.action == KeyEvent.ACTION_DOWN) {
                    if (binding.mobileWebView.canGoBack()) binding.mobileWebView.goBack()
                    else dismiss()
                }
                true
            } else false
        }
    }

    /**
     * Dismiss is reported to the view model only after confirmation succeeds, and immediately when
     * no confirmation is needed.
     */
    override fun dismiss() {
        requireConfirmation {
            viewModel.sendAction(MobileWebViewAction.Dismiss)
            super.dismiss()
        }
    }

    /**
     * Cancellation skips requireConfirmation, so Dismiss is sent regardless of the
     * work-in-progress flag.
     */
    override fun onCancel(dialog: DialogInterface) {
        viewModel.sendAction(MobileWebViewAction.Dismiss)
        super.onCancel(dialog)
    }

    private fun requireConfirmation(onConfirm: () -> Unit) {
        // Both conditions are required: a fragment created with the default false never prompts.
        // Choosing cancel in the dialog just closes it and leaves the sheet open.
        if (dismissConfirmationEnabled && mobileWebWipManager.hasWip()) {
            MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.mwe_dismiss_dialog_title)
                .setMessage(R.string.mwe_dismiss_dialog_message)
                .setPositiveButton(R.string.mwe_dismiss_dialog_dismiss) { _, _ -> onConfirm() }
                .setNegativeButton(R.string.mwe_dismiss_dialog_cancel, null)
                .setCancelable(true)
                .show()
        } else {
            onConfirm()
        }
    }

    private fun setupBottomSheetDialog(bottomSheetDialog: BottomSheetDialog) {
        // design_bottom_sheet is the Material container that BottomSheetDialog wraps around the
        // content.
        val bottomSheet = bottomSheetDialog.findViewById<View>(
            com.google.android.material.R.id.design_bottom_sheet
        ) as FrameLayout

        val behavior = BottomSheetBehavior.from(bottomSheet)
        val layoutParams = bottomSheet.layoutParams

        val screenHeight = getScreenHeight(requireActivity())
        // Setting the height to the usable screen height makes the sheet fill the screen instead
        // of its default peek size.
        layoutParams?.height = screenHeight
        bottomSheet.layoutParams = layoutParams

        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // Dragging is disabled so a swipe cannot collapse or hide the sheet, leaving the back key
        // and dismiss as the ways out.
        behavior.isDraggable = false
    }

    private fun getScreenHeight(activity: Activity): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = activity.windowManager.currentWindowMetrics
            val insets = windowMetrics.windowInsets
                .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
            // For example, bounds of 2400 with a 80 top and 48 bottom system bar inset give 2272
            // pixels.
            windowMetrics.bounds.height() - insets.top - insets.bottom
        } else {
            val displayMetrics = DisplayMetrics()
            @Suppress("DEPRECATION")
            activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
            // Before API 30 the display height is used, and it may include or exclude system bars
            // depending on the device.
            displayMetrics.heightPixels
        }
    }

    companion object {

        val TAG: String = MobileWebFragment::class.java.simpleName

        private const val ARG_ACTION = "MobileWebFragment_arg_action"
        private const val ARG_DISMISS_CONFIRMATION_ENABLED = "MobileWebFragment_arg_dismissConfirmationEnabled"

        /**
         * The arguments stay in the fragment's bundle, so the action and flag survive recreation.
         */
        fun create(
            action: MobileWebViewAction,
            dismissConfirmationEnabled: Boolean = false
        ): MobileWebFragment = MobileWebFragment().apply {
            putArgument(key = ARG_ACTION, value = action)
            putArgument(key = ARG_DISMISS_CONFIRMATION_ENABLED, value = dismissConfirmationEnabled)
        }
    }
}
