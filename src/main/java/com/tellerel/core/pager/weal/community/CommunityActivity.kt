/*
 * Screen with no views of its own; start opens it with the given shequID as a string extra.
 */
package com.tellerel.core.pager.weal.community

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.tellerel.core.utils.startActivity

class CommunityActivity : AppCompatActivity() {
    companion object {
        fun start(context: Context, shequID: String) = context.startActivity<CommunityActivity>("shequID" to shequID)
    }
}
