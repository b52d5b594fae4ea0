/*
 * Wraps one shared Gson instance for object-to-JSON and JSON-to-object conversion. It also parses
 * lists element by element and extracts one value from a response's data object.
 */
package com.dordelio.teaworm.library.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Gson 解析工具
 */
public class GsonTools {

    private static final Gson gson = new Gson();

    public static String createGsonString(Object object) {
        return gson.toJson(object);
    }

    public static <T> T changeGsonToBean(String gsonString, Class<T> cls) {
        return gson.fromJson(gsonString, cls);
    }

    /**
     * json 数组转成对象列表（逐个元素按 cls 解析，避免泛型擦除得到 LinkedTreeMap）
     */
    public static <T> ArrayList<T> changeGsonToList(String gsonString, Class<T> cls) {
        ArrayList<T> list = new ArrayList<>();
        // A null or empty string gives null here, so the method returns an empty list.
        ArrayList<JsonElement> elements = gson.fromJson(gsonString, new GsonTypeAdapter().getType());
        if (elements != null) {
            for (JsonElement element : elements) {
                list.add(gson.fromJson(element, cls));
            }
        }
        return list;
    }

    /**
     * 去掉服务器返回的 state/msg 等信息，取出 data 中 key 对应的 json
     */
    public static String removeServerInfo(JSONObject response, String key) {
        JSONObject data = response.optJSONObject("data");
        // isNull is true for a missing key and for JSON null. Other values, objects and arrays
        // included, come back as their toString text.
        if (data == null || data.isNull(key)) {
            return null;
        }
        return data.opt(key).toString();
    }
}
