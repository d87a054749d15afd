/*
 * Sizes an empty toolbar item to fill the screen width left over after the other buttons, pushing
 * the buttons that follow it to the far edge.
 */
package com.lorroza.android.squarespaceapp.blogeditor

import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.recyclerview.widget.RecyclerView
import com.lorroza.android.renderables.ListItemRenderable
import com.lorroza.android.squarespaceapp.R
import com.lorroza.android.squarespaceapp.databinding.ItemBlockToolbarSpacerBinding

class BlockToolbarSpacer : BlockToolbarItemRenderable {

    /**
     * The generic bind does nothing. Sizing happens only through the binding overload below, which
     * needs the total item count.
     */
    override fun bind(holder: RecyclerView.ViewHolder) = Unit

    fun bind(binding: ItemBlockToolbarSpacerBinding, buttonCount: Int) {
        // buttonCount includes this spacer, so one is subtracted.
        val buttonCountExcludingSpacer = buttonCount - 1
        val resources = binding.root.resources
        val screenWidth =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                with(binding.root.context.getSystemService(WindowManager::class.java)) {
                    currentWindowMetrics.bounds.width()
                }
            } else {
                val metrics = DisplayMetrics()
                val wm = binding.root.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                wm.defaultDisplay.getMetrics(metrics)
                metrics.widthPixels
            }
        // Each button takes its size plus a margin on both sides
        val buttonWidth = resources.getDimensionPixelSize(R.dimen.block_toolbar_button_size) +
            (resources.getDimensionPixelSize(R.dimen.block_toolbar_button_margin) * 2)
        // Width used by the other buttons plus spacing_small on both sides
        val filledWidth = (buttonWidth * buttonCountExcludingSpacer) + resources.getDimensionPixelSize(R.dimen.spacing_small) * 2
        // Clamped to 0 when the buttons overflow. For example, screen 1080, buttonWidth 120, 8
        // other buttons and spacing 16 give filled 992, so the spacer is 88.
        val remainingWidth = if (filledWidth < screenWidth) (screenWidth - filledWidth) else 0

        // Keeps the view's current height and replaces only the width.
        binding.root.layoutParams = RecyclerView.LayoutParams(remainingWidth, binding.root.height)
    }

    /**
     * Always reports changed contents, so the spacer is never treated as unchanged when compared.
     */
    override fun areContentsTheSame(other: ListItemRenderable) = false
}
