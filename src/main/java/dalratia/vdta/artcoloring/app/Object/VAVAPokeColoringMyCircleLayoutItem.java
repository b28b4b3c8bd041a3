/*
 * Builds a circular layout item that shows a short toast with its index when clicked and tracks
 * its own selected flag. All four constructors call initialize() right after super, so an item
 * gets the same click behavior whether it is built in code, inflated from XML through an
 * AttributeSet, or attached to a given CircleLayout.
 */
package dalratia.vdta.artcoloring.app.Object;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Toast;

import dalratia.example.x.circlelayout.CircleLayout;
import dalratia.example.x.circlelayout.CircularLayoutItem;

public class VAVAPokeColoringMyCircleLayoutItem extends CircularLayoutItem {
    private  boolean isSelected = false;

    public VAVAPokeColoringMyCircleLayoutItem(Context context) {
        super(context);
        initialize();
    }

    public VAVAPokeColoringMyCircleLayoutItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public VAVAPokeColoringMyCircleLayoutItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize();
    }

    public VAVAPokeColoringMyCircleLayoutItem(Context context, CircleLayout circularLayout) {
        super(context, circularLayout);
        initialize();
    }

    /**
     * Uses the library's CircularLayoutItem.OnClickListener, whose onClick takes no arguments.
     * getIndex() is read when the click happens, not when the listener is set, so the toast shows
     * the item's index at click time.
     */
    public void initialize() {
        this.setOnClickListener(new CircularLayoutItem.OnClickListener() {
            @Override
            public void onClick() {
                Toast.makeText(getContext(), "Item number: " + getIndex(), Toast.LENGTH_SHORT).show();

            }
        });
    }
    public boolean getSelected(){
        return this.isSelected;
    }

    /**
     * Stores the flag only in isSelected, which getSelected() reads back. super is not called, so
     * the inherited selected state is left unchanged by this call.
     */
    @Override
    public void setSelected(boolean selected){
        this.isSelected = selected;
    }
}
