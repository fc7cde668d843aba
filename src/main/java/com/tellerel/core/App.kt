/*
 * Gives ToastUtils its context at startup, before any toast is shown.
 */
package com.tellerel.core

import android.app.Application
import com.gushenge.core.ToastUtils

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        ToastUtils.context = this
    }
}
