package com.dralera.cupfly;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;

/**
 * Test host: a text toast shown as the system shows it to an app that targets API 22. Robolectric's
 * own shadow only records the toast; here its text view is also put in a window for its time on
 * screen (2 s short, 3.5 s long) and taken out after it or on cancel(), so that view has a window
 * token exactly while the toast shows. The login and home screens read that token for their double
 * back. Registered in robolectric.properties.
 */
@Implements(Toast.class)
public class ShadowToastWindow extends ShadowToast {
	private TextView textView;

	@Implementation
	protected static Toast makeText(Context context, CharSequence text, int duration) {
		Toast toast = ShadowToast.makeText(context, text, duration);
		ShadowToastWindow shadow = Shadow.extract(toast);
		shadow.textView = new TextView(context);
		shadow.textView.setText(text);
		return toast;
	}

	@Implementation
	protected static Toast makeText(Context context, int resId, int duration) {
		return makeText(context, context.getString(resId), duration);
	}

	@Override
	@Implementation
	protected View getView() {
		return super.getView() != null ? super.getView() : textView;
	}

	@Override
	@Implementation
	protected void show() {
		super.show();
		final View view = getView();
		if (view == null || view.getParent() != null) {
			return;
		}
		WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_TOAST,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, PixelFormat.TRANSLUCENT);
		windowManager().addView(view, params);
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			@Override
			public void run() {
				hide(view);
			}
		}, getDuration() == Toast.LENGTH_LONG ? 3500 : 2000);
	}

	@Override
	@Implementation
	protected void cancel() {
		super.cancel();
		if (getView() != null) {
			hide(getView());
		}
	}

	private static void hide(View view) {
		if (view.getParent() != null) {
			windowManager().removeViewImmediate(view);
		}
	}

	private static WindowManager windowManager() {
		return (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
	}
}
