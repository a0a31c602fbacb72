package com.dralera.cupfly;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.dralera.cupfly.activities.ActivitySplash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start: mvn -q test -Dtest=Launch [-Dcupfly.key=<stored access key>]
 * Starts the backend stand-in, then the app from its launcher activity, runs it until it
 * settles, prints the screen it comes to and writes its picture to target/launch.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
	@Test
	public void launch() throws Exception {
		AppDriver driver = new AppDriver();
		String key = System.getProperty("cupfly.key");
		if (key != null && !key.isEmpty()) {
			driver.signedIn(key);
		}
		System.out.println("Backend stand-in: " + AppDriver.server().baseUrl());
		driver.start(ActivitySplash.class);
		driver.run(8000, null);

		Activity activity = driver.current();
		View root = activity.getWindow().getDecorView();
		Dialog dialog = AppDriver.dialog();
		System.out.println("Screen: " + activity.getClass().getName());
		System.out.print(AppDriver.texts(root));
		if (dialog != null) {
			System.out.println("Dialog:");
			System.out.print(AppDriver.texts(dialog.getWindow().getDecorView()));
		}

		Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(picture);
		root.draw(canvas);
		if (dialog != null) {
			View box = dialog.getWindow().getDecorView();
			canvas.translate((root.getWidth() - box.getWidth()) / 2f, (root.getHeight() - box.getHeight()) / 2f);
			box.draw(canvas);
		}
		try (FileOutputStream out = new FileOutputStream("target/launch.png")) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Picture: target/launch.png");
	}
}
