/*
 * Supplies home menu rows through BaseAdapter, one per menu object. Each row shows the object's
 * title with its first letter made uppercase, an icon picked by position and a theme-dependent
 * arrow, text style and background. The theme is read from MySharedPreferences at construction and
 * read again only in updateTheme. A theme change therefore shows only after updateTheme and a
 * redraw of the rows. Row views are inflated once and reused through a ViewHolder stored as each
 * view's tag.
 */
package dalratia.vdta.artcoloring.app.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import dalratia.vdta.artcoloring.R;
import dalratia.vdta.artcoloring.app.Model.MySharedPreferences;
import dalratia.vdta.artcoloring.app.Object.VAVAPokeColoringMenuObject;
import dalratia.vdta.artcoloring.app.Theme;
import dalratia.vdta.artcoloring.app.Utils.VAVAPokeColoringDLog;
import dalratia.vdta.artcoloring.app.Utils.VAVAPokeColoringUtilitys;

public class VAVAPokeColoringMenuHomeAdapter extends BaseAdapter {
    private VAVAPokeColoringDLog log = new VAVAPokeColoringDLog();
    private boolean isReview = false;

    private final int menuSize = 17;
    private int[] items = new int[]{R.layout.item_menu_home_screen_1, R.layout.item_menu_home_screen_2, R.layout.item_menu_home_screen_3};
    /**
     * Holds 14 icons. getView reads icons[position % 14], so rows from 14 on start the icons again.
     */
    private int[] icons = new int[]{
            R.drawable.ic_goodnight,
            R.drawable.ic_goodnight_v2,
            R.drawable.ic_goodmorning,
            R.drawable.ic_happybirthday,
            R.drawable.ic_goodluck,
            R.drawable.ic_love,
            R.drawable.ic_valentine,
            R.drawable.ic_noel,
            R.drawable.ic_happynewyear,
            R.drawable.ic_happywomanday,
            R.drawable.ic_halloween,
            R.drawable.ic_funny,
            R.drawable.ic_specialsymbol,
            R.drawable.ic_outofbattery
    };
    private int[] bgTyle_1 = new int[]{
            R.drawable.bg_btn_kute_theme_1,
            R.drawable.bg_btn_kute_theme_2,
            R.drawable.bg_btn_kute_theme_3,
            R.drawable.bg_btn_kute_theme_4,
            R.drawable.bg_btn_kute_theme_5,
            R.drawable.bg_btn_kute_theme_6,
            R.drawable.bg_btn_kute_theme_7,
            R.drawable.bg_btn_kute_theme_8,
            R.drawable.bg_btn_kute_theme_9,
            R.drawable.bg_btn_kute_theme_10,
            R.drawable.bg_btn_kute_theme_11,
            R.drawable.bg_btn_kute_theme_12,
            R.drawable.bg_btn_kute_theme_13,
            R.drawable.bg_btn_kute_theme_14,
            R.drawable.bg_btn_kute_theme_15,
            R.drawable.bg_btn_kute_theme_16,
            R.drawable.bg_btn_kute_theme_17
    };


    /**
     * Seventeen backgrounds that getView indexes by row position without wrapping, so under TYLE_2
     * positions must stay below 17.
     */
    private int[] bgTyle_2 = new int[]{
            R.drawable.bg_btn_cool_theme_1,
            R.drawable.bg_btn_cool_theme_2,
            R.drawable.bg_btn_cool_theme_3,
            R.drawable.bg_btn_cool_theme_4,
            R.drawable.bg_btn_cool_theme_5,
            R.drawable.bg_btn_cool_theme_6,
            R.drawable.bg_btn_cool_theme_7,
            R.drawable.bg_btn_cool_theme_8,
            R.drawable.bg_btn_cool_theme_9,
            R.drawable.bg_btn_cool_theme_10,
            R.drawable.bg_btn_cool_theme_11,
            R.drawable.bg_btn_cool_theme_12,
            R.drawable.bg_btn_cool_theme_13,
            R.drawable.bg_btn_cool_theme_14,
            R.drawable.bg_btn_cool_theme_15,
            R.drawable.bg_btn_cool_theme_16,
            R.drawable.bg_btn_cool_theme_17
    };


    /**
     * The same 17-entry, unwrapped position indexing applies under TYLE_3.
     */
    private int[] bgTyle_3 = new int[]{
            R.drawable.bg_btn_romantic_theme_1,
            R.drawable.bg_btn_romantic_theme_2,
            R.drawable.bg_btn_romantic_theme_3,
            R.drawable.bg_btn_romantic_theme_4,
            R.drawable.bg_btn_romantic_theme_5,
            R.drawable.bg_btn_romantic_theme_6,
            R.drawable.bg_btn_romantic_theme_7,
            R.drawable.bg_btn_romantic_theme_8,
            R.drawable.bg_btn_romantic_theme_9,
            R.drawable.bg_btn_romantic_theme_10,
            R.drawable.bg_btn_romantic_theme_11,
            R.drawable.bg_btn_romantic_theme_12,
            R.drawable.bg_btn_romantic_theme_13,
            R.drawable.bg_btn_romantic_theme_14,
            R.drawable.bg_btn_romantic_theme_15,
            R.drawable.bg_btn_romantic_theme_16,
            R.drawable.bg_btn_romantic_theme_17
    };

    public Context context;
    private ArrayList<VAVAPokeColoringMenuObject> list;
    private LayoutInflater mInflater;
    private Theme currentTheme;
    private MySharedPreferences sharedPreferences;

    public VAVAPokeColoringMenuHomeAdapter(Context context, ArrayList<VAVAPokeColoringMenuObject> itemList) {
        this.context = context;
        // One shared preferences instance serves both the constructor and updateTheme.
        sharedPreferences = MySharedPreferences.getInstance(context);
        this.list = itemList;
        mInflater = LayoutInflater.from(context);
        // The theme is cached here; getView reads only this cached value and never the
        // preferences.
        currentTheme = sharedPreferences.getTheme();
    }

    @Override
    public int getCount() {
        // The row count comes from the list size, not from menuSize or the 17 backgrounds per
        // theme.
        return list.size();
    }

    @Override
    public VAVAPokeColoringMenuObject getItem(int index) {
        return list.get(index);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    /**
     * Re-reads the theme preference; rows already drawn keep their old look until getView runs for
     * them again.
     */
    public void updateTheme(){
        currentTheme = sharedPreferences.getTheme();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView == null){
            // Only item_menu_home_screen_1 is ever inflated. A new view stores its ViewHolder as
            // the tag, so later reuse skips the findViewById lookups.
            convertView = mInflater.inflate(R.layout.item_menu_home_screen_1, parent, false);
            holder = new ViewHolder();
            holder.nameLb = convertView.findViewById(R.id.name_lb);
            holder.iconImg = convertView.findViewById(R.id.icon_img);
            holder.bg = convertView.findViewById(R.id.bg_item);
            holder.arrowImg = convertView.findViewById(R.id.arrow_img);

            convertView.setTag(holder);
        }else{
            // A reused view already carries the ViewHolder set when it was first inflated.
            holder = (ViewHolder)convertView.getTag();
        }

        VAVAPokeColoringMenuObject object = list.get(position);
        holder.nameLb.setText(VAVAPokeColoringUtilitys.upercaseFirstKey(object.getTableTitle()));
        // Rows past the icon array's length wrap back to its start.
        holder.iconImg.setImageResource(icons[position % icons.length]);
        // Each case sets the arrow, text style and background, so a recycled view never keeps
        // another theme's look. A Theme value other than these three changes none of them.
        switch (currentTheme) {
            case TYLE_1:
                holder.arrowImg.setImageResource(R.drawable.ic_arrow);
                holder.nameLb.setTextAppearance(context,R.style.text_shadown);
                // TYLE_1 gives every row the same background, whatever its position.
                holder.bg.setBackgroundResource(R.drawable.bg_button_1);
                break;
            case TYLE_2:
                holder.arrowImg.setImageResource(R.drawable.ic_arrow_white);
                holder.nameLb.setTextAppearance(context,R.style.text_shadown_2);
                // The position indexes the array directly: row 16 takes the last entry, and row 17
                // or later would throw ArrayIndexOutOfBoundsException.
                int bg = bgTyle_2[position];
                holder.bg.setBackgroundResource(bg);
                break;
            case TYLE_3:
                holder.arrowImg.setImageResource(R.drawable.ic_arrow_white);
                holder.nameLb.setTextAppearance(context,R.style.text_shadown_1);
                int img = bgTyle_3[position];
                holder.bg.setBackgroundResource(img);
                break;
        }
        return convertView;
    }

    /**
     * Caches the four child views of one row so getView does not look them up on every call.
     */
    class ViewHolder{
        TextView nameLb;
        ImageView iconImg;
        ImageView arrowImg;
        LinearLayout bg;
    }

}
