// Stand-in for the removed Kotlin Android Extensions synthetic accessors of layout onboarding_view:
// one property per view id that the callers use, looked up with findViewById.
package kotlinx.android.synthetic.main.onboarding_view.view

import android.view.View
import android.widget.ImageView
import com.lorroza.android.onboarding.R
import com.lorroza.android.onboarding.views.WelcomeView

val View.onboardingViewWelcomeImage: ImageView
    get() = findViewById(R.id.onboardingViewWelcomeImage)

internal val View.onboardingViewWelcomeView: WelcomeView
    get() = findViewById(R.id.onboardingViewWelcomeView)
