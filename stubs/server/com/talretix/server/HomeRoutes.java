/* Stand-in server part: the routes of the app's home screens. */
package com.talretix.server;

final class HomeRoutes {

	private HomeRoutes() {
	}

	static void register() {
	}
}
