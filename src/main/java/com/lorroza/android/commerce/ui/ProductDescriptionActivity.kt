/*
 * Hosts a screen for editing a product's description in a React Native rich text editor. The
 * product id travels in as a string extra built by createIntent, and onCreate reads it back and
 * passes it to the view model's start. The activity subscribes to the view model's streams for
 * initial text, alerts, toolbar state and loading, and renders each one. Menu presses and back
 * presses go to the view model, which also receives the editor's callbacks.
 */
package com.lorroza.android.commerce.ui

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.ui.view.RichTextEditorView
import com.lorroza.android.commerce.util.KeyboardUtils
import com.lorroza.android.inventory.util.VisualUtils
import com.lorroza.android.commerce.util.renderState
import com.lorroza.android.commerce.viewmodel.ProductDescriptionViewModel
import com.lorroza.android.dialog.extensions.renderAlert
import com.lorroza.android.products.model.ProductId
import com.lorroza.reactnative.toolkit.ReactViewRegistry
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The annotation names BaseReactActivity as the superclass, and the reactInstanceManager read in
 * initRte is inherited from that base.
 */
@AndroidEntryPoint(BaseReactActivity::class)
class ProductDescriptionActivity : Hilt_ProductDescriptionActivity() {
    /**
     * Hilt fills this during super.onCreate, so it cannot be read before that call.
     */
    @Inject
    lateinit var reactViewRegistry: ReactViewRegistry
    private val viewModel: ProductDescriptionViewModel by viewModels()

    companion object {
        private const val KEY_EXTRA_PRODUCT_ID = "key_productId"

        fun createIntent(context: Context, id: ProductId): Intent {
            val intent = Intent(context, ProductDescriptionActivity::class.java)
            // The raw string value is stored, so getProductId must read it back with
            // getStringExtra; an extra of any other type would read as null.
            intent.putExtra(KEY_EXTRA_PRODUCT_ID, id.value)
            return intent
        }
    }

    /** ****************************************************************************************** */
    /*  Lifecycle Methods                                                                          */
    /*  ******************************************************************************************  */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_product_description)

        // The listener returns whatever Boolean the view model gives for the pressed item id.
        findViewById<Toolbar>(R.id.toolbar).setOnMenuItemClickListener { menuItem ->
            viewModel.onMenuItemPressed(menuItem.itemId)
        }

        // All observers are registered inside the block, and start runs only afterwards in also,
        // with the product id string.
        bind(viewModel) {
            // Each emission builds a new editor view and adds it to reactContainer.
            register(initialDataObservable) { description ->
                initRte(description)
            }
            register(alertObservable) { alert ->
                renderAlert(alert)
            }
            register(toolbarStateObservable) { toolbarState ->
                val toolbar = findViewById<Toolbar>(R.id.toolbar)
                toolbar.renderState(toolbarState)
            }
            register(loadingObservable) { isLoading ->
                findViewById<FrameLayout>(R.id.loadingView).let { loadingView ->
                    loadingView.visibility = if (isLoading) View.VISIBLE else View.GONE
                }
            }
        }.also {
            // Throws IllegalStateException when the intent or its product id extra is missing.
            val productId = intent.getProductId()
            it.start(productId.value)
        }
    }

    override fun finish() {
        // The keyboard is hidden first, while the window is still attached.
        KeyboardUtils.hideKeyboard(this)
        super.finish()
    }

    /**
     * super is not called, so the default back action does not run and closing the screen is left
     * to the view model.
     */
    override fun onBackPressed() {
        viewModel.onBackPressed()
    }

    /*  ******************************************************************************************  */
    /* Other Methods                                                                               */
    /*  ******************************************************************************************  */
    fun initRte(description: String) {
        RichTextEditorView(this).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            // The view model is passed as the editor's callback, so editor events reach it
            // directly.
            initialize(
                reactViewRegistry = reactViewRegistry,
                reactInstanceManager = this@ProductDescriptionActivity.reactInstanceManager,
                callback = viewModel,
                initialValue = description,
                placeholder = getString(R.string.product_edit_description_placeholder),
                minHeight = calculateReactNativeViewHeight(),
            )
        }.also { richTextEditorView ->
            findViewById<FrameLayout>(R.id.reactContainer).addView(richTextEditorView)
        }
    }

    // Screen height minus the action and navigation bars, in dp.
    private fun calculateReactNativeViewHeight(): Int {
        // Uses the whole-screen height from system resources, not the window's own size.
        val displayHeightPx = Resources.getSystem().displayMetrics.heightPixels
        val deviceTotalHeight =
            displayHeightPx - VisualUtils.getActionbarHeight(this) - VisualUtils.getNavigationBarHeight(this)
        // Dividing by densityDpi/160 turns px into dp: for a 2400 px screen with a 168 px action
        // bar and a 126 px navigation bar, 2106 px at 420 dpi gives 2106 / 2.625 = 802 dp.
        return (deviceTotalHeight / (resources.displayMetrics.densityDpi / 160f)).toInt()
    }

    private fun Intent?.getProductId(): ProductId {
        // The return inside let exits getProductId, so the throw is reached only when the intent
        // or the extra is null.
        this?.getStringExtra(KEY_EXTRA_PRODUCT_ID)?.let { return ProductId(it) }

        throw IllegalStateException(
            "A Product ID is required to initialize this screen."
        )
    }
}
