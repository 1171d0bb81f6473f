package com.jalmetor.togethertravel.server;

import static com.jalmetor.togethertravel.server.TestServer.on;

/**
 * Part of the stand-in for the app's production server (see TestServer).
 */
final class PeopleEndpoints {

    static void register() {
    }
}
