/*
 * Shows the POS display settings: a grid or list layout choice and switches for showing sold-out
 * products and stock counts. onCreateView inflates the layout, and onViewCreated sets up the
 * toolbar, subscribes to the view model's renderable stream, starts the view model and logs a
 * screen view. Each emitted DisplaySettingsRenderable is passed to render, which sets the controls
 * from its state. render then attaches listeners that forward user input to that renderable's
 * callbacks and log an interaction event.
 */
package com.lorroza.android.commerce.pos.settings.display

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.common.ui.mvvm.MvvmFragment
import com.lorroza.android.commerce.databinding.FragmentDisplaySettingsBinding
import com.lorroza.android.commerce.pos.tracking.PosAction
import com.lorroza.android.commerce.pos.tracking.PosMode
import com.lorroza.android.commerce.pos.tracking.PosObjectIdentifier
import com.lorroza.android.commerce.pos.tracking.PosObjectType
import com.lorroza.android.commerce.pos.tracking.PosProductPage
import com.lorroza.android.commerce.tracking.ProductArea
import com.lorroza.android.commerce.tracking.TrackerMode
import com.lorroza.android.lifecycle.viewBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(MvvmFragment::class)
class DisplaySettingsFragment : Hilt_DisplaySettingsFragment() {
  companion object {
    val TAG: String = "DisplaySettingsFragment"
    fun create(): DisplaySettingsFragment = DisplaySettingsFragment()
  }

  /**
   * Binds to the view inflated in onCreateView through FragmentDisplaySettingsBinding.bind.
   */
  private val binding by viewBinding(FragmentDisplaySettingsBinding::bind)

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.fragment_display_settings, container, false)
  }

  val viewModel: DisplaySettingsViewModel by viewModels()

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding.toolbar.setTitle(R.string.pos_settings_display_options)
    binding.toolbar.setNavigationOnClickListener {
      viewModel.onNavigateUpPressed()
    }

    // Every emitted renderable goes to render; subscribing before viewModel.start() means the
    // subscription already exists when start runs.
    register(viewModel.displaySettingsRenderableObservable) { render(it) }


    viewModel.start()
    trackDisplaySettingsView()

  }

  /**
   * Runs on each emission: it applies state first, then attaches new listeners that capture this
   * renderable, so input reaches the callbacks of the latest renderable.
   */
  fun render(renderable: DisplaySettingsRenderable) {
    // Detach listeners so restoring the checked state doesn't fire them
    binding.gridButton.setOnCheckedChangeListener(null)
    binding.listButton.setOnCheckedChangeListener(null)

    binding.gridButton.isChecked = renderable.isGridSelected
    binding.listButton.isChecked = renderable.isListSelected

    // Forwards the change to the renderable, then logs grid as the selected layout.
    binding.gridButton.setOnCheckedChangeListener { _, _ ->
      renderable.onGridButtonClicked.invoke()
      trackDisplayMode(true)
    }

    binding.listButton.setOnCheckedChangeListener { _, _ ->
      renderable.onListButtonClicked.invoke()
      trackDisplayMode(false)
    }

    binding.showSoldOutProductsSwitch.checked = renderable.showSoldOutProducts
    binding.showStockCountsSwitch.checked = renderable.showStockCounts

    // The new switch value goes both to the renderable callback and to the tracker.
    binding.showSoldOutProductsSwitch.onInputChangedListener = {
      renderable.onShowSoldOutProductsChecked.invoke(it)
      trackSoldOutProducts(it)
    }

    binding.showStockCountsSwitch.onInputChangedListener = {
      renderable.onShowStockCountsChecked.invoke(it)
      trackShowStock(it)
    }
  }

  /**
   * Logs one screen-view event each time onViewCreated runs.
   */
  private fun trackDisplaySettingsView()
  {
    eventTracker.view(
      productArea = ProductArea.POS,
      productPage = PosProductPage.SETTINGS_INVENTORY,
      objectType = PosObjectType.SCREEN)
  }

  private fun trackDisplayMode(isGrid: Boolean)
  {
    // For example, isGrid = false sends PosMode.LAYOUT_LIST with a SELECT action.
    val mode = if (isGrid) PosMode.LAYOUT_GRID else PosMode.LAYOUT_LIST
    eventTracker.interact(
      productArea = ProductArea.POS,
      productPage = PosProductPage.SETTINGS_INVENTORY,
      action = PosAction.SELECT,
      objectType = PosObjectType.LAYOUT_TYPE,
      mode = mode)
  }

  internal fun trackSoldOutProducts(checked: Boolean) {
    // For example, checked = true maps to PosMode.ENABLED and false maps to DISABLED. The
    // SHOW_SOLD_OUT identifier is the only argument that differs from trackShowStock.
    val mode: TrackerMode = if (checked) PosMode.ENABLED else PosMode.DISABLED
    eventTracker.interact(
      productArea = ProductArea.POS,
      productPage = PosProductPage.SETTINGS_INVENTORY,
      action = PosAction.TOGGLE,
      objectType = PosObjectType.INVENTORY_SETTING,
      mode = mode,
      objectIdentifier = PosObjectIdentifier.SHOW_SOLD_OUT)
  }

  internal fun trackShowStock(checked: Boolean) {
    // Same event as trackSoldOutProducts, but tagged with the SHOW_STOCK identifier.
    val mode: TrackerMode = if (checked) PosMode.ENABLED else PosMode.DISABLED
    eventTracker.interact(
      productArea = ProductArea.POS,
      productPage = PosProductPage.SETTINGS_INVENTORY,
      action = PosAction.TOGGLE,
      objectType = PosObjectType.INVENTORY_SETTING,
      mode = mode,
      objectIdentifier = PosObjectIdentifier.SHOW_STOCK)
  }
}
