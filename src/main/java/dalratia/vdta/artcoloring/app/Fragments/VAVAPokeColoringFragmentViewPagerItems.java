package dalratia.vdta.artcoloring.app.Fragments;

import android.content.Context;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

/**
 * The home screen's list of tab pages, filled with one FragmentPagerItem per category.
 */
public class VAVAPokeColoringFragmentViewPagerItems extends FragmentPagerItems {

    public VAVAPokeColoringFragmentViewPagerItems(Context context) {
        super(context);
    }
}
