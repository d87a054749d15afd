/*
 * Hosts a form screen for an AbstractFormViewModel that a subclass supplies. onCreate sets the
 * inflated layout and subscribes to the view model. Each pushed form becomes a new FormReactView
 * that is added to the navigation controller and sends its interactions back to the view model.
 * Progress updates a bar and errors open a dialog. A back press reaches the view model only when
 * the navigation controller does not consume it.
 */
package com.lorroza.android.squarespaceapp.ui.activities

import android.os.Bundle
import android.view.View
import androidx.annotation.VisibleForTesting
import com.lorroza.android.squarespaceapp.conversion.toFormConfiguration
import com.lorroza.android.squarespaceapp.databinding.BaseFormSettingsBinding
import com.lorroza.android.squarespaceapp.ui.reactviews.FormReactView
import com.lorroza.android.squarespaceapp.ui.renderables.FormNavigationRenderable
import com.lorroza.android.squarespaceapp.util.GenericErrorDialogFactory
import com.lorroza.android.squarespaceapp.viewmodel.AbstractFormViewModel
import kotlin.LazyThreadSafetyMode

abstract class AbstractFormActivity : BaseReactActivity() {

    abstract val viewModel: AbstractFormViewModel

    /**
     * The lazy uses no locking, so it should be read only from the main thread.
     */
    internal val binding by lazy(LazyThreadSafetyMode.NONE) {
        BaseFormSettingsBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        bind(viewModel) {
            register(rootFormObservable) { renderForm(it) }
            register(progressVisibilityObservable) { binding.formProgressBar.visibility = if (it) View.VISIBLE else View.GONE }
            register(errorObservable) { renderError(it) }
            // This goes through onBackPressed so that the navigation controller can pop a stacked
            // form before the view model handles the back press.
            register(navigateUpObservable) { onBackPressed() }
        }
    }

    @VisibleForTesting
    internal fun renderForm(pushRenderable: FormNavigationRenderable.Push) {
        val formView = FormReactView(this)
        formView.interaction = viewModel
        formView.formConfiguration = pushRenderable.formRenderable.toFormConfiguration(this)
        binding.navigationController.addView(formView)
    }

    @VisibleForTesting
    internal fun renderError(throwable: Throwable) {
        GenericErrorDialogFactory(this, throwable).build().show()
    }

    override fun onBackPressed() {
        if (!binding.navigationController.onBackPressed()) {
            viewModel.onBackPressed()
        }
    }
}
