/*
 * Inflates the same first_color_set_fragment layout as the palette page but binds nothing to it,
 * so the grid and theme title show only what the layout itself defines.
 */
package dalratia.vdta.artcoloring.app.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import dalratia.vdta.artcoloring.R;

public class VAVAPokeColoringFirstColorSetFragment extends Fragment {
    private static final String ARG_TEXT = "ARG_VAL";

    private int pageNum;

    public VAVAPokeColoringFirstColorSetFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.first_color_set_fragment, container, false);
    }
}
