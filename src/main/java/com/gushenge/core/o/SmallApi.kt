/*
 * Deletes the Small account with a uid; a refusal toasts its message, success calls onDeleted.
 */
package com.gushenge.core.o

import com.gushenge.core.ToastUtils
import com.gushenge.core.http.Api

object SmallApi {
    fun deleteSmall(uid: String, onDeleted: () -> Unit) = Api.get<Any>("small/delete?uid=$uid") {
        if (code == 0) ToastUtils.showToast(message) else onDeleted()
    }
}
