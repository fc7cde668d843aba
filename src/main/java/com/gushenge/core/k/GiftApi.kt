/*
 * Fetches the code for a gift id; code 0 calls onError with the message, any other code calls
 * onSuccess with the code.
 */
package com.gushenge.core.k

import com.gushenge.core.http.Api
import com.gushenge.core.l.GiftCallback

object GiftApi {
    fun getGiftCode(id: String, callback: GiftCallback) = Api.get<String>("gift/code?id=$id") {
        if (code == 0) callback.onError(message) else callback.onSuccess(data)
    }
}
