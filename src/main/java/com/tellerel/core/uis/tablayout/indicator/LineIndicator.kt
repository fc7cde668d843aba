/*
 * Draws a TabLayout's selected-tab indicator as a fixed-size line centred in the tab; attachTo
 * must precede build, and the setters only store values for chaining.
 */
package com.tellerel.core.uis.tablayout.indicator

import android.graphics.drawable.ColorDrawable
import com.google.android.material.tabs.TabLayout

class LineIndicator {
    private lateinit var tabLayout: TabLayout
    private var width = 0
    private var height = 0
    private var color = 0

    fun attachTo(tabLayout: TabLayout) {
        this.tabLayout = tabLayout
    }

    fun setWidth(width: Int) = apply { this.width = width }

    fun setHeight(height: Int) = apply { this.height = height }

    fun setColor(color: Int) = apply { this.color = color }

    fun build() {
        tabLayout.setSelectedTabIndicator(object : ColorDrawable(color) {
            override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
                // Centres the line: bounds 0 to 200 with width 40 give start 80, so it spans 80 to
                // 120, height pixels up from the bottom.
                val start = (left + right - width) / 2
                super.setBounds(start, bottom - height, start + width, bottom)
            }
        })
        tabLayout.setSelectedTabIndicatorColor(color)
        tabLayout.setSelectedTabIndicatorHeight(height)
    }
}
