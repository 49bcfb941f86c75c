// The backend stand-in's chat, friends and push-opened tasks endpoints.
package server;

import java.util.Map;

import server.BackendServer.Endpoint;

final class ChatApi {

    static void register(Map<String, Endpoint> m) {
    }
}
