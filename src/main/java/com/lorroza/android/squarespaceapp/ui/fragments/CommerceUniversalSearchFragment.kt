/*
 * Runs a search across orders, products and discounts as the user types, and shows the results in
 * three tabs of a ViewPager2. A text watcher compares each new query with the previous one, kept
 * in searchTextBefore, to find the moments the length crosses three characters. Crossing upward
 * starts the universal search and crossing downward clears it; every query of three or more
 * characters also makes all three activity-scoped search view models fetch. The searchInProgress
 * LiveData fades the tab strip in and builds the pager adapter, or fades it out and drops the
 * adapter. The tab listener and page callback are attached only between onResume and onPause.
 * trackNextUserSwitchedTabEvent keeps the page selection that follows a new search from being
 * tracked as a user tab switch.
 */
package com.lorroza.android.squarespaceapp.ui.fragments

import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lorroza.android.commerce.common.util.KeyboardUtils
import com.lorroza.android.commerce.ui.fragment.discount.CommerceUniversalSearchDiscountsFragment
import com.lorroza.android.commerce.ui.fragment.order.CommerceUniversalSearchOrdersFragment
import com.lorroza.android.commerce.ui.presenter.discount.DiscountSearchViewModel
import com.lorroza.android.commerce.ui.presenter.order.OrderSearchViewModel
import com.lorroza.android.inventory.product.search.InventorySearchViewModel
import com.lorroza.android.inventory.ui.fragments.CommerceUniversalSearchInventoryFragment
import com.lorroza.android.lifecycle.viewBinding
import com.lorroza.android.squarespaceapp.R
import com.lorroza.android.squarespaceapp.databinding.FragmentCommerceUniversalSearchBinding
import com.lorroza.android.squarespaceapp.ui.router.Router
import com.lorroza.android.squarespaceapp.viewmodel.CommerceUniversalSearchViewModel
import com.lorroza.android.tracking.product.commerce.UniversalSearchTab
import dagger.hilt.android.AndroidEntryPoint

/**
 * Length of each fade of the tab strip, in milliseconds.
 */
private const val SEARCH_RESULTS_ALPHA_ANIM_DURATION = 500L
/**
 * Together with CLEAR_SEARCH_CHAR_COUNT this splits lengths into 0, 1 to 2, and 3 or more, which
 * the watcher compares before and after each change.
 */
private const val PERFORM_SEARCH_MIN_CHAR_COUNT = 3
private const val CLEAR_SEARCH_CHAR_COUNT = 2

/**
 * Milliseconds between hiding the keyboard and finishing the activity.
 */
private const val CLOSE_SEARCH_SCREEN_DELAY = 50L

@AndroidEntryPoint(AbsViewModelFragment::class)
class CommerceUniversalSearchFragment :
        Hilt_CommerceUniversalSearchFragment<Router>() {

    private val binding: FragmentCommerceUniversalSearchBinding by viewBinding(FragmentCommerceUniversalSearchBinding::bind)

    private val universalSearchViewModel: CommerceUniversalSearchViewModel by viewModels()
    /**
     * These three are scoped to the activity, not to this fragment, so they outlive this
     * fragment's view.
     */
    private val orderSearchViewModel: OrderSearchViewModel by activityViewModels()
    private val inventorySearchViewModel: InventorySearchViewModel by activityViewModels()
    private val discountSearchViewModel: DiscountSearchViewModel by activityViewModels()

    /**
     * The last query the watcher handled; both the length transitions and the skipping of
     * unchanged text rely on it.
     */
    private var searchTextBefore = ""

    /**
     * While false, the next page selection is not reported and only sets this back to true.
     */
    private var trackNextUserSwitchedTabEvent: Boolean = false

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_commerce_universal_search, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.searchToolbarView.setNavigationOnClickListener {
            KeyboardUtils.hideKeyboard(requireActivity())
            // A Handler built with no looper argument uses the calling thread's looper, here the
            // main thread, so finish() runs 50 ms later on it.
            Handler().postDelayed(
                    {
                        requireActivity().finish()
                    },
                    CLOSE_SEARCH_SCREEN_DELAY
            )
        }

        initSearchView()

        // Called each time the view is created.
        orderSearchViewModel.start()
        inventorySearchViewModel.start()
        discountSearchViewModel.start()

        universalSearchViewModel.searchInProgress.observe(
                viewLifecycleOwner,
                Observer { inProgress ->
                    if (inProgress) {
                        binding.searchTabLayout.run {
                            animate()
                                    .alpha(1f)
                                    .withStartAction {
                                        // Runs as the fade-in starts, so tabs and pages are
                                        // attached before the strip becomes visible; VISIBLE is
                                        // set again because the fade-out ends with GONE.
                                        setUpViewPager()
                                        visibility = View.VISIBLE
                                    }
                                    .duration = SEARCH_RESULTS_ALPHA_ANIM_DURATION
                        }
                    } else {
                        binding.searchTabLayout.run {
                            animate()
                                    .alpha(0f)
                                    .withStartAction { binding.searchViewPager.adapter = null }
                                    .withEndAction { visibility = View.GONE }
                                    .duration = SEARCH_RESULTS_ALPHA_ANIM_DURATION
                        }
                    }
                }
        )
    }

    override fun onResume() {
        super.onResume()
        // Listeners exist only while resumed, so page changes made while paused are not tracked.
        binding.searchTabLayout.addOnTabSelectedListener(onTabSelectedListener)
        binding.searchViewPager.registerOnPageChangeCallback(onPageChangedCallback)
    }

    override fun onPause() {
        super.onPause()
        binding.searchTabLayout.removeOnTabSelectedListener(onTabSelectedListener)
        binding.searchViewPager.unregisterOnPageChangeCallback(onPageChangedCallback)
    }

    private fun initSearchView() = binding.run {
        // Shows the keyboard as soon as the screen opens.
        KeyboardUtils.showKeyboard(searchView)

        closeSearch.visibility = View.GONE
        closeSearch.setOnClickListener {
            searchView.text.clear()
            // clear() has already run the watcher with an empty string; resetting here makes the
            // next typed text count as starting from empty.
            searchTextBefore = ""
            KeyboardUtils.showKeyboard(searchView)
            if (searchViewPager.adapter != null) {
                // Only clears when results are still attached, meaning a search is showing.
                universalSearchViewModel.clearUniversalSearch()
            }
        }

        // The IME search key refetches all three lists with the current text, whatever its length.
        searchView.setOnEditorActionListener { editText, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    orderSearchViewModel.onFetchOrders(editText.text.toString())
                    inventorySearchViewModel.onFetchProducts(editText.text.toString())
                    discountSearchViewModel.onFetchDiscounts(editText.text.toString())
                }
            }
            // Returning false leaves the editor action unconsumed, so the default handling still
            // runs.
            false
        }

        searchView.addTextChangedListener(object : TextWatcher {

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {

                s?.let { editable ->
                    val newText = editable.toString()

                    newText?.let {
                        // Skips callbacks where the text did not change, so the transitions below
                        // are judged only on real edits.
                        if (searchTextBefore != newText) {
                            closeSearch.visibility =
                                    if (newText.isNotEmpty()) View.VISIBLE else View.GONE

                            // Query just reached three characters
                            val oldLength = searchTextBefore.length
                            val newLength = newText.length
                            searchTextBefore = newText

                            // Going from one or two characters to three or more starts the search
                            // here; jumping from an empty field to three or more is handled
                            // further down.
                            if (oldLength in 1..CLEAR_SEARCH_CHAR_COUNT && newLength >= PERFORM_SEARCH_MIN_CHAR_COUNT) {
                                // Example: "ab" becomes "abc", so oldLength 2 and newLength 3; the
                                // search starts here and the when block below fetches for "abc".
                                universalSearchViewModel.startUniversalSearch()

                                universalSearchViewModel.onUserSearchesStore(currentSearchTab)
                                // Set to false so the page selection caused by building the pager
                                // is not tracked as a tab switch.
                                trackNextUserSwitchedTabEvent = false
                            }

                            // Dropping below three characters clears the search
                            if (oldLength >= PERFORM_SEARCH_MIN_CHAR_COUNT && newLength <= CLEAR_SEARCH_CHAR_COUNT) {
                                // Example: "abc" to "ab" clears; "abcd" to "abc" does not, since
                                // newLength stays 3.
                                universalSearchViewModel.clearUniversalSearch()
                            }

                            when {
                                // Every edit that leaves three or more characters refetches,
                                // including each further character typed.
                                newLength >= PERFORM_SEARCH_MIN_CHAR_COUNT -> {
                                    orderSearchViewModel.onFetchOrders(newText)
                                    inventorySearchViewModel.onFetchProducts(newText)
                                    discountSearchViewModel.onFetchDiscounts(newText)
                                }
                            }

                            // Text of three or more characters entered into an empty field at once
                            if (oldLength == 0 && newLength >= PERFORM_SEARCH_MIN_CHAR_COUNT) {
                                // On this path the when block above has already fetched for
                                // newText; this block also hides the keyboard, starts the search
                                // and records the search.
                                KeyboardUtils.hideKeyboard(requireActivity())
                                universalSearchViewModel.startUniversalSearch()

                                orderSearchViewModel.onFetchOrders(newText)
                                inventorySearchViewModel.onFetchProducts(newText)
                                discountSearchViewModel.onFetchDiscounts(newText)

                                universalSearchViewModel.onUserSearchesStore(currentSearchTab)
                                trackNextUserSwitchedTabEvent = false
                            }
                        }
                    }
                }
            }
        })
    }

    private fun setUpViewPager() {
        // The adapter uses this fragment's child fragment manager and view lifecycle, so its
        // pages live no longer than this fragment's view.
        binding.searchViewPager.adapter = CommerceSearchPagerAdapter()
        // Fixed mode gives each of the three tabs an equal share of the width.
        binding.searchTabLayout.tabMode = TabLayout.MODE_FIXED
        // attach() keeps the tab strip and pager in step and names each tab by its position.
        TabLayoutMediator(binding.searchTabLayout, binding.searchViewPager) { tab, position ->
            val title =
                    when (position) {
                        Tab.ORDERS.position -> R.string.orders_title
                        Tab.INVENTORY.position -> R.string.products_title
                        Tab.DISCOUNTS.position -> R.string.discounts_title
                        else -> throw IllegalStateException("Unexpected position $position")
                    }
            tab.text = requireContext().getString(title)
        }
                .attach()
    }

    private val onTabSelectedListener =
            object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.let {
                        val tabType = tab.position
                        // Jumps to the page without smooth scrolling.
                        binding.searchViewPager?.setCurrentItem(tabType, false)
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {}
                override fun onTabUnselected(tab: TabLayout.Tab?) {}
            }

    private val onPageChangedCallback =
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Reports every selection after the first one that follows a new search.
                    if (trackNextUserSwitchedTabEvent) {
                        universalSearchViewModel.onUserChangesSearchTab(currentSearchTab)
                    } else {
                        trackNextUserSwitchedTabEvent = true
                    }
                }
            }

    /**
     * Reads the pager's current position; a position outside the Tab entries throws.
     */
    private val currentSearchTab
        get(): UniversalSearchTab {
            val currentPosition = binding.searchViewPager.currentItem

            return when (currentPosition) {
                Tab.ORDERS.position -> UniversalSearchTab.ORDERS
                Tab.INVENTORY.position -> UniversalSearchTab.INVENTORY
                Tab.DISCOUNTS.position -> UniversalSearchTab.DISCOUNTS
                else -> throw IllegalStateException("Unexpected position $currentPosition")
            }
        }

    private inner class CommerceSearchPagerAdapter :
            FragmentStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle) {
        /**
         * One page per Tab entry, so a new entry also needs a branch in createFragment, in the tab
         * title mapping and in currentSearchTab, or those throw.
         */
        override fun getItemCount(): Int = Tab.values().size

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                Tab.ORDERS.position -> CommerceUniversalSearchOrdersFragment.create()
                Tab.INVENTORY.position -> CommerceUniversalSearchInventoryFragment.create()
                Tab.DISCOUNTS.position -> CommerceUniversalSearchDiscountsFragment.create()
                else -> throw IllegalStateException("Unexpected tab position $position")
            }
        }
    }

    /**
     * The positions must run from zero in pager order, because the adapter, the tab titles and
     * currentSearchTab all compare them with ViewPager2 positions.
     */
    private enum class Tab(val position: Int) {
        ORDERS(0),
        INVENTORY(1),
        DISCOUNTS(2)
    }
}
