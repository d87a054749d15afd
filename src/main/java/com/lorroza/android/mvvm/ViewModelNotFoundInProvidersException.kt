/*
 * Thrown by ViewModelFactory when its provider map has no entry for the requested class;
 * trimIndent strips the literal's common indentation.
 */
package com.lorroza.android.mvvm

import androidx.lifecycle.ViewModel

class ViewModelNotFoundInProvidersException(viewModelClass: Class<out ViewModel>) :
    IllegalArgumentException(
        """
    Unable to retrieve ViewModel Provider from ${viewModelClass.simpleName}.
    Make sure you are passing a ${viewModelClass.simpleName} Provider into the
    ViewModelFactory at construction time.
  """.trimIndent()
    )
