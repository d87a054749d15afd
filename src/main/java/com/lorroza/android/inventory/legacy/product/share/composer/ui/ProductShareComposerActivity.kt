/*
 * Hosts the product share composer fragment inside a toolbar screen. createIntent puts a product
 * id and an option name into the intent. onCreate reads these only when it builds a new fragment,
 * which happens on a fresh start and not on a restore. The activity registers itself as the
 * fragment's close listener. onClose routes through finish, so the keyboard is hidden and the exit
 * transition runs however the screen closes.
 */
package com.lorroza.android.inventory.legacy.product.share.composer.ui

import android.os.Bundle
import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.lorroza.android.commerce.common.util.KeyboardUtils
import com.lorroza.android.core.util.TransitionUtils
import com.lorroza.android.inventory.R
import com.lorroza.android.inventory.databinding.ActivityProductShareBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlin.LazyThreadSafetyMode

@AndroidEntryPoint(AppCompatActivity::class)
class ProductShareComposerActivity :
    ProductShareComposerFragment.OnCloseListener,
    Hilt_ProductShareComposerActivity() {

    companion object {
        /**
         * Both keys must be present as String extras, or requireArgument throws when the fragment
         * is first created.
         */
        private const val PRODUCT_ID_EXTRA: String =
            "com.lorroza.android.inventory.legacy.product.share.composer_productId"
        private const val OPTION_NAME: String =
            "com.lorroza.android.inventory.legacy.product.share.composer_optionName"
        
        /**
         * This intent carries both extras that onCreate requires.
         */
        @JvmStatic
        fun createIntent(context: Context, productId: String, optionName: String) =
            Intent(context, ProductShareComposerActivity::class.java)
                .putExtra(PRODUCT_ID_EXTRA, productId)
                .putExtra(OPTION_NAME, optionName)
    }

    /**
     * NONE skips synchronization because the binding is only touched from activity callbacks on
     * the main thread.
     */
    private val binding: ActivityProductShareBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityProductShareBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupToolbar()

        // These lazies are evaluated only inside the branch below, so a restored activity never
        // reads the extras.
        val productId: String by lazy { requireArgument(PRODUCT_ID_EXTRA) }
        val optionName: String by lazy { requireArgument(OPTION_NAME) }

        // After a restore, the fragment manager brings back the existing fragment, so adding
        // another here would duplicate it.
        if (savedInstanceState == null) {
            val fragment = ProductShareComposerFragment
                .create(productId, optionName)
                .apply { onCloseListener = this@ProductShareComposerActivity }

            supportFragmentManager
                .beginTransaction()
                .replace(
                    R.id.productShareFragmentContainerView,
                    fragment,
                    ProductShareComposerFragment.TAG
                )
                .commit()
        }
    }

    // Reads a required String extra, wrapping any lookup failure in a descriptive exception.
    private fun requireArgument(key: String): String {
        // A missing extras bundle throws here, outside runCatching, so it is not wrapped.
        val extras = intent.extras ?: throw IllegalArgumentException("$this has no arguments")
        // A missing key or a wrong type is caught by getOrElse and rethrown as one exception, with
        // the original as its cause.
        return runCatching {
            if (!extras.containsKey(key)) {
                throw IllegalArgumentException("Bundle missing key $key")
            }
            // The safe cast turns a non-String value into null, which triggers the type error.
            extras.get(key) as? String
                ?: throw IllegalArgumentException("Bundle value with key $key is not of type ${String::class}")
        }.getOrElse { e ->
            throw IllegalArgumentException(
                "The arguments of $this are missing the expected argument with key $key" +
                    ". Did you create the Fragment using its static create method?",
                e
            )
        }
    }

    override fun finish() {
        // The keyboard is hidden while the window is still active, before super.finish.
        KeyboardUtils.hideKeyboard(this)
        super.finish()
        TransitionUtils.transitionOut(this)
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.productShareToolbarView)
        supportActionBar?.apply {
            setTitle(R.string.product_share_title)
        }
    }

    /**
     * The fragment closes the screen through finish, so keyboard hiding and the transition still
     * apply.
     */
    override fun onClose() {
        finish()
    }
}
