/*
 * GiftTreeAdapter and SmallTreeAdapter each pair a group provider with a child provider.
 */
package com.tellerel.core.adapters.o2

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider

/** Group rows (view type 0) over their children (type 1). */
open class NodeTreeAdapter(group: BaseNodeProvider, child: BaseNodeProvider) : BaseNodeAdapter() {
    /**
     * The adapter finds providers by their itemType, so the group provider must report 0 and the
     * child 1.
     */
    init {
        addNodeProvider(group)
        addNodeProvider(child)
    }

    /**
     * Any expandable node is a group row and every other node a child row.
     */
    override fun getItemType(data: List<BaseNode>, position: Int) = if (data[position] is BaseExpandNode) 0 else 1
}

class GiftTreeAdapter : NodeTreeAdapter(GiftGroupAdapter(), GiftCodeAdapter())

class SmallTreeAdapter : NodeTreeAdapter(SmallAccountAdapter(), SmallDetailAdapter())
