/* Stand-in server part: the routes of the app's card screens. */
package com.talretix.server;

final class CardRoutes {

	private CardRoutes() {
	}

	static void register() {
	}
}
