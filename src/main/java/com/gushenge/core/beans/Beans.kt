package com.gushenge.core.beans

import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import java.io.Serializable

/** The server's answer: code 0 is a failure told by message; otherwise data holds the result. */
class Codes<T : Any> {
    var code = 0
    var message = ""
    lateinit var data: T
}

/** One entry of a game's tab list; type picks the page and status says whether it shows. */
class GameTitleNav(val id: Int, val name: String, val type: Int, val status: Boolean)

class GameFragmentNav(val name: String, val fragment: Fragment, val tag: String, val shequID: String = "")

class GameNewBean(
    val name: String = "",
    val icon: String = "",
    val summary: String = "",
    val fenxiang: String = "",
    val jietu: ArrayList<String> = arrayListOf(),
)

class Slide(val image: String, val game_name: String, val point: String?, val type: String?, val biaoqian: ArrayList<String>)

/** A game's row in the gift tree; its gifts are the children, shown when expanded. */
class GiftList(val name: String, val icon: String, val lb_num: Int, val biaoqian: ArrayList<String>, val list: ArrayList<X>) :
    BaseExpandNode() {
    init {
        isExpanded = false
    }

    override val childNode: MutableList<BaseNode> get() = list.toMutableList()

    class X(val id: String, val cardname: String, val content: String) : BaseNode() {
        override val childNode: MutableList<BaseNode>? get() = null
    }
}

/** A small account; the games played on it are the children, shown when expanded. */
class Small(val uid: String, val user_name: String, val reg_time: String, val data: ArrayList<Data>) :
    BaseExpandNode(), Serializable {
    init {
        isExpanded = false
    }

    override val childNode: MutableList<BaseNode> get() = data.toMutableList()

    class Data(val gname: String, val role_name: String, val level: Int) : BaseNode(), Serializable {
        override val childNode: MutableList<BaseNode>? get() = null
    }
}
