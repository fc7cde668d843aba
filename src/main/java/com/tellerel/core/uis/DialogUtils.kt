/*
 * Shows an alert with a title, message and two buttons, runs onSure or onCancel for the tapped
 * button, and returns the dialog.
 */
package com.tellerel.core.uis

import android.content.Context
import androidx.appcompat.app.AlertDialog

object DialogUtils {
    fun showDialog(
        context: Context,
        title: String,
        content: String,
        sure: String,
        cancel: String?,
        onSure: () -> Unit,
        onCancel: () -> Unit,
    ): AlertDialog = AlertDialog.Builder(context).setTitle(title).setMessage(content)
        .setPositiveButton(sure) { _, _ -> onSure() }
        .setNegativeButton(cancel) { _, _ -> onCancel() }
        .show()
}
