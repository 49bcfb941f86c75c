// The backend stand-in's broker's live (publish, trailer, live room) endpoints.
package server;

import java.util.Map;

import server.BackendServer.Endpoint;

final class LiveApi {

    static void register(Map<String, Endpoint> m) {
    }
}
