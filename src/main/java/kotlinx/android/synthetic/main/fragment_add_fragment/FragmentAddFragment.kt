// Stands in for the view properties the Kotlin Android Extensions plugin generated for
// layout fragment_add_fragment (the plugin is gone): each finds its view in the fragment's view.
package kotlinx.android.synthetic.main.fragment_add_fragment

import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.evbebex.ad.view.NativeView
import com.google.android.material.card.MaterialCardView
import com.network.best.weather.forecast.R

val Fragment.ad_view: NativeView get() = requireView().findViewById(R.id.ad_view)
val Fragment.ly_ad_container: MaterialCardView get() = requireView().findViewById(R.id.ly_ad_container)
val Fragment.card_view: MaterialCardView get() = requireView().findViewById(R.id.card_view)
val Fragment.btn_back: ImageView get() = requireView().findViewById(R.id.btn_back)
