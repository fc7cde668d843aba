/*
 * Binds one gift under a game in an expandable gift list, showing its card name and content, and
 * lets a logged-in user fetch its code. A click calls GiftApi.getGiftCode with the gift id. On
 * success the returned code is shown in a dialog whose copy button puts it on the clipboard and
 * confirms with a toast; on error the message is toasted.
 */
package com.tellerel.core.adapters.o2

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Button
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gushenge.core.ToastUtils
import com.gushenge.core.beans.GiftList
import com.gushenge.core.k.GiftApi
import com.gushenge.core.l.GiftCallback
import com.tellerel.core.R
import com.tellerel.core.uis.DialogUtils
import com.tellerel.core.utils.isLogin

class GiftCodeAdapter : BaseNodeProvider() {

    /**
     * Type 1 marks child rows; the node adapter sends those items here, and convert casts them to
     * GiftList.X, so the type and the cast must agree.
     */
    override val itemViewType: Int
        get() = 1

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val data = item as GiftList.X
        helper
            .setText(R.id.tvType, data.cardname)
            .setText(R.id.tvDesc, "${context.getString(R.string.giftDesc)}: ${data.content}")

        helper.getView<Button>(R.id.btGet).setOnClickListener {
            if (context.isLogin()) {
                GiftApi.getGiftCode(data.id, object : GiftCallback {
                    override fun onSuccess(bean: Any) {
                        // The success result is cast to String and used both as the dialog body
                        // and as the clipboard text.
                        DialogUtils.showDialog(context, context.getString(R.string.giftCode), bean as String, context.getString(R.string.copy), null, {
                            val mClipboardManager =
                                context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                            val mClipData = ClipData.newPlainText("data", bean)
                            mClipboardManager.setPrimaryClip(mClipData)
                            ToastUtils.showToast(context.getString(R.string.copyGiftCode))
                        }, {

                        })
                    }

                    override fun onError(error: String) {
                        ToastUtils.showToast(error)
                    }
                })
            }

        }
    }

    override val layoutId: Int
        get() = R.layout.gift_item_2

}
