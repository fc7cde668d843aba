/*
 * Stateless helpers for the status bar, view margins and the status bar height.
 */
package com.gushenge.atools.util

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup

object AView {
    fun setStatusBar(activity: Activity, darkIcons: Boolean) {
        activity.window.statusBarColor = Color.TRANSPARENT
        // The two layout flags let content extend under the bar; LIGHT_STATUS_BAR switches to dark
        // icons, and 0 leaves them light.
        activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or if (darkIcons) View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else 0
    }

    /**
     * The cast throws if the view's layout params are not margin params.
     */
    fun setMargins(view: View, left: Int, top: Int, right: Int, bottom: Int) {
        (view.layoutParams as ViewGroup.MarginLayoutParams).setMargins(left, top, right, bottom)
        view.requestLayout()
    }

    fun getStatusBarHeight(context: Context) = context.resources.run {
        getDimensionPixelSize(getIdentifier("status_bar_height", "dimen", "android"))
    }
}
