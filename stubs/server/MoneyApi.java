// The backend stand-in's diamond, silver income and reward endpoints.
package server;

import java.util.Map;

import server.BackendServer.Endpoint;

final class MoneyApi {

    static void register(Map<String, Endpoint> m) {
    }
}
