/*
 * Robolectric tests of the game detail screen against the test API server: tabs and the blocked
 * filter, error page and retry, close, screenshots, both share paths, and the community jump from
 * the activity tab.
 */
package com.tellerel.core

import android.content.pm.PackageInfo
import android.graphics.drawable.BitmapDrawable
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.*
import android.widget.*
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.*
import com.google.zxing.*
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tellerel.core.pager.gamedetail.newdetail.GameDetailNewActivity
import com.tellerel.core.pager.weal.community.CommunityActivity
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*

@RunWith(RobolectricTestRunner::class)
class GameDetailTest {
    // The tab titles expected for game 1, in order.
    private val all = listOf("详情", "评论", "开服", "活动", "专题")

    @Before
    fun setUp() = serve()

    /** The screen once the detail tab has posted its game. */
    private fun loaded() = open("1").also { idleUntil { it.gameBean.name == "星海传说" } }

    @Test
    fun buildsTabsFromServerList() {
        val activity = open("1")
        assertEquals(all, tabs(activity))
        val tab = activity.mDatabind.tab
        assertEquals(0, tab.selectedTabPosition)
        // Only the selected first tab's text has a bold span, so the counts are 1 and 0.
        assertEquals(listOf(1, 0), (0..1).map { (tab.getTabAt(it)!!.text as Spanned).getSpans(0, 1, StyleSpan::class.java).size })
        // commit writes at once, so the screen opened next sees the flag and keeps two tabs.
        RuntimeEnvironment.getApplication().getSharedPreferences("user", 0).edit().putBoolean("blocked", true).commit()
        assertEquals(listOf("详情", "开服"), tabs(open("1")))
    }

    @Test
    fun failureShowsMessageAndTapReloads() {
        // Game 9 gets a refusal, whose message the test waits for on screen.
        val activity = open("9")
        val page = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        idleUntil { (page.getChildAt(0) as? TextView)?.text == "游戏不存在" }
        // With gid set to 1, tapping the message view retries and brings the full tab list.
        activity.gid = "1"
        page.getChildAt(0).performClick()
        assertEquals(all, tabs(activity))
    }

    @Test
    fun closeFinishes() {
        val activity = open("1")
        activity.mDatabind.closeImg.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun detailTabListsScreenshots() {
        // loaded waited for the posted game, so the list holds its two screenshots once laid out.
        val list = loaded().findViewById<RecyclerView>(R.id.rvImg)
        layout(list)
        assertEquals(2, list.childCount)
        assertNotNull(list.getChildAt(1).getTag(R.id.glide_custom_view_target_tag)) // setItem loads the image
    }

    @Test
    fun shareWithoutAppShowsQrCodeAndSaves() {
        // With no share app installed, share opens the QR code dialog.
        loaded().mDatabind.shareImg.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val bitmap = (dialog.findViewById<ImageView>(R.id.img_code).drawable as BitmapDrawable).bitmap
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        // Decodes the dialog's bitmap back with ZXing to check the link it encodes.
        val qr = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))
        assertEquals("http://game.example/share/1", QRCodeReader().decode(qr).text)
        // Saving writes the image and toasts the success text.
        dialog.findViewById<TextView>(R.id.tv_save).performClick()
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun shareWithAppOpensBoard() {
        val activity = loaded()
        // Once a share app is present, share opens a list dialog, and clicking its first item
        // toasts success.
        shadowOf(activity.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        activity.mDatabind.shareImg.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun activityTabOpensCommunityAndGoesBack() {
        val activity = open("1")
        // Waits for the tabs before selecting one.
        tabs(activity)
        // Tab 3 starts the community screen with shequID 15, then the strip returns to tab 0.
        activity.mDatabind.tab.getTabAt(3)!!.select()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(CommunityActivity::class.java.name, started.component!!.className)
        assertEquals("15", started.getStringExtra("shequID"))
        idleUntil { activity.mDatabind.tab.selectedTabPosition == 0 }
        activity.mDatabind.tab.getTabAt(2)!!.select()
        // recreate destroys this instance, and the check below runs on the old one.
        activity.recreate()
        idleUntil { activity.isDestroyed }
        LiveEventBus.get<Int>("gamedetailselect").post(0) // a closed screen no longer follows it
        assertEquals(2, activity.mDatabind.tab.selectedTabPosition)
    }
}
