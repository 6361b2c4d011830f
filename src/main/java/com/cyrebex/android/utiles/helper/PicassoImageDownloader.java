/*
 * Loads images through Picasso in two stages: each method first requests the url with
 * NetworkPolicy.OFFLINE, so only a cached copy can satisfy it, and on failure issues a second
 * request for the same url. Results go back through the two nested listener interfaces, and
 * callers may pass null for them. The ImageView methods hand the view straight to Picasso. The
 * Bitmap method uses Target objects kept alive as the given view's tag.
 */
package com.cyrebex.android.utiles.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public class PicassoImageDownloader {

    /**
     * A hit on the cached copy reports onDownloadCompleteListener. A cache miss starts a second
     * load with no network policy into the same view. Exceptions thrown while building the first
     * request are caught and printed, and the listener gets no callback.
     */
    public static void setImageBackground(final Context context, final ImageView imageView, final String url, final PicassoImageDownloadListener listener) {
        try {
            Picasso.with(context).load(url).networkPolicy(NetworkPolicy.OFFLINE).into(imageView, new Callback() {
                        @Override
                        public void onSuccess() {
                            if (listener != null)
                                listener.onDownloadCompleteListener();
                        }

                        @Override
                        public void onError() {
                            Picasso.with(context)
                                    .load(url)
                                    .into(imageView, new Callback() {
                                        @Override
                                        public void onSuccess() {
                                            if (listener != null)
                                                listener.onError();
                                        }

                                        @Override
                                        public void onError() {
                                            if (listener != null)
                                                listener.onError();
                                            Log.v("Picasso", "Could not fetch image");
                                        }
                                    });
                        }
                    }
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same two-stage load as the overload above, with placeHolder shown while loading; in the
     * offline stage it is also the error image. A null imageView returns at once with no callback.
     */
    public static void setImageBackground(final Context context, final ImageView imageView, final int placeHolder, final String url, final PicassoImageDownloadListener listener) {
        if (imageView == null)
            return;
        try {
            Picasso.with(context).load(url).placeholder(placeHolder).networkPolicy(NetworkPolicy.OFFLINE).error(placeHolder).into(imageView, new Callback() {
                        @Override
                        public void onSuccess() {
                            if (listener != null)
                                listener.onDownloadCompleteListener();
                        }

                        @Override
                        public void onError() {
                            // The second stage drops the offline policy, so Picasso may fetch over
                            // the network; the placeholder is kept but no error image is set.
                            Picasso.with(context).load(url).placeholder(placeHolder).into(imageView, new Callback() {
                                        @Override
                                        public void onSuccess() {
                                            if (listener != null)
                                                listener.onError();
                                        }

                                        @Override
                                        public void onError() {
                                            if (listener != null)
                                                listener.onError();
                                            Log.v("Picasso", "Could not fetch image");
                                        }
                                    }
                            );
                        }
                    }
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Delivers a decoded Bitmap instead of filling a view; view serves only to hold a reference to
     * the active Target. A failed offline attempt starts a NO_CACHE download into fallbackTarget,
     * whose result goes to downloaded or onError.
     */
    public static void downloadImageBitmap(final Context context, final String url, final View view, final PicassoBitmapDownloadListener listener) {
        try {
            // Used only for the network attempt and never retries, so its failure ends the chain
            // with listener.onError.
            final Target fallbackTarget = new Target() {
                @Override public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
                    if (listener!=null)
                        listener.downloaded(bitmap);
                }

                @Override public void onBitmapFailed(Drawable errorDrawable) {
                    if (listener!=null)
                        listener.onError();
                }

                @Override public void onPrepareLoad(Drawable placeHolderDrawable) {

                }
            };


            final Target target  = new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
                    if (listener!=null)
                        listener.downloaded(bitmap);
                }

                @Override public void onBitmapFailed(Drawable errorDrawable) {
                    // Replacing the tag moves the strong reference to fallbackTarget before the
                    // new request starts, so the fallback target stays reachable until it calls
                    // back.
                    view.setTag(fallbackTarget);
                    Picasso.with(context)
                            .load(url)
                            .networkPolicy(NetworkPolicy.NO_CACHE)
                            .into(fallbackTarget);
                }

                @Override public void onPrepareLoad(Drawable placeHolderDrawable) {}
            };
            // Keep a strong reference to the target so it is not garbage collected
            view.setTag(target);
            // OFFLINE means only a copy Picasso already has cached can satisfy this first request.
            Picasso.with(context)
                    .load(url)
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .into(target);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Callbacks for the ImageView loaders; onDownloadCompleteListener fires when the cached copy
     * loads.
     */
    public static interface PicassoImageDownloadListener {
        public void onDownloadCompleteListener();
        public void onError();
    }

    /**
     * Callbacks for downloadImageBitmap: downloaded receives the bitmap from either stage, and
     * onError fires when the network attempt fails as well.
     */
    public static interface PicassoBitmapDownloadListener {
        public void downloaded(Bitmap bitmap);
        public void onError();
    }
}
