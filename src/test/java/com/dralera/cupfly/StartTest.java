/*
 * Drives the splash screen with AppDriver against the shared test server and checks where it
 * leads. With no stored key it leads to login, and with a key it leads to home. When both server
 * versions are 2.0.0 it shows the forced-update alert, and with 2.0.0 and 1.0.0 it shows the
 * optional confirm.
 */
package com.dralera.cupfly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.dralera.cupfly.activities.ActivitySplash;
import com.dralera.cupfly.activities.account.ActivityAccountMain;
import com.dralera.cupfly.activities.home.ActivityHomeNoSwipe;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** J1: the splash signs in with the stored key and checks the app version. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	/**
	 * The server is reached through a static call, so versions raised by one test would carry into
	 * later tests without this reset.
	 */
	@After
	public void currentVersions() throws Exception {
		AppDriver.server().setVersions("1.0.0", "1.0.0");
	}

	@Test
	public void freshInstallOpensLogin() throws Exception {
		AppDriver driver = new AppDriver();
		driver.start(ActivitySplash.class);
		driver.runUntil(ActivityAccountMain.class);
		// The way to login must log exactly one entry under the KeyHash tag.
		assertEquals(1, ShadowLog.getLogsForTag("KeyHash").size());
	}

	@Test
	public void storedKeyOpensHome() throws Exception {
		new AppDriver().home("start@cupfly.test");
	}

	@Test
	public void versionBelowMinimumForcesUpdate() throws Exception {
		AppDriver.server().setVersions("2.0.0", "2.0.0");
		// The driver starts with a key the server issued for this address, so the splash gets past
		// sign-in to the version check.
		AppDriver driver = new AppDriver().signedIn(AppDriver.server().issueKey("start@cupfly.test"));
		driver.start(ActivitySplash.class);
		AlertDialog alert = alertAfter(driver);
		assertEquals(driver.app.getString(R.string.alert_forced_update), shadowOf(alert).getMessage().toString());
		alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		driver.run(500, null);
		// Accepting opens an outside intent naming this app's package, and no activity of the app
		// is left.
		assertTrue(driver.outside.get(0).getData().toString().contains("id=com.dralera.cupfly"));
		assertNull(driver.current());
	}

	@Test
	public void olderVersionMayContinueHome() throws Exception {
		AppDriver.server().setVersions("2.0.0", "1.0.0");
		AppDriver driver = new AppDriver().signedIn(AppDriver.server().issueKey("start@cupfly.test"));
		driver.start(ActivitySplash.class);
		AlertDialog confirm = alertAfter(driver);
		assertEquals(driver.app.getString(R.string.confirm_normal_update), shadowOf(confirm).getMessage().toString());
		// Declining the optional update lets the splash carry on to home.
		confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		driver.runUntil(ActivityHomeNoSwipe.class);
	}

	@Test
	public void versionsCompareDotByDot() throws Exception {
		// Both versions set to 0.9.10 must still let the splash reach home.
		AppDriver.server().setVersions("0.9.10", "0.9.10");
		new AppDriver().home("start@cupfly.test");
	}

	private static AlertDialog alertAfter(AppDriver driver) {
		// Runs the driver for up to 15000 until a dialog shows, and fails the test if none
		// appears.
		assertTrue(driver.run(15000, () -> AppDriver.dialog() != null));
		return (AlertDialog) AppDriver.dialog();
	}
}
