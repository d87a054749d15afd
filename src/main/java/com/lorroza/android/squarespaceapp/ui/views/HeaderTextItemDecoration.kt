package com.lorroza.android.squarespaceapp.ui.views

import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.VisibleForTesting
import androidx.recyclerview.widget.RecyclerView

import com.lorroza.android.analytics.ui.extensions.forEachChild
import com.lorroza.android.squarespaceapp.R
import com.lorroza.android.squarespaceapp.extensions.name

/**
 * Defines an ItemDecoration which draws a header text view over the top of each list item for which the given
 * [shouldShowHeader] returns true.
 * The offset of the drawn header view from the top of a list item (other than the first one) is controlled via
 * [DY_MULTIPLIER].
 * The top padding given to a list item (other than the first one) to fit the size of the drawn header text view is
 * controlled via [SPACING_MULTIPLIER].
 *
 * @param shouldShowHeader Used to determine whether the list item at a given position gets the top padding and the
 * header view drawn over it. Integer parameter is the position of an item in the list
 * @param getHeaderStringRes Used to determine the content of the header text. Integer parameter is the position of an
 * item in the list
 */
class HeaderTextItemDecoration(
    private val shouldShowHeader: (Int) -> Boolean,
    private val getHeaderStringRes: (Int) -> Int?,
) : RecyclerView.ItemDecoration() {

    private lateinit var headerView: ViewGroup
    private lateinit var textView: TextView

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {

        // The header is inflated and measured only on the first draw, when the parent's size is
        // known. It is never re-measured, so later changes to the parent's width are not picked
        // up.
        if (!(::headerView.isInitialized)) {
            initHeaderView(parent)
        }

        parent.forEachChild { view ->

            val childAdapterPosition = parent.getChildAdapterPosition(view)
            val isHeaderItem = shouldShowHeader(childAdapterPosition)
            val isFirst = childAdapterPosition == 0
            val paddingTop = when {
                isHeaderItem && isFirst -> headerView.height
                // Say the header is 40px tall. A non-first header item then gets 60px of top
                // padding, and its header is drawn at dy 20px, which fills the band from 20px to
                // 60px.
                isHeaderItem -> (SPACING_MULTIPLIER * headerView.height).toInt()
                else -> 0
            }

            // This runs on every draw and forces the top padding of non-header items to 0,
            // overriding any top padding set by the item layout.
            view.setPadding(
                view.paddingLeft,
                paddingTop,
                view.paddingRight,
                view.paddingBottom,
            )

            if (isHeaderItem) {
                val dy = if (isFirst) 0 else (DY_MULTIPLIER * headerView.height).toInt()
                // A null string resource skips the drawing, but the item still keeps the top
                // padding added above.
                getHeaderStringRes(childAdapterPosition)?.let {
                    textView.setText(it)
                    drawHeader(canvas, view, dy)
                }
            }
        }
    }

    @VisibleForTesting
    internal fun drawHeader(canvas: Canvas, itemView: View, topOffset: Int) {
        // Save and restore keep the translation from carrying into drawing for the next item.
        canvas.save()
        canvas.translate(
            0f,
            (itemView.top + topOffset).toFloat()
        )
        headerView.draw(canvas)
        canvas.restore()
    }

    private fun initHeaderView(parent: ViewGroup) {
        // Throws IllegalArgumentException if the layout's root is not a ViewGroup.
        headerView = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.decoration_header_text, parent, false) as? ViewGroup
            ?: throw IllegalArgumentException(
                "The given resource's root view is not of given type " + ViewGroup::class.name
            )

        textView = headerView.findViewById(R.id.headerText)
        val specWidth = MeasureSpec.makeMeasureSpec(parent.width, MeasureSpec.EXACTLY)
        // An UNSPECIFIED height lets the header take its natural height, whatever the parent's
        // height is.
        val specHeight =
            MeasureSpec.makeMeasureSpec(parent.height, MeasureSpec.UNSPECIFIED)
        val childWidth =
            ViewGroup.getChildMeasureSpec(
                specWidth,
                parent.paddingLeft + parent.paddingRight,
                headerView.layoutParams.width,
            )
        val childHeight =
            ViewGroup.getChildMeasureSpec(
                specHeight,
                parent.paddingTop + parent.paddingBottom,
                headerView.layoutParams.height,
            )
        headerView.measure(childWidth, childHeight)
        // The header is laid out at the origin, and drawHeader translates the canvas to each
        // item's position.
        headerView.layout(0, 0, headerView.measuredWidth, headerView.measuredHeight)
    }
}

private const val SPACING_MULTIPLIER = 1.5
private const val DY_MULTIPLIER = 0.5
