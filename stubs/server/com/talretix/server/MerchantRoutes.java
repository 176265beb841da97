/* Stand-in server part: the routes of the app's merchant screens. */
package com.talretix.server;

final class MerchantRoutes {

	private MerchantRoutes() {
	}

	static void register() {
	}
}
