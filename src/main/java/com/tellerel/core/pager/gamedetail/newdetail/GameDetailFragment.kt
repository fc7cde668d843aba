/*
 * Detail tab of the game screen: shows the loading page, fetches the game for its gid argument,
 * then posts it on game_gameTopDetail and lists its screenshots in a horizontal row.
 */
package com.tellerel.core.pager.gamedetail.newdetail

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.gushenge.core.base.fragment.BaseVmDbFragment
import com.gushenge.core.beans.GameNewBean
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tellerel.core.R
import com.tellerel.core.databinding.FragGameDetailBinding
import com.tellerel.core.utils.StateUtils

class GameDetailFragment : BaseVmDbFragment<GameDetailViewModel, FragGameDetailBinding>(R.layout.frag_game_detail) {
    companion object {
        /**
         * The gid lives in the arguments so it survives recreation; loadData reads it back, and a
         * missing gid throws there.
         */
        fun newInstance(gid: String) = GameDetailFragment().apply { arguments = Bundle().apply { putString("gid", gid) } }
    }

    override fun initData() {
        StateUtils.showLoading(loadSir)
        loadData()
    }

    override fun loadData() = viewModel.getGameDetail(requireArguments().getString("gid")!!) {
        // A refusal shows its message on the error page, whose tap retries through loadData, and
        // returns before the success steps.
        if (code == 0) return@getGameDetail StateUtils.showMessage(loadSir, message)
        loadSir.showSuccess()
        LiveEventBus.get<GameNewBean>("game_gameTopDetail").post(data)
        mDatabind.rvImg.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mDatabind.rvImg.adapter = GameImgAdapter().also { it.setList(data.jietu) }
    }
}
