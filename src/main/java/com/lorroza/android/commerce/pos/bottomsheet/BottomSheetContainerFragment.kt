/*
 * Hosts a bottom sheet and a scrim overlay whose state comes from a view model shared at activity
 * scope. Sheet state callbacks and scrim taps are passed to the view model, and its two streams
 * feed back into renderBottomSheetState and renderScrimVisible. Those methods move the
 * BottomSheetBehavior and fade the scrim together with the status bar colour. onViewCreated
 * assigns the behavior before binding the streams, because rendering reads it.
 */
package com.lorroza.android.commerce.pos.bottomsheet

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.common.extensions.kotlin.reflect.getName
import com.lorroza.android.commerce.common.ui.mvvm.MvvmFragment
import com.lorroza.android.commerce.databinding.FragmentPosBottomSheetContainerBinding
import com.lorroza.android.lifecycle.viewBinding
import com.lorroza.android.mvvm.routing.RouteConsumer
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(MvvmFragment::class)
class BottomSheetContainerFragment : Hilt_BottomSheetContainerFragment(),
    RouteConsumer<BottomSheetContainerRouter> {
    companion object {
        @JvmField
        val TAG = BottomSheetContainerFragment::class.getName()

        /**
         * In milliseconds, this is both the wait before expanding and the scrim fade duration, so
         * the two effects run for the same time.
         */
        private const val BOTTOM_SHEET_EXPAND_DELAY = 300L

        /**
         * Alpha targets for the scrim fade: fully transparent when hidden, fully opaque when
         * visible.
         */
        private const val SCRIM_HIDDEN = 0f
        private const val SCRIM_VISIBLE = 1f

        /**
         * Colour resources for the status bar, so it darkens with the scrim and reverts when the
         * scrim hides.
         */
        private val SCRIM_VISIBLE_STATUS_BAR_COLOR = R.color.transparent_black_50
        private val SCRIM_HIDDEN_STATUS_BAR_COLOR = R.color.lightest_base

        @JvmStatic
        fun create() = BottomSheetContainerFragment()
    }

    private val binding by viewBinding(FragmentPosBottomSheetContainerBinding::bind)

    /**
     * Scoped to the host activity, so this instance outlives the fragment's view and is shared
     * with anything else in that activity that requests it.
     */
    val viewModel by activityViewModels<BottomSheetContainerViewModel>()

    @Inject
    override lateinit var router: BottomSheetContainerRouter

    /**
     * Assigned only in onViewCreated, so any render call made before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var fragmentContainerBehavior: BottomSheetBehavior<View>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_pos_bottom_sheet_container, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        fragmentContainerBehavior = BottomSheetBehavior.from<View>(binding.fragmentContainer).apply {
            setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                // Fires for user drags as well as programmatic changes; the view model removes the
                // content and hides the scrim on collapsed or hidden.
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    viewModel.onBottomSheetStateChanged(newState)
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
        }

        binding.scrimView.setOnClickListener { viewModel.onScrimViewPressed() }

        bind(viewModel) {
            register(bottomSheetStateObservable) { renderBottomSheetState(it) }
            register(scrimVisibleObservable) { renderScrimVisible(it) }
        }.start()
    }

    internal fun renderBottomSheetState(state: Int) {
        // Expanded is applied 300 ms later through the container's message queue, while any other
        // state, such as hidden, is applied at once.
        if (state == STATE_EXPANDED) {
            binding.fragmentContainer.postDelayed({
                fragmentContainerBehavior.state = STATE_EXPANDED
            }, BOTTOM_SHEET_EXPAND_DELAY)
        } else {
            fragmentContainerBehavior.state = state
        }
    }

    internal fun renderScrimVisible(isVisible: Boolean) {
        binding.scrimView.animate()
            .setDuration(BOTTOM_SHEET_EXPAND_DELAY)
            .alpha(if (isVisible) SCRIM_VISIBLE else SCRIM_HIDDEN)
            .withStartAction {
                // Visibility and the status bar colour switch in the start action, before the
                // alpha animation begins.
                binding.scrimView.visibility = if (isVisible) View.VISIBLE else View.GONE

                // Must also update status bar scrim to complete effect
                updateStatusBarScrim(isVisible)
            }.start()
    }

    private fun updateStatusBarScrim(isVisible: Boolean) {
        // If we don't have a valid context, defaultTo null so we don't apply a value
        val color = if (isVisible) {
            // Without an attached context, color stays null and the status bar is left unchanged.
            context?.let { ContextCompat.getColor(it, SCRIM_VISIBLE_STATUS_BAR_COLOR) }
        } else {
            context?.let { ContextCompat.getColor(it, SCRIM_HIDDEN_STATUS_BAR_COLOR) }
        }

        // The colour is applied only when the context is an Activity that has a window.
        color?.let { (context as? Activity)?.window?.statusBarColor = it }
    }
}
