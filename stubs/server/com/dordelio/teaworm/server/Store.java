// Stand-in for the Teaworm app server's database: tables of JSON records kept in memory, seeded from
// the files in stubs/server/seed (what no screen of the app creates), plus sessions and SMS codes.
package com.dordelio.teaworm.server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Store {

    private final Map<String, List<JSONObject>> tables = new HashMap<>();
    private final Map<String, Integer> ids = new HashMap<>();
    /** token -> uid */
    public final Map<String, String> sessions = new HashMap<>();
    /** mobile -> the last verification code sent to it */
    public final Map<String, String> codes = new HashMap<>();

    static Store seeded() throws IOException {
        Store store = new Store();
        File[] files = new File("stubs/server/seed").listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.getName().endsWith(".json")) {
                    store.load(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
                }
            }
        }
        return store;
    }

    private void load(String text) {
        try {
            JSONObject seed = new JSONObject(text);
            for (Iterator<String> it = seed.keys(); it.hasNext(); ) {
                String name = it.next();
                JSONArray rows = seed.getJSONArray(name);
                for (int i = 0; i < rows.length(); i++) {
                    table(name).add(rows.getJSONObject(i));
                }
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException("bad seed file", e);
        }
    }

    public synchronized List<JSONObject> table(String name) {
        List<JSONObject> rows = tables.get(name);
        if (rows == null) {
            rows = new ArrayList<>();
            tables.put(name, rows);
        }
        return rows;
    }

    /** The first record of the table whose field has the value, or null. */
    public synchronized JSONObject find(String table, String field, String value) {
        for (JSONObject row : table(table)) {
            if (value != null && value.equals(row.optString(field, null))) {
                return row;
            }
        }
        return null;
    }

    /** The records of the table whose field has the value. */
    public synchronized List<JSONObject> where(String table, String field, String value) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject row : table(table)) {
            if (value != null && value.equals(row.optString(field, null))) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** A new id for a record of the table, after the seeded ones. */
    public synchronized String nextId(String table) {
        Integer next = ids.get(table);
        if (next == null) {
            next = table(table).size() + 1000;
        }
        ids.put(table, next + 1);
        return String.valueOf(next);
    }

    public synchronized JSONObject userByToken(String token) {
        String uid = token == null ? null : sessions.get(token);
        return uid == null ? null : find("users", "uid", uid);
    }

    /** Opens a session for the user and returns its token. */
    public synchronized String login(String uid) {
        String token = "tk-" + uid + "-" + UUID.randomUUID().toString().substring(0, 8);
        sessions.put(token, uid);
        return token;
    }

    /** Records 1-based page pageNo of pageSize rows. */
    public static JSONArray page(List<JSONObject> rows, int pageNo, int pageSize) {
        JSONArray page = new JSONArray();
        int from = Math.max(0, (pageNo - 1) * pageSize);
        for (int i = from; i < rows.size() && i < from + pageSize; i++) {
            page.put(rows.get(i));
        }
        return page;
    }
}
