package com.talretix;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.talretix.server.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** SHELL-1 to SHELL-4: from the process start through the splash, the update and the first-run guide. */
@RunWith(RobolectricTestRunner.class)
public class ShellStartTest {

	Application app;

	@Before
	public void setUp() throws Exception {
		StubServer.start();
		app = RuntimeEnvironment.getApplication();
		StartApp.onWifi(app);
	}

	/** SHELL-1: the process start sets up the app's services before any screen. */
	@Test
	public void startUpSetsUpTheAppServices() {
		assertTrue(app instanceof App);
		assertNotNull(App.inputMethodManager);
		assertNotNull(App.cacheManager);
		assertTrue(ImageLoader.getInstance().isInited());
	}
}
