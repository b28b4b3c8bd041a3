/*
 * Static helpers for the coloring screens: converting dp to pixels, clamping floats, loading
 * category thumbnails and artwork images with Glide, and measuring path length for trace timing.
 * Both image loaders and the spinner setup build a floating-circles drawable whose colors come
 * from getProgressDrawableColors, which reads user preferences. loadBitmapRes shows the given
 * progress bar when a load starts and hides it in both Glide callbacks. measurePath reuses one
 * static PathMeasure between calls. The public static timing fields are shared, mutable values.
 */
package dalratia.vdta.artcoloring.app.Utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.RegionIterator;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.jpardogo.android.googleprogressbar.library.GoogleProgressBar;

import java.io.File;

import dalratia.vdta.artcoloring.R;
import com.jpardogo.android.googleprogressbar.library.ChromeFloatingCirclesDrawable;

public final class VAVAPokeColoringDrawingUtils {


    private static PathMeasure pathMeasure;

    /**
     * Converts a dp value into pixels, rounding to the nearest pixel.
     * A positive value that would round to 0 yields 1 pixel.
     */
    public static int dpToPx(Context context, float value) {
        final float f = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel; the cast
        // truncates toward zero. At density 2.0, 0.2dp gives f = 0.4 and res = 0, so the f > 0
        // branch returns 1. At density 1.0, -1dp gives f = -1, and (int)(-0.5) is 0, so the result
        // is 0.
        final int res = (int) (f + 0.5);
        if (res != 0) return res;
        if (f > 0) return 1;
        return res;
    }


    /**
     * Clamps v into [min, max]; for example constrain(0, 1, 1.5) is 1. If min is greater than max,
     * the result is always min, since the inner min is at most max.
     */
    public static float constrain(float min, float max, float v) {
        return Math.max(min, Math.min(max, v));
    }

    public static final Interpolator INTERPOLATOR = new DecelerateInterpolator();

    public static void setupGlideRequestBuilder(Context context, GoogleProgressBar progressBar) {

        final Drawable drawable =
                new ChromeFloatingCirclesDrawable.Builder(context)
                        .colors(getProgressDrawableColors(context))
                        .build();

        // Bounds are read before the swap so that the new drawable is drawn with the same size and
        // position as the old one.
        Rect bounds = progressBar.getIndeterminateDrawable().getBounds();
        progressBar.setIndeterminateDrawable(drawable);
        progressBar.getIndeterminateDrawable().setBounds(bounds);
    }


    public static void loadCategoryImage(Context context, final ImageView destinationView, String resource) {

        // Reads the image from the app's assets folder "category" under the given file name.
        Uri imageUri = Uri.parse("file:///android_asset/category/" + resource);

        final Drawable drawable =
                new ChromeFloatingCirclesDrawable.Builder(context)
                        .colors(getProgressDrawableColors(context))
                        .build();

        RequestOptions options = new RequestOptions();
        // The placeholder shows while loading, and the error drawable shows if the asset can't be
        // loaded; memory caching stays on.
        options.placeholder(R.drawable.ic_empty);
        options.error(R.drawable.ic_face_svg);
        options.dontAnimate();
        options.skipMemoryCache(false);
        Glide.with(context).load(imageUri)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // The cast holds because into(ImageView) gives Glide an ImageViewTarget.
                        // Returning false lets Glide set the error drawable itself.
                        ImageView imageView = ((ImageViewTarget<Drawable>) target).getView();
                        if (Build.VERSION_CODES.HONEYCOMB <= android.os.Build.VERSION.SDK_INT) {
                            imageView.setLayerType(View.LAYER_TYPE_NONE, null);
                        }
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        ImageView imageView = ((ImageViewTarget<Drawable>) target).getView();
                        if (Build.VERSION_CODES.HONEYCOMB <= android.os.Build.VERSION.SDK_INT) {
                            // A successful load switches the view to a software layer, while a
                            // failure sets no layer. Returning false lets Glide put the drawable
                            // into the view.
                            imageView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                        }

                        return false;
                    }
                }).apply(options).into(destinationView);
    }

    public static void loadBitmapRes(final Context context, final GoogleProgressBar progressBar, final ImageView destinationView, String data, boolean isGIF) {

        progressBar.setVisibility(View.VISIBLE);
        Uri imageUri;
        // GIFs come from a remote address built from KEY_URL, while other images are local PNG
        // files in the internal storage directory.
        if (isGIF) {
            // Text from the first ".svg" on is dropped. For example, "cat.svg" becomes "cat.gif". A
            // name with no match keeps its whole text and gets ".gif" appended.
            data = data.split("\\.svg")[0] + ".gif";
            imageUri = Uri.parse(VAVAPokeColoringStreamUtils.KEY_URL + data);

        } else {
            File storageDir = VAVAPokeColoringStreamUtils.getImageFromInternalStorageDir(context);
            // Same renaming as the GIF branch: "cat.svg" becomes "cat.png" inside storageDir.
            data = data.split("\\.svg")[0] + ".png";
            imageUri = Uri.fromFile(new File(storageDir, data));
        }

        final Drawable drawable =
                new ChromeFloatingCirclesDrawable.Builder(context)
                        .colors(getProgressDrawableColors(context))
                        .build();

        // Same bounds copy as in setupGlideRequestBuilder, so the spinner keeps its size after the
        // swap.
        Rect bounds = progressBar.getIndeterminateDrawable().getBounds();
        progressBar.setIndeterminateDrawable(drawable);
        progressBar.getIndeterminateDrawable().setBounds(bounds);

        RequestOptions options = new RequestOptions();
        options.error(R.drawable.ic_download);

        options.fitCenter();
        options.centerCrop();
        // With both memory and disk caching off, a file rewritten under the same name is read
        // again instead of being served from a cache.
        options.skipMemoryCache(true);
        options.diskCacheStrategy(DiskCacheStrategy.NONE);
        // Cropped to fill, then rounded with a corner radius of 300 pixels.
        options.transform(new CenterCrop(), new RoundedCorners(300));
        Glide.with(context).load(imageUri)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        ImageView imageView = ((ImageViewTarget<Drawable>) target).getView();
                        if (Build.VERSION_CODES.HONEYCOMB <= android.os.Build.VERSION.SDK_INT) {
                            imageView.setLayerType(View.LAYER_TYPE_NONE, null);
                        }
                        // The spinner is hidden on failure as well as on success, so it does not
                        // stay visible once the request ends.
                        progressBar.setVisibility(View.INVISIBLE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        ImageView imageView = ((ImageViewTarget<Drawable>) target).getView();
                        if (Build.VERSION_CODES.HONEYCOMB <= android.os.Build.VERSION.SDK_INT) {
                            imageView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                        }
                        progressBar.setVisibility(View.INVISIBLE);

                        return false;
                    }
                }).apply(options).into(destinationView);
    }


    public static int[] getProgressDrawableColors(Context context) {

        // Four colors are read from the default preferences. Each one falls back to a color
        // resource when its key has no stored value, so the array is always fully filled.
        int[] mColors = new int[4];
        SharedPreferences mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        mColors[0] = mSharedPreferences.getInt(context.getString(R.string.firstcolor_pref_key),
                context.getResources().getColor(R.color.background_tab_pressed));
        mColors[1] = mSharedPreferences.getInt(context.getString(R.string.secondcolor_pref_key),
                context.getResources().getColor(R.color.item_bg_xam));
        mColors[2] = mSharedPreferences.getInt(context.getString(R.string.thirdcolor_pref_key),
                context.getResources().getColor(R.color.item_bg_select));
        mColors[3] = mSharedPreferences.getInt(context.getString(R.string.fourthcolor_pref_key),
                context.getResources().getColor(R.color.actionbar_subtext_color));
        return mColors;
    }

    public enum ColorMode {
        SHADE_COLOR_MODE,
        HEXA_COLOR_MODE,
        CIRCLE_COLOR_MODE
    }

    public static int mHighlightTime = 20;
    public static int mFillTime = 20;
    public static int mTraceTimePerGlyph = 1000;
    /**
     * Computed once when the class is initialised, giving 1000 * 2 = 2000. A later change to
     * mTraceTimePerGlyph does not update it.
     */
    public static int mTraceTime =mTraceTimePerGlyph * 2;
    public static int mFillStart;

    // Returns the length of the given path.
    public static float measurePath(Path path) {
        // Created on first use and reused, so the measure's state carries over between calls.
        if (pathMeasure == null) {
            pathMeasure = new PathMeasure();
        }
        // With forceClosed set to false, open contours are measured as drawn, without a closing
        // segment.
        // The lengths of all contours are added up.
        pathMeasure.setPath(path, false);
        float length = pathMeasure.getLength();
        // nextContour moves to the following contour and returns false after the last one. For
        // example, contours of length 10 and 30 give 40, and an empty path gives 0.
        while (pathMeasure.nextContour()) {
            length += pathMeasure.getLength();
        }
        return length;
    }


    public static void clearCache(Context context, ImageView req) {
    }

    private void calculateArea(Region region) {

        RegionIterator ri = new RegionIterator(region);
        Rect r = new Rect();
        int area = 0;

        while (ri.next(r)) {
            int w = r.width();
            int h = r.height();
            area = w * h;
        }
    }
}
