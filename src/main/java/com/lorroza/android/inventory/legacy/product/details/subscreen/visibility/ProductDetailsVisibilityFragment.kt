/*
 * Fragment view for choosing a product's visibility. Its three option rows pass clicks to the
 * presenter, and setting the visibility property redraws the rows through the observable delegate.
 * Each redraw clears every row and then checks exactly one of them. The presenter drives the date
 * and time pickers, which appear as child dialogs and report their picks back through the picker
 * callbacks. Updated visibility values go to the hosting activity through
 * VisibilityFragmentCallback, which is only available between onAttach and onDetach.
 */
package com.lorroza.android.inventory.legacy.product.details.subscreen.visibility

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import com.lorroza.android.commerce.common.extensions.kotlin.reflect.name
import com.lorroza.android.core.fragment.FragmentDelegates.argument
import com.lorroza.android.core.fragment.putArgument
import com.lorroza.android.core.ui.dialog.DatePickerFragment
import com.lorroza.android.core.ui.dialog.TimePickerFragment
import com.lorroza.android.inventory.R
import com.lorroza.android.inventory.databinding.FragmentProductDetailsVisibilityBinding
import com.lorroza.android.inventory.legacy.product.details.state.ProductVisibilityViewState
import com.lorroza.android.inventory.legacy.product.details.subscreen.visibility.ProductDetailsVisibilityFragmentArguments.VISIBILITY
import com.lorroza.android.inventory.legacy.product.details.ui.formatting.ProductDetailsVisibilityFormatter
import com.lorroza.android.lifecycle.viewBinding
import com.lorroza.android.products.model.ProductVisibility

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlin.properties.Delegates

import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.joda.time.LocalTime

@AndroidEntryPoint(Fragment::class)
class ProductDetailsVisibilityFragment : Hilt_ProductDetailsVisibilityFragment(), ProductDetailsVisibilityContract.View,
    DatePickerFragment.DatePickerFragmentCallback, TimePickerFragment.TimePickerFragmentCallback {

    companion object {
        val TAG: String = ProductDetailsVisibilityFragment::class.name

        /**
         * Create an instance of this Fragment including its argument bundle.
         */
        fun create(visibility: ProductVisibility): ProductDetailsVisibilityFragment {
            // Instances should be built here, because currentVisibility reads its value from the
            // argument bundle under the VISIBILITY key.
            val fragment = ProductDetailsVisibilityFragment()
            fragment.putArgument(VISIBILITY, visibility)
            return fragment
        }
    }

    /**
     * A callback that allows the hosting [Activity] to be notified of visibility changes within this screen.
     */
    interface VisibilityFragmentCallback {

        /**
         * Notify the host of an updated visibility.
         */
        fun onVisibilityUpdated(visibility: ProductVisibility)
    }

    // Binding and arguments
    private val binding by viewBinding { FragmentProductDetailsVisibilityBinding.bind(it) }
    /**
     * This is read from the arguments that create() stored, not from the presenter's current
     * state.
     */
    val currentVisibility by argument<ProductVisibility>(VISIBILITY)

    // Dependencies
    @Inject
    override lateinit var presenter: ProductDetailsVisibilityContract.Presenter

    /**
     * The formatter is used only to build the subtitle shown under the scheduled option.
     */
    @Inject
    lateinit var visibilityFormatter: ProductDetailsVisibilityFormatter

    // State
    override var visibility: ProductVisibilityViewState? by Delegates.observable<ProductVisibilityViewState?>(null) { _, _, state ->
        updateViewVisibility(state)
    }

    /**
     * This holds the host activity while the fragment is attached and is null otherwise, so
     * notifyOfUpdate drops any update sent while the fragment is detached.
     */
    private var callback: VisibilityFragmentCallback? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The layout is inflated here, and the viewBinding delegate provides the binding used by
        // the click handlers and the redraw methods.
        return inflater.inflate(R.layout.fragment_product_details_visibility, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Clicks do not check the row directly; the presenter decides the new state and sets
        // visibility, which redraws every row.
        binding.productVisibleInputView.setOnClickListener {
            presenter.onVisibleVisibilityClicked()
        }

        binding.productScheduledInputView.setOnClickListener {
            presenter.onScheduledVisibilityClicked()
        }

        binding.productHiddenInputView.setOnClickListener {
            presenter.onHiddenVisibilityClicked()
        }
    }

    override fun onStart() {
        super.onStart()
        // The presenter runs between onStart and onStop, so it only pushes state while the
        // fragment is started.
        presenter.start()
    }

    override fun onStop() {
        super.onStop()
        presenter.stop()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host context must implement the callback; otherwise attaching fails at once with a
        // ClassCastException.
        callback = context as? VisibilityFragmentCallback
            ?: throw ClassCastException("$context must implement ${VisibilityFragmentCallback::class.java.simpleName}")
    }

    override fun onDetach() {
        super.onDetach()
        callback = null
    }

    internal fun updateViewVisibility(state: ProductVisibilityViewState?) {
        // A null state, or any state not matched above, leaves every option unchecked.
        when (state) {
            is ProductVisibilityViewState.Visible -> {
                updateViewWithVisibleVisibility()
            }
            is ProductVisibilityViewState.Scheduled -> {
                updateViewWithScheduledVisibility(state.visibleOn)
            }
            is ProductVisibilityViewState.Hidden -> {
                updateViewWithHiddenVisibility()
            }
            else -> {
                hideAllVisibilityOptions()
            }
        }
    }

    private fun updateViewWithVisibleVisibility() {
        // Every row is cleared first so that only one row stays checked and a stale scheduled
        // subtitle is removed.
        hideAllVisibilityOptions()

        binding.productVisibleInputView.isChecked = true
    }

    private fun updateViewWithScheduledVisibility(visibleOn: DateTime) {
        hideAllVisibilityOptions()

        binding.productScheduledInputView.isChecked = true
        // The subtitle shows the formatted scheduled date, and it is cleared again by
        // hideAllVisibilityOptions on the next redraw.
        binding.productScheduledInputView.subtitle = visibilityFormatter.dateDescriptionForScheduledVisibleOnDate(visibleOn)
    }

    private fun updateViewWithHiddenVisibility() {
        hideAllVisibilityOptions()

        binding.productHiddenInputView.isChecked = true
    }

    private fun hideAllVisibilityOptions() {
        binding.productVisibleInputView.isChecked = false
        binding.productScheduledInputView.isChecked = false
        binding.productScheduledInputView.subtitle = null
        binding.productHiddenInputView.isChecked = false
    }

    override fun showDatePicker(startDate: LocalDate) {
        // The picker opens at startDate, with today's date passed as its second argument.
        DatePickerFragment.create(startDate, LocalDate.now()).show(childFragmentManager, DatePickerFragment.TAG)
    }

    /**
     * The dialog is found by the same tag it was shown with, so this does nothing if no such
     * picker is present.
     */
    override fun hideDatePicker() {
        (childFragmentManager.findFragmentByTag(DatePickerFragment.TAG) as? DatePickerFragment)?.dismiss()
    }

    override fun showTimePicker() {
        TimePickerFragment.create().show(childFragmentManager, TimePickerFragment.TAG)
    }

    override fun hideTimePicker() {
        (childFragmentManager.findFragmentByTag(TimePickerFragment.TAG) as? TimePickerFragment)?.dismiss()
    }

    /**
     * If the fragment is detached, the callback is null and the update is dropped.
     */
    override fun notifyOfUpdate(visibility: ProductVisibility) {
        callback?.onVisibilityUpdated(visibility)
    }

    override fun onDatePicked(date: LocalDate) {
        // The presenter receives the date while the date picker is still showing, and the picker
        // is dismissed afterwards.
        presenter.onScheduledDatePicked(date)

        hideDatePicker()
    }

    override fun onTimePicked(time: LocalTime) {
        // Here the order is reversed: the time picker is dismissed before the presenter handles
        // the picked time.
        hideTimePicker()

        presenter.onScheduledTimePicked(time)
    }
}
