/* Stand-in server part: the routes of the app's cart screens. */
package com.talretix.server;

final class CartRoutes {

	private CartRoutes() {
	}

	static void register() {
	}
}
