/*
 * Robolectric tests of list parts against the test API server: the gift and Small trees with their
 * sign-in, copy, sell and delete flows, banner rows, the space decoration and a library string.
 */
package com.tellerel.core

import android.content.ClipboardManager
import android.graphics.Color
import android.graphics.Rect
import android.os.Looper
import android.view.*
import android.widget.*
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.*
import com.gushenge.core.beans.*
import com.tellerel.core.adapters.*
import com.tellerel.core.adapters.n2.*
import com.tellerel.core.adapters.o2.*
import com.tellerel.core.pager.weal.accountbuy.SmallToSellActivity
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*

@RunWith(RobolectricTestRunner::class)
class ListPartsTest {
    // Made on first use, after setUp has pointed Api at the server; each test gets its own.
    private val host by lazy { host() }

    @Before
    fun setUp() = serve()

    /** The list as a screen shows it; rows are laid out anew when read. */
    private fun show(adapter: RecyclerView.Adapter<*>) = RecyclerView(host).also {
        it.layoutManager = LinearLayoutManager(host)
        it.adapter = adapter
    }

    private fun RecyclerView.row(position: Int): View {
        // Laying out first makes rows added or removed by a click exist before they are read.
        layout(this)
        return getChildAt(position)
    }

    private fun View.text(id: Int) = findViewById<TextView>(id)

    private fun toasted(id: Int) = assertEquals(host.getString(id), ShadowToast.getTextOfLatestToast())

    private fun sure() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Runs the main looper so work queued by the button finishes.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun giftTreeExpandsAndToastsWithoutGifts() {
        val adapter = GiftTreeAdapter()
        adapter.setList(listOf(GiftList("星海", "", 1, listOf("热门"), listOf(GiftList.X("101", "新手", "金币"))), GiftList("剑侠", "", 0, listOf(), listOf())))
        val list = show(adapter)
        // Expanding the first gift puts its code at row 1 and moves the second gift to row 2.
        list.row(0).performClick()
        assertEquals("新手", list.row(1).text(R.id.tvType).text)
        // The second gift has no codes; tapping it toasts instead.
        list.row(2).performClick()
        toasted(R.string.thisGameHaveNoGift)
        list.row(0).performClick()
        assertEquals(2, adapter.data.size)
    }

    @Test
    fun giftCodeNeedsSignInThenCopies() {
        // Expanded from the start so its code row is at position 1.
        val gift = GiftList("剑侠", "", 1, listOf(), listOf(GiftList.X("102", "新手", "金币"))).apply { isExpanded = true }
        val get = show(GiftTreeAdapter().apply { setList(listOf(gift)) }).row(1).findViewById<View>(R.id.btGet)
        get.performClick()
        // Not signed in, so the tap must show no dialog; the sleep gives a late one time to
        // appear.
        Thread.sleep(300)
        assertNull(ShadowDialog.getLatestDialog())
        host.getSharedPreferences("user", 0).edit().putString("uid", "1").commit()
        get.performClick()
        idleUntil { ShadowDialog.getLatestDialog() != null }
        // The dialog shows the code returned for gift 102.
        assertEquals("JX-0001", ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text)
        sure()
        // Confirming copies the code to the clipboard, then toasts.
        assertEquals("JX-0001", (host.getSystemService(ClipboardManager::class.java)).primaryClip!!.getItemAt(0).text)
        toasted(R.string.copyGiftCode)
        // Asking again ends in a toasted message instead of a code.
        get.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "礼包码已领完" }
    }

    @Test
    fun smallAccountsExpandSellAndDelete() {
        val account = Small("5001", "小号一", "2024-01-01", listOf(Small.Data("", "剑客", 10)))
        val adapter = SmallTreeAdapter()
        adapter.setList(listOf(account, Small("777", "小号二", "2024-02-01", listOf())))
        val list = show(adapter)
        // Expanding the first account puts its one game, whose gname is empty, at row 1.
        list.row(0).performClick()
        val game = list.row(1).text(R.id.tvGame)
        assertEquals(host.getString(R.string.gameNotExist) to Color.RED, game.text to game.currentTextColor)
        // Row 2 is the second account, which has no games; its tap and its sell button both toast.
        list.row(2).performClick()
        toasted(R.string.smallNoPlayGame)
        list.row(2).text(R.id.btSold).performClick()
        toasted(R.string.smallNoPlayGame)
        // Selling the first account starts SmallToSellActivity with the account under the small
        // key.
        list.row(0).text(R.id.btSold).performClick()
        val sell = shadowOf(host).nextStartedActivity
        assertEquals(SmallToSellActivity::class.java.name to account, sell.component!!.className to sell.getSerializableExtra("small"))
        list.row(2).text(R.id.btDelete).performClick()
        sure()
        idleUntil { ShadowToast.getTextOfLatestToast() == "小号不存在" }
        // The first account's dialog text is deleteSmall4 formatted with 1; confirming removes it
        // from the adapter once the answer arrives.
        list.row(0).text(R.id.btDelete).performClick()
        assertEquals(host.getString(R.string.deleteSmall4, 1), ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text)
        sure()
        idleUntil { account !in adapter.data }
    }

    @Test
    fun bannerBindsSlides() {
        val adapter = HomeBannerAdapter(host)
        adapter.setData(listOf(Slide("", "星海", "9.5", "热门", listOf("RPG", "3D")), Slide("", "剑侠", null, null, listOf())))
        val list = show(adapter)
        val first = list.row(0)
        assertEquals(listOf("星海", "详情", "9.5", "热门"), listOf(R.id.tvName, R.id.tvDetail, R.id.point, R.id.type).map { first.text(it).text })
        assertEquals(2, first.findViewById<RecyclerView>(R.id.bq).adapter!!.itemCount)
        // Null point and type hide those views.
        assertEquals(listOf(View.GONE, View.GONE), listOf(R.id.point, R.id.type).map { list.row(1).text(it).visibility })
    }

    @Test
    fun spaceDecorationSkipsTopOfFirstItem() {
        val list = show(TagAdapter(listOf("a", "b")))
        // Reads each row's offsets from a decoration of 8; the first row gets no top space.
        val offsets = (0..1).map { Rect().apply { SpaceItemDecoration(8f).getItemOffsets(this, list.row(it), list, RecyclerView.State()) } }
        // Later rows get 8 dp of top space in pixels while the other sides stay 8; at density 2
        // the top is 16.
        val top = (8 * host.resources.displayMetrics.density + 0.5f).toInt()
        assertEquals(listOf(Rect(8, 0, 8, 8), Rect(8, top, 8, 8)), offsets)
    }

    @Test
    fun htmlTextAppNameIsTheAppsName() =
        assertEquals("游戏中心", RuntimeEnvironment.getApplication().getString(me.wcy.htmltext.R.string.app_name))
}
