/*
 * Hosts a two-page ViewPager2 of order and inventory lists beneath a toolbar whose menu clicks are
 * handled according to the selected page. On view creation it inflates the menu, renders the menu
 * items the view model publishes, attaches the tab labels, and observes navigation events that
 * open inventory screens. The page-change callback is registered in onResume and removed in
 * onPause. Each page selection rebinds the toolbar click listener to the new tab, shows or hides
 * add-product, and reports the tab view. Visibility changes go to a tracking view model scoped to
 * the activity.
 */
package com.lorroza.android.squarespaceapp.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
import com.google.android.material.tabs.TabLayoutMediator
import com.lorroza.android.commerce.common.ui.renderable.render
import com.lorroza.android.commerce.common.util.navigation.Router
import com.lorroza.android.commerce.common.viewmodel.CommerceTabTrackingViewModel
import com.lorroza.android.commerce.tracking.SearchTab
import com.lorroza.android.commerce.ui.fragment.order.OrderListFragment
import com.lorroza.android.inventory.ui.fragments.InventoryListFragment
import com.lorroza.android.inventory.ui.router.Router as InventoryRouter
import com.lorroza.android.squarespaceapp.R
import com.lorroza.android.squarespaceapp.ui.CanTrackVisibility
import com.lorroza.android.squarespaceapp.ui.router.Router as AppRouter
import com.lorroza.android.squarespaceapp.viewmodel.CommerceTabViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.properties.Delegates

@AndroidEntryPoint(Fragment::class)
class CommerceTabLegacyFragment :
    Hilt_CommerceTabLegacyFragment(R.layout.fragment_commerce_tab),
    CanTrackVisibility {

    @Inject
    lateinit var commerceRouter: Router

    @Inject
    lateinit var inventoryRouter: InventoryRouter

    @Inject
    lateinit var appRouter: AppRouter

    /**
     * Forwards only real changes, and only while the fragment is attached, so the activity-scoped
     * view model is never reached without an activity.
     */
    override var nowVisible: Boolean by Delegates.observable(false) { _, old, new ->
        if (old != new && isAdded) {
            trackingViewModel.onVisibleChange(new)
        }
    }

    private val viewModel: CommerceTabViewModel by viewModels()

    /**
     * Scoped to the activity, so its tracking state is shared with other fragments in that
     * activity and outlives this fragment.
     */
    private val trackingViewModel: CommerceTabTrackingViewModel by activityViewModels()

    /**
     * Search goes to order search or commerce search depending on the tab, while discounts and
     * add-product ignore the tab. The listener always returns true, so every click counts as
     * handled, even one that matches no branch.
     */
    private val toolbarMenuListener = { menuItemId: Int, selectedTab: Tab ->
        when {
            menuItemId == R.id.search && selectedTab == Tab.ORDERS -> {
                viewModel.onSearchButtonClicked(SearchTab.ORDERS)
                commerceRouter.showOrderSearch()
            }
            menuItemId == R.id.search && selectedTab == Tab.INVENTORY -> {
                viewModel.onSearchButtonClicked(SearchTab.INVENTORY)
                appRouter.startCommerceSearchScreen()
            }
            menuItemId == R.id.discounts -> commerceRouter.showDiscountList()
            menuItemId == R.id.opt_add_product -> viewModel.onAddProductTap()
        }
        true
    }

    private val onPageChangedCallback: OnPageChangeCallback = object : OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)

            // Indexing values() relies on declaration order matching each position, so position 1
            // gives INVENTORY.
            val selectedTab = Tab.values()[position]
            val toolbar = requireView().findViewById<Toolbar>(R.id.toolbar)
            // The listener is replaced on every selection so that the tab it captures is the one
            // now shown.
            toolbar.setOnMenuItemClickListener {
                toolbarMenuListener(it.itemId, selectedTab)
            }
            toggleAddProductMenuItemVisibility(selectedTab)
            trackingViewModel.trackTabView(position)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<Toolbar>(R.id.toolbar).inflateMenu(R.menu.fragment_commerce_tab_legacy)
        // Until a page is selected, any menu item opens the order search.
        requireView().findViewById<Toolbar>(R.id.toolbar).setOnMenuItemClickListener {
            toolbarMenuListener(R.id.search, Tab.ORDERS)
        }
        // Each emission is rendered onto the toolbar found in the current view.
        viewModel.menuItems.observe(viewLifecycleOwner) {
            val toolbar = requireView().findViewById<Toolbar>(R.id.toolbar)
            it.render(toolbar)
        }
        setUpViewPager()
        viewModel.navigateToSelectProductPage.observe(viewLifecycleOwner) {
            inventoryRouter.startSelectProductPageActivity()
        }
        viewModel.navigateToSelectProductTypeForCollection.observe(viewLifecycleOwner) {
            collectionId -> inventoryRouter.startSelectProductTypeActivity(collectionId)
        }
    }

    override fun onResume() {
        super.onResume()
        // Menu items are requested again each time the fragment resumes.
        viewModel.initMenuItems()
        requireView().findViewById<ViewPager2>(R.id.viewPager).registerOnPageChangeCallback(onPageChangedCallback)
    }

    override fun onPause() {
        super.onPause()
        requireView().findViewById<ViewPager2>(R.id.viewPager).unregisterOnPageChangeCallback(onPageChangedCallback)
    }

    /**
     * Built on the activity, so the pages belong to the activity's fragment manager rather than to
     * this fragment's child manager.
     */
    private inner class CommerceTabPagerAdapter(
        fa: FragmentActivity
    ) : FragmentStateAdapter(fa) {

        override fun getItemCount(): Int = Tab.values().size

        /**
         * Positions must match Tab.position, and any other value throws.
         */
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                Tab.ORDERS.position -> OrderListFragment.create()
                Tab.INVENTORY.position -> InventoryListFragment.create()
                else -> throw IllegalStateException("Unexpected tab position $position")
            }
        }
    }

    private fun setUpViewPager() {
        // The adapter must be set before TabLayoutMediator.attach(), which fails on a ViewPager2
        // that has no adapter.
        requireView().findViewById<ViewPager2>(R.id.viewPager).adapter = CommerceTabPagerAdapter(this.requireActivity())
        TabLayoutMediator(
            requireView().findViewById(R.id.tabLayout),
            requireView().findViewById(R.id.viewPager)
        ) { tab, position ->
            tab.text = when (position) {
                Tab.ORDERS.position -> requireContext().getString(R.string.orders_title)
                Tab.INVENTORY.position -> requireContext().getString(R.string.inventory_title)
                else -> throw IllegalStateException("Unexpected position $position")
            }
        }.attach()
    }

    /**
     * The safe call skips the toggle when the menu has no add-product item. The item is enabled
     * and visible only on the inventory tab.
     */
    private fun toggleAddProductMenuItemVisibility(selectedTab: Tab) {
        requireView().findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.opt_add_product)?.apply {
            isEnabled = selectedTab == Tab.INVENTORY
            isVisible = selectedTab == Tab.INVENTORY
        }
    }

    /**
     * Each position must equal the constant's ordinal, because the page callback looks up tabs
     * with values()[position].
     */
    private enum class Tab(val position: Int) {
        ORDERS(0),
        INVENTORY(1)
    }

    companion object {
        const val TAG = "commerce"

        fun create(): Fragment = CommerceTabLegacyFragment()
    }
}
