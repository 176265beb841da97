/* Stand-in server part: the routes of the app's order screens. */
package com.talretix.server;

final class OrderRoutes {

	private OrderRoutes() {
	}

	static void register() {
	}
}
