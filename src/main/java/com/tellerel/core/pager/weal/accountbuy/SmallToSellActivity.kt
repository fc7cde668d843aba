package com.tellerel.core.pager.weal.accountbuy

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.gushenge.core.beans.Small
import com.gushenge.core.j.ExtraKeys

/** Selling a small account: the account comes as the ExtraKeys.smallKey() extra. */
class SmallToSellActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val small = intent.getSerializableExtra(ExtraKeys.smallKey()) as Small
        setContentView(TextView(this).apply { text = small.user_name })
    }
}
