/*
 * Shows tag strings in item_tag rows, whose root must be a TextView; the adapter keeps its own
 * copy of the list, and BannerTagAdapter names the same class.
 */
package com.tellerel.core.adapters

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tellerel.core.R

class TagAdapter(tags: List<String>) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_tag, ArrayList(tags)) {
    override fun convert(holder: BaseViewHolder, item: String) {
        (holder.itemView as TextView).text = item
    }
}

typealias BannerTagAdapter = TagAdapter
