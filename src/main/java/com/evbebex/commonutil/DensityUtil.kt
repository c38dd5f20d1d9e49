/*
 * Converts dp and sp to pixels using the system display metrics.
 */
package com.evbebex.commonutil

import android.content.res.Resources

/** dp and sp to pixels, by the display metrics of the device. */
object DensityUtil {
    /**
     * Adding 0.5 rounds to the nearest pixel: 10 dp at density 2.75 gives 28 px.
     */
    fun dp2px(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    fun dp2px(dp: Int): Int = dp2px(dp.toFloat())

    fun sp2px(sp: Float): Int = (sp * Resources.getSystem().displayMetrics.scaledDensity + 0.5f).toInt()
}
