/*
 * Fetches a game's tab list and detail by gid; each block runs on the main thread with the parsed
 * answer, or with code 0 and the error text when the request fails.
 */
package com.tellerel.core.pager.gamedetail.newdetail

import androidx.lifecycle.ViewModel
import com.gushenge.core.beans.Codes
import com.gushenge.core.beans.GameNewBean
import com.gushenge.core.beans.GameTitleNav
import com.gushenge.core.http.Api

class GameDetailViewModel : ViewModel() {
    fun getGameTitleNav(gid: String, block: Codes<ArrayList<GameTitleNav>>.() -> Unit) = Api.get("game/nav?gid=$gid", block)

    fun getGameDetail(gid: String, block: Codes<GameNewBean>.() -> Unit) = Api.get("game/detail?gid=$gid", block)
}
