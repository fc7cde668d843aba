/*
 * LoadSir loading and error pages, with helpers that switch a LoadService to one of them.
 */
package com.tellerel.core.utils

import android.widget.TextView
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadService
import com.tellerel.core.R

class LoadingCallback : Callback() {
    override fun onCreateView() = R.layout.page_loading
}

class ErrorCallback : Callback() {
    override fun onCreateView() = R.layout.page_error
}

object StateUtils {
    fun showLoading(loadSir: LoadService<Any>) = loadSir.showCallback(LoadingCallback::class.java)

    /**
     * Writes the message into the error page's root, which must be a TextView, before showing that
     * page.
     */
    fun showMessage(loadSir: LoadService<Any>, message: String) =
        loadSir.setCallBack(ErrorCallback::class.java) { _, view -> (view as TextView).text = message }
            .showCallback(ErrorCallback::class.java)
}
