package dalratia.example.x.circlelayout;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.x.circlelayout.R;

/**
 * One bubble of a CircleLayout: a background image (the swatch), a foreground image drawn over
 * it, a number and a progress bar, inflated from custom_image_view_layout. A tap calls the item's
 * OnClickListener and then asks the CircleLayout holding it to turn the item into the selected
 * place.
 */
public class CircularLayoutItem extends FrameLayout {
    /** Side of an item in dp; the selected item is drawn SELECTED_SCALE times larger. */
    private static final int ITEM_SIZE_DP = 48;
    private static final float SELECTED_SCALE = 1.3f;
    private static final int SELECT_DURATION = 400;

    public interface OnClickListener {
        void onClick();
    }

    private ImageView background;
    private ImageView forground;
    private TextView number;
    private ProgressBar progressBar;
    private OnClickListener onClickListener;
    private int index;

    public CircularLayoutItem(Context context) {
        super(context);
        init(context);
    }

    public CircularLayoutItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CircularLayoutItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public CircularLayoutItem(Context context, CircleLayout circularLayout) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.custom_image_view_layout, this, true);
        background = findViewById(R.id.background);
        forground = findViewById(R.id.forground);
        number = findViewById(R.id.number);
        progressBar = findViewById(R.id.progress_bar);
        updateLayoutParam(false);
        super.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onClick();
                }
                if (getParent() instanceof CircleLayout) {
                    ((CircleLayout) getParent()).setItemSelected(index, SELECT_DURATION);
                }
            }
        });
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * The swatch goes into the background image, inside the progress ring. The View constructor
     * may call this before the layout is inflated.
     */
    @Override
    public void setBackground(Drawable drawable) {
        if (background == null) {
            super.setBackground(drawable);
        } else {
            background.setImageDrawable(drawable);
        }
    }

    public void setForceground(Drawable drawable) {
        forground.setImageDrawable(drawable);
    }

    public void setText(int value) {
        number.setText(String.valueOf(value));
    }

    public void setTextColor(int color) {
        number.setTextColor(color);
    }

    /**
     * Takes the done share from 0 to 1.
     */
    public void setProgressStatus(float status) {
        progressBar.setProgress(Math.round(status * progressBar.getMax()));
    }

    public void showProgressBar(boolean show) {
        progressBar.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * The selected item takes the larger size.
     */
    public void updateLayoutParam(boolean selected) {
        int size = Math.round(ITEM_SIZE_DP * getResources().getDisplayMetrics().density
                * (selected ? SELECTED_SCALE : 1f));
        setLayoutParams(new ViewGroup.LayoutParams(size, size));
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
