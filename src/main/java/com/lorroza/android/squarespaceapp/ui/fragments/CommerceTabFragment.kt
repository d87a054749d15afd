/*
 * Shows the commerce section as a ViewPager2 of child fragments under a scrollable TabLayout. The
 * tab list is fixed in onCreate from whether the payments/payouts feature is enabled, and that one
 * list indexes the pages, the tab titles and the tracking events. A page-change callback is
 * attached only while the fragment is resumed. On each selection it rebinds the toolbar menu
 * listener, slides the sell FAB back up when the screen is visible, and reports the tab to an
 * activity-scoped tracking view model. The screen's own view model drives navigation: its events
 * open inventory screens, and its tab route moves the pager.
 */
package com.lorroza.android.squarespaceapp.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lorroza.android.commerce.common.ui.CommerceTabTrackingViewModel
import com.lorroza.android.commerce.common.ui.TrackingCommerceTab
import com.lorroza.android.commerce.common.util.ExtendedDelegates
import com.lorroza.android.commerce.pos.onboarding.PosPreferences
import com.lorroza.android.core.fragment.BaseFragment
import com.lorroza.android.inventory.ui.router.Router as InventoryRouter
import com.lorroza.android.lifecycle.viewBinding
import com.lorroza.android.squarespaceapp.R
import com.lorroza.android.squarespaceapp.business.PaymentsPayoutsFeature
import com.lorroza.android.squarespaceapp.databinding.FragmentCommerceTabBinding
import com.lorroza.android.squarespaceapp.ui.CanTrackVisibility
import com.lorroza.android.squarespaceapp.ui.CommerceTab
import com.lorroza.android.squarespaceapp.ui.router.Router
import com.lorroza.android.squarespaceapp.viewmodel.CommerceTabViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BaseFragment::class)
class CommerceTabFragment : Hilt_CommerceTabFragment<Router>(), CanTrackVisibility {

  @Inject
  lateinit var inventoryRouter: InventoryRouter

  @Inject
  lateinit var paymentsPayoutsFeature: PaymentsPayoutsFeature

  @Inject
  lateinit var posPreferences: PosPreferences

  /**
   * List order is page order; it must be assigned in onCreate before the adapter, the mediator or
   * the page callback read it.
   */
  private lateinit var tabs: List<CommerceTab>

  /**
   * Tracking needs the fragment attached, but a true value refreshes POS settings even when not
   * attached.
   */
  override var nowVisible by ExtendedDelegates.distinct(false) { _, new ->
    if (isAdded) {
      trackingViewModel.onVisibleChange(new)
    }

    if (new) {
      viewModel.refreshPosSettings()
    }

    if (isAdded && new) {
      showFab()
    }
  }

  private val binding by viewBinding(FragmentCommerceTabBinding::bind)
  internal val viewModel by viewModels<CommerceTabViewModel>()
  internal val trackingViewModel by activityViewModels<CommerceTabTrackingViewModel>()

  /**
   * Only the search item does anything, yet every click returns true and so is reported as
   * handled; the tab argument is not read.
   */
  private val toolbarMenuListener = { itemId: Int, _: CommerceTab ->
    when (itemId) {
      R.id.search -> {
        router.startCommerceSearchScreen()
      }
    }
    true
  }

  private val onPageChangedCallback = object: ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
      super.onPageSelected(position)
      val tab = tabs[position]
      // Rebinds the listener so it captures the tab of the page just selected.
      binding.toolbar.setOnMenuItemClickListener { toolbarMenuListener(it.itemId, tab) }
      if (nowVisible) {
        showFab()
      }
      // The when is exhaustive over CommerceTab, so adding a tab will not compile until it gets a
      // tracking value here.
      trackingViewModel.trackTabView(when (tab) {
        CommerceTab.ORDERS -> TrackingCommerceTab.ORDERS
        CommerceTab.INVENTORY -> TrackingCommerceTab.INVENTORY
        CommerceTab.DISCOUNTS -> TrackingCommerceTab.DISCOUNTS
        CommerceTab.PAYMENTS -> TrackingCommerceTab.PAYMENTS
        CommerceTab.PAYOUTS -> TrackingCommerceTab.PAYOUTS
      })
    }
  }

  /**
   * Does nothing unless the FAB sits in a CoordinatorLayout whose behavior is a
   * HideBottomViewOnScrollBehavior.
   */
  internal fun showFab() {
    with(binding) {
      (sellSheetFab.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior
        ?.let { it as? HideBottomViewOnScrollBehavior }
        ?.slideUp(sellSheetFab as View)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setHasOptionsMenu(true)

    // Read later by setUpViewPager, so it must be set before onViewCreated.
    tabs = getAvailableTabs(paymentsPayoutsFeature.enabled)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ) = inflater.inflate(R.layout.fragment_commerce_tab, container, false)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    with(binding) {
      toolbar.inflateMenu(R.menu.fragment_commerce_tab)
      // Until a page is selected, any menu item click is routed as search with the ORDERS tab.
      toolbar.setOnMenuItemClickListener { toolbarMenuListener(R.id.search, CommerceTab.ORDERS) }

      setUpViewPager()

      viewModel.navigateToSelectProductPage.observe(viewLifecycleOwner) {
        inventoryRouter.startSelectProductPageActivity()
      }

      viewModel.navigateToSelectProductTypeForCollection.observe(viewLifecycleOwner) { collectionId ->
        inventoryRouter.startSelectProductTypeActivity(collectionId)
      }
      // Each tabRoute emission from the view model calls onTabRoute, and the binding is then
      // started.
      bind(viewModel) {
        register(tabRoute) { onTabRoute(it) }
      }.start()

      sellSheetFab.setOnClickListener {
        viewModel.onFabClick()
      }
    }
  }

  override fun onResume() {
    super.onResume()
    // Paired with onPause, so page selections made while paused are neither tracked nor rebind the
    // toolbar.
    binding.viewPager.registerOnPageChangeCallback(onPageChangedCallback)
  }

  override fun onPause() {
    super.onPause()
    binding.viewPager.unregisterOnPageChangeCallback(onPageChangedCallback)
  }

  private fun setUpViewPager() {
    val viewPager = binding.viewPager
    viewPager.adapter = CommerceTabPagerAdapter(
      childFragmentManager,
      lifecycle
    )
    // Keeps one page on each side of the current one alive.
    viewPager.offscreenPageLimit = 1

    val tabLayout = binding.tabLayout
    tabLayout.tabMode = TabLayout.MODE_SCROLLABLE
    tabLayout.isTabIndicatorFullWidth = false
    // Titles come from tabs[position], so tab labels follow the same order as the adapter's pages.
    TabLayoutMediator(tabLayout, viewPager) { tab, position ->
      tab.text = requireContext().getString(tabs[position].titleResId)
    }.attach()
  }

  internal fun onTabRoute(tab: CommerceTab) {
    // A tab missing from the list gives -1, for example PAYMENTS with the feature off; ViewPager2
    // clamps this to the first page.
    binding.viewPager.currentItem = tabs.indexOf(tab)
  }

  /**
   * With the feature on there are five tabs, with PAYMENTS at index 2; with it off there are
   * three, with DISCOUNTS at index 2.
   */
  private fun getAvailableTabs(isPaymentsPayoutsEnabled: Boolean): List<CommerceTab> {
    return if (isPaymentsPayoutsEnabled) {
      listOf(
        CommerceTab.ORDERS,
        CommerceTab.INVENTORY,
        CommerceTab.PAYMENTS,
        CommerceTab.PAYOUTS,
        CommerceTab.DISCOUNTS
      )
    } else {
      listOf(
        CommerceTab.ORDERS,
        CommerceTab.INVENTORY,
        CommerceTab.DISCOUNTS
      )
    }
  }

  private inner class CommerceTabPagerAdapter(
    fm: FragmentManager,
    lifecycle: Lifecycle
  ) : FragmentStateAdapter(fm, lifecycle) {

    override fun getItemCount() = tabs.size

    /**
     * Creates the page by reflection, so each tab's fragment class needs a public no-argument
     * constructor.
     */
    override fun createFragment(position: Int) =
      tabs[position].fragmentClass.java.newInstance() as Fragment
  }

  companion object {
    const val TAG = "commerce"

    /**
     * Returns a new instance with no arguments.
     */
    fun create(): Fragment = CommerceTabFragment()
  }
}
