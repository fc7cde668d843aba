package com.tellerel.core

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The README's start: the game detail screen for -Dgid against the API server stand-in. */
@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun start() {
        // The screen opens for the game whose id -Dgid gives, and its tab names are printed.
        serve()
        println("tabs: " + tabs(open(System.getProperty("gid"))))
    }
}
