// Written by hand in place of the binding compiler's output.
package androidx.databinding

import android.view.View
import com.tellerel.core.databinding.ActivityGameDetailNewBinding
import com.tellerel.core.databinding.FragGameDetailBinding
import com.tellerel.core.databinding.FragGamehuodongBinding
import com.tellerel.core.databinding.ItemGameImgBinding

/**
 * Picks the binding class for an inflated layout from its root view's tag.
 */
class DataBinderMapperImpl {
    /**
     * Each tag names a layout with a _0 suffix; a null tag or one matching none of the four keys
     * gives null, so no binding is made.
     */
    fun getDataBinder(view: View): ViewDataBinding? = when (view.tag) {
        "layout/activity_game_detail_new_0" -> ActivityGameDetailNewBinding(view)
        "layout/frag_gamehuodong_0" -> FragGamehuodongBinding(view)
        "layout/frag_game_detail_0" -> FragGameDetailBinding(view)
        "layout/item_game_img_0" -> ItemGameImgBinding(view)
        else -> null
    }
}
