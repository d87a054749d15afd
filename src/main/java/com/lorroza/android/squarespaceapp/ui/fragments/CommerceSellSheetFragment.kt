/*
 * A bottom-sheet dialog lists sell options from CommerceSellSheetViewModel and turns that view
 * model's LiveData events into navigation. onViewCreated first calls onSellSheetView, then wires
 * the recycler and registers every observer against the view lifecycle, and calls start only at
 * the end. Each routing event dismisses the sheet and hands off to one of the injected routers.
 * Page and commerce-tab routes also select a tab on the activity-scoped MainNavigationViewModel.
 * Loading, data, empty and store-creation state only change visibility, alpha, text and
 * clickability of views.
 */
package com.lorroza.android.squarespaceapp.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lorroza.android.commerce.common.util.navigation.Router as CommerceRouter
import com.lorroza.android.inventory.ui.router.Router as InventoryRouter
import com.lorroza.android.lifecycle.viewBinding
import com.lorroza.android.mvvm.renderable.TextRenderable
import com.lorroza.android.mvvm.renderable.extensions.android.widget.renderText
import com.lorroza.android.renderables.ListItemRenderable
import com.lorroza.android.squarespaceapp.R
import com.lorroza.android.squarespaceapp.databinding.FragmentCommerceSellSheetBinding
import com.lorroza.android.squarespaceapp.ui.adapters.SellSheetListAdapter
import com.lorroza.android.squarespaceapp.ui.router.CommerceTabRouter
import com.lorroza.android.squarespaceapp.ui.router.Router
import com.lorroza.android.squarespaceapp.viewmodel.CommerceSellSheetViewModel
import com.lorroza.android.squarespaceapp.viewmodel.MainNavigationViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt generates Hilt_CommerceSellSheetFragment as a BottomSheetDialogFragment subclass, and it
 * fills the lateinit routers below.
 */
@AndroidEntryPoint(BottomSheetDialogFragment::class)
class CommerceSellSheetFragment : Hilt_CommerceSellSheetFragment() {
	companion object {
		val TAG: String = CommerceSellSheetFragment::class.java.simpleName
		fun create() = CommerceSellSheetFragment()
	}

	@Inject
	lateinit var commerceRouter: CommerceRouter
	@Inject
	lateinit var commerceTabRouter: CommerceTabRouter
	@Inject
	lateinit var inventoryRouter: InventoryRouter
	@Inject
	lateinit var router: Router

	/**
	 * Binds to the view inflated in onCreateView, so it is only usable while that view exists.
	 */
	private val binding by viewBinding(FragmentCommerceSellSheetBinding::bind)
	private val viewModel: CommerceSellSheetViewModel by viewModels()
	/**
	 * Scoped to the host activity, so tab changes made here reach the main navigation shared with
	 * it.
	 */
	private val mainNavigationViewModel: MainNavigationViewModel by activityViewModels()

	/**
	 * Created once per fragment instance and attached to whichever recycler the current view
	 * holds.
	 */
	private val sellSheetAdapter = SellSheetListAdapter()

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		return inflater.inflate(R.layout.fragment_commerce_sell_sheet, container, false)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		viewModel.onSellSheetView()

		binding.sellSheetRecycler.layoutManager =
			LinearLayoutManager(binding.sellSheetRecycler.context)
		binding.sellSheetRecycler.adapter = sellSheetAdapter

		viewModel.isLoading.observe(viewLifecycleOwner, Observer { isLoadingData ->
			binding.progressIndicator.visibility = if (isLoadingData) View.VISIBLE else View.GONE
		})

		viewModel.data.observe(viewLifecycleOwner, Observer(this::renderData))

		viewModel.emptyData.observe(viewLifecycleOwner, Observer(this::renderEmptyData))

		viewModel.routeToAddDiscount.observe(viewLifecycleOwner, Observer {
			commerceRouter.showCreateDiscountScreen()
			dismiss()
		})

		viewModel.routeToAddProduct.observe(viewLifecycleOwner, Observer { collectionId ->
			inventoryRouter.startSelectProductTypeActivity(collectionId.value)
			dismiss()
		})

		viewModel.routeToPos.observe(viewLifecycleOwner, Observer {
			commerceRouter.showPos()
			// Tracking runs after the POS screen is requested and before the sheet closes.
			viewModel.trackEnterPos()
			dismiss()
		})

		viewModel.isStoreCreationInProgress.observe(
			viewLifecycleOwner,
			Observer(this::renderStoreCreationInProgress)
		)

		// Any emitted value closes the sheet, and nothing else is shown for the error.
		viewModel.isStoreCreationError.observe(viewLifecycleOwner, Observer { dismiss() })

		// Dismisses first, then switches to the pages tab before the route is dispatched through
		// router.
		viewModel.route.observe(viewLifecycleOwner, Observer {
			dismiss()
			mainNavigationViewModel.onTabSelected(R.id.action_pages)
			it.dispatchWith(router)
		})

		// Same order as route, but the commerce tab is selected and the emitted value picks the
		// tab screen.
		viewModel.routeToCommerceTab.observe(viewLifecycleOwner, Observer {
			dismiss()
			mainNavigationViewModel.onTabSelected(R.id.action_commerce)
			commerceTabRouter.forTab(it)
		})

		viewModel.start()
	}

	private fun renderStoreCreationInProgress(isStoreCreationInProgress: Boolean) {
		if (isStoreCreationInProgress) {
			// The recycler fades to half opacity, and its start action shows progress and disables
			// clicks. findViewHolderForAdapterPosition returns null for items that have no bound
			// holder, so only those holders are made unclickable. A false value leaves the views
			// as they are.
			binding.sellSheetRecycler.animate().alpha(0.5f).withStartAction {
				binding.progressIndicator.visibility = View.VISIBLE

				sellSheetAdapter.items.forEachIndexed { index, _ ->
					val view = binding.sellSheetRecycler.findViewHolderForAdapterPosition(index)?.itemView
					view?.isClickable = false
				}
			}
		}
	}

	private fun renderData(items: List<ListItemRenderable>) {
		// Only sets the recycler visible, and the empty message keeps whatever visibility it
		// already has.
		binding.sellSheetRecycler.visibility = View.VISIBLE
		sellSheetAdapter.setItems(items)
	}

	private fun renderEmptyData(text: TextRenderable) {
		binding.emptyListMessage.apply {
			visibility = View.VISIBLE
			renderText(text)
		}
	}
}
