// The backend stand-in's house endpoints: 1169 (the house labels of a house type, for filters and forms).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

import server.BackendServer.Endpoint;
import server.BackendServer.Req;

final class HouseApi {

    static void register(Map<String, Endpoint> m) {
        m.put("1169", HouseApi::labels);
    }

    /** The labels of the posted house_type (new, second, rent); all of them without one. */
    private static Object labels(Req r) {
        String type = r.str("house_type");
        JsonArray out = new JsonArray();
        for (JsonObject label : r.store.table("house_labels")) {
            if (type.isEmpty() || type.equals(Store.str(label, "house_type"))) out.add(label);
        }
        return out;
    }
}
