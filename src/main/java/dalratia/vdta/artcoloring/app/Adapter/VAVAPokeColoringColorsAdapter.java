/*
 * Shows an array of color ints as a RecyclerView of hexagon swatches and reports taps back through
 * a listener. onCreateViewHolder inflates each item and hands the holder the shared listener.
 * onBindViewHolder paints the swatch and records its color on the holder. A tap then calls the
 * listener with the holder's layout position and the color it was last bound with.
 */
package dalratia.vdta.artcoloring.app.Adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pellerix.hexagonrecyclerview.view.HexagonImageView;

import dalratia.vdta.artcoloring.R;

public class VAVAPokeColoringColorsAdapter extends RecyclerView.Adapter<VAVAPokeColoringColorsAdapter.CustomViewHolder> {

    private Context context;
    private int[] colors;

    public interface ViewHolderClicks {
        void onSwatchSelected(View caller, int position, int color);
    }

    private ViewHolderClicks clicksListener;

    public VAVAPokeColoringColorsAdapter(Context context, int[] colors, ViewHolderClicks clicksListener) {
        this.context = context;
        this.colors = colors;
        this.clicksListener = clicksListener;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_story, viewGroup, false);
        return new CustomViewHolder(context, itemView, clicksListener);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder customViewHolder, int i) {
        // getItemCount returns 0 for a null or empty array, so binding is not expected in that
        // case; the guard only skips painting.
        if (colors != null && colors.length != 0) {
            customViewHolder.setColor(colors[i]);
        }
    }

    @Override
    public int getItemCount() {
        // A null array is treated as an empty list rather than failing.
        return colors == null ? 0 : colors.length;
    }

    public static class CustomViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        Context context;
        HexagonImageView imageView;
        ViewHolderClicks clicksListener;
        /**
         * This holds the color from the most recent bind, so a recycled holder reports its current
         * color, not the one it was created for.
         */
        int color;

        public CustomViewHolder(Context ctx, View itemView, ViewHolderClicks clicksListener) {
            super(itemView);
            this.context = ctx;
            this.clicksListener = clicksListener;
            // Only the image view gets the click handler, so taps elsewhere on the item row do
            // nothing.
            imageView = itemView.findViewById(R.id.img_view);
            imageView.setOnClickListener(this);
        }

        /**
         * Each call allocates a new 200x200 ARGB_8888 bitmap, which is 200 * 200 * 4 = 160,000
         * bytes per bind.
         */
        public void setColor(int color) {
            this.color = color;
            // Show the color as a solid square bitmap
            Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(color);
            imageView.setImageBitmap(bitmap);
        }

        @Override
        public void onClick(View v) {
            // With a null listener, taps are ignored.
            if (clicksListener != null) {
                // The third argument carries the swatch color. getLayoutPosition() can
                // be RecyclerView.NO_POSITION (-1) if the holder is not laid out.
                clicksListener.onSwatchSelected(v, getLayoutPosition(), color);
            }
        }
    }


}
