package dalratia.vdta.artcoloring.app.Fragments;

import androidx.fragment.app.Fragment;

/**
 * Common base of the app's pager fragments.
 */
public class VAVAPokeColoringBaseFragment extends Fragment {

}
