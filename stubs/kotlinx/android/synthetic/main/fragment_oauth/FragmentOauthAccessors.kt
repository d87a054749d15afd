// Stand-in for the removed Kotlin Android Extensions synthetic accessors of layout fragment_oauth:
// one property per view id that the callers use, looked up with findViewById.
package kotlinx.android.synthetic.main.fragment_oauth

import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.lorroza.android.oauth.R
import com.lorroza.android.oauth.auth.OAuthLoginView

val Fragment.oAuthProgressContainer: FrameLayout
    get() = requireView().findViewById(R.id.oAuthProgressContainer)

val Fragment.oAuthWebview: OAuthLoginView
    get() = requireView().findViewById(R.id.oAuthWebview)
