/*
 * Binds a game's header row in an expandable gift list and toggles its gifts on click. convert
 * loads the icon with Glide and shows either a horizontal tag list or the description. It writes
 * the name and the formatted gift count, then turns the arrow to match the expanded flag. onClick
 * expands or collapses the row through the owning node adapter and rotates the arrow over 500 ms,
 * so arrow and state move together. A game with no gifts only gets a toast.
 */
package com.tellerel.core.adapters.o2

import android.animation.ObjectAnimator
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gushenge.core.ToastUtils
import com.gushenge.core.beans.GiftList
import com.tellerel.core.R
import com.tellerel.core.adapters.TagAdapter

class GiftGroupAdapter : BaseNodeProvider() {

    /**
     * Type 0 marks group rows; GiftCodeAdapter handles their type-1 children.
     */
    override val itemViewType: Int
        get() = 0

    override val layoutId: Int
        get() = R.layout.gift_item_1

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val data = item as GiftList
        val bq = helper.getView<RecyclerView>(R.id.bq)
        val desc = helper.getView<TextView>(R.id.desc)
        val start = helper.getView<ImageView>(R.id.start)
        Glide.with(context).load(data.icon).into(helper.getView<ImageView>(R.id.image))
        // Tags and description share the slot: a non-empty tag list hides the description, and an
        // empty one hides the tag list.
        if (data.biaoqian.isNotEmpty()) {
            bq.visibility = View.VISIBLE
            desc.visibility = View.GONE
            bq.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            bq.adapter = TagAdapter(data.biaoqian)
        } else {
            bq.visibility = View.GONE
            desc.visibility = View.VISIBLE
        }

        helper.setText(R.id.type, String.format(context.getString(R.string.giftNum2), data.lb_num))
            .setText(R.id.name, data.name)
        // Rebinding animates to the state's resting angle, 90 when expanded, as set on click.
        if (data.isExpanded) {
            val rotationAnim = ObjectAnimator.ofFloat(start, "rotation", 90f)
            rotationAnim.setDuration(500).start()
        } else {
            val rotationAnim = ObjectAnimator.ofFloat(start, "rotation", 0f)
            rotationAnim.setDuration(500).start()
        }
    }

    override fun onClick(
        helper: BaseViewHolder,
        view: View,
        data: BaseNode,
        position: Int,
    ) {
        val start = helper.getView<ImageView>(R.id.start)
        data as GiftList
        // With no gifts there is nothing to expand, so the expanded state and the arrow stay as
        // they are.
        if (data.list.isEmpty()) {
            ToastUtils.showToast(context.getString(R.string.thisGameHaveNoGift))
        } else {
            if (data.isExpanded) {
                // The second argument false turns off the adapter's own animation; the arrow then
                // turns from 90 back to 0 degrees.
                getAdapter()?.collapse(position, false)
                val rotationAnim = ObjectAnimator.ofFloat(start, "rotation", 0f)
                rotationAnim.setDuration(500).start()
            } else {
                getAdapter()?.expand(position, false)
                val rotationAnim = ObjectAnimator.ofFloat(start, "rotation", 90f)
                rotationAnim.setDuration(500).start()
            }
        }
    }
}
