/*
 * Three fragments that add no views or logic.
 */
package com.tellerel.core.pager.gamedetail

import androidx.fragment.app.Fragment

class CommentFragment : Fragment()

class GameServerFragment : Fragment()

class GameDealFragment : Fragment()
