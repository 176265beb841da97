/*
 * Checks the uncaught-exception handler that App sets up: a worker thread throws, and the test
 * waits until Robolectric records the process as killed, then expects the error toast and the open
 * screen finishing.
 */
package com.talretix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.talretix.activity.G_AboutUsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

/** The crash handler App installs: an uncaught exception tells the user, closes the screens and ends the process. */
@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {

	@Test
	public void uncaughtExceptionTellsTheUserAndEndsTheApp() throws Exception {
		G_AboutUsActivity screen = Robolectric.buildActivity(G_AboutUsActivity.class).setup().get();

		// The exception is thrown off the main thread, so it reaches the default handler rather
		// than the test.
		Thread worker = new Thread(() -> {
			throw new IllegalStateException("worker failed");
		});
		worker.start();
		Waits.until(() -> ShadowProcess.wasKilled(android.os.Process.myPid()));

		assertEquals("很抱歉,程序出现异常,即将退出.", ShadowToast.getTextOfLatestToast());
		assertTrue(screen.isFinishing());
	}
}
