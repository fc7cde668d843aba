/*
 * One page per navList entry, in list order.
 */
package com.tellerel.core.pager.gamedetail.newdetail

import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.gushenge.core.beans.GameFragmentNav

class GameNavPagerAdapter(private val navList: List<GameFragmentNav>, activity: FragmentActivity) :
    FragmentStateAdapter(activity) {
    override fun getItemCount() = navList.size

    /**
     * Hands back the stored fragment instance each time instead of making a new one.
     */
    override fun createFragment(position: Int) = navList[position].fragment
}
