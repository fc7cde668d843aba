package com.tellerel.core

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import apiserver.ApiServer
import com.gushenge.core.http.Api
import com.tellerel.core.pager.weal.community.CommunityActivity
import java.time.Duration
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Points the app at a fresh API server stand-in. */
fun serve() {
    Api.baseUrl = ApiServer.start()
}

/** An activity to start screens from and to hold list parts. */
fun host(): CommunityActivity = Robolectric.buildActivity(CommunityActivity::class.java).setup().get()

/** Runs the main looper until done holds (the app's requests answer on another thread). */
fun idleUntil(done: () -> Boolean) {
    repeat(300) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        if (done()) return
        Thread.sleep(10)
    }
    fail("timed out")
}

fun layout(view: View) {
    view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    view.layout(0, 0, 1080, 1920)
}
