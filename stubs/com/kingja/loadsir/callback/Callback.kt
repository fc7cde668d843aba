// Replacement for LoadSir (com.kingja.loadsir is not served): a state page drawn from a layout.
package com.kingja.loadsir.callback

import android.view.View

abstract class Callback {
    abstract fun onCreateView(): Int

    fun interface OnReloadListener {
        fun onReload(v: View)
    }
}
