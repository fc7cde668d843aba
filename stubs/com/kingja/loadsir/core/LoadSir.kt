// Replacement for LoadSir (com.kingja.loadsir is not served): only the members that the app calls.
package com.kingja.loadsir.core

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.kingja.loadsir.callback.Callback

class LoadSir {
    /**
     * Only a View target works; an Activity fails the cast, though LoadSir also takes activities.
     */
    fun register(target: Any, listener: Callback.OnReloadListener) = LoadService<Any>(target as View, listener)

    companion object {
        private val default = LoadSir()

        @JvmStatic
        fun getDefault() = default
    }
}

fun interface Transport {
    fun order(context: Context, view: View)
}

/** loadLayout takes the target's place; it shows the target or a callback's page (a tap reloads). */
class LoadService<T>(private val target: View, private val listener: Callback.OnReloadListener) {
    val loadLayout = FrameLayout(target.context)
    private val pages = HashMap<Class<out Callback>, View>()

    init {
        (target.parent as ViewGroup?)?.run {
            addView(loadLayout, indexOfChild(target), target.layoutParams)
            removeView(target)
        }
        loadLayout.addView(target)
    }

    fun showSuccess() = show { target }

    fun showCallback(callback: Class<out Callback>) = show { page(callback) }

    fun setCallBack(callback: Class<out Callback>, transport: Transport) =
        apply { onMain { transport.order(loadLayout.context, page(callback)) } }

    /**
     * Callbacks are built on first use; LoadSir throws for one not added through its builder.
     */
    private fun page(callback: Class<out Callback>) = pages.getOrPut(callback) {
        LayoutInflater.from(loadLayout.context).inflate(callback.newInstance().onCreateView(), loadLayout, false)
            .apply { setOnClickListener(listener::onReload) }
    }

    private fun show(view: () -> View) = onMain {
        loadLayout.removeAllViews()
        loadLayout.addView(view())
    }

    private fun onMain(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else Handler(Looper.getMainLooper()).post(block)
    }
}
