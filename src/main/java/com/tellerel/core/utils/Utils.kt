/*
 * Shared helpers: Glide image loading, show or hide, dp to pixels, the user prefs file, a
 * signed-in check and starting an activity with Serializable extras.
 */
package com.tellerel.core.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import java.io.Serializable

object ImageLoader {
    fun load(view: ImageView, url: String?) = Glide.with(view).load(url).into(view)
}

object ViewUtils {
    fun setVisible(view: View, visible: Boolean) = run { view.visibility = if (visible) View.VISIBLE else View.GONE }
}

object DimenUtils {
    /**
     * Rounds to nearest: 5 dp at density 1.5 is 7.5 plus 0.5, so 8 px.
     */
    fun dp(value: Int) = (value * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}

/** The signed-in user ("uid") and its flags; no sign-in is built here. */
fun Context.userPrefs() = getSharedPreferences("user", Context.MODE_PRIVATE)

/**
 * Signed in means a non-empty uid.
 */
fun Context.isLogin() = !userPrefs().getString("uid", null).isNullOrEmpty()

/**
 * reified T supplies the activity class; each pair becomes one extra.
 */
inline fun <reified T : Activity> Context.startActivity(vararg extras: Pair<String, Serializable>) =
    startActivity(Intent(this, T::class.java).apply { extras.forEach { putExtra(it.first, it.second) } })
