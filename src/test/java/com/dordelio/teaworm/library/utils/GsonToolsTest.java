package com.dordelio.teaworm.library.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dordelio.teaworm.entity.TeahouseItemObject;

import org.json.JSONObject;
import org.junit.Test;

import java.util.ArrayList;

/** The list parsing the models use on server replies and on their SharedPreferences caches. */
public class GsonToolsTest {

    @Test
    public void listUnderDataKeyIsParsedIntoTypedObjects() throws Exception {
        JSONObject reply = new JSONObject("{\"state\":1,\"msg\":\"ok\",\"data\":{\"openList\":"
                + "[{\"thId\":\"7\",\"title\":\"一壶茶馆\"},{\"thId\":\"8\",\"title\":\"二泉茶社\"}]}}");

        // removeServerInfo takes data.openList out of the reply; thId lands in getId and title in
        // getName.
        ArrayList<TeahouseItemObject> list =
                GsonTools.changeGsonToList(GsonTools.removeServerInfo(reply, "openList"), TeahouseItemObject.class);

        assertEquals(2, list.size());
        assertEquals("7", list.get(0).getId());
        assertEquals("二泉茶社", list.get(1).getName());
        // A key missing under data gives an empty list, not an exception or null.
        assertTrue(GsonTools.changeGsonToList(GsonTools.removeServerInfo(reply, "hotList"),
                TeahouseItemObject.class).isEmpty());
    }

    @Test
    public void cachedListSurvivesRoundTrip() {
        ArrayList<TeahouseItemObject> items = GsonTools.changeGsonToList(
                "[{\"thId\":\"7\",\"title\":\"一壶茶馆\"}]", TeahouseItemObject.class);

        // createGsonString must write the fields under the names changeGsonToList reads, or the
        // cached copy loses its title.
        ArrayList<TeahouseItemObject> cached =
                GsonTools.changeGsonToList(GsonTools.createGsonString(items), TeahouseItemObject.class);

        assertEquals("一壶茶馆", cached.get(0).getName());
    }
}
