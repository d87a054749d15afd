/*
 * Hosts the create/edit discount screen: a details fragment fills the container, and product
 * search, category search and shipping carrier sub-screens are added over it when the presenters'
 * bus events arrive through the @Subscribe methods. Three boolean flags record which sub-screen is
 * open, and handleBack uses them to close one layer per back press. isShowingSubScreen is combined
 * with the mutation bridge's isMutated stream to pick the toolbar navigation icon. An inline
 * toolbar search field forwards its text to the product search fragment. Rx subscriptions are made
 * in onStart and disposed in onStop.
 */
package com.lorroza.android.commerce.ui.activity.discount

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.jakewharton.rxbinding2.widget.RxTextView
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.business.discount.DiscountMutationBridge
import com.lorroza.android.commerce.common.ui.BusActivity
import com.lorroza.android.commerce.common.util.KeyboardUtils
import com.lorroza.android.commerce.common.util.navigation.Router
import com.lorroza.android.commerce.databinding.ActivityDiscountDetailsBinding
import com.lorroza.android.commerce.internal.PreferenceAccessor
import com.lorroza.android.commerce.otto.events.DismissProgressEvent
import com.lorroza.android.commerce.otto.events.ShowProgressEvent
import com.lorroza.android.commerce.ui.fragment.discount.DiscountDetailsFragment
import com.lorroza.android.commerce.ui.fragment.discount.DiscountProductSearchFragment
import com.lorroza.android.commerce.ui.fragment.discount.DiscountShippingFragment
import com.lorroza.android.commerce.ui.fragment.inventory.ProductCategorySearchFragment
import com.lorroza.android.commerce.ui.presenter.discount.DiscountDetailsPresenter
import com.lorroza.android.commerce.ui.presenter.discount.DiscountProductSearchPresenter
import com.lorroza.android.commerce.ui.presenter.discount.DiscountShippingPresenter
import com.lorroza.android.commerce.ui.presenter.inventory.ProductCategorySearchPresenter
import com.lorroza.android.commerce.ui.util.getDiscardChangesDialog
import com.lorroza.android.commerce.ui.util.ToastUtils
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider
import com.lorroza.android.core.extensions.disposeSafely
import com.lorroza.android.core.util.TransitionUtils
import com.lorroza.android.core.util.VisualUtils
import com.squareup.otto.Subscribe
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject

@AndroidEntryPoint(BusActivity::class)
class DiscountDetailsActivity : Hilt_DiscountDetailsActivity() {

    /**
     * Inflated on first access, which is the setContentView call in onCreate.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityDiscountDetailsBinding.inflate(layoutInflater)
    }

    /**
     * Each sub-screen reference stays set after its fragment is removed; after recreation each is
     * re-read from the FragmentManager by tag.
     */
    private var discountDetailsFragment: DiscountDetailsFragment? = null
    private var discountShippingFragment: DiscountShippingFragment? = null
    private var discountProductSearchFragment: DiscountProductSearchFragment? = null
    private var productCategorySearchFragment: ProductCategorySearchFragment? = null
    /**
     * Null means a new discount; it selects the toolbar title and is passed to every fragment
     * factory.
     */
    private var discountId: String? = null
    private var isNonCommerceTabEntry: Boolean = false
    /**
     * These three flags are checked in a fixed order by handleBack and must be kept in step with
     * the fragment transactions in the show and hide methods.
     */
    private var shippingCarrierListShowing: Boolean = false
    private var productSearchShowing: Boolean = false
    private var categorySearchShowing: Boolean = false
    /**
     * Starts at false so that combineLatest can emit as soon as isMutated produces its first
     * value.
     */
    private val isShowingSubScreen: Subject<Boolean> = BehaviorSubject.createDefault(false)
    /**
     * Replaced after every dispose because a disposed CompositeDisposable immediately disposes
     * anything added to it later.
     */
    private var disposables = CompositeDisposable()

    @Inject
    lateinit var mutationBridge: DiscountMutationBridge
    @Inject
    lateinit var preferenceAccessor: PreferenceAccessor
    @Inject
    lateinit var commerceRouter: Router
    @Inject
    lateinit var schedulerProvider: SchedulerProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        discountId = intent.getStringExtra(EXTRA_DISCOUNT_ID)
        isNonCommerceTabEntry =
            intent.getBooleanExtra(EXTRA_DISCOUNT_NON_COMMERCE_ENTRY, false)

        setupToolbar()

        // On a fresh launch the details fragment is added; after recreation the FragmentManager
        // restores the fragments itself, so adding again would stack a duplicate, and the
        // references are looked up by tag instead.
        if (savedInstanceState == null) {
            discountDetailsFragment = DiscountDetailsFragment.create(discountId)
            supportFragmentManager.beginTransaction()
                .add(R.id.container, discountDetailsFragment!!, DiscountDetailsFragment.TAG)
                .commit()
        } else {
            discountDetailsFragment =
                supportFragmentManager.findFragmentByTag(DiscountDetailsFragment.TAG) as DiscountDetailsFragment?
            discountProductSearchFragment =
                supportFragmentManager.findFragmentByTag(DiscountProductSearchFragment.TAG) as DiscountProductSearchFragment?
            productCategorySearchFragment =
                supportFragmentManager.findFragmentByTag(ProductCategorySearchFragment.TAG) as ProductCategorySearchFragment?
            discountShippingFragment =
                supportFragmentManager.findFragmentByTag(DiscountShippingFragment.TAG) as DiscountShippingFragment?
            productSearchShowing = discountProductSearchFragment != null
            categorySearchShowing = productCategorySearchFragment != null
            shippingCarrierListShowing = discountShippingFragment != null
            isShowingSubScreen.onNext(productSearchShowing || categorySearchShowing || shippingCarrierListShowing)
        }

        // Clearing the text fires a change event, which makes searchTextChanged hide this clear
        // button while the text watcher is subscribed.
        binding.searchClear.setOnClickListener { binding.actionbarSearch.setText("") }
    }

    override fun onStart() {
        super.onStart()
        // Subscriptions are rebuilt on every start because onStop disposes them.
        subscribeForHomeIconUpdates()
        // The text watcher from expandSearch was disposed in onStop, so it is restored only if the
        // search field is still open.
        if (binding.searchContainer.visibility == View.VISIBLE) {
            disposables.add(RxTextView.textChangeEvents(binding.actionbarSearch)
                .subscribe {
                    searchTextChanged(it.text().toString())
                })
        }
    }

    private fun homeIconForState(isMutated: Boolean, isShowingSubScreen: Boolean): Int {
        // Example: mutated with no sub-screen gives the close icon; mutated while a sub-screen is
        // open, or not mutated at all, gives the back arrow.
        return if (isMutated && !isShowingSubScreen) R.drawable.ic_close else R.drawable.ic_arrow_back
    }

    override fun onStop() {
        super.onStop()
        disposables.disposeSafely()
        disposables = CompositeDisposable()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar home button shares the hardware back path, so both go through
            // handleBack.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            R.id.opt_search_products -> {
                expandSearch()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Does not call super; handleBack decides whether to close a layer, ask about discarding, or
     * finish.
     */
    override fun onBackPressed() {
        handleBack()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        // The search field stays hidden until the search menu item calls expandSearch.
        binding.searchContainer.visibility = View.GONE
        binding.searchIcon.visibility = View.GONE

        resetToolbarTitle()
        binding.actionbarTitle.visibility = View.VISIBLE
    }

    private fun resetToolbarTitle() {
        // Example: an intent with no discount ID shows new_discount; any ID shows edit_discount.
        val title = if (discountId == null) R.string.new_discount else R.string.edit_discount
        binding.actionbarTitle.setText(title)
    }


    /**
     * Subscribe to mutationBridge and updated home as X/arrow based on edit state
     */
    private fun subscribeForHomeIconUpdates() {
        // combineLatest only emits once both sources have emitted; the subject's default covers
        // one side. The icon is computed off the main thread and applied on the main scheduler.
        val disposable =
            Observables.combineLatest(mutationBridge.isMutated, isShowingSubScreen) { mutated, showingSubScreen ->
                homeIconForState(mutated, showingSubScreen)
            }
                .subscribeOn(schedulerProvider.io)
                .observeOn(schedulerProvider.main)
                .subscribe(
                    { binding.toolbar.setNavigationIcon(it) }
                )
        disposables.add(disposable)
    }

    /**
     * Handles back navigation for:
     * 1. Edit discard confirmation if screen has been mutated
     * 2. Product selection search screen
     * 3. Category search screen
     * 4. Shipping carrier screen
     */
    private fun handleBack() {
        // Each press undoes one layer. Example: with product search open and its search field
        // expanded, the first press collapses the field and re-enables the product search menu,
        // and the second removes the product search fragment.
        KeyboardUtils.hideKeyboard(this)
        if (binding.searchContainer.visibility == View.VISIBLE) {
            collapseSearch()
            enableProductSearchMenu()
        } else if (productSearchShowing) {
            hideProductSearch()
        } else if (categorySearchShowing) {
            hideCategorySearch()
        } else if (shippingCarrierListShowing) {
            hideShippingCarrierList()
        } else if (discountDetailsFragment!!.hasBeenEdited()) {
            showDiscardChangesDialog()
        } else {
            finish()
        }
    }

    /**
     * Shows a confirmation dialog asking user if they wish to discard the changes on pressing back
     */
    private fun showDiscardChangesDialog() {
        // The positive button finishes through the overridden finish, so the exit transition still
        // plays.
        val dialog = getDiscardChangesDialog(this) { _, _ ->
            KeyboardUtils.hideKeyboard(this)
            finish()
        }
        dialog.show()
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish, so every exit gets the outgoing transition, including the bus
        // handlers and the discard dialog.
        TransitionUtils.transitionOut(this)
    }

    @Subscribe
    fun on(event: DiscountProductSearchPresenter.ProductSearchSelectedEvent) {
        // The product goes to the details fragment first, then the search menu is disabled while
        // the fragment reference is still valid, the fragment is removed, and the search field is
        // closed.
        discountDetailsFragment?.onProductSelected(event.discountProductViewModel)
        disableProductSearchMenu()
        hideProductSearch()
        collapseSearch()
    }

    @Subscribe
    fun on(event: DiscountDetailsPresenter.ProductSelectionClickedEvent) {
        showProductSearch(event.currentProductId)
    }

    @Subscribe
    fun on(event: DiscountDetailsPresenter.CategorySelectionClickedEvent) {
        showCategorySearch(event.selectedCategories)
    }

    @Subscribe
    fun on(event: DiscountDetailsPresenter.ShippingCarrierSelectionClickedEvent) {
        showShippingCarrierList(event.shippingOptionId, event.selectedService)
    }

    @Subscribe
    fun on(event: ProductCategorySearchPresenter.CategoriesUpdatedEvent) {
        // Updates the details fragment without closing the category screen; that closes only on
        // back.
        discountDetailsFragment?.onCategoriesSelected(event.categories)
    }

    @Subscribe
    fun on(event: DiscountShippingPresenter.ShippingViewModelConfirmedEvent) {
        // The confirmed option is handed to the details fragment before the carrier list is
        // removed.
        discountDetailsFragment?.onFreeShippingOptionSelected(
            event.shippingId,
            event.shippingName,
            event.serviceType,
            event.selectedService
        )
        hideShippingCarrierList()
    }

    @Subscribe
    fun on(event: DiscountDetailsPresenter.DiscountCreatedEvent) {
        ToastUtils.show(this, R.string.discount_created_successfully)
        finish()
    }

    @Subscribe
    fun on(event: DiscountDetailsPresenter.DiscountUpdatedEvent) {
        ToastUtils.show(this, R.string.discount_updated_successfully)
        finish()
    }

    @Subscribe
    fun on(event: ShowProgressEvent) {
        // Shows a half-transparent overlay over the container; DismissProgressEvent fades it out.
        binding.progressContainer.setBackground(ContextCompat.getColor(this, R.color.lightest_gray_100))
        binding.progressContainer.setBackgroundAlpha(0.5f)
        binding.progressContainer.fadeIn()
    }

    @Subscribe
    fun on(event: DismissProgressEvent) {
        binding.progressContainer.fadeOut()
    }

    @Subscribe
    fun on(event: DiscountDetailsPresenter.DiscountDeletedEvent) {
        ToastUtils.show(this, R.string.discount_deleted)
        finish()
    }

    private fun showProductSearch(currentProductId: String?) {
        // A new fragment is created for each opening, carrying the current product ID and discount
        // ID.
        discountProductSearchFragment = DiscountProductSearchFragment.create(currentProductId, discountId)
        showFragment(R.string.single_product, DiscountProductSearchFragment.TAG, discountProductSearchFragment!!)
        isShowingSubScreen.onNext(true)
        productSearchShowing = true
    }

    private fun hideProductSearch() {
        // The reference is kept after removal so disableProductSearchMenu and searchTextChanged
        // can still reach it.
        hideFragment(discountProductSearchFragment!!)
        isShowingSubScreen.onNext(false)
        productSearchShowing = false
        VisualUtils.hideKeyboard(binding.actionbarSearch, this)
    }

    private fun showCategorySearch(categories: List<String>) {
        productCategorySearchFragment = ProductCategorySearchFragment.create(categories, discountId)
        showFragment(R.string.products_by_categories, ProductCategorySearchFragment.TAG, productCategorySearchFragment!!)
        isShowingSubScreen.onNext(true)
        categorySearchShowing = true
    }

    private fun hideCategorySearch() {
        hideFragment(productCategorySearchFragment!!)
        isShowingSubScreen.onNext(false)
        categorySearchShowing = false
        VisualUtils.hideKeyboard(binding.actionbarSearch, this)
    }

    private fun showShippingCarrierList(shippingOptionId: String, selectedService: String?) {
        // The carrier fragment is created once and reused; its selection is refreshed before each
        // add.
        if (discountShippingFragment == null) {
            discountShippingFragment = DiscountShippingFragment.create(discountId)
        }
        discountShippingFragment!!.setSelectedShippingOptionId(
            shippingOptionId,
            selectedService
        )
        showFragment(R.string.shipping_carrier_title, DiscountShippingFragment.TAG, discountShippingFragment!!)
        isShowingSubScreen.onNext(true)
        shippingCarrierListShowing = true
    }

    private fun hideShippingCarrierList() {
        hideFragment(discountShippingFragment!!)
        isShowingSubScreen.onNext(false)
        shippingCarrierListShowing = false
    }

    /**
     * Uses add rather than replace, so the details fragment stays in the container under the
     * sub-screen. Its menu is turned off so only the sub-screen's items show. The arrow is set
     * directly, matching what the combined stream yields once the subject emits true.
     */
    private fun showFragment(toolbarTitleRes: Int, fragmentTag: String, fragment: Fragment) {
        binding.actionbarTitle.setText(toolbarTitleRes)
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
            .add(R.id.container, fragment, fragmentTag)
            .commit()
        disableDiscountDetailsMenu()
    }

    private fun hideFragment(fragment: Fragment) {
        // Restores the new or edit title chosen from discountId.
        resetToolbarTitle()
        val transaction = supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
        transaction.remove(fragment).commit()
        // Returns the options menu to the details fragment now that it is on top again.
        enableDiscountDetailsMenu()
    }

    private fun enableDiscountDetailsMenu() {
        // setHasOptionsMenu only takes effect after invalidateOptionsMenu rebuilds the menu.
        discountDetailsFragment!!.setHasOptionsMenu(true)
        invalidateOptionsMenu()
    }

    private fun disableDiscountDetailsMenu() {
        discountDetailsFragment!!.setHasOptionsMenu(false)
        invalidateOptionsMenu()
    }

    private fun enableProductSearchMenu() {
        // Used when the search field collapses on back, so the product search screen's search item
        // returns.
        discountProductSearchFragment!!.setHasOptionsMenu(true)
        invalidateOptionsMenu()
    }

    private fun disableProductSearchMenu() {
        // Hides the search item while the inline search field is open or after a product has been
        // picked.
        discountProductSearchFragment!!.setHasOptionsMenu(false)
        invalidateOptionsMenu()
    }

    private fun expandSearch() {
        // The field becomes visible, and the title is hidden in its place.
        binding.searchContainer.visibility = View.VISIBLE
        binding.searchContainer.animate().alpha(1f)
        if (!TextUtils.isEmpty(binding.actionbarSearch.text)) {
            binding.searchClear.visibility = View.VISIBLE
        }
        binding.actionbarTitle.visibility = View.GONE

        disableProductSearchMenu()
        binding.searchClear.visibility = View.GONE
        // The text watcher stays until onStop or activity teardown; onStart re-adds it if the
        // field is still visible.
        disposables.add(RxTextView.textChangeEvents(binding.actionbarSearch)
            .subscribe {
                searchTextChanged(it.text().toString())
            })
        binding.actionbarSearch.hint = getString(R.string.search_products)

        binding.actionbarSearch.requestFocus()
        // The keyboard is requested KEYBOARD_DELAY milliseconds after focus.
        VisualUtils.requestKeyboardDelayed(binding.actionbarSearch, this, KEYBOARD_DELAY)
    }

    private fun searchTextChanged(newText: String) {
        // Example: "" hides the clear button and a non-empty query shows it; the fragment gets
        // each query while it exists.
        binding.searchClear.visibility = if (TextUtils.isEmpty(newText)) View.GONE else View.VISIBLE
        discountProductSearchFragment?.onQueryChanged(newText)
    }

    private fun collapseSearch() {
        binding.searchContainer.visibility = View.GONE
        // Clearing the text emits a change, so the product search fragment receives an empty query
        // while the watcher is subscribed.
        binding.actionbarSearch.setText("")
        binding.actionbarTitle.visibility = View.VISIBLE
        VisualUtils.hideKeyboard(binding.actionbarSearch, this)
    }

    companion object {

        /**
         * Extra keys shared by createIntent and onCreate.
         */
        private const val EXTRA_DISCOUNT_ID = "discountId"
        private const val EXTRA_DISCOUNT_NON_COMMERCE_ENTRY = "discountNonCommerceEntry"

        /**
         * A null discountId opens the screen in create mode.
         */
        fun createIntent(context: Context, discountId: String?, isNonCommerceTabEntry: Boolean = false): Intent {
            val intent = Intent(context, DiscountDetailsActivity::class.java)
            intent.putExtra(EXTRA_DISCOUNT_ID, discountId)
            intent.putExtra(EXTRA_DISCOUNT_NON_COMMERCE_ENTRY, isNonCommerceTabEntry)
            return intent
        }

        /**
         * Delay in milliseconds before the keyboard is shown for the search field
         */
        const val KEYBOARD_DELAY = 100
    }
}
