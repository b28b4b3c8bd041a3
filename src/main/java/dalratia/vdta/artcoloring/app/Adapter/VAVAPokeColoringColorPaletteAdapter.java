/*
 * Fills a grid with one color panel per entry of the colors array, reusing convertView rows, and
 * keeps the index of the marked entry in selectedPosition. A tap on a panel stores its index,
 * redraws every row through notifyDataSetChanged so the mark moves, and then passes the color to
 * the listener; selectNone clears the mark the same way.
 */
package dalratia.vdta.artcoloring.app.Adapter;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import androidx.core.graphics.ColorUtils;

import com.jaredrummler.android.colorpicker.ColorPanelView;

import dalratia.vdta.artcoloring.R;
import dalratia.vdta.artcoloring.app.Interfaces.ColorShape;

/**
 * Preset colors for the palette grid, one color panel per color. The selected position carries
 * the check mark; tapping another panel moves the mark there and reports its color. -1 selects
 * nothing.
 */
public class VAVAPokeColoringColorPaletteAdapter extends BaseAdapter {

    public interface OnColorSelectedListener {
        void onColorSelected(int color);
    }

    private final OnColorSelectedListener listener;
    private final int[] colors;
    /**
     * Not range-checked: a value outside [0, colors.length) marks no panel.
     */
    private int selectedPosition;
    private final int colorShape;

    public VAVAPokeColoringColorPaletteAdapter(OnColorSelectedListener listener, int[] colors, int selectedPosition, @ColorShape int colorShape) {
        this.listener = listener;
        this.colors = colors;
        this.selectedPosition = selectedPosition;
        this.colorShape = colorShape;
    }

    @Override
    public int getCount() {
        return colors.length;
    }

    @Override
    public Object getItem(int position) {
        return colors[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            // The shape is fixed at construction, so every inflated row uses the same layout, and
            // a recycled view is expected to come from that layout.
            view = View.inflate(parent.getContext(), colorShape == ColorShape.SQUARE ? R.layout.cpv_color_item_square : R.layout.cpv_color_item_circle, null);
        }
        ColorPanelView colorPanelView = view.findViewById(R.id.cpv_color_panel_view);
        ImageView imageView = view.findViewById(R.id.cpv_color_image_view);
        colorPanelView.setColor(colors[position]);
        // Resource 0 clears the image, so a recycled view that showed the mark loses it.
        imageView.setImageResource(position == selectedPosition ? R.drawable.cpv_preset_checked : 0);
        // Light colors get a black check mark so it stays visible.
        if (position == selectedPosition && ColorUtils.calculateLuminance(colors[position]) >= 0.65) {
            imageView.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN);
        } else {
            // A recycled view may still carry the black tint from an earlier row, so the filter is
            // cleared here.
            imageView.setColorFilter(null);
        }
        colorPanelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the panel that is already marked skips the redraw but still reports its
                // color.
                if (selectedPosition != position) {
                    selectedPosition = position;
                    notifyDataSetChanged();
                }
                listener.onColorSelected(colors[position]);
            }
        });
        return view;
    }

    public void selectNone() {
        selectedPosition = -1;
        notifyDataSetChanged();
    }
}
