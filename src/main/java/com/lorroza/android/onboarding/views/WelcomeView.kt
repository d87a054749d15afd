/*
 * Inflates the welcome layout into this LinearLayout, pads it for system window insets, and shows
 * up to four title lines above a footer. Each title property writes its text into a matching
 * TextView and hides that view when the text is null or blank. Just before drawing, the visible
 * lines fade and slide into place with staggered starts.
 */
package com.lorroza.android.onboarding.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.lorroza.android.onboarding.R
import com.lorroza.android.ui.utils.VisualUtils
import kotlin.properties.Delegates

private const val ANIM_START_TRANSLATION_Y = -30f
private const val ANIM_END_TRANSLATION_Y = 0f

private const val ALPHA_OPAQUE = 1f
private const val ALPHA_TRANSPARENT = 0f

private const val ANIM_DURATION = 200L

internal class WelcomeView @JvmOverloads constructor(context: Context,
                                                     attrs: AttributeSet? = null,
                                                     defStyleAttr: Int = 0,
                                                     defStyleRes: Int = 0)
            : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * The observer runs on every assignment, including null. It relies on findViewById, so the
     * layout must already be inflated, which init does first.
     */
    internal var titleText1: CharSequence? by Delegates.observable<CharSequence?>(null) { _, _, newValue ->
        setTextOrHide(findViewById(R.id.welcomeTextViewLineOne), newValue)
    }

    internal var titleText2: CharSequence? by Delegates.observable<CharSequence?>(null) { _, _, newValue ->
        setTextOrHide(findViewById(R.id.welcomeTextViewLineTwo), newValue)
    }

    internal var titleText3: CharSequence? by Delegates.observable<CharSequence?>(null) { _, _, newValue ->
        setTextOrHide(findViewById(R.id.welcomeTextViewLineThree), newValue)
    }

    internal var titleText4: CharSequence? by Delegates.observable<CharSequence?>(null) { _, _, newValue ->
        setTextOrHide(findViewById(R.id.welcomeTextViewLineFour), newValue)
    }

    /**
     * Unlike the titles, the footer is never hidden. Assigning null only clears its text.
     */
    internal var footerText: CharSequence? by Delegates.observable<CharSequence?>(null) { _, _, newValue ->
        findViewById<TextView>(R.id.welcomeViewFooterText).text = newValue
    }

    /**
     * One lazily created interpolator is shared by every line's animation.
     */
    private val interpolator: DecelerateInterpolator by lazy { DecelerateInterpolator() }

    init {
        // Inflation must come before the assignments below, because their observers look up the
        // inflated views.
        LayoutInflater.from(context).inflate(R.layout.onboarding_welcome_view, this)
        setCutoutMarginIfEnabled()

        // Assigning null runs each observer, so all four lines start out GONE until a caller sets
        // text.
        titleText1 = null
        titleText2 = null
        titleText3 = null
        titleText4 = null

        footerText = context.getString(R.string.onboarding_signup_on_desktop)

        // Animate the text in once the view is about to be drawn
        VisualUtils.addOnPreDrawObserver(this) {
            animateIn()
        }
    }

    private fun setCutoutMarginIfEnabled() {
        // Top padding is the top system inset plus the logo margin, bottom padding is the bottom
        // inset, and horizontal padding is zero.
        ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets ->
            setPadding(0, insets.systemWindowInsetTop + resources.getDimensionPixelSize(R.dimen.onboarding_logo_margin), 0, insets.systemWindowInsetBottom)
            // Returning the insets unconsumed leaves them available to child views.
            insets
        }
    }

    private fun animateIn() {
        val textViews = arrayOf<TextView>(findViewById(R.id.welcomeTextViewLineOne),
                                            findViewById(R.id.welcomeTextViewLineTwo),
                                            findViewById(R.id.welcomeTextViewLineThree),
                                            findViewById(R.id.welcomeTextViewLineFour))

        // Only lines visible at pre-draw time are animated, so a GONE line takes no stagger slot.
        val textViewsToAnimate: List<TextView> = textViews.filter { it.visibility == View.VISIBLE }

        // Every line gets its start state before any animation is queued.
        textViewsToAnimate.forEach { view ->
            view.alpha = ALPHA_TRANSPARENT
            view.translationY = ANIM_START_TRANSLATION_Y
        }

        // Stagger the start of each visible line across one animation duration
        textViewsToAnimate.forEachIndexed { index, view ->
            animateTextView(view, index * ANIM_DURATION / textViewsToAnimate.size)
        }
    }

    /**
     * Delays come from index * 200 / count with integer division. For example, three visible lines
     * start at 0, 66 and 133 ms. With no visible lines the loop never runs, so the division is
     * never reached.
     */
    private fun animateTextView(v : View, delay : Long) {
        // The chained setters configure the view's ViewPropertyAnimator, which starts by itself
        // without an explicit start().
        v.animate()
                .translationY(ANIM_END_TRANSLATION_Y)
                .setStartDelay(delay)
                .alpha(ALPHA_OPAQUE)
                .setDuration(ANIM_DURATION)
                .interpolator = interpolator
    }

    private fun setTextOrHide(textView: TextView, text: CharSequence?) {
        textView.text = text
        // A whitespace-only string counts as blank, so "  " hides the line even though its text is
        // set.
        textView.visibility = if (text != null && !text.isBlank()) View.VISIBLE else View.GONE
    }
}
