package dalratia.example.x.circlelayout;

import android.content.Context;

/**
 * Supplies the items of a CircleLayout. The layout sets itself as parent in setAdapter, so a
 * subclass can read the current rotation step through parent.getCurrent_step().
 */
public abstract class CircleLayoutAdapter {
    protected Context context;
    protected CircleLayout parent;

    public abstract void add(Object object);

    /**
     * Maps a rotation step or item index into [0, size).
     */
    public abstract Integer getRoundedIndex(Integer index);

    public abstract CircularLayoutItem get(int index);

    /**
     * Builds the item for the selected place when selected is true.
     */
    public abstract CircularLayoutItem get(int index, boolean selected);
}
