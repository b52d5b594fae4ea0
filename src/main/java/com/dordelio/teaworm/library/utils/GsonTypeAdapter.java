/*
 * Subclassing TypeToken keeps ArrayList<JsonElement> available at runtime, so Gson can parse a
 * JSON array into that list.
 */
package com.dordelio.teaworm.library.utils;

final class GsonTypeAdapter extends com.google.gson.reflect.TypeToken<java.util.ArrayList<com.google.gson.JsonElement>> {
}
