package com.dralera.cupfly;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dralera.cupfly.activities.ActivitySplash;
import com.dralera.cupfly.activities.home.ActivityHomeNoSwipe;
import com.dralera.cupfly.data.AppSharedData;
import com.dralera.cupfly.server.CupflyServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Test helper: the backend stand-in in this JVM, and the app run as the system would run it.
 * Each activity the app starts is built (paused and stopped under it as it opens), finished
 * ones are closed and their results handed to the activity that asked for them. Intents for
 * other apps (browser, maps, dialler) are only collected.
 */
public class AppDriver {
	private static CupflyServer server;

	public final Application app = RuntimeEnvironment.getApplication();
	public final List<Intent> outside = new ArrayList<>();
	private final List<Screen> screens = new ArrayList<>();

	private static class Screen {
		ActivityController<? extends Activity> controller;
		Screen caller;
		int requestCode;
		boolean stopped;
	}

	/** The stand-in server, started once per JVM on a free port; the app's API base points at it. */
	public static synchronized CupflyServer server() throws Exception {
		if (server == null) {
			server = CupflyServer.start(0);
			System.setProperty("cupfly.api", server.baseUrl());
		}
		return server;
	}

	public AppDriver() throws Exception {
		server();
		shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
		// The system gives an installed package the certificate it was signed with; the test host gives none.
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures = new Signature[] { new Signature("CN=cupfly test host".getBytes(StandardCharsets.UTF_8)) };
	}

	/** Stores an access key, as a signed-in install holds it, before the app starts. */
	public AppDriver signedIn(String accesskey) {
		AppSharedData.put(app, AppSharedData.DNAME_USER_INFO, "accesskey", accesskey);
		return this;
	}

	/** Signs in as this user (created if new) the way the app does at start, and runs to the home screen. */
	public ActivityHomeNoSwipe home(String email) throws Exception {
		signedIn(server().issueKey(email));
		start(ActivitySplash.class);
		return runUntil(ActivityHomeNoSwipe.class);
	}

	public <T extends Activity> T start(Class<T> activity) {
		return start(new Intent(app, activity));
	}

	@SuppressWarnings("unchecked")
	public <T extends Activity> T start(Intent intent) {
		open(intent, top(), -1);
		return (T) top().controller.get();
	}

	/** The activity on top. */
	public Activity current() {
		return top() == null ? null : top().controller.get();
	}

	/**
	 * Runs the main looper in 50 ms steps of app time, a little real time each for the server's
	 * answers, following the activities the app starts and finishes, until done is true or ms of
	 * app time have passed. Returns done's last answer (true when done is null).
	 */
	public boolean run(long ms, BooleanSupplier done) {
		for (long t = 0; t <= ms; t += 50) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			follow();
			if (done != null && done.getAsBoolean()) {
				return true;
			}
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
		return done == null;
	}

	/** Runs until an activity of this class is on top, and returns it. */
	@SuppressWarnings("unchecked")
	public <T extends Activity> T runUntil(Class<T> activity) {
		run(15000, () -> activity.isInstance(current()));
		if (!activity.isInstance(current())) {
			throw new AssertionError("expected " + activity.getSimpleName() + " on top, found " + current());
		}
		return (T) current();
	}

	/** Clicks a view of the top activity and runs the looper until done. */
	public boolean click(int id, BooleanSupplier done) {
		current().findViewById(id).performClick();
		return run(15000, done);
	}

	private Screen top() {
		return screens.isEmpty() ? null : screens.get(screens.size() - 1);
	}

	private void follow() {
		List<ShadowActivity.IntentForResult> started = new ArrayList<>();
		ShadowActivity.IntentForResult next;
		while (top() != null && (next = shadowOf(current()).getNextStartedActivityForResult()) != null) {
			started.add(next);
		}
		while (shadowOf(app).getNextStartedActivity() != null) {
		}
		// The lists give the newest first.
		Collections.reverse(started);
		for (ShadowActivity.IntentForResult s : started) {
			if (s.intent.getComponent() != null && s.intent.getComponent().getPackageName().equals(app.getPackageName())) {
				open(s.intent, top(), s.requestCode);
			} else {
				outside.add(s.intent);
			}
		}
		for (int i = screens.size() - 1; i >= 0; i--) {
			if (i < screens.size() && screens.get(i).controller.get().isFinishing()) {
				close(screens.get(i));
			}
		}
	}

	private void open(Intent intent, Screen caller, int requestCode) {
		if (caller != null && !caller.stopped) {
			caller.controller.pause();
		}
		Screen screen = new Screen();
		screen.caller = caller;
		screen.requestCode = requestCode;
		screens.add(screen);
		try {
			screen.controller = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
		} catch (ClassNotFoundException e) {
			throw new RuntimeException(e);
		}
		if (caller != null && !caller.stopped) {
			caller.controller.stop();
			caller.stopped = true;
		}
	}

	private void close(Screen screen) {
		boolean wasTop = screen == top();
		if (!screen.stopped) {
			screen.controller.pause();
		}
		screens.remove(screen);
		Screen under = top();
		if (wasTop && under != null && under.stopped) {
			under.controller.restart().start();
			under.stopped = false;
			if (screen.caller == under && screen.requestCode != -1) {
				ShadowActivity result = shadowOf(screen.controller.get());
				shadowOf(under.controller.get()).callOnActivityResult(screen.requestCode, result.getResultCode(), result.getResultIntent());
			}
			under.controller.resume();
		}
		if (!screen.stopped) {
			screen.controller.stop();
		}
		screen.controller.destroy();
	}

	/** The showing dialog, or null. */
	public static Dialog dialog() {
		Dialog d = ShadowDialog.getLatestDialog();
		return d != null && d.isShowing() ? d : null;
	}

	/** The visible texts and hints under a view, one per line. */
	public static String texts(View view) {
		StringBuilder out = new StringBuilder();
		collect(view, out);
		return out.toString();
	}

	private static void collect(View view, StringBuilder out) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			TextView text = (TextView) view;
			if (text.getText().length() > 0) {
				out.append(text.getText()).append('\n');
			} else if (text.getHint() != null) {
				out.append('[').append(text.getHint()).append("]\n");
			}
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), out);
			}
		}
	}
}
