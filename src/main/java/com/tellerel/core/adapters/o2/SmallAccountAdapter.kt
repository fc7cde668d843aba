/*
 * Binds a sub-account row as a group node whose children are the games played on it, held in data.
 * A row click expands or collapses those children. The delete button asks for confirmation,
 * showing how many games are on the account, and then calls SmallApi.deleteSmall with the uid. The
 * sell button opens SmallToSellActivity with the account. Accounts with no games get a toast
 * instead of expanding or opening the sell screen.
 */
package com.tellerel.core.adapters.o2

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gushenge.core.ToastUtils
import com.gushenge.core.beans.Small
import com.gushenge.core.j.ExtraKeys
import com.gushenge.core.o.SmallApi
import com.tellerel.core.R
import com.tellerel.core.pager.weal.accountbuy.SmallToSellActivity
import com.tellerel.core.uis.DialogUtils
import com.tellerel.core.utils.startActivity

class SmallAccountAdapter : BaseNodeProvider() {

    override val itemViewType: Int
        get() = 0

    override val layoutId: Int
        get() = R.layout.small_child_item

    override fun onClick(
        helper: BaseViewHolder,
        view: View,
        data: BaseNode,
        position: Int,
    ) {
        data as Small
        // A null list counts as empty here, so the toast shows instead of a toggle.
        if (data.data == null || data.data!!.isEmpty()) {
            ToastUtils.showToast(context.getString(R.string.smallNoPlayGame))
        } else {
            getAdapter()?.expandOrCollapse(position)
        }
    }

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val data = item as Small
        helper.setText(R.id.tvName, data.user_name)
            .setText(R.id.tvTime, data.reg_time)
            .getView<TextView>(R.id.btDelete)
            .setOnClickListener {
                // The message formats the count of games into deleteSmall4, so an account with 3
                // games passes 3.
                DialogUtils.showDialog(context,
                    context.getString(R.string.deleteSmall3),
                    String.format(context.getString(R.string.deleteSmall4), data.data!!.size),
                    context.getString(R.string.sure),
                    context.getString(R.string.cancel),
                    {
                        SmallApi.deleteSmall(data.uid) {
                            // The account is found by identity, so rows moved in between don't
                            // matter; its expanded rows go with it, and remove notifies the list.
                            getAdapter()?.remove(data)
                        }
                    },
                    {

                    }).setCancelable(false)
            }

        helper.getView<TextView>(R.id.btSold).setOnClickListener {
            if (data.data.isEmpty()) {
                ToastUtils.showToast(context.getString(R.string.smallNoPlayGame))
            } else {
                // The whole Small object is passed under ExtraKeys.smallKey() for the sell screen
                // to read.
                context.startActivity<SmallToSellActivity>(ExtraKeys.smallKey() to data)
            }
        }
    }
}
