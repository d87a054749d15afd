/*
 * Builds Material alert dialogs for choosing a discount's promotion type, criteria and trigger,
 * and for confirming deletion. Each choice goes back through the DiscountDialogClickListener given
 * at construction. Option lists are made by formatting enum values, or the supplied criteria, with
 * DiscountFormatUtils and the StringResolver. A tapped index is mapped back to the value at the
 * same position in that same ordering. The criteria dialog is built by one of two builders, and
 * one of them drops CATEGORY and shifts the checked index to match.
 */
package com.lorroza.android.commerce.ui.dialog.discount

import android.app.Activity
import android.view.LayoutInflater
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.common.resources.StringResolver
import com.lorroza.android.commerce.model.discount.DiscountCriteriaType
import com.lorroza.android.commerce.model.discount.DiscountPromotionType
import com.lorroza.android.commerce.model.discount.DiscountTriggerType
import com.lorroza.android.commerce.ui.util.DiscountFormatUtils

/**
 * Handler class to take care of launching the different types of dialogs needed by a Discount fragment.
 */
class DiscountDialogHandler(
    private val discountDialogClickListener: DiscountDialogClickListener,
    private val activity: Activity,
    private val stringResolver: StringResolver
) {

    /**
     * Each callback gets the enum value whose label was tapped, not the raw list index, so
     * implementers never need to know the list order.
     */
    interface DiscountDialogClickListener {
        fun onPromotionTypeSelected(promotionType: DiscountPromotionType)
        fun onCriteriaSelected(criteriaType: DiscountCriteriaType)
        fun onTriggerSelected(triggerType: DiscountTriggerType)
        fun onDeletionConfirmed()
    }

    /**
     * Shows a dialog that allows to choose the type of Promotion for a Discount.
     */
    fun showPromotionSelectionDialog(currentPromotionType: DiscountPromotionType) {
        // Labels follow values() order, so a row's index equals the enum's ordinal; the click
        // handler below relies on this when it indexes values() again.
        val promotionTypes = DiscountPromotionType.values().map {
            DiscountFormatUtils.formatPromotionType(it, stringResolver)
        }

        // setItems shows a plain list with no checked row, and tapping an item closes the dialog
        // by itself, so no explicit dismiss is needed here.
        MaterialAlertDialogBuilder(activity)
            .setTitle(R.string.add_discount_type)
            .setItems(promotionTypes.toTypedArray()) { dialog, index ->
                discountDialogClickListener.onPromotionTypeSelected(DiscountPromotionType.values()[index])
            }
            .show()
    }

    /**
     * Shows a dialog that allows the user to select the criteria for a Discount.
     */
    fun showCriteriaSelectionDialog(
        supportedCriteria: List<DiscountCriteriaType>,
        currentCriteria: DiscountCriteriaType,
        isProductCategoryDisabled: Boolean
    ) {
        // indexOf returns -1 when currentCriteria is not in supportedCriteria, and a checked index
        // of -1 leaves every row unchecked.
        val currentIndex = supportedCriteria.indexOf(currentCriteria)
        val criteriaFormatted = supportedCriteria.map {
            DiscountFormatUtils.formatDiscountCriteria(it, stringResolver)
        }

        // Both builders are created before the choice is made, so the custom layout is inflated
        // even when the plain dialog is the one shown.
        val criteriaDialogBuilder = criteriaDialogBuilder(criteriaFormatted, currentIndex, supportedCriteria)
        val disabledCategoryCriteriaDialogBuilder =
            disabledProductCategoryCriteriaDialogBuilder(criteriaFormatted, currentIndex, supportedCriteria)

        // The filtered dialog is used only when categories are disabled and PRODUCT is supported;
        // in every other case CATEGORY stays in the list as it was supplied.
        if (isProductCategoryDisabled && supportedCriteria.contains(DiscountCriteriaType.PRODUCT)) {
            disabledCategoryCriteriaDialogBuilder.show()
        } else {
            criteriaDialogBuilder.show()
        }
    }

    /**
     * Handles the criteria selection of a simple single choice Dialog.
     */
    private fun criteriaDialogBuilder(
        criteriaFormatted: List<String>,
        currentIndex: Int,
        supportedCriteria: List<DiscountCriteriaType>
    ) = MaterialAlertDialogBuilder(activity, R.style.DiscountAppliesDialog)
        .setTitle(R.string.discount_details_criteria_title)
        .setSingleChoiceItems(criteriaFormatted.toTypedArray(), currentIndex) { dialog, which ->
            discountDialogClickListener.onCriteriaSelected(supportedCriteria[which])
            // Single-choice clicks do not close the dialog on their own, so it is dismissed right
            // after the listener is told.
            dialog.dismiss()
        }

    /**
     * Handles the criteria selection of a single choice Dialog when product categories are disabled.
     * It will filter out the category related choice from the options available.
     */
    private fun disabledProductCategoryCriteriaDialogBuilder(
        criteriaFormatted: List<String>,
        currentIndex: Int,
        supportedCriteria: List<DiscountCriteriaType>
    ): MaterialAlertDialogBuilder {
        // Inflated with no parent and passed to setView, so this view appears in the dialog
        // together with the filtered list.
        val customView =
            LayoutInflater.from(activity).inflate(R.layout.layout_disabled_category_discount_criteria, null)

        // Remove Category option based on its current position.
        var criteria = criteriaFormatted
        var criteriaTypes = supportedCriteria
        var checkedIndex = currentIndex
        // Example: supported [PRODUCT, CATEGORY, X] with current X gives categoryIndex 1, list
        // [PRODUCT, X] and checkedIndex 2-1=1; if CATEGORY was current, checkedIndex becomes -1
        // and nothing is checked.
        val categoryIndex = supportedCriteria.indexOf(DiscountCriteriaType.CATEGORY)
        if (categoryIndex != -1) {
            criteria = criteriaFormatted.toMutableList()
            criteria.removeAt(categoryIndex)
            // Types are filtered by the same index as the labels so the two lists stay aligned;
            // the click handler indexes criteriaTypes, not supportedCriteria.
            criteriaTypes = supportedCriteria.filterIndexed { i, _ -> i != categoryIndex }
            checkedIndex = when {
                currentIndex == categoryIndex -> -1
                currentIndex > categoryIndex -> currentIndex - 1
                else -> currentIndex
            }
        }

        return MaterialAlertDialogBuilder(activity, R.style.DiscountAppliesDialog)
            .setView(customView)
            .setTitle(R.string.discount_details_criteria_title)
            .setSingleChoiceItems(criteria.toTypedArray(), checkedIndex) { dialog, which ->
                discountDialogClickListener.onCriteriaSelected(criteriaTypes[which])
                dialog.dismiss()
            }
    }

    /**
     * Shows a dialog that allows the user to select the trigger for a Discount.
     */
    fun showTriggerSelectionDialog(currentTriggerType: DiscountTriggerType) {
        val triggerTypes = DiscountTriggerType.values().map {
            DiscountFormatUtils.formatDiscountTrigger(it, stringResolver)
        }
        // Found in the same values() order as the labels, so it checks the row of the current
        // trigger.
        val index = DiscountTriggerType.values().indexOf(currentTriggerType)
        MaterialAlertDialogBuilder(activity, R.style.DiscountAppliesDialog)
            .setTitle(R.string.discount_details_trigger_title)
            .setSingleChoiceItems(triggerTypes.toTypedArray(), index) { dialog, which ->
                discountDialogClickListener.onTriggerSelected(DiscountTriggerType.values()[which])
                // Closed by hand because single-choice taps leave the dialog open.
                dialog.dismiss()
            }
            .show()
    }

    /**
     * Shows a dialog to confirm the deletion of a Discount.
     */
    fun showDeleteConfirmationDialog() {
        // Only the positive button notifies the listener; the negative button's handler is empty,
        // and either button closes the dialog.
        MaterialAlertDialogBuilder(activity)
            .setTitle(R.string.discount_details_delete_title)
            .setMessage(R.string.discount_details_delete_message)
            .setPositiveButton(R.string.discount_details_delete_positive) { dialog, i ->
                discountDialogClickListener.onDeletionConfirmed()
            }
            .setNegativeButton(R.string.discount_details_delete_negative) { dialog, i ->
            }.show()
    }
}
