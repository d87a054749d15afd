/*
 * Shows a list of image uploads in a RecyclerView, with each row's controls set by the item's
 * upload state. ListAdapter diffs items by id, and a row counts as changed only when its state or
 * jobId differ. Every bind runs bind, which loads the image and wires the click handlers, and then
 * updateProgress. updateProgress resets corners and scrim, then applies the current state; on
 * success it rounds the corners and fades the scrim out.
 */
package com.lorroza.android.asset.adapter

import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lorroza.android.asset.databinding.ItemAssetUploadViewBinding
import com.lorroza.android.asset.extensions.withGlide
import com.lorroza.android.asset.ui.renderable.AssetUploadRenderable
import com.lorroza.android.asset.ui.renderable.AssetUploadState

class AssetUploadAdapter : ListAdapter<AssetUploadRenderable, AssetUploadAdapter.AssetHolder>(DiffCallback()) {
    companion object {
        /**
         * Milliseconds for the corner-radius animation that runs on success.
         */
        private const val CIRCLE_TO_SQUARE_DURATION: Long = 500
        /**
         * Milliseconds for the scrim fade that runs on success.
         */
        private const val SCRIM_CONTAINER_FADE_DURATION: Long = 750
        /**
         * Payload that asks for only the state views to be refreshed; onBindViewHolder matches it
         * by equality.
         */
        const val UPLOAD_UPDATE_PAYLOAD = "UPLOAD_UPDATE"
    }

    private class DiffCallback : DiffUtil.ItemCallback<AssetUploadRenderable>() {
        override fun areItemsTheSame(oldItem: AssetUploadRenderable, newItem: AssetUploadRenderable): Boolean {
            // Identity is the id alone, so a row whose state changes is updated in place rather
            // than removed and reinserted.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: AssetUploadRenderable, newItem: AssetUploadRenderable): Boolean {
            // A change in any other field, such as imageUri or the callbacks, leaves this true, so
            // the row is not rebound.
            return oldItem.id == newItem.id &&
                oldItem.state == newItem.state &&
                oldItem.jobId == newItem.jobId
        }
    }

    inner class AssetHolder(private val binding: ItemAssetUploadViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Holds the running radius animation so the next updateProgress can cancel it; a recycled
         * holder keeps it across items.
         */
        private var radiusAnimator: ValueAnimator? = null
        fun bind(asset: AssetUploadRenderable) {
            with(binding) {
                imageView.withGlide { it.load(asset.imageUri) }
                // Hides the button at once on tap instead of waiting for a new state to arrive.
                cancelUpload.setOnClickListener {
                    asset.onCancel()
                    cancelUpload.visibility = View.GONE
                }
                retryUpload.setOnClickListener {
                    asset.onRetry()
                    retryUpload.visibility = View.GONE
                }
                uploadError.setOnClickListener {
                    asset.onError()
                }
            }
        }

        fun updateProgress(asset: AssetUploadRenderable) {
            with(binding) {
                // Cancelled first so an earlier success animation cannot keep changing the radius
                // once the state moves on.
                radiusAnimator?.cancel()
                // Any state but Success restores the opaque scrim and square corners, which a
                // recycled holder may still carry from a success item; Success skips this so the
                // fade continues from the current alpha.
                if (asset.state !is AssetUploadState.Success) {
                    uploadContainer.animate().cancel()
                    uploadContainer.alpha = 1f
                    roundedView.updateRadius(0)
                }
                when (val state = asset.state) {
                    is AssetUploadState.Progress -> {
                        imageUploadProgress.progress = state.progress
                        imageUploadProgress.requestLayout()
                        imageUploadProgress.invalidate()
                        retryUpload.visibility = View.GONE
                        uploadError.visibility = View.GONE
                        cancelUpload.visibility = View.VISIBLE
                        imageUploadProgress.visibility = View.VISIBLE
                        finalizeProcessingIndicator.visibility = View.GONE
                    }
                    is AssetUploadState.AwaitingResult -> {
                        retryUpload.visibility = View.GONE
                        uploadError.visibility = View.GONE
                        cancelUpload.visibility = View.GONE
                        imageUploadProgress.visibility = View.GONE
                        finalizeProcessingIndicator.visibility = View.VISIBLE
                    }
                    is AssetUploadState.Success -> {
                        retryUpload.visibility = View.GONE
                        uploadError.visibility = View.GONE
                        cancelUpload.visibility = View.GONE
                        finalizeProcessingIndicator.visibility = View.GONE
                        // Example: a 200-pixel-tall view animates its radius from 0 to 100 over
                        // 500 ms; if the view has not been laid out, its height is 0 and the
                        // radius stays 0.
                        ValueAnimator.ofInt(
                            0,
                            roundedView.height / 2
                        ).apply {
                            duration = CIRCLE_TO_SQUARE_DURATION
                            addUpdateListener { animation ->
                                (animation.animatedValue as Int).let {
                                    roundedView.updateRadius(it)
                                }
                            }
                        }.also { radiusAnimator = it }.start()
                        // A ViewPropertyAnimator starts without an explicit start call; it fades
                        // from the current alpha to 0, and a later non-success state cancels it
                        // and resets alpha to 1.
                        uploadContainer.animate()
                            .alpha(0f)
                            .setDuration(SCRIM_CONTAINER_FADE_DURATION)
                    }
                    is AssetUploadState.Error -> {
                        // Only uploadError stays visible; tapping it calls asset.onError.
                        retryUpload.visibility = View.GONE
                        uploadError.visibility = View.VISIBLE
                        cancelUpload.visibility = View.GONE
                        imageUploadProgress.visibility = View.GONE
                        finalizeProcessingIndicator.visibility = View.GONE
                        root.requestLayout()
                        root.invalidate()
                    }
                    is AssetUploadState.Retry -> {
                        // Only retryUpload stays visible; tapping it calls asset.onRetry and hides
                        // the button.
                        retryUpload.visibility = View.VISIBLE
                        uploadError.visibility = View.GONE
                        cancelUpload.visibility = View.GONE
                        imageUploadProgress.visibility = View.GONE
                        finalizeProcessingIndicator.visibility = View.GONE
                        root.requestLayout()
                        root.invalidate()
                    }
                    else -> {
                        // no-op
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AssetHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemAssetUploadViewBinding.inflate(inflater, parent, false)
        return AssetHolder(binding)
    }

    override fun onBindViewHolder(holder: AssetHolder, position: Int) {
        // Handlers are set first, then the state views, so a rebound recycled holder never keeps
        // the previous item's callbacks.
        holder.bind(getItem(position))
        holder.updateProgress(getItem(position))
    }

    override fun onBindViewHolder(holder: AssetHolder, position: Int, payloads: MutableList<Any>) {
        // The default implementation calls the two-argument onBindViewHolder, so bind and
        // updateProgress run on every bind, with or without payloads.
        super.onBindViewHolder(holder, position, payloads)
        // updateProgress runs again when UPLOAD_UPDATE_PAYLOAD is among the payloads.
        payloads.forEach { payload ->
            if (payload == UPLOAD_UPDATE_PAYLOAD) {
                holder.updateProgress(getItem(position))
            }
        }
    }
}
