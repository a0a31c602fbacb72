// Stand-in for Fresco's SimpleDraweeView (com.facebook.drawee.view.SimpleDraweeView): an ImageView
// that shows the resource its controller's res: URI names (res:<drawable id>). The app passes no
// other kind of URI.
package com.facebook.drawee.view;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.facebook.drawee.interfaces.DraweeController;

public class SimpleDraweeView extends ImageView {

	public SimpleDraweeView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setController(DraweeController controller) {
		if ("res".equals(controller.getUri().getScheme())) {
			setImageResource(Integer.parseInt(controller.getUri().getLastPathSegment()));
			if (controller.isAutoPlay() && getDrawable() instanceof Animatable) {
				((Animatable) getDrawable()).start();
			}
		}
	}
}
