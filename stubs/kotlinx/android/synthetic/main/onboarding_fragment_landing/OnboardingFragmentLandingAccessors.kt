// Stand-in for the removed Kotlin Android Extensions synthetic accessors of layout onboarding_fragment_landing:
// one property per view id that the callers use, looked up with findViewById.
package kotlinx.android.synthetic.main.onboarding_fragment_landing

import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.button.MaterialButton
import com.lorroza.android.onboarding.R

val Fragment.welcomeButtonOne: MaterialButton
    get() = requireView().findViewById(R.id.welcomeButtonOne)

val Fragment.welcomeButtonTwo: MaterialButton
    get() = requireView().findViewById(R.id.welcomeButtonTwo)

val Fragment.welcomeViewDebugButton: MaterialButton
    get() = requireView().findViewById(R.id.welcomeViewDebugButton)

val Fragment.welcomeViewFooterText: TextView
    get() = requireView().findViewById(R.id.welcomeViewFooterText)
