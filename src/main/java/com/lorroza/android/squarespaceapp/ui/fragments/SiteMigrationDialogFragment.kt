/*
 * Shows a full-height bottom sheet with buttons to switch site, log out or cancel the migration,
 * and sends each tap to SiteMigrationDialogViewModel as an action. While the view is at least
 * started, it collects the view model's state and its effects. State switches the sheet between
 * its content layout and its cancelling layout. Effects navigate through the injected Router,
 * dismiss the sheet, or open alert dialogs whose positive buttons dispatch
 * CancelMigrationConfirmed. Sizing and locking the sheet wait until the dialog is shown, because
 * the sheet's container view is only reachable then.
 */
package com.lorroza.android.squarespaceapp.ui.fragments

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.lorroza.android.lifecycle.viewBinding
import com.lorroza.android.squarespaceapp.R
import com.lorroza.android.squarespaceapp.databinding.FragmentDialogSiteMigrationBinding
import com.lorroza.android.squarespaceapp.ui.router.Router
import com.lorroza.android.squarespaceapp.viewmodel.SiteMigrationDialogAction
import com.lorroza.android.squarespaceapp.viewmodel.SiteMigrationDialogEffect
import com.lorroza.android.squarespaceapp.viewmodel.SiteMigrationDialogState
import com.lorroza.android.squarespaceapp.viewmodel.SiteMigrationDialogViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Hilt fills the router field when the fragment attaches, so the router must not be read before
 * that point.
 */
@AndroidEntryPoint(BottomSheetDialogFragment::class)
class SiteMigrationDialogFragment : Hilt_SiteMigrationDialogFragment() {

    @Inject
    lateinit var router: Router

    private val viewModel: SiteMigrationDialogViewModel by viewModels()
    /**
     * Binds the root that onCreateView inflated, so the binding is only usable once the view
     * exists.
     */
    private val binding by viewBinding(FragmentDialogSiteMigrationBinding::bind)

    companion object {
        val TAG: String = SiteMigrationDialogFragment::class.java.simpleName
        fun create() = SiteMigrationDialogFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_dialog_site_migration, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The user cannot close the sheet with back or an outside tap, so it goes away through the
        // Dismiss effect or by navigating away.
        isCancelable = false
        viewLifecycleOwner.lifecycleScope.launch {
            // Stops both collectors when the view falls below STARTED and restarts them when it
            // comes back, so render and handleEffect never touch views while the fragment is
            // stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each collect suspends until it is cancelled, so the two flows need separate
                // coroutines; collecting them one after the other would never reach the effect
                // flow.
                launch {
                    viewModel.state.collect { render(it) }
                }
                launch {
                    viewModel.effect.collect { handleEffect(it) }
                }
            }
        }
        binding.switchSiteButton.setOnClickListener {
            viewModel.dispatchAction(SiteMigrationDialogAction.SwitchSiteClicked)
        }
        binding.logoutButton.setOnClickListener {
            viewModel.dispatchAction(SiteMigrationDialogAction.LogoutClicked)
        }
        binding.cancelUpdateButton.setOnClickListener {
            viewModel.dispatchAction(SiteMigrationDialogAction.CancelMigrationClicked)
        }
    }

    private fun handleEffect(effect: SiteMigrationDialogEffect) {
        when (effect) {
            is SiteMigrationDialogEffect.SwitchSite -> router.startSiteChooserScreen()
            is SiteMigrationDialogEffect.Logout -> router.startLogoutScreen()
            is SiteMigrationDialogEffect.Dismiss -> dismiss()
            is SiteMigrationDialogEffect.ShowSiteMigrationCancelConfirmation -> {
                onShowCancelUpdateConfirmation()
            }
            is SiteMigrationDialogEffect.ShowCancelMigrationErrorDialog -> {
                onShowCancelMigrationError()
            }
        }
    }

    /**
     * Retry sends the same action as the confirmation dialog, and a null listener on Close only
     * closes this alert.
     */
    private fun onShowCancelMigrationError() {
        // Lets the user retry cancelling the migration after it failed
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.cancel_migration_error_title)
            .setMessage(R.string.cancel_migration_error_message)
            .setPositiveButton(R.string.dialog_button_retry) { _, _ ->
                viewModel.dispatchAction(SiteMigrationDialogAction.CancelMigrationConfirmed)
            }
            .setNegativeButton(R.string.dialog_button_close, null)
            .setCancelable(true)
            .show()
    }

    private fun onShowCancelUpdateConfirmation() {
        // Asks the user to confirm cancelling the migration
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.cancel_migration_dialog_title)
            .setMessage(R.string.cancel_migration_dialog_message)
            .setPositiveButton(R.string.cancel_migration_dialog_confirm) { _, _ ->
                viewModel.dispatchAction(SiteMigrationDialogAction.CancelMigrationConfirmed)
            }
            .setNegativeButton(R.string.cancel_migration_dialog_cancel, null).setCancelable(true)
            .show()
    }

    /**
     * Exactly one of the two layouts is visible at a time. Cancelling hides the buttons, so no
     * further action can be tapped while the cancel is running.
     */
    private fun render(state: SiteMigrationDialogState) {
        when (state) {
            is SiteMigrationDialogState.Content -> {
                binding.cancellingLayout.visibility = View.GONE
                binding.contentLayout.visibility = View.VISIBLE
            }
            is SiteMigrationDialogState.Cancelling -> {
                binding.cancellingLayout.visibility = View.VISIBLE
                binding.contentLayout.visibility = View.GONE
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Once shown, make the bottom sheet fill the screen height
        val dialog = super.onCreateDialog(savedInstanceState)
        // The fragment attaches its view to the dialog only after onCreateDialog returns, so the
        // sheet is set up when the dialog is shown.
        dialog.setOnShowListener { di ->
            val bottomSheetDialog = di as BottomSheetDialog
            setUpBottomSheetDialog(bottomSheetDialog)
        }
        return dialog
    }

    private fun setUpBottomSheetDialog(bottomSheetDialog: BottomSheetDialog) {
        val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        val behavior = BottomSheetBehavior.from(bottomSheet)
        val layoutParams = bottomSheet.layoutParams
        // MATCH_PARENT makes the sheet container as tall as its parent, and the params are
        // assigned back so the new height takes effect.
        layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
        // Opens the sheet fully instead of at its peek height. Turning off dragging stops the user
        // from sliding it down to hide it, which matches isCancelable being false.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.isDraggable = false
    }
}
