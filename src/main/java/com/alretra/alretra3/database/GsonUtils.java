/*
 * Wraps one shared static Gson instance that turns objects into JSON and parses JSON back, by
 * Class or by TypeToken for generic types; every call first recreates the instance if the field is
 * null.
 */
package com.alretra.alretra3.database;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class GsonUtils {
    private static Gson gson = new Gson();

    public static String toJson(Object obj){
        checkGson();
        return gson.toJson(obj);
    }

    public static <T> T fromJson(String json, Class<T> clazz){
        checkGson();
        return gson.fromJson(json,clazz);
    }

    public static <T> T  fromJson(String jsonString, TypeToken<T> typeToken) {
        checkGson();
        return gson.fromJson(jsonString, typeToken.getType());
    }

    private static void checkGson(){
        if(gson == null){
            gson = new Gson();
        }
    }
}
