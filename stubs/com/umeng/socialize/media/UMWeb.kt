// Stand-in for Umeng share (a share service, not served): nothing is sent out.
package com.umeng.socialize.media

import android.content.Context

class UMImage(context: Context, url: String)

/**
 * The setters keep nothing.
 */
class UMWeb(url: String) {
    fun setTitle(title: String) {}
    fun setThumb(thumb: UMImage) {}
    fun setDescription(description: String) {}
}
