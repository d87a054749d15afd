/*
 * Declares the one-off effects a content list sends to its view, here an error toast.
 */
package com.lorroza.android.core

sealed interface ContentListEffect : Effect {

    object ShowErrorToast : ContentListEffect
}
