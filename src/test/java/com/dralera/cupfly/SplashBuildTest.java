/*
 * Starts the splash screen through AppDriver and checks that the logo view in its layout ends up
 * holding a drawable.
 */
package com.dralera.cupfly;

import static org.junit.Assert.assertNotNull;

import com.dralera.cupfly.activities.ActivitySplash;
import com.facebook.drawee.view.SimpleDraweeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashBuildTest {
	@Test
	public void splashInflatesItsLogo() throws Exception {
		ActivitySplash splash = new AppDriver().start(ActivitySplash.class);
		SimpleDraweeView logo = (SimpleDraweeView) splash.findViewById(R.id.login_img_logo);
		// A null drawable here means no image was ever set on the logo view.
		assertNotNull(logo.getDrawable());
	}
}
