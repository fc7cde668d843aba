/*
 * Test helpers: open a host activity or the game detail screen for a gid, read tab titles once
 * they exist, pump the main looper until a condition holds, and lay a view out as a 1080 px
 * square.
 */
package com.tellerel.core

import android.os.Looper
import android.view.*
import apiserver.ApiServer
import com.gushenge.core.http.Api
import com.tellerel.core.pager.gamedetail.newdetail.GameDetailNewActivity
import com.tellerel.core.pager.weal.community.CommunityActivity
import java.time.Duration
import org.junit.Assert.*
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

/** Points the app at a fresh API server stand-in. */
fun serve() {
    Api.baseUrl = ApiServer.start()
}

fun host(): CommunityActivity = Robolectric.buildActivity(CommunityActivity::class.java).setup().get()

fun open(gid: String): GameDetailNewActivity {
    val host = host()
    // launch starts the screen from the host; the started intent is replayed to build the real
    // screen with the same extras.
    GameDetailNewActivity.launch(host, gid)
    return Robolectric.buildActivity(GameDetailNewActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
}

fun tabs(activity: GameDetailNewActivity): List<String> {
    val tab = activity.mDatabind.tab
    // Tabs come from a request, so wait for at least one.
    idleUntil { tab.tabCount > 0 }
    return (0 until tab.tabCount).map { tab.getTabAt(it)!!.text.toString() }
}

/** Runs the main looper until done holds (the app's requests answer on another thread). */
fun idleUntil(done: () -> Boolean) {
    // Up to 300 rounds of 16 ms looper time and 10 ms real sleep, about three seconds, before
    // failing.
    repeat(300) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        if (done()) return
        Thread.sleep(10)
    }
    fail("timed out")
}

fun layout(view: View) {
    val size = View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY)
    view.measure(size, size)
    view.layout(0, 0, 1080, 1080)
}
