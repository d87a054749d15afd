/*
 * Shows a main action button, an optional remove button and an optional error line, all driven by
 * one state object passed to render. Each render call rewrites the text, enabled state, visibility
 * and click listeners, so a new call fully replaces what the last one set.
 */
package com.lorroza.android.commerce.common.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.lorroza.android.commerce.common.util.KeyboardUtils
import com.lorroza.android.commerce.databinding.ViewPosActionBinding

class PosActionButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Passing this as parent attaches the inflated views directly to this layout.
     */
    private val binding = ViewPosActionBinding.inflate(LayoutInflater.from(context), this)

    fun render(renderable: PosActionButtonRenderable) {
        with(binding.actionButtonMainButton) {
            text = renderable.actionButtonText
            isEnabled = renderable.actionButtonEnabled

            // The callback is read only when clicked, so an unassigned lateinit callback throws at
            // click time, not at render.
            setOnClickListener {
                renderable.onActionButtonClicked()
                // hide keyboard when the main button is clicked
                KeyboardUtils.hideKeyboard(this)
            }
        }

        with(binding.actionButtonRemoveButton) {
            isVisible = renderable.removeButtonVisible
            setOnClickListener {
                renderable.onRemoveButtonClicked()
            }
        }

        with(binding.actionButtonError) {
            // The error line shows only when errorTextEnabled is true, even if errorText is
            // non-null.
            isVisible = renderable.errorTextEnabled
            text = renderable.errorText
        }
    }
}
