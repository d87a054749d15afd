/*
 * Runs the variant editing screen as the View side of a presenter contract. It reads the variant
 * and its owning product from the launch intent. It forwards lifecycle, back, menu and
 * child-fragment edit events to the injected presenter. The presenter in turn drives what is
 * shown: the up icon, the save item, sub-screen fragments, dialogs, the loading view and toasts.
 * Sub-screens are stacked as back-stack fragments, and dialogs are found again by tag to dismiss
 * them. The result goes back as two serializable extras that callers read with the parse helpers.
 */
package com.lorroza.android.inventory.legacy.product.details.variant

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.annotation.AnimRes
import androidx.annotation.StringRes
import androidx.annotation.VisibleForTesting
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.lorroza.android.commerce.common.extensions.kotlin.reflect.name
import com.lorroza.android.commerce.common.util.KeyboardUtils
import com.lorroza.android.core.util.TransitionUtils
import com.lorroza.android.inventory.R
import com.lorroza.android.inventory.databinding.ActivityVariantDetailsBinding
import com.lorroza.android.inventory.legacy.product.common.ui.dialog.ProductDetailsDiscardChangesConfirmationFragment
import com.lorroza.android.inventory.legacy.product.common.ui.dialog.ProductDetailsSaveErrorFragment
import com.lorroza.android.inventory.legacy.product.details.variant.state.VariantDetailsSaveInvalidityReason
import com.lorroza.android.inventory.legacy.product.details.variant.state.VariantDetailsSubScreen
import com.lorroza.android.inventory.legacy.product.details.variant.subscreen.root.VariantDetailsRootFragment
import com.lorroza.android.inventory.legacy.product.details.variant.subscreen.root.VariantDetailsUpActionViewState
import com.lorroza.android.inventory.util.ToastUtils
import com.lorroza.android.money.Money
import com.lorroza.android.products.model.ProductStock
import com.lorroza.android.products.model.ProductVariant
import com.lorroza.android.products.model.ProductWithVariants
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.properties.Delegates

@AndroidEntryPoint(AppCompatActivity::class)
class VariantDetailsActivity : Hilt_VariantDetailsActivity(), VariantDetailsContract.View,
    VariantDetailsRootFragment.RootFragmentCallback,
    ProductDetailsDiscardChangesConfirmationFragment.ProductDetailsDiscardChangesConfirmationFragmentCallback,
    ProductDetailsSaveErrorFragment.ProductDetailsSaveErrorFragmentCallback {

    companion object {
        /**
         * These keys pair createIntent with requireArgument, and closeWithResult with the parse
         * helpers. Renaming a key on one side alone breaks that pair at runtime.
         */
        private const val ARG_VARIANT = "VariantDetailsActivity_variant"
        private const val ARG_OWNING_PRODUCT = "VariantDetailsActivity_owning_product"
        private const val RESULT_ORIGINAL_VARIANT = "VariantDetailsActivity_original_variant"
        private const val RESULT_UPDATED_VARIANT = "VariantDetailsActivity_updated_variant"

        @JvmStatic
        fun createIntent(
            context: Context,
            variant: ProductVariant,
            owningProduct: ProductWithVariants
        ): Intent = Intent(context, VariantDetailsActivity::class.java)
            .putExtra(ARG_VARIANT, variant)
            .putExtra(ARG_OWNING_PRODUCT, owningProduct)

        /**
         * Throws IllegalArgumentException, never returns null, when the intent is null, lacks the
         * extra, or holds another type. Callers should pass only data produced by closeWithResult.
         */
        @JvmStatic
        fun parseOriginalVariantResult(intent: Intent?): ProductVariant = intent?.getSerializableExtra(RESULT_ORIGINAL_VARIANT) as? ProductVariant
            ?: throw IllegalArgumentException("Given data intent does not contain variant extra. Is it the result of ${VariantDetailsActivity::class.name}?")

        @JvmStatic
        fun parseUpdatedVariantResult(intent: Intent?): ProductVariant = intent?.getSerializableExtra(RESULT_UPDATED_VARIANT) as? ProductVariant
            ?: throw IllegalArgumentException("Given data intent does not contain variant extra. Is it the result of ${VariantDetailsActivity::class.name}?")
    }

    /**
     * Hilt injects this during super.onCreate, so it is set before onStart calls
     * presenter.start().
     */
    @Inject
    override lateinit var presenter: VariantDetailsContract.Presenter

    /**
     * Unsynchronized lazy is enough because only main-thread lifecycle code touches it; the first
     * access in onCreate inflates the layout.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityVariantDetailsBinding.inflate(layoutInflater) }

    /**
     * Read from the intent on first access, so an activity started without createIntent fails here
     * with IllegalArgumentException, not at launch.
     */
    val variant: ProductVariant by lazy { requireArgument<ProductVariant>(ARG_VARIANT) }
    val owningProduct: ProductWithVariants by lazy { requireArgument<ProductWithVariants>(ARG_OWNING_PRODUCT) }

    /**
     * The callback runs only on a real change. Because the initial value is DONE, the arrow icon
     * is not applied until the state has first moved to DISCARD_CHANGES.
     */
    override var upActionState: VariantDetailsUpActionViewState by Delegates.observable(VariantDetailsUpActionViewState.DONE) { _, old, new ->
        if (old != new) updateUpActionState(new)
    }
    /**
     * invalidateOptionsMenu makes onCreateOptionsMenu run again, which copies this flag and
     * isSaveEnabled onto the save item.
     */
    override var isSaveVisible: Boolean by Delegates.observable(false) { _, old, new ->
        if (old != new) invalidateOptionsMenu()
    }
    override var isSaveEnabled: Boolean by Delegates.observable(true) { _, old, new ->
        if (old != new) invalidateOptionsMenu()
    }

    // Reads a required intent extra of the given type, failing with a descriptive message if absent or mistyped.
    private inline fun <reified T : Any> requireArgument(key: String): T {
        // A missing extras bundle throws here, outside runCatching, so this case is not wrapped
        // with the longer message below.
        val extras = intent.extras ?: throw IllegalArgumentException("$this has no arguments")
        // Every failure inside this block, including the two explicit throws, is rethrown as one
        // IllegalArgumentException with the first error kept as its cause.
        return runCatching {
            if (!extras.containsKey(key)) {
                throw IllegalArgumentException("Bundle missing key $key")
            }
            // Because T is reified, as? checks the real runtime class and yields null on a
            // mismatch, which the elvis turns into an error.
            extras.get(key) as? T
                ?: throw IllegalArgumentException("Bundle value with key $key is not of type ${T::class}")
        }.getOrElse {
            throw IllegalArgumentException(
                "The arguments of $this are missing the expected argument with key $key. Did you create the Fragment using its static create method?",
                it
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setupToolbar()
    }

    /**
     * Tying start and stop to onStart and onStop keeps the presenter active only while the screen
     * is visible, and start can run again after each return to the foreground.
     */
    override fun onStart() {
        super.onStart()
        presenter.start()
    }

    override fun onStop() {
        super.onStop()
        presenter.stop()
    }

    /**
     * super is not called, so the system neither pops fragments nor finishes on back. What happens
     * next is left entirely to the presenter calling back into this view.
     */
    override fun onBackPressed() {
        presenter.onBackNavigationRequested()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.activity_variant_details, menu)
        // The safe call keeps inflation working if the menu resource has no save item.
        menu.findItem(R.id.option_save)?.let { save ->
            save.isVisible = isSaveVisible
            save.isEnabled = isSaveEnabled
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            // let { true } runs the presenter call and then reports the item as handled.
            android.R.id.home -> presenter.onBackNavigationRequested().let { true }
            R.id.option_save -> presenter.onSaveClicked().let { true }
            else -> super.onOptionsItemSelected(item)
        }

    private fun setupToolbar() {
        setSupportActionBar(binding.variantDetailsToolbarView)
        supportActionBar?.setTitle(R.string.product_details_variants)
    }

    /**
     * DONE maps to a back arrow and DISCARD_CHANGES to a close icon. The when covers both values
     * with no else branch.
     */
    @VisibleForTesting
    internal fun updateUpActionState(upActionState: VariantDetailsUpActionViewState) {
        val icon = when (upActionState) {
            VariantDetailsUpActionViewState.DONE -> R.drawable.ic_arrow_back
            VariantDetailsUpActionViewState.DISCARD_CHANGES -> R.drawable.ic_close
        }
        supportActionBar?.setHomeAsUpIndicator(icon)
    }

    override fun pushSubScreen(screen: VariantDetailsSubScreen) {
        when (screen) {
            is VariantDetailsSubScreen.Root -> pushRootSubScreen(screen)
        }
    }

    /**
     * The title is restored from previousScreen before the pop. popBackStack is asynchronous, so
     * the fragment leaves after this returns.
     */
    override fun popSubScreen(poppedScreen: VariantDetailsSubScreen, previousScreen: VariantDetailsSubScreen) {
        KeyboardUtils.hideKeyboard(this)
        supportActionBar?.setTitle(previousScreen.screenNameRes)
        supportFragmentManager.popBackStack()
    }

    /**
     * add, unlike replace, keeps lower sub-screens alive underneath. addToBackStack(null) gives
     * popSubScreen one entry to pop. The same pair of animations is passed again as the pop
     * animations, so a pop looks like the push.
     */
    private fun pushSubScreenFragment(
        @StringRes toolbarTitleRes: Int,
        fragment: Fragment,
        fragmentTag: String,
        entryAnimation: SubScreenEntry
    ) {
        supportActionBar?.setTitle(toolbarTitleRes)
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                entryAnimation.entryAnimation,
                entryAnimation.exitAnimation,
                entryAnimation.entryAnimation,
                entryAnimation.exitAnimation
            )
            .add(R.id.variantDetailsSubScreenContainerView, fragment, fragmentTag)
            .addToBackStack(null)
            .commit()
    }

    private fun pushRootSubScreen(screen: VariantDetailsSubScreen.Root) {
        pushSubScreenFragment(
            screen.screenNameRes,
            VariantDetailsRootFragment.create(screen.variant, screen.owningProduct),
            VariantDetailsRootFragment.TAG,
            SubScreenEntry.APPEAR
        )
    }

    /**
     * The callbacks from here to onSkuUpdated relay child-fragment edits to the presenter
     * unchanged, so the presenter holds the edited state.
     */
    override fun onRegularPriceUpdated(price: Money) {
        presenter.onRegularPriceUpdated(price)
    }

    override fun onSalePriceUpdated(salePrice: Money) {
        presenter.onSalePriceUpdated(salePrice)
    }

    override fun onSaleStatusUpdated(isOnSale: Boolean) {
        presenter.onSaleStatusUpdated(isOnSale)
    }

    override fun onValueUpdated(value: Money) {
        presenter.onValueUpdated(value)
    }

    override fun onStockUpdated(stock: ProductStock) {
        presenter.onStockUpdated(stock)
    }

    override fun onSkuUpdated(sku: String) {
        presenter.onSkuUpdated(sku)
    }

    /**
     * The dialog is added with no container and only a tag. hideDiscardChangesConfirmation uses
     * that same tag to find it again.
     */
    override fun showDiscardChangesConfirmation() {
        supportFragmentManager
            .beginTransaction()
            .add(
                ProductDetailsDiscardChangesConfirmationFragment.create(),
                ProductDetailsDiscardChangesConfirmationFragment.TAG
            )
            .commit()
    }

    /**
     * If no fragment with this tag exists, or it has another type, as? yields null and nothing is
     * dismissed.
     */
    override fun hideDiscardChangesConfirmation() {
        (supportFragmentManager
            .findFragmentByTag(ProductDetailsDiscardChangesConfirmationFragment.TAG)
            as? ProductDetailsDiscardChangesConfirmationFragment)
            ?.dismiss()
    }

    override fun onDiscardConfirmed() {
        presenter.onDiscardChangesConfirmed()
    }

    /**
     * Like the discard dialog, this is tagged so hideSaveError can find it later; hideSaveError
     * does nothing if the dialog is absent.
     */
    override fun showSaveError(errorTitle: String, errorMessage: String) {
        supportFragmentManager.beginTransaction()
            .add(ProductDetailsSaveErrorFragment.create(errorTitle, errorMessage), ProductDetailsSaveErrorFragment.TAG)
            .commit()
    }

    override fun hideSaveError() {
        (supportFragmentManager.findFragmentByTag(ProductDetailsSaveErrorFragment.TAG)
            as? ProductDetailsSaveErrorFragment)
            ?.dismiss()
    }

    override fun onSaveErrorConfirmed() {
        presenter.onSaveErrorConfirmed()
    }

    override fun onSaveInvalidityReasonAdded(reason: VariantDetailsSaveInvalidityReason) {
        presenter.onSaveInvalidityReasonAdded(reason)
    }

    override fun onSaveInvalidityReasonFixed(reason: VariantDetailsSaveInvalidityReason) {
        presenter.onSaveInvalidityReasonFixed(reason)
    }

    override fun showLoading() {
        binding.variantDetailsLoadingView.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding.variantDetailsLoadingView.visibility = View.GONE
    }

    override fun hideKeyboardInput() {
        KeyboardUtils.hideKeyboard(this)
    }

    override fun notifyWithMessage(message: String) {
        ToastUtils.show(this, message)
    }

    /**
     * Both variants are returned so the caller can tell which entry was edited. finish runs the
     * override below, which hides the keyboard and plays the exit transition.
     */
    override fun closeWithResult(originalVariant: ProductVariant, updatedVariant: ProductVariant) {
        val result = Intent()
            .putExtra(RESULT_ORIGINAL_VARIANT, originalVariant)
            .putExtra(RESULT_UPDATED_VARIANT, updatedVariant)
        setResult(RESULT_OK, result)
        finish()
    }

    /**
     * Every finish call runs this, including the one from closeWithResult. The keyboard is hidden
     * before the window goes, and the exit transition is applied after super.finish.
     */
    override fun finish() {
        KeyboardUtils.hideKeyboard(this)
        super.finish()
        TransitionUtils.transitionOut(this)
    }

    /**
     * Resource id 0 means no animation in FragmentTransaction.setCustomAnimations, so APPEAR shows
     * and removes sub-screens instantly.
     */
    private enum class SubScreenEntry(@AnimRes val entryAnimation: Int, @AnimRes val exitAnimation: Int) {
        APPEAR(0, 0)
    }
}
