/*
 * Binds bar-step rows and plays each row's entry animation at most once per data set. The
 * positions set records which indexes have already animated, and TableAdapter.render clears it so
 * new data animates again. Each holder keeps its scheduled Runnable, so a later bind can cancel it
 * before scheduling a new one or skipping.
 */
package com.lorroza.android.analytics.ui.adapters.barchart

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates3.AdapterDelegate
import com.lorroza.android.analytics.databinding.ViewBarDetailStepBinding
import com.lorroza.android.analytics.ui.mvp.viewmodel.BarChartTableItemViewModel
import com.lorroza.android.analytics.ui.mvp.viewmodel.BarStepItemViewModel

class BarStepItemAdapterDelegate : AdapterDelegate<List<BarChartTableItemViewModel>>() {

    /**
     * Adapter positions that have animated since the last clear; it is public so TableAdapter can
     * reset it.
     */
    val positions = HashSet<Int>()

    override fun onCreateViewHolder(parent: ViewGroup): BarStepItemHolder {
        val view = ViewBarDetailStepBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BarStepItemHolder(view)
    }

    override fun isForViewType(items: List<BarChartTableItemViewModel>, position: Int): Boolean {
        return items[position] is BarStepItemViewModel
    }

    override fun onBindViewHolder(items: List<BarChartTableItemViewModel>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any?>) {
        val barStepItemViewModel = items[position] as BarStepItemViewModel
        val binding = (holder as BarStepItemHolder).binding
        binding.barStep.render(barStepItemViewModel)
        // A recycled holder may still have an animation queued for its old position; removing it
        // stops that runnable from firing on the new content.
        holder.pendingAnimation?.let { binding.barStep.removeCallbacks(it) }
        holder.pendingAnimation = null
        // Each position animates only once, staggered by its index
        if (positions.contains(position)) {
            binding.barStep.skipAnimation()
        } else {
            positions.add(position)
            val animation = Runnable { binding.barStep.runAnimation(300, 100) }
            holder.pendingAnimation = animation
            // The delay grows with position: position 4 starts after 4 × 125 = 500 ms, and
            // position 0 starts at once.
            binding.barStep.postDelayed(animation, position * 125L)
        }
    }

    class BarStepItemHolder(val binding: ViewBarDetailStepBinding) : RecyclerView.ViewHolder(binding.root) {
        var pendingAnimation: Runnable? = null
    }

}
