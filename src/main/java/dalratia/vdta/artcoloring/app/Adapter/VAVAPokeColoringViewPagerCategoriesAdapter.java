package dalratia.vdta.artcoloring.app.Adapter;

import androidx.fragment.app.FragmentManager;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;

import dalratia.vdta.artcoloring.app.Fragments.VAVAPokeColoringFragmentViewPagerItems;

/**
 * Home screen tabs: one category grid fragment per page item, the item's title on its tab.
 */
public class VAVAPokeColoringViewPagerCategoriesAdapter extends FragmentPagerItemAdapter {

    public VAVAPokeColoringViewPagerCategoriesAdapter(FragmentManager fm, VAVAPokeColoringFragmentViewPagerItems pages) {
        super(fm, pages);
    }
}
