/*
 * A Runnable that calls plain finish, with no exit animation, on the Go_InvoiceActivity it was
 * built with.
 */
package com.talretix.activity;

final class InvoiceFinishRunnable implements Runnable {

	InvoiceFinishRunnable(Go_InvoiceActivity activity) {
		this.activity = activity;

	}

	final Go_InvoiceActivity activity;

	@Override
	public void run() {

		this.activity.finish();
	}
}
