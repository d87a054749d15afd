/*
 * A row view with a title, an optional subtitle and an end icon. The constructor inflates the
 * child views into this layout and applies the styled XML attributes through the view's own
 * properties, so the initial values go through the same setters as later calls. Both the subtitle
 * setter and the drawable setter recompute the icon's visibility, so the result does not depend on
 * which one is set last.
 */
package com.lorroza.android.commerce.ui.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.util.getTextColorPrimary
import com.lorroza.android.commerce.util.getTextColorSecondary
import com.lorroza.android.commerce.util.setMinHeightFromDimen
import kotlinx.android.synthetic.main.view_single_line.view.*

/**
 * A component that has one line of text with a title, an optional subtitle and an end drawable.
 */
class SingleLineView : ConstraintLayout {

  constructor(context: Context) : this(context, null)

  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    LayoutInflater.from(context).inflate(R.layout.view_single_line, this, true)
    setMinHeightFromDimen(R.dimen.min_height_single_line)

    // defStyleAttr is passed so theme-level defaults apply. defStyleRes is 0, so there is no
    // fallback style resource.
    val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SingleLineView, defStyleAttr, 0)

    title = typedArray.getString(R.styleable.SingleLineView_android_title)
    // When the attribute is absent, the colour falls back to the theme's primary text colour.
    titleTextColor = typedArray.getColor(R.styleable.SingleLineView_android_titleTextColor, context.getTextColorPrimary())

    subtitle = typedArray.getString(R.styleable.SingleLineView_android_subtitle)
    subtitleTextColor = typedArray.getColor(
      R.styleable.SingleLineView_android_subtitleTextColor,
      context.getTextColorSecondary()
    )

    // An absent attribute gives null here. Assigning null still runs updateDrawableVisibility.
    drawableEnd = typedArray.getDrawable(R.styleable.SingleLineView_android_drawableEnd)

    // Every attribute read must happen before this recycle call.
    typedArray.recycle()
  }

  // These properties have no backing fields and read and write the inflated child views directly,
  // so the constructor can assign them even though they are declared after it.
  var title: CharSequence?
    get() = singleLineTitle.text
    set(value) {
      singleLineTitle.text = value
    }

  var titleTextColor: Int
    get() = singleLineTitle.currentTextColor
    set(value) = singleLineTitle.setTextColor(value)

  var subtitle: CharSequence?
    get() = singleLineSubtitle.text
    set(value) {
      singleLineSubtitle.text = value
      updateDrawableVisibility()
    }

  var subtitleTextColor: Int
    get() = singleLineSubtitle.currentTextColor
    set(value) = singleLineSubtitle.setTextColor(value)

  var drawableEnd: Drawable?
    get() = endIcon.drawable
    set(value) {
      endIcon.setImageDrawable(value)
      updateDrawableVisibility()
    }

  // Resolves the string resource and routes it through the title property.
  fun setTitle(@StringRes stringId: Int) {
    title = context.getString(stringId)
  }

  fun setSubtitle(@StringRes stringId: Int) {
    subtitle = context.getString(stringId)
  }

  // The end icon is only shown while there is no subtitle
  private fun updateDrawableVisibility() {
    // A null or empty subtitle makes the icon visible again.
    endIcon.isGone = !subtitle.isNullOrEmpty()
  }
}
