package com.tellerel.core.adapters.o2

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.gushenge.core.beans.GiftList
import com.gushenge.core.beans.Small

/** The gift tree: games (GiftGroupAdapter, type 0) over their gifts (GiftCodeAdapter, type 1). */
class GiftTreeAdapter : BaseNodeAdapter() {
    init {
        addNodeProvider(GiftGroupAdapter())
        addNodeProvider(GiftCodeAdapter())
    }

    override fun getItemType(data: List<BaseNode>, position: Int) = if (data[position] is GiftList) 0 else 1
}

/** Small accounts (SmallAccountAdapter, type 0) over their played games (SmallDetailAdapter, type 1). */
class SmallTreeAdapter : BaseNodeAdapter() {
    init {
        addNodeProvider(SmallAccountAdapter())
        addNodeProvider(SmallDetailAdapter())
    }

    override fun getItemType(data: List<BaseNode>, position: Int) = if (data[position] is Small) 0 else 1
}
