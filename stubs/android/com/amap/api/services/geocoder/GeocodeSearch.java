// Stand-in for AMap's address search web service (the place search StoreMapActivity sends for an address, see
// StoreMapSearchCallback): answers with the position a test or run set for that address, else with none found.
package com.amap.api.services.geocoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

public class GeocodeSearch {

    private static final HashMap<String, String> locations = new HashMap<>();

    /** Stand-in's test/run hook: where this address lies (none is set by default). */
    public static synchronized void setPosition(String address, double latitude, double longitude) {
        locations.put(address, longitude + "," + latitude);
    }

    /** The service's answer to a search for this address: status 1 and the places found, "location" = "lng,lat". */
    public static synchronized JSONObject search(String address) {
        try {
            JSONArray pois = new JSONArray();
            if (locations.containsKey(address)) {
                pois.put(new JSONObject().put("name", address).put("location", locations.get(address)));
            }
            // Status and count are numbers here. The web service sends them as strings, such as
            // "1".
            return new JSONObject().put("status", 1).put("count", pois.length()).put("pois", pois);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
