/*
 * Shows the blog comments form for one collection, pushed as the root form with up-navigation
 * enabled; the only form action handled is "navigateUp", and any other action string is ignored.
 */
package com.lorroza.android.squarespaceapp.viewmodel

import com.google.gson.JsonObject
import com.lorroza.android.squarespaceapp.react.forms.FormConfigurationFactory
import com.lorroza.android.squarespaceapp.ui.renderables.FormNavigationRenderable
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class BlogCommentsViewModel @Inject constructor(
    private val formConfigurationFactory: FormConfigurationFactory
) : AbstractFormViewModel() {
    /**
     * Set only inside start's initialize block; reading it before start has run throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var collectionId: String

    fun start(collectionId: String) = initialize {
        this.collectionId = collectionId
        rootForm = FormNavigationRenderable.Push(
                formRenderable = formConfigurationFactory.blogComments(collectionId),
                animated = true,
                canNavigateUp = true
            )
    }

    override fun onAction(action: String, props: JsonObject?) {
        when (action) {
            FORM_ACTION_NAVIGATE_UP -> navigateUp = Unit
        }
    }

    companion object {
        private const val FORM_ACTION_NAVIGATE_UP = "navigateUp"
    }
}
