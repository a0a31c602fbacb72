// Stand-in for the dcamera library (com.ylland.dcamera.DCamera), the app's camera and gallery. There
// is no camera here: startImageCapture takes the jpg/png files of the folder the system property
// dcamera.dir names (none when it is unset), in name order, up to the limit asked, and answers on
// the main looper as the real picker does after its screen closes. startImageGallery opens the
// chosen image with a view intent.
package com.ylland.dcamera;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.squareup.picasso.Picasso;
import com.ylland.dcamera.dto.DCameraResultDto;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class DCamera {

	public interface DCameraListener {
		void onException(Exception ex);

		void onResult(File file);

		void onCancelled(String message);

		void onArrayResult(ArrayList<DCameraResultDto> items);
	}

	private final Activity mActivity;
	private boolean mLogging;

	/** The Picasso instance served the real library's gallery thumbnails; there are none here. */
	public DCamera(Activity activity, Picasso picasso) {
		mActivity = activity;
	}

	public void setLogging(boolean logging) {
		mLogging = logging;
	}

	/** The name parts are for the files the real camera writes; the folder's files are returned as they are. */
	public void startImageCapture(int max, String filePrefix, String userId, String namePrefix, final DCameraListener listener) {
		final ArrayList<DCameraResultDto> items = new ArrayList<DCameraResultDto>();
		String dir = System.getProperty("dcamera.dir");
		File[] files = dir == null ? null : new File(dir).listFiles();
		if (files != null) {
			Arrays.sort(files);
			for (File file : files) {
				String name = file.getName().toLowerCase();
				if (items.size() < max && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png"))) {
					items.add(new DCameraResultDto(file));
				}
			}
		}
		if (mLogging) {
			Log.d("DCamera", "picked " + items.size() + " of " + dir);
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (items.isEmpty()) {
					listener.onCancelled("No picture picked");
				} else {
					listener.onArrayResult(items);
				}
			}
		});
	}

	public void startImageGallery(ArrayList<String> urls, int position) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.parse(urls.get(position)), "image/*");
		mActivity.startActivity(intent);
	}
}
