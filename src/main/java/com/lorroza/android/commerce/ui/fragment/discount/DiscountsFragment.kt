/*
 * Shows the paged, pull-to-refresh list of discounts and renders what DiscountsPresenter pushes
 * into it: the list, full-screen and footer progress, empty and offline states, error toasts and
 * an invalid discount dialog. The presenter is activated and attached in onResume and detached and
 * deactivated in onPause. The first resume with an empty list loads remote discounts, and later
 * resumes read local ones. Scrolling asks the presenter for the next page, and the add option
 * opens the create screen through the router.
 */
package com.lorroza.android.commerce.ui.fragment.discount

import android.content.DialogInterface
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.business.crm.DiscountDialogDataProvider
import com.lorroza.android.commerce.common.ui.adapters.supplementary.RecyclerViewPaginationLegacyScrollListener
import com.lorroza.android.commerce.common.ui.view.ProgressView
import com.lorroza.android.commerce.common.util.navigation.Router
import com.lorroza.android.commerce.ui.adapter.discount.DiscountListAdapter
import com.lorroza.android.commerce.ui.presenter.discount.DiscountsPresenter
import com.lorroza.android.commerce.ui.util.ToastUtils
import com.lorroza.android.commerce.ui.view.presenter.discount.DiscountsView
import com.lorroza.android.commerce.ui.viewmodel.discount.DiscountViewModel
import com.lorroza.android.commerce.ui.viewmodel.discount.DiscountsViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class DiscountsFragment :
    Hilt_DiscountsFragment(R.layout.fragment_discounts),
    DiscountsView, DiscountListAdapter.DiscountClickListener {

    @Inject
    lateinit var presenter: DiscountsPresenter

    @Inject
    lateinit var router: Router

    /**
     * Cleared on the first remote load, so later resumes read local data.
     */
    private var shouldRefresh = true
    /**
     * Created with this fragment as its click listener, so taps on discounts land in
     * onDiscountClicked.
     */
    private var discountListAdapter = DiscountListAdapter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed for the framework to call onCreateOptionsMenu and onOptionsItemSelected on this
        // fragment.
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpRecycler()

        requireView().findViewById<SwipeRefreshLayout>(R.id.discounts_pull_to_refresh)
            .setOnRefreshListener(RefreshListener())
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.fragment_discounts, menu)
    }

    override fun onResume() {
        super.onResume()
        // The presenter is activated, attached and tracked before tryRefresh starts a load, so the
        // view is attached when results arrive.
        presenter.activate()
        presenter.attachView(this)
        presenter.trackView()

        tryRefresh()
    }

    override fun onPause() {
        super.onPause()
        // Reverses onResume: the view is detached before the presenter is deactivated.
        presenter.detachView()
        presenter.deactivate()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                super.onOptionsItemSelected(item)
            }
            // Handled here and reported as consumed by returning true.
            R.id.opt_add_discount -> {
                router.showCreateDiscountScreen()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun showDiscounts(discountsViewModel: DiscountsViewModel) {
        discountListAdapter.setData(discountsViewModel)
    }

    override fun showProgressView() {
        requireView().findViewById<ProgressView>(R.id.progress_container).fadeIn()
    }

    override fun hideProgressView() {
        requireView().findViewById<ProgressView>(R.id.progress_container).fadeOut()
    }

    override fun showFooterProgressView() {
        discountListAdapter.showFooter(true)
    }

    override fun hideFooterProgressView() {
        discountListAdapter.showFooter(false)
    }

    override fun showNoInternetConnectionView(
        titleVisibility: Int,
        messageVisibility: Int,
        messageId: Int
    ) {
        // The refresh spinner stops first in every case. With items on screen the message is shown
        // as a toast so the list stays. Otherwise the message fills the empty container, whose
        // visibility comes from the presenter.
        requireView().findViewById<SwipeRefreshLayout>(R.id.discounts_pull_to_refresh)
            .isRefreshing = false
        if (isListShowing()) {
            ToastUtils.show(activity, messageId)
        } else {
            requireView().findViewById<TextView>(R.id.emptyListMessage).setText(messageId)
            requireView().findViewById<FrameLayout>(R.id.emptyListContainer)
                .visibility = messageVisibility
        }
    }

    override fun setPullToRefreshMasterComplete() {
        setRefreshComplete()
    }

    override fun showDiscountInvalidDialog(discount: DiscountViewModel) {
        val dialogMessage = DiscountDialogDataProvider.getDialogMessage(context, discount)
        // The dialog cannot be cancelled by back or outside taps. Only the delete button acts, and
        // the cancel button just closes the dialog.
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.invalid_discount_title)
            .setMessage(dialogMessage)
            .setPositiveButton(
                R.string.invalid_discount_delete
            ) { _: DialogInterface?, _: Int -> deleteDiscount(discount) }
            .setNegativeButton(
                R.string.invalid_discount_cancel
            ) { _: DialogInterface?, _: Int -> }
            .setCancelable(false)
            .create()
            .show()
    }

    override fun showDiscountDeletedSuccessfulMessage(messageId: Int) {
        ToastUtils.show(context, messageId)
    }

    override fun showDiscountsEmptyView() {
        requireView().findViewById<TextView>(R.id.emptyListMessage).setText(R.string.no_discounts)
        requireView().findViewById<FrameLayout>(R.id.emptyListContainer)
            .visibility = View.VISIBLE
    }

    override fun hideDiscountEmptyView() {
        requireView().findViewById<FrameLayout>(R.id.emptyListContainer)
            .visibility = View.GONE
    }

    private fun deleteDiscount(discountViewModel: DiscountViewModel) {
        presenter.deleteDiscount(discountViewModel)
    }

    override fun showErrorMessage(errorMessageId: Int) {
        ToastUtils.show(activity, errorMessageId)
    }

    fun setRefreshComplete() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.discounts_pull_to_refresh)
            .isRefreshing = false
    }

    override fun onDiscountClicked(discount: DiscountViewModel) {
        this.presenter.onDiscountSelected(discount)
    }

    private fun setUpRecycler() {
        val llm = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = llm

        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = discountListAdapter

        // Scroll events call pullNextPage; TRIGGER_INDEX is passed as the listener's trigger
        // index.
        val scrollListener =
            RecyclerViewPaginationLegacyScrollListener(
                layoutManager = llm,
                adapter = discountListAdapter,
                triggerIndex = TRIGGER_INDEX,
                onScroll = {
                    presenter.pullNextPage()
                }
            )

        requireView().findViewById<RecyclerView>(R.id.recyclerView).addOnScrollListener(
            scrollListener
        )
    }

    private inner class RefreshListener : SwipeRefreshLayout.OnRefreshListener {
        override fun onRefresh() {
            presenter.refresh()
        }
    }

    private fun tryRefresh() {
        // Reading remoteDiscounts or localDiscounts on the presenter is what starts the load. For
        // example, the first resume with an empty list reads remote and clears the flag. Every
        // later resume, or one with items already shown, reads local.
        if (shouldRefresh()) {
            shouldRefresh = false
            presenter.remoteDiscounts
        } else {
            presenter.localDiscounts
        }
    }

    private fun shouldRefresh(): Boolean {
        return shouldRefresh && !isListShowing()
    }

    private fun isListShowing(): Boolean {
        // True only when the fragment is visible and the adapter holds at least one item.
        return isVisible && discountListAdapter.itemCount > 0
    }

    companion object {
        fun create(): DiscountsFragment {
            return DiscountsFragment()
        }

        val TAG = "DiscountsFragment"

        private const val TRIGGER_INDEX = 5
    }
}
