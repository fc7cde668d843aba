// Written by hand in place of the binding compiler's output (no binding compiler runs here).
package com.tellerel.core.databinding

import android.view.View
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.tellerel.core.R
import com.tellerel.core.utils.ImageLoader

/**
 * Looks up the title bar, close and share buttons, tab strip and pager once; a missing id makes
 * construction throw when null is assigned to these non-null fields.
 */
class ActivityGameDetailNewBinding(root: View) : ViewDataBinding(root) {
    val conTitle: View = root.findViewById(R.id.conTitle)
    val closeImg: ImageView = root.findViewById(R.id.closeImg)
    val shareImg: ImageView = root.findViewById(R.id.shareImg)
    val tab: TabLayout = root.findViewById(R.id.tab)
    val viewPager: ViewPager2 = root.findViewById(R.id.viewPager)
}

class FragGamehuodongBinding(root: View) : ViewDataBinding(root)

class FragGameDetailBinding(root: View) : ViewDataBinding(root) {
    /**
     * The layout's root is the screenshot list itself; any other root makes the cast throw.
     */
    val rvImg = root as RecyclerView
}

class ItemGameImgBinding(root: View) : ViewDataBinding(root) {
    /**
     * Loads the image at item into the root, which must be an ImageView.
     */
    fun setItem(item: String?) = ImageLoader.load(root as ImageView, item)
}
