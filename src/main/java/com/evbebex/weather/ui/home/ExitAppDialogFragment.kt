/*
 * Shows an exit confirmation dialog with a native ad and an opt-out checkbox. The ad view is
 * resized before its first draw, fetched once the activity is created, and destroyed with the
 * view. Both buttons record the opt-out when the box is checked; OK then finishes the host
 * activity, and No only dismisses the dialog.
 */
package com.evbebex.weather.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.OneShotPreDrawListener
import com.evbebex.commonutil.DensityUtil
import com.evbebex.weather.setting.AppSettings
import com.evbebex.weather.ui.base.BaseDaggerDialogFragment
import com.network.best.weather.forecast.R
import android.widget.CheckBox
import com.evbebex.ad.view.NativeView

class ExitAppDialogFragment : BaseDaggerDialogFragment() {

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireView().findViewById<NativeView>(R.id.ly_ad_container).fetchAd()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_exit_app, container, false)
    }

    override fun onDestroyView() {
        try {
            requireView().findViewById<NativeView>(R.id.ly_ad_container).destory()
        } catch (e: Exception) {
        } catch (e: OutOfMemoryError) {
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<NativeView>(R.id.ly_ad_container).let { adContainer ->
            OneShotPreDrawListener.add(adContainer, AdAspectRatioRunnable(adContainer, this))
        }
        requireView().findViewById<View>(R.id.btn_ok).setOnClickListener {
            if (requireView().findViewById<CheckBox>(R.id.check_box).isChecked) {
                // An unchecked box leaves the stored setting as it was.
                AppSettings.isShowExitDialog = false
            }
            activity?.finish()
        }
        requireView().findViewById<View>(R.id.btn_no).setOnClickListener {
            try {
                if (requireView().findViewById<CheckBox>(R.id.check_box).isChecked) {
                    AppSettings.isShowExitDialog = false
                }
                // Unlike dismiss, this does not throw if the host state was already saved.
                dismissAllowingStateLoss()
            } catch (e: Exception) {
            } catch (e: OutOfMemoryError) {
            }
        }

    }

    // Height follows the container width at a 1.91:1 ratio plus a fixed 112dp.
    class AdAspectRatioRunnable(
            private val view: View,
            private val fragment: ExitAppDialogFragment
    ) : Runnable {
        override fun run() {
            try {
                val params = view.layoutParams
                // A width of 382 px gives 382 / 1.91 = 200 px, then adds the pixel value of 112
                // dp; toInt drops any fraction.
                params.height = (view.width / 1.91f).toInt() + DensityUtil.dp2px(112)
                view.layoutParams = params
            } catch (e: Exception) {
            } catch (e: OutOfMemoryError) {
            }
        }
    }
}
