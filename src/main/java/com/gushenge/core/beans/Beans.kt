/*
 * Models for server answers and list rows; GiftList and Small are group nodes that start
 * collapsed, whose children, built from their lists, are leaf nodes for the tree adapters.
 */
package com.gushenge.core.beans

import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import java.io.Serializable

/** The server's answer: code 0 is a refusal that message tells; otherwise data holds the result. */
class Codes<T : Any> {
    var code = 0
    var message = ""
    /**
     * Never set when the request failed, so read it only when code is not 0.
     */
    lateinit var data: T
}

class GameTitleNav(val id: Int, val name: String, val type: Int, val status: Boolean)

class GameFragmentNav(val name: String, val fragment: Fragment, val tag: String, val shequID: String = "")

class GameNewBean(val name: String = "", val icon: String = "", val summary: String = "", val fenxiang: String = "", val jietu: List<String> = listOf())

class Slide(val image: String, val game_name: String, val point: String?, val type: String?, val biaoqian: List<String>)

class GiftList(val name: String, val icon: String, val lb_num: Int, val biaoqian: List<String>, val list: List<X>) : BaseExpandNode() {
    init { isExpanded = false }
    /**
     * Copies list on each read, so changes to the returned list never reach list.
     */
    override val childNode get() = list.toMutableList<BaseNode>()

    class X(val id: String, val cardname: String, val content: String) : BaseNode() {
        // null marks a leaf row with no children.
        override val childNode: MutableList<BaseNode>? = null
    }
}

/**
 * Serializable so the account can go into an intent extra; its Data children must be Serializable
 * as well.
 */
class Small(val uid: String, val user_name: String, val reg_time: String, val data: List<Data>) : BaseExpandNode(), Serializable {
    init { isExpanded = false }
    override val childNode get() = data.toMutableList<BaseNode>()

    class Data(val gname: String, val role_name: String, val level: Int) : BaseNode(), Serializable {
        override val childNode: MutableList<BaseNode>? = null
    }
}
