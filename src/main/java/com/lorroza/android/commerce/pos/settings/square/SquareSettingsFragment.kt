/*
 * Drives the Square settings screen: it binds the location, account and card reader rows to a view
 * model shared with the host activity, and reacts to four observable streams for settings state,
 * the location picker, a blocking progress dialog and launching the reader SDK's settings
 * activity. Every subscription is registered before viewModel.start() runs. The progress dialog
 * lives in a field that is reused across visible states and is torn down with the view. Screen
 * views and location picks are reported through eventTracker.
 */
package com.lorroza.android.commerce.pos.settings.square

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.common.ui.adapters.supplementary.TitleSubtitleListDialog
import com.lorroza.android.commerce.common.ui.mvvm.MvvmFragment
import com.lorroza.android.commerce.databinding.FragmentSquareSettingsBinding
import com.lorroza.android.commerce.pos.common.ProgressRenderable
import com.lorroza.android.commerce.pos.tracking.PosAction
import com.lorroza.android.commerce.pos.tracking.PosObjectIdentifier
import com.lorroza.android.commerce.pos.tracking.PosObjectType
import com.lorroza.android.commerce.pos.tracking.PosProductPage
import com.lorroza.android.commerce.tracking.ProductArea
import com.lorroza.android.lifecycle.viewBinding
import com.squareup.sdk.reader.ReaderSdk
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(MvvmFragment::class)
class SquareSettingsFragment : Hilt_SquareSettingsFragment() {

    companion object {
        val TAG: String = "SquareSettingsFragment"
        fun create() = SquareSettingsFragment()
    }

    private val binding by viewBinding(FragmentSquareSettingsBinding::bind)

    /**
     * Scoped to the host activity, so its state outlives this fragment's view and is shared with
     * other fragments of that activity.
     */
    private val viewModel: SquareSettingsViewModel by activityViewModels()

    /**
     * Null until the first visible progress state. It is created once by showDialog, reused after
     * that, and cleared again in onDestroyView.
     */
    var dialog: Dialog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_square_settings, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener { viewModel.onNavigateUpPressed() }
        register(viewModel.squareSettingsObservable) { render(it) }
        register(viewModel.locationDialogObservable) { showLocationDialog(it) }
        register(viewModel.progressObservable) { showDialog(it) }
        register(viewModel.startReaderSettingsObservable) { ReaderSdk.readerManager().startReaderSettingsActivity(requireContext()) }
        // Called after all register calls, so the subscriptions are already in place when the view
        // model starts.
        viewModel.start()
        trackSquareSettingsView()
    }

    override fun onDestroyView() {
        // Dismissing here stops the dialog from outliving the view. Nulling it makes the next
        // visible state build a new dialog with the current context.
        dialog?.dismiss()
        dialog = null
        super.onDestroyView()
    }

    /**
     * Listeners are rebound on each emission, so clicks always use the latest renderable's
     * callbacks. The account row is the exception: it calls the view model directly to disconnect.
     */
    private fun render(renderable: SquareSettingsRenderable) {
        binding.squareLocation.setOnClickListener { renderable.onLocationClicked() }
        binding.squareLocation.subtitle = renderable.selectedLocationName
        binding.squareAccount.subtitle = renderable.connectedEmail
        binding.squareAccount.setOnClickListener { viewModel.onDisconnectClicked() }
        binding.cardReader.setOnClickListener { renderable.onCardReaderClicked() }
    }

    private fun showLocationDialog(renderable: SquareLocationsRenderable) {
        // The callback gets the picked row index and uses it to index renderable.items, so the
        // dialog's rows must follow the same order as items.
        TitleSubtitleListDialog(requireContext(), renderable) {
            renderable.items[it].onLocationSelected()
            trackSquareLocationSelect()
        }.show()
        trackSquareLocationsView()
    }

    private fun showDialog(renderable: ProgressRenderable) {
        if (renderable is ProgressRenderable.Visible) {
            // The dialog is built only once. Later visible states reuse it and only replace its
            // text.
            if (dialog == null) {
                dialog = MaterialAlertDialogBuilder(requireContext())
                    .setView(R.layout.dialog_progress)
                    .setCancelable(false)
                    .create()
            }
            // The text is set after show() because the custom view is only inflated when the
            // dialog is created, and before that findViewById returns null.
            dialog?.show()
            dialog?.findViewById<TextView>(R.id.progressDialogText)?.text =
                renderable.dialogText
        } else {
            // Any non-visible state hides the dialog but keeps it, so it can be shown again.
            dialog?.dismiss()
        }
    }

    private fun trackSquareSettingsView() {
        eventTracker.view(
            productArea = ProductArea.POS,
            productPage = PosProductPage.SETTINGS_SQUARE,
            objectType = PosObjectType.SCREEN,
            objectIdentifier = PosObjectIdentifier.SETTINGS_SQUARE
        )
    }

    private fun trackSquareLocationsView() {
        eventTracker.view(
            productArea = ProductArea.POS,
            productPage = PosProductPage.SETTINGS_SQUARE,
            objectType = PosObjectType.SCREEN,
            objectIdentifier = PosObjectIdentifier.SETTINGS_SQUARE_LOCATION
        )
    }

    private fun trackSquareLocationSelect() {
        eventTracker.interact(
            productArea = ProductArea.POS,
            productPage = PosProductPage.SETTINGS_SQUARE,
            action = PosAction.SELECT,
            objectType = PosObjectType.SQUARE_LOCATION
        )
    }
}
