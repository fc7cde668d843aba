/*
 * Shows one tab page of a game's detail screen. The game id comes in through the arguments bundle.
 * Loading posts 0 on the "gamedetailselect" bus channel, then clears the loading state after one
 * second.
 */
package com.tellerel.core.pager.gamedetail.newdetail

import android.os.Bundle
import com.gushenge.core.base.fragment.BaseVmDbFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tellerel.core.R
import com.tellerel.core.databinding.FragGamehuodongBinding
import com.tellerel.core.utils.StateUtils
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GameActivityFragment :
    BaseVmDbFragment<GameDetailViewModel, FragGamehuodongBinding>(R.layout.frag_gamehuodong) {
    companion object {
        fun newInstance(gid: String): GameActivityFragment {
            val args = Bundle()
            args.putString("gid", gid)
            val fragment = GameActivityFragment()
            fragment.arguments = args
            return fragment
        }
    }

    var gid = ""
    override fun initParam(savedInstanceState: Bundle?) {
        // If the argument is missing, toString turns the null into the text "null", so gid is
        // never null.
        gid = arguments?.getString("gid").toString()
    }

    override fun loadData() {
        // GameDetailNewActivity observes this channel and selects its first tab, so loading this
        // page sends the pager back to tab 0.
        LiveEventBus.get<Int>("gamedetailselect").post(0)
        GlobalScope.launch {
            delay(1000)
            loadSir.showSuccess()
        }
    }

    override fun initData() {
        StateUtils.showLoading(loadSir)
        loadData()
    }


}
