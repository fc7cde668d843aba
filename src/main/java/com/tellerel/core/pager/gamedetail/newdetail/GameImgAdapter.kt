/*
 * Fills item_game_img rows from a list of strings, handing each string to the row's data binding
 * as its item.
 */
package com.tellerel.core.pager.gamedetail.newdetail

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.tellerel.core.R
import com.tellerel.core.databinding.ItemGameImgBinding

class GameImgAdapter :
    BaseQuickAdapter<String, BaseDataBindingHolder<ItemGameImgBinding>>(R.layout.item_game_img) {

    override fun convert(holder: BaseDataBindingHolder<ItemGameImgBinding>, item: String) {

        holder.dataBinding?.setItem(item)
    }
}
