/*
 * Titles the screen with the user_name of the Small passed under ExtraKeys.smallKey(); a missing
 * extra makes the cast throw.
 */
package com.tellerel.core.pager.weal.accountbuy

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.gushenge.core.beans.Small
import com.gushenge.core.j.ExtraKeys

class SmallToSellActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = (intent.getSerializableExtra(ExtraKeys.smallKey()) as Small).user_name
    }
}
