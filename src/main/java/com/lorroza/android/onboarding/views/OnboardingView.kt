/*
 * Custom FrameLayout that inflates onboarding_view and fills it from XML attributes: a background
 * loaded by Glide into the welcome image, and four title strings plus a footer for the embedded
 * welcome view. All attributes are read and the typed array is recycled before any child view is
 * touched.
 */
package com.lorroza.android.onboarding.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import com.lorroza.android.onboarding.R
import kotlinx.android.synthetic.main.onboarding_view.view.*

class OnboardingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    init {
        LayoutInflater.from(context).inflate(R.layout.onboarding_view, this)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.OnboardingView)
        // A missing view_background falls back to the onboarding_black colour, which also serves
        // as Glide's placeholder while the background loads.
        val backgroundResId = typedArray.getResourceId(R.styleable.OnboardingView_view_background, R.color.onboarding_black)
        val welcomeText1 = typedArray.getString(R.styleable.OnboardingView_welcome_text_1)
        val welcomeText2 = typedArray.getString(R.styleable.OnboardingView_welcome_text_2)
        val welcomeText3 = typedArray.getString(R.styleable.OnboardingView_welcome_text_3)
        val welcomeText4 = typedArray.getString(R.styleable.OnboardingView_welcome_text_4)
        val footerText = typedArray.getString(R.styleable.OnboardingView_welcome_text_footer)
        typedArray.recycle()

        // Set the background
        Glide.with(this)
            .load(backgroundResId)
            .placeholder(R.color.onboarding_black)
            .into(onboardingViewWelcomeImage)

        // Set the welcome text strings
        with(onboardingViewWelcomeView) {
            // Titles are assigned even when null, so an absent attribute passes null to the
            // welcome view; the footer is set only when present, otherwise the welcome view keeps
            // its own value.
            titleText1 = welcomeText1
            titleText2 = welcomeText2
            titleText3 = welcomeText3
            titleText4 = welcomeText4

            footerText?.let { this.footerText = it }
        }
    }
}
