// Stand-in for the removed Kotlin Android Extensions synthetic accessors of layout view_switch_input:
// one property per view id that the callers use, looked up with findViewById.
package kotlinx.android.synthetic.main.view_switch_input.view

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.lorroza.android.commerce.R

val View.switchInputSubtitle: TextView
    get() = findViewById(R.id.switchInputSubtitle)

val View.switchInputSwitch: SwitchCompat
    get() = findViewById(R.id.switchInputSwitch)

val View.switchInputTitle: TextView
    get() = findViewById(R.id.switchInputTitle)
