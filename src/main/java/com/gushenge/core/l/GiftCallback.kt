/*
 * Gets a gift code request's result or its error message.
 */
package com.gushenge.core.l

interface GiftCallback {
    fun onSuccess(bean: Any)
    fun onError(error: String)
}
