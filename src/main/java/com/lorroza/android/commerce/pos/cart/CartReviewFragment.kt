/*
 * Shows the cart review screen: a list of cart rows, a totals panel with a grand total button, and
 * a progress dialog, all driven by observables on a view model shared with the hosting activity.
 * onViewCreated wires the list and toolbar to the view model and registers renderers for items,
 * totals, charge state and progress. It then starts the view model and logs a screen view. User
 * input goes back only through view model calls and the callbacks carried in the renderables.
 */
package com.lorroza.android.commerce.pos.cart

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.common.ui.mvvm.MvvmFragment
import com.lorroza.android.commerce.databinding.FragmentCartReviewBinding
import com.lorroza.android.commerce.pos.cart.adapter.CartReviewAdapter
import com.lorroza.android.commerce.pos.common.ProgressRenderable
import com.lorroza.android.commerce.pos.tracking.PosObjectType
import com.lorroza.android.commerce.pos.tracking.PosProductPage
import com.lorroza.android.commerce.tracking.ProductArea
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.lifecycle.viewBinding
import dagger.hilt.android.AndroidEntryPoint

private const val CENTS_IN_DOLLAR = 100L

@AndroidEntryPoint(MvvmFragment::class)
class CartReviewFragment : Hilt_CartReviewFragment() {

    private val binding: FragmentCartReviewBinding by viewBinding(FragmentCartReviewBinding::bind)
    /**
     * Scoped to the activity, so its state outlives a recreated fragment view.
     */
    val viewModel: CartReviewViewModel by activityViewModels()
    var dialog: Dialog? = null

    /**
     * Created with the fragment and reused across views; renderCartItems replaces its data on each
     * emission.
     */
    private val cartReviewAdapter = CartReviewAdapter()

    companion object {
        private val LOG = Logger(CartReviewFragment::class)
        val TAG: String = "CartReviewFragment"
        fun create(): CartReviewFragment {
            return CartReviewFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_cart_review, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = cartReviewAdapter
        }

        binding.toolbar.apply {
            inflateMenu(R.menu.cart_review_menu)
            setNavigationOnClickListener { viewModel.onNavigateUpPressed() }
            // The view model decides what each menu id does and what the listener returns.
            setOnMenuItemClickListener { item -> viewModel.onMenuItemPressed(item.itemId) }
        }

        viewModel.cartItemsObservable.register(::renderCartItems)
        viewModel.cartTotalsObservable.register(::renderTotals)
        viewModel.isChargeEnabled.register(::renderChargeEnabled)
        viewModel.progressObservable.register(::showDialog)

        viewModel.start()

        eventTracker.view(ProductArea.POS, PosProductPage.CART_REVIEW, PosObjectType.SCREEN)
    }

    /**
     * The click listener is rebound on every render, so the grand total always calls the checkout
     * callback of the latest totals. The renderable's own isChargeEnabled is not read here;
     * enablement comes from the separate isChargeEnabled observable.
     */
    private fun renderTotals(data: CartReview.TotalsRenderable) {
        binding.subtotalBreakdown.render(data.subtotalRenderable)
        binding.discountBreakdown.render(data.discountRenderable)
        binding.taxBreakdown.render(data.taxRenderable)
        binding.chargeGrandTotal.text = data.grandTotal
        binding.chargeGrandTotal.setOnClickListener { data.onCheckoutClicked() }
    }

    private fun renderCartItems(data: CartReview.ItemsRenderable) {
        cartReviewAdapter.setData(data.cartItems)
    }

    private fun renderChargeEnabled(isChargeEnabled: Boolean) {
        binding.chargeGrandTotal.isEnabled = isChargeEnabled
    }

    /**
     * Any renderable other than Visible dismisses and forgets the dialog, so the next Visible
     * builds a new one.
     */
    private fun showDialog(renderable: ProgressRenderable) {
        if (renderable is ProgressRenderable.Visible) {
            // At most one dialog exists at a time; later Visible emissions reuse it and only
            // change its text.
            if (dialog == null) {
                // Not cancelable, so back presses and outside touches cannot close it; only a
                // non-Visible renderable or destroying the view dismisses it.
                dialog = MaterialAlertDialogBuilder(requireContext())
                    .setView(R.layout.dialog_progress)
                    .setCancelable(false)
                    .show()
            }
            // Looked up after show(), once the dialog's content view exists.
            dialog?.findViewById<TextView>(R.id.progressDialogText)?.text = renderable.dialogText
        } else {
            dialog?.dismiss()
            dialog = null
        }
    }

    /**
     * Dismissed before super so the dialog does not outlive the view it overlays. Clearing the
     * field lets showDialog create a fresh dialog for a recreated view.
     */
    override fun onDestroyView() {
        dialog?.dismiss()
        dialog = null
        super.onDestroyView()
    }
}
