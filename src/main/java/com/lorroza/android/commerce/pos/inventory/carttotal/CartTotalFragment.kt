package com.lorroza.android.commerce.pos.inventory.carttotal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels

import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.common.ui.mvvm.MvvmFragment
import com.lorroza.android.commerce.databinding.FragmentCartTotalBinding
import com.lorroza.android.lifecycle.viewBinding

import dagger.hilt.android.AndroidEntryPoint

/**
 *
 * Shown across the bottom of the Cart, displays the total price and item count of the cart.
 * [CartTotalFragment] subscribes to [CartTotalViewModel], which passes the priced cart to
 * [CartTotalConverter] for display logic. If the selected tax location has taxes, a message
 * indicating that taxes are included is shown here.
 */

@AndroidEntryPoint(MvvmFragment::class)
class CartTotalFragment : Hilt_CartTotalFragment() {
    companion object {
        val TAG = "CartTotalFragment"

        fun create() = CartTotalFragment()
    }

    val viewModel: CartTotalViewModel by viewModels()

    /**
     * The binding is made from the view inflated in onCreateView, so it is only usable once that
     * view exists.
     */
    private val binding by viewBinding(FragmentCartTotalBinding::bind)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_cart_total, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.run {
            register(cartTotalObservable) { cartTotals -> renderData(cartTotals) }
            start()
        }
    }

    private fun renderData(data: CartTotalRenderable) {
        // The listener is replaced on every render so a click always runs the callback of the
        // latest renderable.
        binding.cartContainer.setOnClickListener {
            data.onClick()
        }

        binding.cartSheetTotalText.text = data.grandTotal
        binding.cartSheetItemCount.text = data.itemCount.toString()

        // GONE rather than INVISIBLE, so the tax text takes no space when the location has no
        // taxes.
        binding.taxIncludedText.visibility = if (data.taxIncludedVisible) View.VISIBLE else View.GONE

    }
}
