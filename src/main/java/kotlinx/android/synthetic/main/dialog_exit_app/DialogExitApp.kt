// Stands in for the view properties the Kotlin Android Extensions plugin generated for
// layout dialog_exit_app (the plugin is gone): each finds its view in the fragment's view.
package kotlinx.android.synthetic.main.dialog_exit_app

import android.widget.Button
import android.widget.CheckBox
import androidx.fragment.app.Fragment
import com.evbebex.ad.view.NativeView
import com.network.best.weather.forecast.R

val Fragment.ly_ad_container: NativeView get() = requireView().findViewById(R.id.ly_ad_container)
val Fragment.btn_ok: Button get() = requireView().findViewById(R.id.btn_ok)
val Fragment.btn_no: Button get() = requireView().findViewById(R.id.btn_no)
val Fragment.check_box: CheckBox get() = requireView().findViewById(R.id.check_box)
