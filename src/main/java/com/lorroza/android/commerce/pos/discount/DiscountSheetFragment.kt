/*
 * Shows a discount sheet with two view-pager pages (percent off and amount off) and an action
 * button, driven by DiscountSheetViewModel. onViewCreated sets up the pager, subscribes to the
 * view model's streams, and then starts the view model with the optional initial Discount. Page
 * swipes are reported through onTabSelected. The selected-index stream moves the pager and logs a
 * screen view. The per-tab streams are forwarded into the child fragments by list position, so the
 * order of tabs must match DiscountSheetTab.
 */
package com.lorroza.android.commerce.pos.discount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels

import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.common.delegates.FragmentDelegates
import com.lorroza.android.commerce.common.extensions.android.support.v4.app.putArgument
import com.lorroza.android.commerce.common.extensions.kotlin.reflect.name
import com.lorroza.android.commerce.common.ui.mvvm.MvvmFragment
import com.lorroza.android.commerce.common.ui.view.PosActionButtonRenderable
import com.lorroza.android.commerce.common.util.KeyboardUtils
import com.lorroza.android.commerce.databinding.FragmentDiscountSheetBinding
import com.lorroza.android.commerce.pos.discount.amount.AmountDiscountTabFragment
import com.lorroza.android.commerce.pos.discount.percent.PercentDiscountTabFragment
import com.lorroza.android.commerce.pos.tracking.PosObjectIdentifier
import com.lorroza.android.commerce.pos.tracking.PosObjectType
import com.lorroza.android.commerce.pos.tracking.PosProductPage
import com.lorroza.android.commerce.tracking.ProductArea
import com.lorroza.android.commerce.tracking.TrackerObjectIdentifier
import com.lorroza.android.commerce.ui.stubs.PageChangedListener
import com.lorroza.android.lifecycle.viewBinding

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(MvvmFragment::class)
class DiscountSheetFragment : Hilt_DiscountSheetFragment() {

    companion object {
        private const val INITIAL_VALUE = "initial_value"
        val TAG: String = DiscountSheetFragment::class.name

        /**
         * A null initialValue is stored as the argument and later read back as null by the
         * optional delegate.
         */
        fun create(initialValue: Discount? = null): DiscountSheetFragment {
            return DiscountSheetFragment().apply {
                putArgument(INITIAL_VALUE, initialValue)
            }
        }
    }

    private val binding by viewBinding(FragmentDiscountSheetBinding::bind)

    private val tabAdapter: DiscountSheetAdapter by lazy {
        DiscountSheetAdapter(childFragmentManager)
    }

    /**
     * The list is lazy because getString needs an attached context. Its order fixes the page
     * indexes that the casts in onViewCreated and trackDiscountTab rely on: 0 is percent and 1 is
     * amount.
     */
    val tabs: List<DiscountSheetTabRenderable> by lazy {
        listOf(
            DiscountSheetTabRenderable(getString(R.string.discount_tab_percent_off), PercentDiscountTabFragment.create()),
            DiscountSheetTabRenderable(getString(R.string.discount_tab_amount_off), AmountDiscountTabFragment.create())
        )
    }

    private val viewModel: DiscountSheetViewModel by viewModels()

    private val initialValue: Discount? by with(FragmentDelegates) { optionalArgument<Discount>(INITIAL_VALUE) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_discount_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViewPager()

        register(viewModel.selectedTabIndexObservable) {
            renderTabs(it)
        }

        register(viewModel.actionButtonObservable) {
            renderButton(it)
        }

        // The cast assumes that index 0 holds the percent fragment, as built in tabs.
        register(viewModel.percentTabObservable) {
            (tabs[0].fragment as PercentDiscountTabFragment)
                .percentTabObservable.onNext(it)
        }

        register(viewModel.amountTabObservable) {
            (tabs[1].fragment as AmountDiscountTabFragment)
                .amountTabObservable.onNext(it)
        }

        // Runs last, after every stream above has been registered.
        viewModel.start(initialValue)
    }

    override fun onDestroyView() {
        // Activity is null once the fragment is detached, so in that case the keyboard hide is
        // skipped.
        activity?.let { activity ->
            KeyboardUtils.hideKeyboard(activity)
        }
        super.onDestroyView()
    }

    private fun initViewPager() {
        tabAdapter.tabs = tabs

        binding.viewPager.apply {
            adapter = tabAdapter
            // With two tabs the limit is 2, which keeps both child fragments alive so either can
            // receive forwarded tab state while off screen.
            offscreenPageLimit = tabs.count()
            addOnPageChangeListener(PageChangedListener {
                viewModel.onTabSelected(it)
            })
        }
    }

    private fun renderTabs(index: Int) {
        // The pager jumps to the page without a smooth-scroll animation.
        binding.viewPager.setCurrentItem(index, false)

        trackDiscountTab(index)
    }

    private fun renderButton(renderable: PosActionButtonRenderable) {
        binding.actionButton.render(renderable)
    }

    private fun trackDiscountTab(position: Int) {
        // Maps the pager position to the enum by ordinal, for example 1 gives AMOUNT and then
        // FIXED_AMOUNT. A position outside 0..1 throws.
        val tab: DiscountSheetTab = DiscountSheetTab.values()[position]
        val percent: TrackerObjectIdentifier = when (tab) {
            DiscountSheetTab.PERCENT -> PosObjectIdentifier.PERCENT
            DiscountSheetTab.AMOUNT -> PosObjectIdentifier.FIXED_AMOUNT
        }
        eventTracker.view(
            ProductArea.POS,
            PosProductPage.DISCOUNTS,
            PosObjectType.SCREEN,
            objectIdentifier = percent
        )
    }
}
