/*
 * Shows short toasts through a shared context; calling showToast before context is set throws.
 */
package com.gushenge.core

import android.content.Context
import android.widget.Toast

object ToastUtils {
    lateinit var context: Context

    fun showToast(message: String) = Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}
