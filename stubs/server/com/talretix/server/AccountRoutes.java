/* Stand-in server part: the routes of the app's account screens. */
package com.talretix.server;

final class AccountRoutes {

	private AccountRoutes() {
	}

	static void register() {
	}
}
