/*
 * Backs a product description editor. start loads the product and keeps both the loaded
 * description and the editor's latest text, and the toolbar and the back handling depend on
 * whether the two differ. Editor changes arrive through onChange, which refreshes the toolbar, and
 * both the toolbar's navigation click and the back press go through onBackPressed, which either
 * closes the screen or raises a discard dialog. Saving needs the product from a successful load
 * and writes a copy that carries the edited text. Errors, dialogs and loading state reach the view
 * through subjects, and repository results are handled on the main scheduler.
 */
package com.lorroza.android.commerce.viewmodel

import com.lorroza.android.commerce.BaseViewModel
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.addTo
import com.lorroza.android.commerce.ui.renderables.NavigationRenderable
import com.lorroza.android.commerce.ui.renderables.ToolbarStateRenderable
import com.lorroza.android.commerce.ui.view.RichTextEditorView
import com.lorroza.android.commerce.util.ExtendedDelegates
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider
import com.lorroza.android.dialog.renderaables.AlertRenderable
import com.lorroza.android.dialog.renderaables.ButtonRenderable
import com.lorroza.android.mvvm.renderable.MenuItemRenderable
import com.lorroza.android.mvvm.renderable.TextRenderable
import com.lorroza.android.products.extensions.copyUntyped
import com.lorroza.android.products.model.Product
import com.lorroza.android.products.repo.ProductRepository
import com.lorroza.mobile.logger.Logger
import com.lorroza.mobile.logger.create
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject

/**
 * Implements RichTextEditorView.Callbacks so the editor reports each text change through onChange.
 */
class ProductDescriptionViewModel @Inject constructor(
        private val productRepository: ProductRepository,
        private val schedulerProvider: SchedulerProvider,
        loggerFactory: Logger.Factory
) : BaseViewModel(), RichTextEditorView.Callbacks {
    private val log by lazy { loggerFactory.create(this) }

    /**
     * Assigned only in the success path of the load in start; it is lateinit, so reading it
     * earlier throws, which is why onMenuItemPressed checks isInitialized.
     */
    internal lateinit var product: Product
    /**
     * Latest editor text, null until the load succeeds or the first onChange arrives; compared
     * with initialData to detect unsaved edits.
     */
    private var currentData: String? = null

    val errorObservable: Subject<Throwable> = PublishSubject.create()
    private var error: Throwable? by ExtendedDelegates.optionalSubject(errorObservable)

    val initialDataObservable: Subject<String> = BehaviorSubject.create()
    /**
     * Description as loaded, with null turned into the empty string; it stays fixed while editing
     * and is the baseline for the dirty check.
     */
    private var initialData: String? by ExtendedDelegates.optionalSubject(initialDataObservable)

    private val toolbarSubject: Subject<ToolbarStateRenderable> = BehaviorSubject.create()
    /**
     * Lazy, so the main-scheduler chain over toolbarSubject is built on first access.
     */
    val toolbarStateObservable: Observable<ToolbarStateRenderable> by lazy {
        toolbarSubject.observeOn(schedulerProvider.main)
    }

    val alertObservable: Subject<AlertRenderable> = BehaviorSubject.create()
    private var alert: AlertRenderable? by ExtendedDelegates.optionalSubject(alertObservable)

    val loadingObservable: Subject<Boolean> = BehaviorSubject.create()
    /**
     * Starts false and stays true only while a save request is running.
     */
    private var isLoading: Boolean by ExtendedDelegates.subject(loadingObservable, false)

    fun start(id: String) {
        initialize {
            productRepository.getProduct(id)
                    .doOnSuccess { product -> this.product = product }
                    .map { product -> product.description }
                    .subscribeOn(schedulerProvider.io)
                    .observeOn(schedulerProvider.main)
                    .subscribe({ data ->
                        val description = stringOrEmpty(data)
                        // Both fields get the same value, so a freshly loaded form reads as clean;
                        // a null description becomes "" on both sides.
                        initialData = description
                        currentData = description
                    }, { error ->
                        log.error(error, error.localizedMessage)
                        this.error = error
                    })
                    .addTo(this)
        }

        // If this runs before the load delivers, initialData and currentData are both null, so the
        // form is clean and the back-arrow toolbar with save hidden is emitted.
        toolbarSubject.onNext(getToolbarState(getIsFormDirty()))
    }

    override fun onChange(richText: String) {
        currentData = richText
        toolbarSubject.onNext(getToolbarState(getIsFormDirty()))
    }

    fun onBackPressed() {
        when {
            // With unsaved edits a dialog is raised instead; only its discard button closes the
            // screen, and cancel sets no handler here.
            !getIsFormDirty() -> finish()
            else -> {
                alert = AlertRenderable(
                        title = TextRenderable.StringRes(R.string.dialog_title),
                        message = TextRenderable.StringRes(R.string.dialog_message_keep_changes),
                        positiveButton = ButtonRenderable(
                                text = TextRenderable.StringRes(R.string.dialog_button_discard)
                        ).apply {
                            onPressed = { finish() }
                        },
                        negativeButton = ButtonRenderable(
                                text = TextRenderable.StringRes(R.string.dialog_button_cancel)
                        )
                )
            }
        }
    }

    fun onMenuItemPressed(itemId: Int): Boolean {
        when (itemId) {
            R.id.option_save -> {
                // product is set only by a successful load in start, so saving is skipped until that
                // load has completed.
                if (::product.isInitialized) onSaveProduct(product, currentData)
                // The save item always counts as handled, even when nothing is saved because the
                // product isn't loaded yet; any other id returns false.
                return true
            }
        }

        return false
    }

    internal fun onSaveProduct(product: Product, description: String?) {
        // doAfterTerminate resets this after either success or error.
        isLoading = true
        // The loaded product is passed unchanged next to a copy whose description is the editor
        // text.
        productRepository.updateProduct(product, product.copyUntyped(description = description))
                .subscribeOn(schedulerProvider.io)
                .observeOn(schedulerProvider.main)
                .doAfterTerminate { isLoading = false }
                .subscribe({
                    // The screen closes only after a successful update; on failure it stays open
                    // and the error is published instead.
                    route { closeScreen() }
                }, { error ->
                    log.error(error, error.localizedMessage)
                    this.error = error
                })
                .addTo(this)
    }

    // The text counts as edited when it differs from the description that was loaded
    private fun getIsFormDirty() = initialData?.length != currentData?.length || initialData != currentData

    /**
     * A dirty form shows a close icon and a visible, enabled save item, and a clean one shows a
     * back arrow with save hidden and disabled. For example, loaded "abc" edited to "abd" is
     * dirty, and editing it back to "abc" makes it clean again.
     */
    private fun getToolbarState(dismissable: Boolean): ToolbarStateRenderable {
        return when {
            dismissable -> {
                ToolbarStateRenderable(
                        navigationRenderable = NavigationRenderable(R.drawable.ic_close).apply {
                            onClick = {
                                onBackPressed()
                            }
                        },
                        menuItemRenderables = mapOf(R.id.option_save to MenuItemRenderable(
                                isVisible = true,
                                isEnabled = true
                        ))
                )
            }
            else -> {
                ToolbarStateRenderable(
                        navigationRenderable = NavigationRenderable(R.drawable.ic_arrow_left).apply {
                            onClick = {
                                onBackPressed()
                            }
                        },
                        menuItemRenderables = mapOf(R.id.option_save to MenuItemRenderable(
                                isVisible = false,
                                isEnabled = false
                        ))
                )
            }
        }
    }

    private fun finish() {
        route { closeScreen() }
    }

    /**
     * Turns a null description into "" so the editor and the dirty check always start from a
     * non-null string.
     */
    private fun stringOrEmpty(value: String?): String {
        if(value != null) {
            return value
        } else {
            return ""
        }
    }
}
