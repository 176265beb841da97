/* Stand-in server part: the routes of the app's address screens. */
package com.talretix.server;

final class AddressRoutes {

	private AddressRoutes() {
	}

	static void register() {
	}
}
