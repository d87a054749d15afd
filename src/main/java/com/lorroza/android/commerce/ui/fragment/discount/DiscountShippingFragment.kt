/*
 * Shows a discount's shipping options in a list and confirms a tapped option a short moment after
 * the tap. On each resume the fragment attaches itself to the presenter and asks it for the
 * options. The options come back through renderShippingOptionList, which feeds them to the adapter
 * and keeps them for confirmation. A tap reports the option to the presenter, then posts
 * confirmSelection on the handler. pendingConfirmation records that a confirmation is still owed,
 * so if a pause cancels the posted run, the next resume runs it, unless the fragment is being
 * removed.
 */
package com.lorroza.android.commerce.ui.fragment.discount

import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.common.extensions.android.support.v4.app.putArgument
import com.lorroza.android.commerce.common.resources.StringResolver
import com.lorroza.android.commerce.databinding.FragmentDiscountShippingBinding
import com.lorroza.android.commerce.ui.adapter.discount.DiscountsShippingAdapter
import com.lorroza.android.commerce.ui.presenter.discount.DiscountShippingPresenter
import com.lorroza.android.commerce.ui.util.ToastUtils
import com.lorroza.android.commerce.ui.view.presenter.discount.DiscountShippingView
import com.lorroza.android.commerce.ui.viewmodel.shipping.ShippingViewModel
import com.lorroza.android.lifecycle.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class DiscountShippingFragment :
    Hilt_DiscountShippingFragment(R.layout.fragment_discount_shipping),
    DiscountShippingView, DiscountsShippingAdapter.ShippingItemListener {

    @Inject
    lateinit var discountShippingPresenter: DiscountShippingPresenter

    @Inject
    lateinit var stringResolver: StringResolver

    private val binding: FragmentDiscountShippingBinding by viewBinding(
        FragmentDiscountShippingBinding::bind
    )
    /**
     * Built with no looper argument, so it posts to the looper of the thread that constructs the
     * fragment, and confirmSelection runs there.
     */
    private val handler: Handler = Handler()
    private var discountsShippingAdapter: DiscountsShippingAdapter? = null
    private var selectedShippingOptionId: String? = null
    private var selectedService: String? = null
    private var shippingOptions: List<ShippingViewModel>? = null
    /**
     * True from a tap until confirmSelection runs or the fragment is removed; onResume reads it to
     * run a confirmation the handler never delivered.
     */
    private var pendingConfirmation: Boolean = false
    /**
     * Clears the flag first, then hands the presenter the last list rendered, which is null if no
     * render has happened yet.
     */
    private val confirmSelection = Runnable {
        pendingConfirmation = false
        discountShippingPresenter.onShippingViewModelConfirmed(shippingOptions)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpAdapter()
        setUpRecyclerView()
    }

    private fun setUpRecyclerView() {
        binding.discountShippingList.let {
            val layoutManager = LinearLayoutManager(requireContext())
            it.layoutManager = layoutManager
            it.adapter = discountsShippingAdapter
            // The divider follows the layout manager's orientation, which is vertical by default,
            // and uses the app's list divider drawable.
            val dividerItemDecoration = DividerItemDecoration(requireContext(), layoutManager.orientation)
            dividerItemDecoration.setDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.recycler_view_list_divider
                )!!
            )
            it.addItemDecoration(dividerItemDecoration)
        }
    }

    private fun setUpAdapter() {
        // The fragment itself is the listener, so item taps arrive in onSelected.
        discountsShippingAdapter = DiscountsShippingAdapter(requireContext(), this)
    }

    /**
     * These values are only read in onResume, so they take effect from the next resume's fetch
     * onward.
     */
    fun setSelectedShippingOptionId(selectedShippingOptionId: String?, selectedService: String?) {
        this.selectedShippingOptionId = selectedShippingOptionId
        this.selectedService = selectedService
    }

    override fun onResume() {
        super.onResume()
        discountShippingPresenter.attachView(this)
        discountShippingPresenter.activate()
        // The "all" label is resolved to text here and passed along with the stored id and
        // service, either of which may be null.
        discountShippingPresenter.getShippingViewModels(
            selectedShippingOptionId,
            selectedService,
            stringResolver.getString(R.string.discount_details_shipping_options_all)
        )
        // A selection made before a pause is confirmed now, before the fetch above re-renders the
        // list with the earlier selection.
        if (pendingConfirmation) {
            confirmSelection.run()
        }
    }

    override fun onPause() {
        super.onPause()
        // Cancels a confirmation still waiting out its delay, but pendingConfirmation stays true,
        // so the tap is not lost: a tap 100 ms before a pause is confirmed on the next resume.
        handler.removeCallbacks(confirmSelection)
        // The activity reuses this fragment, so a selection left by closing the list must not be
        // confirmed when the list is opened again.
        if (isRemoving) {
            pendingConfirmation = false
        }
        // Reverses the onResume order: the presenter is deactivated before the view is detached.
        discountShippingPresenter.deactivate()
        discountShippingPresenter.detachView()
    }

    override fun renderShippingOptionList(shippingOptions: List<ShippingViewModel>) {
        this.shippingOptions = shippingOptions
        // Assumes onViewCreated has already built the adapter.
        discountsShippingAdapter!!.setData(shippingOptions)
    }

    override fun shippingOptionSelected(newPosition: Int, oldPosition: Int) {
        discountsShippingAdapter?.selectedItem(newPosition, oldPosition)
    }

    override fun showEmptyView(messageId: Int) {
        binding.emptyListMessage.setText(messageId)
        binding.emptyListContainer.visibility = View.VISIBLE
    }

    override fun hideEmptyView() {
        binding.emptyListContainer.visibility = View.GONE
    }

    override fun showProgressView() {
        binding.progressContainer.fadeIn()
    }

    override fun hideProgressView() {
        binding.progressContainer.fadeOut()
    }

    override fun showErrorMessage(errorMessageId: Int) {
        ToastUtils.show(context, errorMessageId)
    }

    override fun onSelected(shippingViewModel: ShippingViewModel) {
        // Sends the discountId argument set by create, or null when none was set.
        discountShippingPresenter.trackShippingOptionSelected(
            arguments?.getString(
                "discountId"
            )
        )
        discountShippingPresenter.onShippingViewModelClicked(shippingViewModel)

        // Confirm the selection after a short delay
        pendingConfirmation = true
        // The runnable fires RESPONSE_DELAY ms after the tap unless onPause removes it first.
        handler.postDelayed(
            confirmSelection,
            RESPONSE_DELAY
        )
    }

    companion object {
        val TAG = "DiscountShippingFragment"
        private const val RESPONSE_DELAY = 300L

        /**
         * Stores the id under "discountId", the key onSelected reads back for tracking.
         */
        fun create(discountId: String?): DiscountShippingFragment {
            val fragment = DiscountShippingFragment()
            fragment.putArgument("discountId", discountId)
            return fragment
        }
    }
}
