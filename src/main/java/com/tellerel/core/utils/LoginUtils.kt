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

    /** Whether WeChat or QQ is installed to share to. */
    fun isShareAvailable(context: Context) = listOf("com.tencent.mm", "com.tencent.mobileqq")
        .any { runCatching { context.packageManager.getPackageInfo(it, 0) }.isSuccess }

    /** The text as a QR code; null when it can't be one (an empty text). */
    fun createQrCode(text: String, size: Int = 400) = runCatching {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size)
        val pixels = IntArray(size * size) { if (matrix[it % size, it / size]) Color.BLACK else Color.WHITE }
        Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888)
    }.getOrNull()

    /** Writes name.png into the app's pictures, then calls onSaved. */
    fun saveImage(context: Context, bitmap: Bitmap, name: String, onSaved: () -> Unit) {
        File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "$name.png").outputStream()
            .use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        onSaved()
    }
}
