// The backend stand-in's watching lives and replays endpoints.
package server;

import java.util.Map;

import server.BackendServer.Endpoint;

final class WatchApi {

    static void register(Map<String, Endpoint> m) {
    }
}
