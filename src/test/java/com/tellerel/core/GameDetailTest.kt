package com.tellerel.core

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.text.Spanned
import android.text.style.StyleSpan
import android.widget.ImageView
import android.widget.TextView
import com.tellerel.core.pager.gamedetail.newdetail.GameDetailNewActivity
import com.tellerel.core.pager.weal.community.CommunityActivity
import android.content.pm.PackageInfo
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import androidx.appcompat.app.AlertDialog
import org.robolectric.shadows.ShadowDialog
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class GameDetailTest {
    @Before
    fun setUp() = serve()

    private fun open(gid: String): GameDetailNewActivity {
        val host = host()
        GameDetailNewActivity.launch(host, gid)
        val intent = shadowOf(host).nextStartedActivity
        return Robolectric.buildActivity(GameDetailNewActivity::class.java, intent).setup().get()
    }

    private fun tabs(activity: GameDetailNewActivity): List<String> {
        idleUntil { activity.mDatabind.tab.tabCount > 0 }
        val tab = activity.mDatabind.tab
        return (0 until tab.tabCount).map { tab.getTabAt(it)!!.text.toString() }
    }

    @Test
    fun buildsTabsFromServerList() {
        val activity = open("1")
        assertEquals(listOf("详情", "评论", "开服", "活动", "专题"), tabs(activity))
        val first = activity.mDatabind.tab.getTabAt(0)!!
        assertEquals(true, first.isSelected)
        assertEquals(1, (first.text as Spanned).getSpans(0, 1, StyleSpan::class.java).size)
    }

    @Test
    fun blockedUserLosesTypes134AndOthers() {
        RuntimeEnvironment.getApplication().getSharedPreferences("user", 0).edit().putBoolean("blocked", true).commit()
        assertEquals(listOf("详情", "开服"), tabs(open("1")))
    }

    @Test
    fun failureShowsMessageAndTapReloads() {
        val activity = open("9")
        val page = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        idleUntil { (page.getChildAt(0) as? TextView)?.text == "游戏不存在" }
        activity.gid = "2"
        page.getChildAt(0).performClick()
        assertEquals(listOf("详情", "开服"), tabs(activity))
    }

    @Test
    fun closeFinishes() {
        val activity = open("1")
        activity.mDatabind.closeImg.performClick()
        assertTrue(activity.isFinishing)
    }

    /** The detail tab's game, as the share button sees it. */
    private fun detailLoaded(): GameDetailNewActivity {
        val activity = open("1")
        tabs(activity)
        idleUntil { activity.gameBean.name == "星海传说" }
        return activity
    }

    @Test
    fun detailTabPostsGameAndListsScreenshots() {
        val activity = detailLoaded()
        val list = activity.findViewById<RecyclerView>(R.id.rvImg)
        layout(list)
        assertEquals(2, list.childCount)
    }

    @Test
    fun shareWithoutAppShowsQrCodeAndSaves() {
        val activity = detailLoaded()
        activity.mDatabind.shareImg.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val bitmap = (dialog.findViewById<ImageView>(R.id.img_code).drawable as BitmapDrawable).bitmap
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        assertEquals("http://game.example/share/1", QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text)
        dialog.findViewById<View>(R.id.tv_save).performClick()
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun shareWithAppOpensBoard() {
        val activity = detailLoaded()
        shadowOf(activity.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        activity.mDatabind.shareImg.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun activityTabOpensCommunityAndGoesBack() {
        val activity = open("1")
        tabs(activity)
        activity.mDatabind.tab.getTabAt(3)!!.select()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(CommunityActivity::class.java.name, started.component!!.className)
        assertEquals("", started.getStringExtra("shequID"))
        idleUntil { activity.mDatabind.tab.selectedTabPosition == 0 }
    }
}
