package com.dralera.cupfly;

import android.app.Application;

import com.dralera.cupfly.activities.BaseActivity;
import com.dralera.cupfly.data.CupflyLruCache;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * The application. It initialises Fresco before any screen inflates a SimpleDraweeView, owns the
 * one Picasso and its memory cache, and keeps the stack of live BaseActivity screens.
 */
public class BaseApplication extends Application {

	private static BaseApplication mInstance;

	private Picasso mPicasso;
	private CupflyLruCache mPicassoCache;

	/**
	 * Live activities, oldest first. Each adds itself in onCreate and removes itself in onDestroy.
	 */
	private ArrayList<BaseActivity> mActivityStack = new ArrayList<BaseActivity>();

	@Override
	public void onCreate() {
		super.onCreate();
		mInstance = this;
		Fresco.initialize(this);
	}

	public static BaseApplication getInstance() {
		return mInstance;
	}

	/**
	 * Built on first use, so getPicassoCache stays null until then.
	 */
	public Picasso getPicasso() {
		if (mPicasso == null) {
			mPicassoCache = new CupflyLruCache(this);
			mPicasso = new Picasso.Builder(this).memoryCache(mPicassoCache).build();
		}
		return mPicasso;
	}

	public CupflyLruCache getPicassoCache() {
		return mPicassoCache;
	}

	public void addActivity(BaseActivity activity) {
		mActivityStack.add(activity);
	}

	public void removeActivity(BaseActivity activity) {
		mActivityStack.remove(activity);
	}

	public int getStackCount() {
		return mActivityStack.size();
	}

	/**
	 * Finishes every tracked activity and forgets them, so the count is 0 until the next one is
	 * created.
	 */
	public void finishAll() {
		for (BaseActivity activity : new ArrayList<BaseActivity>(mActivityStack)) {
			activity.finish();
		}
		mActivityStack.clear();
	}

	/**
	 * The app went to the background: the top activity puts the resume cover over its content.
	 */
	public void setAppBackground() {
		if (!mActivityStack.isEmpty()) {
			mActivityStack.get(mActivityStack.size() - 1).setBackgroundAction();
		}
	}

	/**
	 * Called on every resume. An activity that shows the resume cover fades it out; the others
	 * do nothing.
	 */
	public void setAppForeground() {
		for (BaseActivity activity : mActivityStack) {
			activity.setForegroundActon();
		}
	}
}
