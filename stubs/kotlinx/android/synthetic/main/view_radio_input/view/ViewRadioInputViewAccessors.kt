// Stand-in for the removed Kotlin Android Extensions synthetic accessors of layout view_radio_input:
// one property per view id that the callers use, looked up with findViewById.
package kotlinx.android.synthetic.main.view_radio_input.view

import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import com.lorroza.android.commerce.R

val View.radioInputRadioButton: RadioButton
    get() = findViewById(R.id.radioInputRadioButton)

val View.radioInputSubtitle: TextView
    get() = findViewById(R.id.radioInputSubtitle)

val View.radioInputTitle: TextView
    get() = findViewById(R.id.radioInputTitle)
