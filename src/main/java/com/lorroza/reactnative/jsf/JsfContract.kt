/*
 * Declares the optional interaction listener that form hosts expose.
 */
package com.lorroza.reactnative.jsf

interface JsfContract {
    val interaction: JsfInteractionListener?
}
