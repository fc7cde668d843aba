/*
 * Hosts a game's detail screen as pages in a ViewPager2 linked to a TabLayout. The game id arrives
 * as an intent extra, and the view model fetches the tab list for that game. Each enabled entry in
 * that list becomes one page. A LoadSir wrapper around the root view shows loading, message and
 * success states, and its retry runs the tab loading again. Share data arrives on the
 * "game_gameTopDetail" bus channel and feeds either the share board or a QR-code bottom sheet. Tab
 * pages can post on "gamedetailselect" to return the pager to its first tab.
 */
package com.tellerel.core.pager.gamedetail.newdetail

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.gushenge.atools.util.AView
import com.gushenge.core.ToastUtils
import com.gushenge.core.base.activity.BaseVmDbActivity
import com.gushenge.core.beans.GameFragmentNav
import com.gushenge.core.beans.GameNewBean
import com.jeremyliao.liveeventbus.LiveEventBus
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.tellerel.core.R
import com.tellerel.core.databinding.ActivityGameDetailNewBinding
import com.tellerel.core.pager.gamedetail.CommentFragment
import com.tellerel.core.pager.gamedetail.GameDealFragment
import com.tellerel.core.pager.gamedetail.GameServerFragment
import com.tellerel.core.pager.weal.community.CommunityActivity
import com.tellerel.core.uis.tablayout.indicator.LineIndicator
import com.tellerel.core.uis.tablayout.text.TabTextStyle
import com.tellerel.core.utils.DimenUtils
import com.tellerel.core.utils.LoginUtils
import com.tellerel.core.utils.StateUtils
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import com.umeng.socialize.shareboard.ShareBoardConfig

class GameDetailNewActivity :
    BaseVmDbActivity<GameDetailViewModel, ActivityGameDetailNewBinding>(R.layout.activity_game_detail_new) {

    /**
     * Set in initView before initPage runs, because loadTabs and its callback use it to switch
     * load states.
     */
    lateinit var loadSir: LoadService<Any>
    companion object{
        @JvmStatic
        fun launch(context: Context, gid: String) {
            context.startActivity(
                Intent(context, GameDetailNewActivity::class.java).putExtra(
                    "gid",
                    gid
                )
            )
        }
    }


    var gid: String = ""
    override fun initView(savedInstanceState: Bundle?) {
        // A missing extra becomes the text "null" rather than a null value.
        gid = intent.getStringExtra("gid").toString()
        // The retry callback reruns initPage, so a retry fetches the whole tab list again.
        loadSir = LoadSir.getDefault().register(mDatabind.root) {
            reloadClick()
        }
        AView.setStatusBar(this, true)
        // The top margin equals the status bar height, so the title row sits below the status bar.
        AView.setMargins(mDatabind.conTitle, 0, AView.getStatusBarHeight(this), 0, 0)
        initPage()
        mDatabind.closeImg.setOnClickListener { finish() }
        initShare()
    }

    /**
     * Holds the default bean until the bus delivers game data, so a share made before that uses
     * the default fields.
     */
    var gameBean: GameNewBean = GameNewBean()
    private fun initShare() {
        // Observed with this activity as lifecycle owner; each post replaces gameBean.
        LiveEventBus.get<GameNewBean>("game_gameTopDetail").observe(this, Observer {
            gameBean = it
        })
        mDatabind.shareImg.setOnClickListener {
            // Both branches read gameBean at click time, so they use the most recently posted
            // game.
            if (LoginUtils.isShareAvailable(this))
                shareGame()
            else {
                // no share platform available: show the share link as a QR code instead
                val code = LoginUtils.createQrCode(gameBean.fenxiang)
                val view = LayoutInflater.from(this).inflate(R.layout.dialog_share, null)
                val codeImg: ImageView = view.findViewById(R.id.img_code)
                val save: TextView = view.findViewById(R.id.tv_save)
                codeImg.setImageBitmap(code)
                save.setOnClickListener {
                    // The save action runs only when a QR bitmap was produced; with a null code
                    // the button does nothing.
                    code?.run {
                        LoginUtils.saveImage(
                            this@GameDetailNewActivity,
                            this,
                            gameBean.name
                        ) { ToastUtils.showToast("保存成功") }
                    }
                }
                val bottomSheetDialog = BottomSheetDialog(this)
                bottomSheetDialog.setContentView(view)
                bottomSheetDialog.show()
            }

        }
    }


    /**
     * One listener instance is reused for every share started from this screen.
     */
    private val shareListener = ShareCallback()

    /**
     * Styles the share board, wraps the game's share link, name, icon and summary in a web item,
     * and opens a board limited to four platforms. The outcome is reported to shareListener.
     */
    private fun shareGame() {
        val config = ShareBoardConfig()
        config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_CIRCULAR)
        config.setCancelButtonBackground(Color.rgb(240, 244, 246))
        config.setShareboardBackgroundColor(Color.rgb(240, 244, 246))
        config.setIndicatorVisibility(false)
        config.setTitleText("分享游戏")

        val image = UMImage(this, gameBean.icon)
        val web = UMWeb(gameBean.fenxiang)

        with(web) {
            setTitle(gameBean.name)//标题
            setThumb(image)  //缩略图
            setDescription(gameBean.summary)//描述
        }
        ShareAction(this).withMedia(web)
            .setDisplayList(
                SHARE_MEDIA.WEIXIN,
                SHARE_MEDIA.WEIXIN_CIRCLE,
                SHARE_MEDIA.QQ,
                SHARE_MEDIA.QZONE
            )
            .setCallback(shareListener).open(config)
    }


    /**
     * Reports each share outcome with a short toast; onStart is left empty.
     */
    private inner class ShareCallback : UMShareListener {
        override fun onStart(shareMedia: SHARE_MEDIA) {}
        override fun onResult(shareMedia: SHARE_MEDIA) {
            Toast.makeText(this@GameDetailNewActivity, "分享成功", Toast.LENGTH_SHORT).show()
        }

        override fun onError(shareMedia: SHARE_MEDIA, throwable: Throwable) {
            Toast.makeText(this@GameDetailNewActivity, "分享失败", Toast.LENGTH_SHORT)
                .show()
        }

        override fun onCancel(shareMedia: SHARE_MEDIA) {
            Toast.makeText(this@GameDetailNewActivity, "分享取消", Toast.LENGTH_SHORT).show()
        }

    }

    fun initPage() {
        loadTabs()
    }

    /**
     * Fetches the tab list for gid. Tabs, pages, the indicator and the listener are built only
     * inside the callback, after the result arrives.
     */
    private fun loadTabs() {
        viewModel.getGameTitleNav(gid) {
            // A code of 0 is treated as failure: the message goes to the load state, and nothing
            // below runs.
            if (code == 0) {
                StateUtils.showMessage(loadSir, message)
                return@getGameTitleNav
            }
            // The observer ends with the activity; each post of "gamedetailselect" moves back to
            // the first tab.
            LiveEventBus.get<Int>("gamedetailselect").observe(this@GameDetailNewActivity) {
                mDatabind.tab.getTabAt(0)?.select()
            }
            loadSir.showSuccess()
            // Pages keep the server's order. Entries whose status is false are dropped. Types 1,
            // 3, 4 and every other type are also dropped when LoginUtils.isBlocked is true; types
            // 0 and 2 ignore that check.
            val navList = arrayListOf<GameFragmentNav>()

            data.forEach { top ->
                when (top.type) {
                    0 -> {
                        if (top.status) {
                            navList.add(
                                GameFragmentNav(
                                    top.name,
                                    GameDetailFragment.newInstance(gid),
                                    top.type.toString()
                                )
                            )
                        }
                    }
                    1 -> {
                        if (top.status && !LoginUtils.isBlocked(this@GameDetailNewActivity))
                            navList.add(
                                GameFragmentNav(
                                    top.name,
                                    CommentFragment(),
                                    top.type.toString()
                                )
                            )
                    }
                    2 -> {
                        if (top.status) {
                            navList.add(
                                GameFragmentNav(
                                    top.name,
                                    GameServerFragment(),
                                    top.type.toString()
                                )
                            )
                        }
                    }
                    3 -> {
                        if (top.status && !LoginUtils.isBlocked(this@GameDetailNewActivity))
                            navList.add(
                                GameFragmentNav(
                                    top.name,
                                    GameDealFragment(),
                                    top.type.toString()
                                )
                            )
                    }
                    4 -> {
                        if (top.status && !LoginUtils.isBlocked(this@GameDetailNewActivity))
                            // Type 4 and the else branch both pass top.id as an extra argument,
                            // unlike types 0 to 3.
                            navList.add(
                                GameFragmentNav(
                                    top.name,
                                    GameActivityFragment.newInstance(gid),
                                    top.type.toString(),
                                    top.id.toString()
                                )
                            )
                    }
                    else -> {
                        if (top.status && !LoginUtils.isBlocked(this@GameDetailNewActivity))
                            navList.add(
                                GameFragmentNav(
                                    top.name,
                                    GameSpecialFragment.newInstance(gid),
                                    top.type.toString(),
                                    top.id.toString()
                                )
                            )
                    }
                }
            }

            // The default limit keeps no pages offscreen beyond the usual caching.
            mDatabind.viewPager.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
            // The adapter receives the finished list, so entries filtered out above get no page.
            val adapter = GameNavPagerAdapter(navList, this@GameDetailNewActivity)
            mDatabind.viewPager.adapter = adapter
            // Each tab takes its text and tag from navList at the same position; attach creates
            // the tabs from the adapter.
            TabLayoutMediator(
                mDatabind.tab, mDatabind.viewPager
            ) { tab, position ->
                tab.text = navList[position].name
                tab.tag = navList[position].tag
            }.attach()
            // Posted so it runs after the current work on the UI thread, once the mediator's tabs
            // exist.
            mDatabind.tab.post {
                selectFirstTab()
            }
            // The indicator is 31 dp wide and 4 dp tall.
            val indicator = LineIndicator()
            indicator.attachTo(mDatabind.tab)
            indicator
                .setWidth(DimenUtils.dp(31))
                .setHeight(DimenUtils.dp(4))
                .setColor(Color.parseColor("#FFB444"))
                .build()
            // The selected tab uses bold 18 text, and the others use regular 16.
            val textStyle = TabTextStyle()
            textStyle.attachTo(mDatabind.tab)
            textStyle
                .setNormalBold(false)
                .setSelectedBold(true)
                .setNormalSize(16f)
                .setSelectedSize(18f)
                .build()
            // Only selection is handled. Selecting a tab whose tag is "4" also starts the
            // community screen with that entry's shequID. Reselecting or leaving a tab does
            // nothing.
            mDatabind.tab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // the tab tagged "4" opens the game's community page
                    if (tab.tag == "4") {
                        CommunityActivity.start(
                            this@GameDetailNewActivity,
                            navList[tab.position].shequID
                        )
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab) {
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                }
            })
        }
    }

    /**
     * When there are no tabs, getTabAt returns null and nothing is selected.
     */
    fun selectFirstTab() {
        mDatabind.tab.getTabAt(0)?.select()
    }


    /**
     * Called from the load-state retry; rebuilds the screen by fetching the tabs again.
     */
    private fun reloadClick() {
        initPage()
    }
}
