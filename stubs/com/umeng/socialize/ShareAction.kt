// Stand-in for Umeng share (a share service, not served): a plain board of the display list; a choice
// fails when its platform's app is missing.
package com.umeng.socialize

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMWeb
import com.umeng.socialize.shareboard.ShareBoardConfig

interface UMShareListener {
    fun onStart(shareMedia: SHARE_MEDIA)
    fun onResult(shareMedia: SHARE_MEDIA)
    fun onError(shareMedia: SHARE_MEDIA, throwable: Throwable)
    fun onCancel(shareMedia: SHARE_MEDIA)
}

class ShareAction(private val activity: Activity) {
    private var list: Array<out SHARE_MEDIA> = emptyArray()
    private lateinit var listener: UMShareListener

    /**
     * The web item is dropped here, whereas Umeng's ShareAction sends it with the share.
     */
    fun withMedia(web: UMWeb) = this

    fun setDisplayList(vararg list: SHARE_MEDIA) = apply { this.list = list }

    fun setCallback(listener: UMShareListener) = apply { this.listener = listener }

    fun open(config: ShareBoardConfig) {
        AlertDialog.Builder(activity).setTitle(config.title)
            .setItems(list.map { it.name }.toTypedArray()) { _, which -> share(list[which]) }
            .setOnCancelListener { listener.onCancel(list[0]) }
            .show()
    }

    private fun share(media: SHARE_MEDIA) {
        listener.onStart(media)
        runCatching { activity.packageManager.getPackageInfo(media.packageName, 0) }
            .onSuccess { listener.onResult(media) }
            .onFailure { listener.onError(media, it) }
    }
}
