/*
 * Fills each page of a home-screen banner from a Slide. The image goes through ImageLoader, and
 * the page shows the game name and a fixed detail label. The point and type labels are shown or
 * hidden by whether their text is present. A horizontal list renders the slide's tags through
 * BannerTagAdapter. The banner library calls getLayoutId to inflate the page, then calls bindData
 * with the slide for that position.
 */
package com.tellerel.core.adapters

import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import com.gushenge.core.beans.Slide
import com.tellerel.core.R
import com.tellerel.core.utils.ImageLoader
import com.tellerel.core.utils.ViewUtils
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class HomeBannerAdapter(var context: Context) : BaseBannerAdapter<Slide>() {
    override fun bindData(
        holder: BaseViewHolder<Slide>?,
        data: Slide?,
        position: Int,
        pageSize: Int
    ) {
        holder?.run {
            val image: ShapeableImageView? = findViewById(R.id.image)
            val tvName: TextView? = findViewById(R.id.tvName)
            val type: TextView? = findViewById(R.id.type)
            val point: TextView? = findViewById(R.id.point)
            val tvDetail: TextView? = findViewById(R.id.tvDetail)
            val bq: RecyclerView? = findViewById(R.id.bq)
            image?.let {
                ImageLoader.load(it, data?.image)
            }
            tvName?.text = data?.game_name
            tvDetail?.text = "详情"
            // Both branches set visibility, so a page bound earlier with a point cannot leave its
            // label shown for a slide that has none.
            if (data?.point.isNullOrEmpty()) {
                point?.let { ViewUtils.setVisible(it, false) }
            } else {
                point?.let { ViewUtils.setVisible(it, true) }
                point?.text = data?.point
            }
            // Likewise a null or empty type hides its label.
            if (data?.type.isNullOrEmpty()) {
                type?.let { ViewUtils.setVisible(it, false) }
            } else {
                type?.let { ViewUtils.setVisible(it, true) }
                type?.text = data?.type
            }
            // A new horizontal layout manager and tag adapter are attached on every bind.
            bq?.layoutManager = LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false)
            bq?.adapter = BannerTagAdapter(data?.biaoqian!!)

        }


    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_home_yx_banner
    }

}
