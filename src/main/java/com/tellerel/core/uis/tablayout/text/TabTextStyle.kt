/*
 * Sets tab text size in sp and boldness, separately for normal and selected tabs. attachTo must
 * come first; build styles the current tabs once, then restyles each tab as it is selected or
 * unselected, so tabs added later stay plain until their selection changes.
 */
package com.tellerel.core.uis.tablayout.text

import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import com.google.android.material.tabs.TabLayout

class TabTextStyle {
    private lateinit var tabLayout: TabLayout
    private var normalBold = false
    private var selectedBold = false
    private var normalSize = 14f
    private var selectedSize = 14f

    fun attachTo(tabLayout: TabLayout) {
        this.tabLayout = tabLayout
    }

    fun setNormalBold(bold: Boolean) = apply { normalBold = bold }

    fun setSelectedBold(bold: Boolean) = apply { selectedBold = bold }

    fun setNormalSize(size: Float) = apply { normalSize = size }

    fun setSelectedSize(size: Float) = apply { selectedSize = size }

    fun build() {
        for (i in 0 until tabLayout.tabCount) tabLayout.getTabAt(i)?.let { style(it, it.isSelected) }
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = style(tab, true)
            override fun onTabUnselected(tab: TabLayout.Tab) = style(tab, false)
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    private fun style(tab: TabLayout.Tab, selected: Boolean) {
        // Rebuilt from plain text, so earlier size and bold spans are dropped rather than stacked.
        val text = SpannableString(tab.text.toString())
        // Converts sp to pixels: 16 sp at scaledDensity 2 gives 32 px.
        val size = tabLayout.resources.displayMetrics.scaledDensity * if (selected) selectedSize else normalSize
        text.setSpan(AbsoluteSizeSpan(size.toInt()), 0, text.length, 0)
        // Bold is added only when the setting for this state is on.
        if (if (selected) selectedBold else normalBold) text.setSpan(StyleSpan(Typeface.BOLD), 0, text.length, 0)
        tab.text = text
    }
}
