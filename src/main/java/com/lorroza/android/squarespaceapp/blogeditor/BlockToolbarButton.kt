package com.lorroza.android.squarespaceapp.blogeditor

import android.content.res.ColorStateList
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lorroza.android.renderables.ListItemRenderable
import com.lorroza.android.squarespaceapp.databinding.ItemBlockToolbarNonRteButtonBinding
import com.lorroza.android.squarespaceapp.databinding.ItemBlockToolbarRteButtonBinding
import com.lorroza.android.squarespaceapp.ui.supplementary.bridge.WebViewRte.ItemStateType

/**
 * A button of the block toolbar: [Rte] buttons format the text of the selected text block,
 * [NonRte] buttons act on the selected block itself.
 */
sealed class BlockToolbarButton : BlockToolbarItemRenderable {
    abstract val enabled: Boolean
    abstract val iconResId: Int
    abstract val contentDescriptionResId: Int
    abstract val color: Int

    /**
     * Does nothing here; the adapter binds through the overloads that take the binding.
     */
    override fun bind(holder: RecyclerView.ViewHolder) = Unit

    override fun areContentsTheSame(other: ListItemRenderable) = this == other

    protected fun bindButton(button: ImageView, onClick: (BlockToolbarButton) -> Unit) {
        button.setImageResource(iconResId)
        button.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(button.context, color))
        button.contentDescription = button.context.getString(contentDescriptionResId)
        button.isEnabled = enabled
        button.setOnClickListener { onClick(this) }
    }

    data class Rte(
        val type: ItemStateType,
        override val enabled: Boolean,
        override val iconResId: Int,
        override val contentDescriptionResId: Int,
        override val color: Int,
        val active: Boolean
    ) : BlockToolbarButton() {

        fun bind(binding: ItemBlockToolbarRteButtonBinding, onClick: (BlockToolbarButton) -> Unit) {
            bindButton(binding.button, onClick)
            binding.button.isActivated = active
        }
    }

    data class NonRte(
        val type: NonRteButtonType,
        override val enabled: Boolean,
        override val iconResId: Int,
        override val contentDescriptionResId: Int,
        override val color: Int
    ) : BlockToolbarButton() {

        /**
         * A disabled AI writer button stays clickable, so the user can be told why it is disabled.
         */
        fun bind(
            binding: ItemBlockToolbarNonRteButtonBinding,
            onClick: (BlockToolbarButton) -> Unit,
            onDisabledAiWriterClick: () -> Unit
        ) {
            bindButton(binding.button, onClick)
            if (isDisabledAiWriterButton()) {
                binding.button.isEnabled = true
                binding.button.setOnClickListener { onDisabledAiWriterClick() }
            }
        }
    }
}
