/*
 * Reads the blocked flag, checks whether either of two share apps is installed, draws a QR code
 * and saves a bitmap as PNG.
 */
package com.tellerel.core.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Environment
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import java.io.File

object LoginUtils {
    fun isBlocked(context: Context) = context.userPrefs().getBoolean("blocked", false)

    /**
     * getPackageInfo throws for an absent package, so runCatching turns each lookup into a yes or
     * no.
     */
    fun isShareAvailable(context: Context) = listOf("com.tencent.mm", "com.tencent.mobileqq")
        .any { runCatching { context.packageManager.getPackageInfo(it, 0) }.isSuccess }

    /**
     * Any encoding error gives null instead of a bitmap.
     */
    fun createQrCode(text: String, size: Int = 400) = runCatching {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size)
        // Fills row by row: with size 400, index 401 is x 1, y 1.
        val pixels = IntArray(size * size) { if (matrix[it % size, it / size]) Color.BLACK else Color.WHITE }
        Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888)
    }.getOrNull()

    fun saveImage(context: Context, bitmap: Bitmap, name: String, onSaved: () -> Unit) {
        File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "$name.png").outputStream()
            .use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        onSaved()
    }
}
