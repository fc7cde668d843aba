/*
 * Binds one game played on a sub-account as a type-1 child row under SmallAccountAdapter's group
 * rows, showing the game name, role name and level.
 */
package com.tellerel.core.adapters.o2

import android.graphics.Color
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gushenge.core.beans.Small
import com.tellerel.core.R

class SmallDetailAdapter : BaseNodeProvider() {

    override val itemViewType: Int
        get() = 1

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val data = item as Small.Data
        // An empty game name shows the gameNotExist string in red instead, while a present one
        // uses font_66. Level 12 reads as 12 followed by the level string.
        helper.setText(
            R.id.tvGame, if (data.gname.isEmpty()) context.getString(R.string.gameNotExist) else data.gname
        )
            .setTextColor(R.id.tvGame, if (data.gname.isNotEmpty()) context.resources.getColor(R.color.font_66) else Color.RED)
            .setText(R.id.tvName, data.role_name)
            .setText(R.id.tvLevel, "${data.level}${context.getString(R.string.level)}")
    }

    override val layoutId: Int
        get() = R.layout.small_child_item_2

}
