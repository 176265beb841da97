/* Stand-in server part: the routes of the app's shell screens. */
package com.talretix.server;

final class ShellRoutes {

	private ShellRoutes() {
	}

	static void register() {
	}
}
