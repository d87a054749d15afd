/*
 * Shows the point-of-sale mailing list settings screen: a switch that turns the feature on or off,
 * and a row that opens a dialog for picking a list. The fragment subscribes to the view model's
 * renderables before calling start, and redraws fully from each renderable. User input goes back
 * through callbacks on the current renderable, and each screen view or interaction also sends a
 * tracking event.
 */
package com.lorroza.android.commerce.pos.settings.mailinglist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.common.ui.adapters.supplementary.TitleSubtitleListDialog
import com.lorroza.android.commerce.common.ui.mvvm.MvvmFragment
import com.lorroza.android.commerce.databinding.FragmentMailingListBinding
import com.lorroza.android.commerce.pos.tracking.PosAction
import com.lorroza.android.commerce.pos.tracking.PosMode
import com.lorroza.android.commerce.pos.tracking.PosObjectIdentifier
import com.lorroza.android.commerce.pos.tracking.PosObjectType
import com.lorroza.android.commerce.pos.tracking.PosProductPage
import com.lorroza.android.commerce.tracking.ProductArea
import com.lorroza.android.lifecycle.viewBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(MvvmFragment::class)
class MailingListFragment : Hilt_MailingListFragment() {

    /**
     * Bound to the view inflated in onCreateView, so it is only read from onViewCreated onward.
     */
    private val binding by viewBinding(FragmentMailingListBinding::bind)
    private val viewModel: MailingListViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_mailing_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setNavigationOnClickListener { viewModel.onNavigateUpPressed() }

        // Every emitted renderable replaces the whole screen state through render.
        register(viewModel.renderableObservable) { render(it) }
        viewModel.start()

        trackMailingListView()
    }

    private fun render(renderable: MailingListsRenderable) {
        binding.mailingListSwitch.checked = renderable.isEnabled
        // The listener is reassigned on each render, so a toggle always reaches the callback of
        // the newest renderable. The tracked mode follows the new switch value.
        binding.mailingListSwitch.onInputChangedListener = {
            renderable.onSwitchToggled(it)
            trackMailingListToggle(it)
        }

        // When the feature is off, the selection row, its divider and the info text are hidden, so
        // only the switch stays visible.
        binding.mailingListSelection.isVisible = renderable.isEnabled
        binding.dividerTwo.isVisible = renderable.isEnabled
        binding.mailingListInfo.isVisible = renderable.isEnabled

        binding.mailingListSelection.subtitle = renderable.selectedMailingList
        // The click listener captures this render's dialog renderable. A click after a later
        // render uses the newer one, because the listener is replaced.
        binding.mailingListSelection.setOnClickListener { showMailingListDialog(renderable.dialogRenderable) }
    }

    private fun showMailingListDialog(renderable: MailingListDialogRenderable) {
        TitleSubtitleListDialog(requireContext(), renderable) {
            // The dialog passes the tapped position, which indexes straight into items. The chosen
            // item's lateinit callback must already be set.
            renderable.items[it].onMailingListSelected()
            trackMailingListSelected()
        }.show()

        // The selection screen view is tracked when the dialog opens, whether or not a list is
        // then chosen.
        trackMailingListSelectionView()
    }

    // region Tracking

    private fun trackMailingListView() {
        eventTracker.view(
            productArea = ProductArea.POS,
            productPage = PosProductPage.SETTINGS_NEWSLETTER,
            objectType = PosObjectType.SCREEN,
            objectIdentifier = PosObjectIdentifier.SETTINGS_NEWSLETTER
        )
    }

    private fun trackMailingListSelectionView() {
        eventTracker.view(
            productArea = ProductArea.POS,
            productPage = PosProductPage.SETTINGS_NEWSLETTER,
            objectType = PosObjectType.SCREEN,
            objectIdentifier = PosObjectIdentifier.SETTINGS_NEWSLETTER_SELECT
        )
    }

    private fun trackMailingListSelected() {
        eventTracker.interact(
            productArea = ProductArea.POS,
            productPage = PosProductPage.SETTINGS_NEWSLETTER_SELECT,
            action = PosAction.SELECT,
            objectType = PosObjectType.NEWSLETTER,
        )
    }

    private fun trackMailingListToggle(isActive: Boolean) {
        eventTracker.interact(
            productArea = ProductArea.POS,
            productPage = PosProductPage.SETTINGS_NEWSLETTER,
            action = PosAction.TOGGLE,
            objectType = PosObjectType.NEWSLETTER_SETTING,
            mode = if (isActive) PosMode.ENABLED else PosMode.DISABLED,
            objectIdentifier = PosObjectIdentifier.NEWSLETTER_SIGNUP
        )
    }

    // endregion

    companion object {
        val TAG = "MailingListFragment"

        /**
         * Builds the fragment with no arguments, because all its state comes from the view model.
         */
        fun create(): MailingListFragment = MailingListFragment()
    }
}
