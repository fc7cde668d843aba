/*
 * Intent extra key under which a Small account is passed.
 */
package com.gushenge.core.j

object ExtraKeys {
    fun smallKey() = "small"
}
