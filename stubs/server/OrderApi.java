// The backend stand-in's booking and reservation order endpoints.
package server;

import java.util.Map;

import server.BackendServer.Endpoint;

final class OrderApi {

    static void register(Map<String, Endpoint> m) {
    }
}
