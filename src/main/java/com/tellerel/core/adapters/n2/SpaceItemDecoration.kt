package com.tellerel.core.adapters.n2

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpaceItemDecoration(var space: Float) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {

        // Left, right and bottom take the raw value as pixels, while top scales it by density, so
        // on a density-2 screen a space of 8 gives 8 px sides and 16 px top.
        outRect.left = space.toInt()
        outRect.right = space.toInt()
        outRect.bottom = space.toInt()
        // The first item gets no top offset, so the list starts flush with the parent.
        if (parent.getChildLayoutPosition(view) != 0) {// 0代表第一个Item
            //dp转px
            outRect.top = dp2px(space)
        }
    }

    fun dp2px(dpValue: Float): Int {//dp转px
        val scale: Float = Resources.getSystem().displayMetrics.density
        // Adding 0.5 before truncation rounds to the nearest pixel: 8 × 2.625 + 0.5 = 21.5, which
        // becomes 21.
        return (dpValue * scale + 0.5f).toInt()
    }

}
