// The backend stand-in's map and invite-to-live endpoints.
package server;

import java.util.Map;

import server.BackendServer.Endpoint;

final class MapApi {

    static void register(Map<String, Endpoint> m) {
    }
}
