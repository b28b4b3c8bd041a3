/*
 * Feeds a pager a fixed set of colour-set pages, each fragment built from its own position.
 */
package dalratia.vdta.artcoloring.app.Adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import dalratia.vdta.artcoloring.app.Fragments.VAVAPokeColoringColorSetPageFragment;

public class VAVAPokeColoringViewPagerAdapter extends FragmentStatePagerAdapter {
	/**
	 * getCount returns this constant, so getItem is only asked for positions 0 to 9.
	 */
	private static final int NUM_PAGES = 10;
	
	public VAVAPokeColoringViewPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int position) {
		return VAVAPokeColoringColorSetPageFragment.newInstance(position);
	}

	@Override
	public int getCount() {
		return NUM_PAGES;
	}
}
