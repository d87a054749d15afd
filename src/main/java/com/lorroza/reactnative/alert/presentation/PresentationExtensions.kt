/*
 * Builds a MaterialDialog from an Alert model and later applies AlertUpdate changes to it.
 * configure sets the title, message, optional text input and up to three buttons, and wires the
 * click, input-change and dismiss callbacks. update changes only the input error and the enabled
 * state of buttons. Styling that touches the input layout or the action buttons runs in onShow
 * handlers. Buttons map to dialog slots by their position in the list (0 positive, 1 negative, 2
 * neutral), and any other position throws.
 */
package com.lorroza.reactnative.alert.presentation

import android.content.res.ColorStateList
import android.widget.EditText
import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton.NEGATIVE
import com.afollestad.materialdialogs.WhichButton.NEUTRAL
import com.afollestad.materialdialogs.WhichButton.POSITIVE
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.afollestad.materialdialogs.callbacks.onShow
import com.afollestad.materialdialogs.input.getInputField
import com.afollestad.materialdialogs.input.getInputLayout
import com.afollestad.materialdialogs.input.input
import com.afollestad.materialdialogs.internal.button.DialogActionButton
import com.google.android.material.textfield.TextInputLayout
import com.lorroza.reactnative.alert.models.Alert
import com.lorroza.reactnative.alert.models.Alert.Button.Style.DESTRUCTIVE
import com.lorroza.reactnative.alert.models.AlertUpdate
import com.lorroza.reactnative.filepicker.R

/**
 * Color resource id, resolved against the dialog's or button's context each time it is applied.
 */
private val RED = R.color.native_components_red

/**
 * A button's index in Alert.buttons decides which dialog slot it occupies.
 */
private const val INDEX_POSITIVE = 0
private const val INDEX_NEGATIVE = 1
private const val INDEX_NEUTRAL = 2

fun MaterialDialog.configure(
    alert: Alert,
    onButtonClicked: (buttonId: String, inputText: String?) -> Unit,
    onInputChanged: (inputText: String) -> Unit,
    onDismiss: () -> Unit
): MaterialDialog {
    alert.title?.let { title(text = it) }
    alert.message?.let { message(text = it) }
    alert.input?.let { configureInput(it, onInputChanged) }
    configureButtons(alert.buttons, onButtonClicked)
    // Inside the lambda, onDismiss() resolves to the parameter, so the library hook forwards to
    // the caller's callback.
    onDismiss { onDismiss() }
    return this
}

fun MaterialDialog.update(
    alert: Alert,
    update: AlertUpdate
): MaterialDialog {
    // Only the input's `error` can be updated, and only when the alert has an input.
    if (alert.input != null && update.input != null) {
        configureInputError(update.input.error)
    }

    // Each update is keyed by the index of the alert button with the same id. For example, an
    // update for the second button gets index 1 and maps to NEGATIVE. An unknown id gives index
    // -1, which indexToWhichButton rejects with IllegalArgumentException. If two updates share an
    // id, the last one wins.
    update.buttons
        ?.takeIf { it.isNotEmpty() }
        ?.associateBy { buttonUpdate ->
            alert.buttons.indexOfFirst { it.id == buttonUpdate.id }
        }
        ?.mapKeys { (key) ->
            indexToWhichButton(key)
        }
        ?.forEach { (whichButton, update) ->
            getActionButton(whichButton).isEnabled = update.enabled
        }

    return this
}

private fun MaterialDialog.configureInput(
    alertInput: Alert.Input,
    onInputChanged: (inputText: String) -> Unit
): MaterialDialog {
    // With waitForPositiveButton false, the callback fires on each text change rather than only on
    // the positive click. allowEmpty keeps empty text acceptable.
    this.input(
        hint = alertInput.placeholder,
        prefill = alertInput.text,
        waitForPositiveButton = false,
        allowEmpty = true
    ) { _, inputText ->
        onInputChanged(inputText.toString())
    }

    onShow {
        configureInputError(alertInput.error)
        getInputLayout().isHintEnabled = false
        getInputLayout().setErrorTextColor(
            ColorStateList.valueOf(ContextCompat.getColor(context, RED))
        )
    }

    return this
}

/**
 * The error text is shown only when it is non-null and non-empty, and null or "" clears it. The
 * result is null when the dialog has no input layout.
 */
private fun MaterialDialog.configureInputError(error: String?): TextInputLayout? =
    getInputLayoutOrNull()?.apply {
        this.error = error
        this.isErrorEnabled = !error.isNullOrEmpty()
    }

private fun MaterialDialog.configureButtons(
    alertButtons: List<Alert.Button>,
    onButtonClicked: (buttonId: String, inputText: String?) -> Unit
): MaterialDialog {

    // For example, buttons [A, B, C] become A→POSITIVE, B→NEGATIVE and C→NEUTRAL. A fourth button
    // throws before any button is registered.
    val buttons = alertButtons
        .mapIndexed { i, button -> indexToWhichButton(i) to button }
        .toMap()

    buttons[POSITIVE]?.let { button ->
        positiveButton(text = button.title) {
            // The current input text is passed, or null when the dialog has no input field.
            onButtonClicked(button.id, it.inputText())
        }
    }
    buttons[NEGATIVE]?.let { button ->
        negativeButton(text = button.title) {
            onButtonClicked(button.id, it.inputText())
        }
    }
    buttons[NEUTRAL]?.let { button ->
        neutralButton(text = button.title) {
            onButtonClicked(button.id, it.inputText())
        }
    }

    onShow {
        buttons.forEach { (whichButton, button) ->
            getActionButton(whichButton).configure(button)
        }
    }

    return this
}

private fun MaterialDialog.inputText(): String? =
    getInputFieldOrNull()?.text?.toString()

private fun DialogActionButton.configure(button: Alert.Button): DialogActionButton {
    // Only destructive buttons are recolored, but every button's enabled flag is set from the
    // model.
    if (button.buttonStyle == DESTRUCTIVE) {
        setTextColor(ContextCompat.getColor(context, RED))
    }
    isEnabled = button.enabled
    return this
}

/**
 * getInputLayout throws when no input was configured, and runCatching turns that into null.
 */
private fun MaterialDialog.getInputLayoutOrNull(): TextInputLayout? =
    runCatching { getInputLayout() }.getOrNull()

private fun MaterialDialog.getInputFieldOrNull(): EditText? =
    runCatching { getInputField() }.getOrNull()

private fun indexToWhichButton(index: Int) =
    when (index) {
        INDEX_POSITIVE -> POSITIVE
        INDEX_NEGATIVE -> NEGATIVE
        INDEX_NEUTRAL -> NEUTRAL
        else -> throw IllegalArgumentException("Unexpected button index ($index)")
    }
