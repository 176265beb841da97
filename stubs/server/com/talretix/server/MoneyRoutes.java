/* Stand-in server part: the routes of the app's money screens. */
package com.talretix.server;

final class MoneyRoutes {

	private MoneyRoutes() {
	}

	static void register() {
	}
}
