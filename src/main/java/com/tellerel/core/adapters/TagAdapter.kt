package com.tellerel.core.adapters

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tellerel.core.R

/** A row of tag texts; the caller gives the horizontal layout manager. */
class TagAdapter(tags: List<String>) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_tag, ArrayList(tags)) {
    override fun convert(holder: BaseViewHolder, item: String) {
        (holder.itemView as TextView).text = item
    }
}

/** The banner's tag row is the same row of tag texts. */
typealias BannerTagAdapter = TagAdapter
