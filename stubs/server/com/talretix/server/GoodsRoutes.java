/* Stand-in server part: the routes of the app's goods screens. */
package com.talretix.server;

final class GoodsRoutes {

	private GoodsRoutes() {
	}

	static void register() {
	}
}
