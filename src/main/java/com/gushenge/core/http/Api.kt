package com.gushenge.core.http

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gushenge.core.beans.Codes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.net.URL

/** GETs baseUrl + path off the main thread; the answer comes back on it. */
object Api {
    /** The API server; the system property api.url sets it. */
    var baseUrl: String = System.getProperty("api.url") ?: "http://127.0.0.1:8080/"
    val gson = Gson()

    /**
     * Because T is reified, the TypeToken keeps the data type despite erasure.
     */
    inline fun <reified T : Any> get(path: String, crossinline block: Codes<T>.() -> Unit) {
        // Each call gets a new main scope that nothing here cancels. The block runs on the main
        // thread.
        MainScope().launch {
            withContext(Dispatchers.IO) {
                // Any failure, network or parse, becomes a Codes with code 0 and the exception's
                // text as message.
                runCatching { gson.fromJson<Codes<T>>(URL(baseUrl + path).readText(), object : TypeToken<Codes<T>>() {}.type) }
                    .getOrElse { Codes<T>().apply { message = it.toString() } }
            }.block()
        }
    }
}
