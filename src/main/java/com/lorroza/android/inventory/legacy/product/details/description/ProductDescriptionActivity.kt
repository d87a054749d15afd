/*
 * Hosts a React Native rich text editor for one product description, which arrives and leaves
 * under the same intent extra key. onCreate reads the starting text and keeps a copy of it. It
 * then passes the text and a computed height to the editor view. The editor reports each change
 * through onChange, which stores the text and shows or hides the save item. Home, save and back
 * all go through finish. finish picks either the initial or the edited text from discardChanges
 * and returns it as RESULT_OK after a short delay.
 */
package com.lorroza.android.inventory.legacy.product.details.description

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.lorroza.android.commerce.common.util.KeyboardUtils
import com.lorroza.android.core.util.TransitionUtils
import com.lorroza.android.inventory.R
import com.lorroza.android.inventory.databinding.ActivityProductDescriptionBinding
import com.lorroza.android.inventory.ui.BaseReactActivity
import com.lorroza.android.inventory.ui.view.RichTextEditorView
import com.lorroza.android.inventory.util.VisualUtils
import com.lorroza.reactnative.toolkit.ReactViewRegistry
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode

/**
 * Activity for editing product descriptions using a React Native rich text editor.
 */
@AndroidEntryPoint(BaseReactActivity::class)
class ProductDescriptionActivity : Hilt_ProductDescriptionActivity(), RichTextEditorView.Callbacks {

    /**
     * Inflated on first access, which is the setContentView call in onCreate, without thread
     * synchronization.
     */
    private val binding: ActivityProductDescriptionBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityProductDescriptionBinding.inflate(layoutInflater)
    }

    /**
     * Snapshot of the text at launch, used to detect edits and returned as is when changes are
     * discarded.
     */
    private var initialProductDescription: String? = null
    private var productDescription: String? = null
    /**
     * Set only by the home button when the text differs from the snapshot. Back leaves it false,
     * so that path returns the current text.
     */
    private var discardChanges: Boolean = false

    @Inject
    lateinit var reactViewRegistry: ReactViewRegistry

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // With no extra, both fields stay null, and finish later turns null into an empty string.
        intent?.let {
            productDescription = it.getStringExtra(BUNDLE_KEY_PRODUCT_DESCRIPTION)
            initialProductDescription = productDescription
        }

        setUpToolbar()
        setUpFab()

        val placeholder = getString(R.string.product_edit_description_placeholder)
        // Passing this activity as the callbacks routes every editor change into onChange.
        binding.richTextEditorView.initialize(
            reactViewRegistry,
            reactInstanceManager,
            this,
            productDescription,
            placeholder,
            calculateReactNativeViewHeight()
        )
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_product_details_subscreen, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            // Example: launched with "A" and edited to "AB", the texts differ, so finish returns
            // "A". With no edits, the snapshot and the current text are equal anyway.
            if (productDescription != initialProductDescription) {
                discardChanges = true
            }

            finish()

            true
        }
        R.id.option_save -> {
            // Clears any earlier discard flag, so the edited text is returned.
            discardChanges = false
            finish()

            true
        }
        else -> {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onChange(richText: String) {
       updateMenuState(richText)
    }

    /**
     * Records the text at once, but posts the toolbar changes to the main looper, so they run on
     * the UI thread whatever thread onChange arrives on.
     */
    private fun updateMenuState(richText: String) {
        productDescription = richText
        val isEdited = richText != initialProductDescription

        Handler(Looper.getMainLooper()).post {
            val saveMenuItem = binding.richTextEditorToolbarView.menu.findItem(R.id.option_save)
            saveMenuItem.isEnabled = isEdited
            saveMenuItem.isVisible = isEdited

            // Show a close icon while there are unsaved edits
            if (isEdited) {
                // Set only while edited. Reverting to the original text hides the save item but
                // leaves this icon in place.
                binding.richTextEditorToolbarView.navigationIcon = ContextCompat.getDrawable(this, R.drawable.ic_close)
            }
        }
    }

    private fun setUpToolbar() {
        setSupportActionBar(binding.richTextEditorToolbarView)
        supportActionBar?.setTitle(R.string.product_edit_description)
    }

    /**
     * The button starts hidden. A click opens the React Native developer options and enables
     * WebView debugging, and a long click hides the button again.
     */
    private fun setUpFab(): FloatingActionButton {
        val richTextEditorDevButton = binding.richTextEditorDevFabView
        richTextEditorDevButton.visibility = View.GONE
        richTextEditorDevButton.setOnClickListener {
            reactInstanceManager.showDevOptionsDialog() // show developer options dialog
            WebView.setWebContentsDebuggingEnabled(true) // enable WebView contents debugging
            Toast.makeText(
                richTextEditorDevButton.context,
                "WebView debugging enabled.",
                Toast.LENGTH_SHORT
            ).show()
        }
        richTextEditorDevButton.setOnLongClickListener {
            it.visibility = View.GONE
            true
        }

        return richTextEditorDevButton
    }

    /**
     * Hides the keyboard, then finishes after a short delay, returning the description as the result.
     */
    override fun finish() {
        KeyboardUtils.hideKeyboard(this)

        // The result is built inside the delayed runnable, so it uses the fields as they stand
        // FINISH_DELAY (150 ms) later.
        binding.productDescriptionContainer.postDelayed({
            // Inject the text into the intent
            val result = if (discardChanges) initialProductDescription.orEmpty() else productDescription.orEmpty()

            val data = Intent().putExtra(BUNDLE_KEY_PRODUCT_DESCRIPTION, result)

            // Then apply it as a result
            setResult(Activity.RESULT_OK, data)

            // Then finish
            super.finish()

            // Runs after super.finish so the exit animation applies to this closing activity.
            TransitionUtils.transitionOut(this)
        }, FINISH_DELAY)
    }

    override fun onBackPressed() {
        finish()
    }

    /**
     * Opens the React Native developer options when the hardware menu key is pressed.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_MENU -> {
                reactInstanceManager.showDevOptionsDialog() // show developer options dialog
                true
            }
            else -> super.onKeyUp(keyCode, event)
        }
    }

    /**
     * Calculates the height available to the React Native view, in dp.
     */
    private fun calculateReactNativeViewHeight(): Int {
        // Height of device
        val phoneHeight = Resources.getSystem().displayMetrics.heightPixels

        // Subtract actionBar and navigation bar height
        val paddingHeight = VisualUtils.getActionbarHeight(this) + VisualUtils.getNavigationBarHeight(this)
        // Raw pixels of the whole display, minus the action bar and navigation bar heights.
        val unpaddedHeight = phoneHeight - paddingHeight

        // Convert to dp.
        val dpi = resources.displayMetrics.densityDpi
        val density = dpi / DisplayMetrics.DENSITY_DEFAULT.toFloat()
        // Example: 2400 px screen, 300 px of bars and 420 dpi give 2100 px, divided by 420/160 =
        // 2.625, for 800 dp.
        return (unpaddedHeight / density).toInt()
    }

    companion object {
        /**
         * The same key carries the description in the launch intent and in the result intent.
         */
        const val BUNDLE_KEY_PRODUCT_DESCRIPTION = "PRODUCT_DESCRIPTION"
        const val FINISH_DELAY = 150L

        fun createIntent(context: Context, productDescription: String): Intent {
            val intent = Intent(context, ProductDescriptionActivity::class.java)
            intent.putExtra(BUNDLE_KEY_PRODUCT_DESCRIPTION, productDescription)

            return intent
        }
    }
}
