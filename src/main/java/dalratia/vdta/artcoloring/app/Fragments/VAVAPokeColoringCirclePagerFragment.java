/*
 * Builds one page of a header carousel. newInstance stores the page index in the fragment's
 * argument bundle, and onCreate reads it back. onCreateView then picks one of four header image
 * names by that index and passes it, with the IV_header ImageView, to
 * VAVAPokeColoringDrawingUtils.loadCategoryImage. Because the index lives in the arguments rather
 * than only in a field, it can be read again when the system recreates the fragment.
 */
package dalratia.vdta.artcoloring.app.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import dalratia.vdta.artcoloring.R;
import dalratia.vdta.artcoloring.app.Utils.VAVAPokeColoringDrawingUtils;

public class VAVAPokeColoringCirclePagerFragment extends Fragment {
    /**
     * Bundle key shared by newInstance and onCreate; if the two keys differed, getInt would find
     * nothing and return 0.
     */
    private static final String ARG_TEXT = "param1";

    private int pageIndex;

    public VAVAPokeColoringCirclePagerFragment() {
    }

    public static VAVAPokeColoringCirclePagerFragment newInstance(int pageIndex) {
        VAVAPokeColoringCirclePagerFragment fragment = new VAVAPokeColoringCirclePagerFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TEXT, pageIndex);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments pageIndex stays 0, so the first header is shown.
        if (getArguments() != null) {
            pageIndex = getArguments().getInt(ARG_TEXT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_header_page, container, false);
        ImageView headerImage = v.findViewById(R.id.IV_header);

        // Indexes 0 to 3 map to bg_header_1 through bg_header_4, so index 2 loads bg_header_3.jpg;
        // any other index loads nothing, and IV_header keeps whatever the layout gives it.
        switch (pageIndex) {
            case 0:
                VAVAPokeColoringDrawingUtils.loadCategoryImage(getContext(), headerImage, "bg_header_1.jpg");
                break;

            case 1:
                VAVAPokeColoringDrawingUtils.loadCategoryImage(getContext(), headerImage, "bg_header_2.jpg");
                break;

            case 2:
                VAVAPokeColoringDrawingUtils.loadCategoryImage(getContext(), headerImage, "bg_header_3.jpg");
                break;

            case 3:
                VAVAPokeColoringDrawingUtils.loadCategoryImage(getContext(), headerImage, "bg_header_4.jpg");
                break;
        }

        return v;
    }
}
