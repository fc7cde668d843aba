/*
 * Fragment with no views that only carries the game's gid in its arguments.
 */
package com.tellerel.core.pager.gamedetail.newdetail

import android.os.Bundle
import androidx.fragment.app.Fragment

class GameSpecialFragment : Fragment() {
    companion object {
        fun newInstance(gid: String) = GameSpecialFragment().apply { arguments = Bundle().apply { putString("gid", gid) } }
    }
}
