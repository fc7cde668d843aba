// Stand-in for Umeng share (a share service, not served): the board shows only the title.
package com.umeng.socialize.shareboard

class ShareBoardConfig {
    var title = ""

    fun setMenuItemBackgroundShape(shape: Int) {}
    fun setCancelButtonBackground(color: Int) {}
    fun setShareboardBackgroundColor(color: Int) {}
    fun setIndicatorVisibility(visible: Boolean) {}
    fun setTitleText(text: String) = run { title = text }

    companion object {
        const val BG_SHAPE_CIRCULAR = 1
    }
}
