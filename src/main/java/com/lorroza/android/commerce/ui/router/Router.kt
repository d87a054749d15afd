/*
 * Turns navigation requests into Android calls on the injected activity. It can finish the
 * activity, pop the back stack, show date and time picker dialogs, launch the file picker, swap
 * fragments into the commerce container, or start other activities. Fragment screens are built by
 * FragmentRouter and then passed to navigate with R.id.commerceContainerId. Every method that
 * touches the fragment manager first casts the activity to FragmentActivity and does nothing if
 * that cast fails. Date and time choices come back through callbacks, while image picks come back
 * through the requesting fragment's onActivityResult.
 */
package com.lorroza.android.commerce.ui.router

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.business.CollectionId
import com.lorroza.android.commerce.ui.InventoryActivity
import com.lorroza.android.commerce.ui.ProductDescriptionActivity
import com.lorroza.android.commerce.ui.fragments.DatePickerFragment
import com.lorroza.android.commerce.ui.fragments.TimePickerFragment
import com.lorroza.android.commerce.util.transitionDeeper
import com.lorroza.android.commerce.viewmodel.InventoryAction
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.files.mime.MimeType
import com.lorroza.android.files.picker.PickerActivity
import com.lorroza.android.mvvm.routing.RouteResolver
import com.lorroza.android.products.model.ProductId
import javax.inject.Inject
import org.joda.time.LocalDate
import org.joda.time.LocalTime

class Router @Inject constructor(
    private val activity: Activity,
    private val fragmentRouter: FragmentRouter
) : RouteResolver {

    fun closeScreen() = activity.finish()

    /**
     * Pops the top back-stack entry; this is a no-op when the activity isn't a FragmentActivity.
     */
    fun popFragment() {
        (activity as? FragmentActivity)?.supportFragmentManager?.popBackStack()
    }

    /**
     * Shows a date picker whose startDate is today, under DatePickerFragment.TAG, and hands the
     * chosen date to callback.
     */
    fun showDatePicker(callback: (LocalDate) -> Unit) {
        (activity as? FragmentActivity)?.let { activity ->
            val fragment = DatePickerFragment.create(startDate = LocalDate.now())
            fragment.show(activity.supportFragmentManager, DatePickerFragment.TAG, callback)
        }
    }

    fun showTimePicker(callback: (LocalTime) -> Unit) {
        (activity as? FragmentActivity)?.let { activity ->
            val fragment = TimePickerFragment.create()
            fragment.show(activity.supportFragmentManager, TimePickerFragment.TAG, callback)
        }
    }

    /**
     * Starts the image picker from the fragment tagged fromFragmentTag, so the result reaches that
     * fragment's onActivityResult with REQUEST_CODE_IMAGE_PICKER. If no fragment has that tag,
     * nothing is started.
     */
    fun showImagePicker(fromFragmentTag: String) {
        val intent = PickerActivity.newIntent(activity, MimeType.IMAGE, true)
        (activity as? FragmentActivity)?.let { activity ->
            activity.supportFragmentManager.findFragmentByTag(fromFragmentTag)?.let { fragment ->
                fragment.startActivityForResult(intent, REQUEST_CODE_IMAGE_PICKER)
            }
        }
    }

    /**
     * Passes false as navigate's flag, unlike the product screens below, which all pass true.
     */
    fun startProductTypeSelectionFragment(collectionId: CollectionId) {
        (activity as? FragmentActivity)?.let { activity ->
            activity.navigate(R.id.commerceContainerId, false, fragmentRouter.startProductTypeSelectionFragment(collectionId))
        }
    }

    fun startProductDetailsFragment(id: ProductId) {
        (activity as? FragmentActivity)?.let { activity ->
            activity.navigate(R.id.commerceContainerId, true, fragmentRouter.startProductDetailsFragment(id))
        }
    }

    fun startProductVariantsListFragment(id: ProductId) {
        (activity as? FragmentActivity)?.let { activity ->
            activity.navigate(R.id.commerceContainerId, true, fragmentRouter.startProductVariantsListFragment(id))
        }
    }

    fun startEditOrganizationFragment(id: ProductId) {
        (activity as? FragmentActivity)?.let { activity ->
            activity.navigate(R.id.commerceContainerId, true, fragmentRouter.startEditOrganizationFragment(id))
        }
    }

    fun startEditCategoriesFragment(id: ProductId) {
        (activity as? FragmentActivity)?.let { activity ->
            activity.navigate(R.id.commerceContainerId, true, fragmentRouter.startEditCategoriesFragment(id))
        }
    }

    fun startEditTagsFragment(id: ProductId) {
        (activity as? FragmentActivity)?.let { activity ->
            activity.navigate(R.id.commerceContainerId, true, fragmentRouter.startEditTagsFragment(id))
        }
    }

    fun startProductVisibilityFragment(id: ProductId) {
        (activity as? FragmentActivity)?.let { activity ->
            activity.navigate(R.id.commerceContainerId, true, fragmentRouter.startProductVisibilityFragment(id))
        }
    }

    /**
     * Opens InventoryActivity with fade-in and fade-out animations, whereas
     * startProductDescriptionActivity uses transitionDeeper's default animations.
     */
    fun startInventoryActivity(collectionId: InventoryAction) {
        val intent = InventoryActivity.getIntent(activity, collectionId)
        activity.transitionDeeper(intent, inAnim = R.anim.fade_in, outAnim = R.anim.fade_out)
    }

    fun startProductDescriptionActivity(productId: ProductId) {
        val intent = ProductDescriptionActivity.createIntent(activity, productId)
        activity.transitionDeeper(intent)
    }

    companion object {
        private val LOG = Logger(Router::class.java)

        /**
         * Fragments that call showImagePicker must check for this code in onActivityResult to
         * recognise the picker's result.
         */
        const val REQUEST_CODE_IMAGE_PICKER = 101
    }
}
