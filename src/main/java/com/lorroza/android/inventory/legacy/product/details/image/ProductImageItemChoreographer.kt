/*
 * Drives the look of a product image while it is dragged in a list. It lifts and enlarges the
 * picked-up view, shrinks and fades it once it is dragged down past a set distance, and hides it
 * when it is released there. renderDragProductImageViewItem is the per-frame entry point: it reads
 * the drag offsets and a set of boolean flags to choose at most one animation, and otherwise moves
 * the view by the offsets. Every animation goes through animateProductImageViewHolder, whose end
 * callback updates those flags so the next frame sees the new state. clearState must be called
 * after the gesture to restore the view and flags for the next drag.
 */
package com.lorroza.android.inventory.legacy.product.details.image

import android.animation.Animator
import android.animation.TimeInterpolator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.inventory.R

/**
 * dYRequiredToDelete is the downward dY beyond which the view counts as over the delete area.
 * listener receives the enter and leave callbacks unless setListener has supplied another
 * listener.
 */
class ProductImageItemChoreographer(
    private val dYRequiredToDelete: Int,
    private val listener: MoveListener) {

    interface MoveListener {
        fun onImageOverDeleteIcon()
        fun onImageNoLongerOverDeleteIcon()
    }

    companion object {
        val LOG = Logger(ProductImageItemChoreographer::class.java)

        private const val ALPHA_IMAGE_CLEAR_STATE = 1.0f
        private const val ALPHA_IMAGE_DRAG = 1.0f
        private const val ALPHA_IMAGE_OVER_DELETE_ICON = 0.5f
        private const val ALPHA_IMAGE_DELETING = 0.0f
        private const val SCALE_IMAGE_CLEAR_STATE = 1.0f
        private const val SCALE_IMAGE_DRAG = 1.1f
        private const val SCALE_IMAGE_OVER_DELETE_ICON = 0.5f
        private const val SCALE_IMAGE_DELETING = 0.25f
        private const val ANIMATION_DURATION = 200L
    }

    private val interpolator: TimeInterpolator = AccelerateDecelerateInterpolator()

    /**
     * Set by setListener. When it is non-null, it replaces the constructor listener for both
     * callbacks.
     */
    private var moveListener: MoveListener? = null
    /**
     * Each animation has an in-progress flag and a finished flag, so it starts once rather than on
     * every frame while it runs.
     */
    private var imageScaleDragAnimationInProgress = false
    private var imageScaleDragAnimationFinished = false
    private var imageScaleForDeleteInProgress = false
    private var imageScaleForDeleteFinished = false
    /**
     * Once true, no further animation or translation happens in drag state until clearState.
     */
    private var deleteInProgress = false
    /**
     * The image being deleted, taken from the view holder when a release over the delete area
     * starts; clearState sets it back to null.
     */
    var selectedProductImage: ProductImageViewModel? = null
        private set

    fun renderDragProductImageViewItem(viewHolder: ProductImageAdapter.ProductImageViewHolder,
                                       actionState: Int,
                                       dX: Float,
                                       dY: Float,
                                       isCurrentlyActive: Boolean) {

        // Outside drag state the view just follows the offsets.
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            // A release below the threshold: isCurrentlyActive is false once the finger is up, and
            // deleteInProgress makes this run once per gesture. Because this check comes first,
            // the frame that starts a delete skips every branch below.
            if (dY > dYRequiredToDelete && !isCurrentlyActive && !deleteInProgress) {
                deleteInProgress = true
                selectedProductImage = viewHolder.productImage
                animateDelete(viewHolder = viewHolder)
            }

            // Crossing downward only runs when no delete-area shrink has run yet. For example,
            // with threshold 300 and dY 320, the view shrinks to half scale and alpha. A dY
            // exactly equal to the threshold matches neither branch.
            if (dY > dYRequiredToDelete && !imageScaleForDeleteInProgress && !imageScaleForDeleteFinished && !deleteInProgress) {
                (moveListener ?: listener).onImageOverDeleteIcon()
                animateOverDeleteIcon(viewHolder = viewHolder)
            } else if (dY < dYRequiredToDelete && imageScaleForDeleteFinished && !imageScaleForDeleteInProgress && !deleteInProgress) {
                (moveListener ?: listener).onImageNoLongerOverDeleteIcon()
                // Crossing back up only runs after the shrink has finished. Its end action clears
                // the finished flag, so a later crossing can shrink the view again.
                animateDragAfter(viewHolder = viewHolder)
            }

            // The lift to 1.1 scale runs once per gesture while the finger is down. Frames during
            // the lift skip translation, and after a delete starts the view stays where it is.
            if (!imageScaleDragAnimationInProgress && !imageScaleDragAnimationFinished && isCurrentlyActive &&
                !deleteInProgress) {
                animateDragInitial(viewHolder = viewHolder)
            } else if (!deleteInProgress) {
                translateView(dX = dX, dY = dY, view = viewHolder.itemView)
            }
        } else {
            translateView(dX = dX, dY = dY, view = viewHolder.itemView)
        }
    }

    fun setListener(moveListener: MoveListener) {
        this.moveListener = moveListener
    }

    /**
     * Delete flags are cleared at once, but drag flags are only cleared when the restore animation
     * ends or is cancelled. A new drag that begins before then will not lift the view again.
     */
    fun clearState(viewHolder: RecyclerView.ViewHolder) {
        selectedProductImage = null

        animateProductImageViewHolder(viewHolder = viewHolder,
            scaleTo = SCALE_IMAGE_CLEAR_STATE,
            alphaTo = ALPHA_IMAGE_CLEAR_STATE,
            elevationDimenRes = R.dimen.product_image_release_elevation){
            imageScaleDragAnimationFinished = false
            imageScaleDragAnimationInProgress = false
        }
        deleteInProgress = false
        imageScaleForDeleteInProgress = false
        imageScaleForDeleteFinished = false
    }

    private fun animateDragInitial(viewHolder: RecyclerView.ViewHolder) {
        imageScaleDragAnimationInProgress = true
        animateProductImageViewHolder(viewHolder = viewHolder,
            scaleTo = SCALE_IMAGE_DRAG,
            alphaTo = ALPHA_IMAGE_DRAG,
            elevationDimenRes = R.dimen.product_image_drag_elevation) {
            imageScaleDragAnimationFinished = true
            imageScaleDragAnimationInProgress = false
        }
    }

    private fun animateDragAfter(viewHolder: RecyclerView.ViewHolder) {
        imageScaleForDeleteInProgress = true
        animateProductImageViewHolder(viewHolder = viewHolder,
            scaleTo = SCALE_IMAGE_DRAG,
            alphaTo = ALPHA_IMAGE_DRAG,
            elevationDimenRes = R.dimen.product_image_drag_elevation) {
            imageScaleForDeleteFinished = false
            imageScaleForDeleteInProgress = false
        }
    }

    private fun animateOverDeleteIcon(viewHolder: RecyclerView.ViewHolder) {
        imageScaleForDeleteInProgress = true
        animateProductImageViewHolder(viewHolder = viewHolder,
            scaleTo = SCALE_IMAGE_OVER_DELETE_ICON,
            alphaTo = ALPHA_IMAGE_OVER_DELETE_ICON,
            elevationDimenRes = R.dimen.product_image_elevation) {
            imageScaleForDeleteFinished = true
            imageScaleForDeleteInProgress = false
        }
    }

    private fun animateDelete(viewHolder: RecyclerView.ViewHolder) {
        animateProductImageViewHolder(viewHolder = viewHolder,
            scaleTo = SCALE_IMAGE_DELETING,
            alphaTo = ALPHA_IMAGE_DELETING,
            elevationDimenRes = R.dimen.product_image_elevation) {
            // Hides the view once it has faded to alpha 0.
            viewHolder.itemView.visibility = View.GONE
        }
    }

    private fun animateProductImageViewHolder(viewHolder: RecyclerView.ViewHolder,
                                              scaleTo: Float,
                                              alphaTo: Float,
                                              elevationDimenRes: Int,
                                              endAction: () -> Unit) {

        // Scale, alpha and elevation animate together over 200 ms with ease-in-out. The elevation
        // is a dimension resource converted to pixels.
        viewHolder.itemView.animate()
            .scaleX(scaleTo)
            .scaleY(scaleTo)
            .translationZ(viewHolder.itemView.context.resources.getDimension(elevationDimenRes))
            .alpha(alphaTo)
            .setInterpolator(interpolator)
            .setDuration(ANIMATION_DURATION)
            .setListener(getListener(endAction))
            .start()
    }

    private fun getListener(endAction: () -> Unit): Animator.AnimatorListener {
        return object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            /**
             * End and cancel both run endAction, so the state flags settle even if the animation
             * is cancelled.
             */
            override fun onAnimationEnd(animation: Animator) = endAction.invoke()
            override fun onAnimationCancel(animation: Animator) = endAction.invoke()
            override fun onAnimationRepeat(animation: Animator) {}
        }
    }

    private fun translateView(dX: Float, dY: Float, view: View) {
        view.translationX = dX
        view.translationY = dY
    }
}
