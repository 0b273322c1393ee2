/*
 * Parses a JSON string into a type given at the call site, keeping generic arguments through a
 * reified TypeToken.
 */
package com.alretra.alretra3.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object GsonUtils {

    /**
     * Gson反序列化，可返回任意类型
     */
    inline fun <reified T> getGsonObject(json: String): T{
        // A new Gson instance is created on every call.
        val gson = Gson()

            return gson.fromJson(json)
    }

    /**
     * The anonymous TypeToken subclass captures the full type T, such as List<Foo>, for Gson.
     */
    inline fun <reified T> Gson.fromJson(json: String) = this.fromJson<T>(json, object : TypeToken<T>() {}.type)
}
