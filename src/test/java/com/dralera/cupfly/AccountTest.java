/*
 * Robolectric tests that drive the app from a fresh install through AppDriver: each starts the
 * splash, waits for the login screen, types into fields, clicks buttons and runs the main looper
 * until a screen opens or an alert shows. Accounts are made known to the server beforehand through
 * issueKey. Results are checked on the user stored in AppSharedData, on alert messages read
 * through the dialog shadow, or on text printed during a step. Every helper wait is bounded, so a
 * step that never completes fails an assertion instead of hanging.
 */
package com.dralera.cupfly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.dralera.cupfly.activities.ActivitySplash;
import com.dralera.cupfly.activities.account.ActivityAccountMain;
import com.dralera.cupfly.activities.account.ActivityJoinEmail;
import com.dralera.cupfly.activities.account.TermsActivity;
import com.dralera.cupfly.activities.home.ActivityHomeNoSwipe;
import com.dralera.cupfly.data.AppSharedData;
import com.dralera.cupfly.dto.UserInfoDto;
import com.facebook.login.LoginManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** J2-J7 and J39: log in, new password, join, terms, Facebook and Kakao sign-in, leave, all from the login screen. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
	/**
	 * Account for the email login tests; each registers it with issueKey before using the login
	 * screen.
	 */
	private static final String EMAIL = "account@cupfly.test";

	/**
	 * Runs after every test so that the next test in the same JVM starts with no Facebook token
	 * and without the ids the SNS tests set.
	 */
	@After
	public void signOutOfSns() {
		LoginManager.getInstance().logOut();
		System.clearProperty("facebook.id");
		System.clearProperty("kakao.id");
	}

	@Test
	public void emailLoginOpensHome() throws Exception {
		AppDriver.server().issueKey(EMAIL);
		AppDriver driver = loginScreen();
		type(driver, R.id.user_id_field, EMAIL);
		type(driver, R.id.user_pwd_field, "1234");
		// Passes only once the home screen is on top within clickTo's wait; the stored user must
		// then carry the typed email.
		clickTo(driver, R.id.login_btn_login, ActivityHomeNoSwipe.class);
		assertEquals(EMAIL, user(driver).email);
	}

	@Test
	public void emailLoginErrors() throws Exception {
		AppDriver.server().issueKey(EMAIL);
		AppDriver driver = loginScreen();
		type(driver, R.id.user_id_field, EMAIL);
		// With the password field still empty, the first click must raise this alert; a wrong
		// password must then raise the second one.
		assertAlert(driver, R.id.login_btn_login, driver.app.getString(R.string.error_loing_emailpw_duplicate));
		type(driver, R.id.user_pwd_field, "wrong");
		assertAlert(driver, R.id.login_btn_login, driver.app.getString(R.string.message_wrong_password_or_id));
	}

	@Test
	public void newPasswordByMail() throws Exception {
		String email = "newpw@cupfly.test";
		AppDriver.server().issueKey(email);
		AppDriver driver = loginScreen();
		type(driver, R.id.user_id_field, email);
		// The whole dialog sequence runs inside mailOf, so text printed while the request is
		// handled ends up in mail.
		String mail = mailOf(() -> {
			AlertDialog confirm = alertAfter(driver, R.id.login_btn_password);
			// The first alert is a confirm; pressing OK sends the request, and a second alert
			// reports the result.
			assertEquals("새로운 비밀번호가 이메일로 발송됩니다", message(confirm));
			ok(driver, confirm);
			assertEquals("해당 이메일로 새로운 비밀번호가 발송됩니다", message(awaitAlert(driver)));
			AppDriver.dialog().dismiss();
		});
		// \S+ stops at the first whitespace, so the new password is taken up to the next space; if
		// nothing matches, the assert prints the whole capture.
		Matcher m = Pattern.compile("새 비밀번호는 (\\S+) 입니다").matcher(mail);
		assertTrue(mail, m.find());
		// Reaching the home screen with the extracted password shows that the server accepted it.
		type(driver, R.id.user_pwd_field, m.group(1));
		clickTo(driver, R.id.login_btn_login, ActivityHomeNoSwipe.class);
	}

	@Test
	public void newPasswordErrors() throws Exception {
		AppDriver driver = loginScreen();
		// An empty email must give this alert; an address never registered passes the confirm and
		// then gets the alert checked below.
		assertAlert(driver, R.id.login_btn_password, "이메일을 입력해 주세요");
		type(driver, R.id.user_id_field, "nobody@cupfly.test");
		ok(driver, alertAfter(driver, R.id.login_btn_password));
		assertEquals("가입되어 있지 않은 이메일입니다", message(awaitAlert(driver)));
	}

	@Test
	public void joinWithEmailOpensHome() throws Exception {
		AppDriver driver = loginScreen();
		ActivityJoinEmail join = joinScreen(driver);
		// Matching passwords and a checked agreement box, so every check before the server call
		// passes.
		fillJoin(join, "joined@cupfly.test", "새회원", "abcd", "abcd", true);
		clickTo(driver, R.id.join_btn_done, ActivityHomeNoSwipe.class);
		UserInfoDto u = user(driver);
		assertEquals("joined@cupfly.test", u.email);
		assertEquals("새회원", u.name);
		// The next start signs in with the stored key.
		driver.current().finish();
		// The 100 ms run lets the driver close the finished home screen, so the splash below
		// starts with nothing under it.
		driver.run(100, null);
		driver.start(ActivitySplash.class);
		driver.runUntil(ActivityHomeNoSwipe.class);
	}

	@Test
	public void joinChecksInOrderAndTakenEmail() throws Exception {
		AppDriver driver = loginScreen();
		ActivityJoinEmail join = joinScreen(driver);
		// Each step fills one more field, so the alerts pin the order of the checks: email, email
		// format, nickname, password, repeat, agreement, then the server's answer.
		fillJoin(join, "", "", "", "", false);
		assertAlert(driver, R.id.join_btn_done, driver.app.getString(R.string.hint_user_id_field));
		fillJoin(join, "not-an-email", "", "", "", false);
		assertAlert(driver, R.id.join_btn_done, driver.app.getString(R.string.alert_join_email_invalid));
		fillJoin(join, "taken@cupfly.test", "", "", "", false);
		assertAlert(driver, R.id.join_btn_done, driver.app.getString(R.string.hint_user_nickname_field));
		fillJoin(join, "taken@cupfly.test", "닉", "abcd", "", false);
		assertAlert(driver, R.id.join_btn_done, driver.app.getString(R.string.hint_user_pwd_field));
		fillJoin(join, "taken@cupfly.test", "닉", "abcd", "abce", false);
		assertAlert(driver, R.id.join_btn_done, driver.app.getString(R.string.alert_join_password_repeat));
		fillJoin(join, "taken@cupfly.test", "닉", "abcd", "abcd", false);
		assertAlert(driver, R.id.join_btn_done, driver.app.getString(R.string.alert_join_agree));
		// The address is registered only now, so the last click gets the already-joined alert
		// rather than one of the earlier ones.
		AppDriver.server().issueKey("taken@cupfly.test");
		fillJoin(join, "taken@cupfly.test", "닉", "abcd", "abcd", true);
		assertAlert(driver, R.id.join_btn_done, driver.app.getString(R.string.error_alreadyjoin_email));
	}

	@Test
	public void termsTabsSwapTexts() throws Exception {
		AppDriver driver = loginScreen();
		joinScreen(driver);
		clickTo(driver, R.id.join_btn_terms, TermsActivity.class);
		Activity terms = driver.current();
		// The terms screen opens on the use terms; each tab button swaps which text is visible.
		assertTrue(shown(terms, R.id.useTerms) && !shown(terms, R.id.privacyTerms));
		terms.findViewById(R.id.privacyBtn).performClick();
		assertTrue(!shown(terms, R.id.useTerms) && shown(terms, R.id.privacyTerms));
		terms.findViewById(R.id.eulaBtn).performClick();
		assertTrue(shown(terms, R.id.useTerms) && !shown(terms, R.id.privacyTerms));
	}

	@Test
	public void facebookJoinsAndOpensHome() throws Exception {
		// A fresh id on each run, so the join creates a new account even when the server already
		// knows earlier ones.
		String id = "100000000" + System.nanoTime();
		System.setProperty("facebook.id", id);
		// A token left by an earlier sign-in would answer with its own id.
		LoginManager.getInstance().logOut();
		AppDriver driver = loginScreen();
		clickTo(driver, R.id.login_btn_facebook, ActivityHomeNoSwipe.class);
		UserInfoDto u = user(driver);
		assertEquals(id, u.facebook_id);
		assertEquals("", u.kakao_id);
	}

	@Test
	public void kakaoJoinsAndOpensHome() throws Exception {
		// Example: a nanoTime of 1234567890123 gives 1234567890123 % 100000000 = 67890123, so the
		// id is 267890123; the id always stays between 200000000 and 299999999.
		String id = String.valueOf(200000000L + System.nanoTime() % 100000000L);
		System.setProperty("kakao.id", id);
		AppDriver driver = loginScreen();
		clickTo(driver, R.id.login_btn_kakao, ActivityHomeNoSwipe.class);
		UserInfoDto u = user(driver);
		assertEquals(id, u.kakao_id);
		assertEquals("", u.facebook_id);
	}

	@Test
	public void doubleBackWithinTheToastLeavesTheApp() throws Exception {
		AppDriver driver = loginScreen();
		driver.current().onBackPressed();
		// The first back press only shows the exit toast.
		assertEquals(driver.app.getString(R.string.message_finish), ShadowToast.getTextOfLatestToast());
		// After 2.5 s of app time the toast window has passed, so the next press counts as a first
		// press again and the login screen stays.
		driver.run(2500, null);
		driver.current().onBackPressed();
		driver.run(500, null);
		assertTrue(driver.current() instanceof ActivityAccountMain);
		// A second press within 500 ms finishes the screen; the driver closes it and nothing is
		// left on top.
		driver.current().onBackPressed();
		driver.run(500, null);
		assertNull(driver.current());
	}

	////////////////// helpers //////////////////

	/** A fresh install: the splash finds no key and opens the login screen. */
	private static AppDriver loginScreen() throws Exception {
		AppDriver driver = new AppDriver();
		driver.start(ActivitySplash.class);
		driver.runUntil(ActivityAccountMain.class);
		driver.run(600, null);
		return driver;
	}

	private static ActivityJoinEmail joinScreen(AppDriver driver) {
		clickTo(driver, R.id.login_btn_join, ActivityJoinEmail.class);
		driver.run(600, null);
		return (ActivityJoinEmail) driver.current();
	}

	/** Clicks the view and runs until a screen of this class is on top. */
	private static void clickTo(AppDriver driver, int id, Class<? extends Activity> screen) {
		// The condition is checked after every 50 ms step for up to 15 s of app time; a screen
		// that is never reached fails the assertTrue.
		assertTrue(driver.click(id, () -> screen.isInstance(driver.current())));
	}

	private static void type(AppDriver driver, int id, String text) {
		((EditText) driver.current().findViewById(id)).setText(text);
	}

	/**
	 * Sets every field on each call, so values from an earlier call never leak into the next
	 * check.
	 */
	private static void fillJoin(Activity join, String email, String nickname, String pw, String pwRepeat, boolean agree) {
		((EditText) join.findViewById(R.id.user_id_field)).setText(email);
		((EditText) join.findViewById(R.id.user_nickname_field)).setText(nickname);
		((EditText) join.findViewById(R.id.user_pwd_field)).setText(pw);
		((EditText) join.findViewById(R.id.user_pwd_confirm_field)).setText(pwRepeat);
		((CheckBox) join.findViewById(R.id.join_btn_agree)).setChecked(agree);
	}

	private static boolean shown(Activity a, int id) {
		// Only VISIBLE counts; INVISIBLE and GONE both read as hidden.
		return a.findViewById(id).getVisibility() == View.VISIBLE;
	}

	/** Clicks the view and returns the alert that opens (the request's progress dialog aside). */
	private static AlertDialog alertAfter(AppDriver driver, int id) {
		driver.current().findViewById(id).performClick();
		return awaitAlert(driver);
	}

	private static AlertDialog awaitAlert(AppDriver driver) {
		// The latest showing dialog may still be the request's ProgressDialog, so the wait goes
		// on, up to 15 s, until a dialog of another kind shows.
		assertTrue(driver.run(15000, () -> AppDriver.dialog() != null && !(AppDriver.dialog() instanceof ProgressDialog)));
		return (AlertDialog) AppDriver.dialog();
	}

	/** Clicks the view, checks the alert's message and closes it. */
	private static void assertAlert(AppDriver driver, int id, String expected) {
		AlertDialog alert = alertAfter(driver, id);
		assertEquals(expected, message(alert));
		ok(driver, alert);
	}

	private static void ok(AppDriver driver, AlertDialog alert) {
		// Waits until the alert has closed, so the next awaitAlert cannot return this same dialog
		// as the latest showing one.
		alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertTrue(driver.run(1000, () -> !alert.isShowing()));
	}

	private static String message(AlertDialog d) {
		// Read through the shadow, since AlertDialog has no public getter for its message.
		return shadowOf(d).getMessage().toString();
	}

	private static UserInfoDto user(AppDriver driver) {
		// The user the app saved, so assertions check what was stored on the device rather than
		// the server's reply.
		return AppSharedData.getUserInfo(driver.app);
	}

	/** Runs the steps and returns what was printed meanwhile (the stand-in writes its mails there). */
	private static String mailOf(Runnable steps) {
		PrintStream out = System.out;
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		// Printing goes into log while the steps run; the finally restores System.out even when an
		// assertion inside fails, and echoes the capture so the output is still seen.
		System.setOut(new PrintStream(log, true));
		try {
			steps.run();
		} finally {
			System.setOut(out);
			out.print(log);
		}
		return log.toString();
	}
}
