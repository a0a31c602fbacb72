/*
 * Subclasses Picasso's LruCache unchanged, sized either from a context or from an explicit maximum
 * size.
 */
package com.dralera.cupfly.data;

import android.content.Context;

import com.squareup.picasso.LruCache;

public class CupflyLruCache extends LruCache {
    public CupflyLruCache(Context context) {
        super(context);
    }

    public CupflyLruCache(int maxSize) {
        super(maxSize);
    }


}
