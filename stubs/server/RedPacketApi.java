// The backend stand-in's live quiz, red packet and share endpoints.
package server;

import java.util.Map;

import server.BackendServer.Endpoint;

final class RedPacketApi {

    static void register(Map<String, Endpoint> m) {
    }
}
