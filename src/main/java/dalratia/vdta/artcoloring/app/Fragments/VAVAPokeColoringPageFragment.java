/*
 * Shows one page of the how-to-play tips. newInstance stores a page index in the arguments, and
 * onCreate restores it. onCreateView then uses Glide to load an image into game_rule1 and sets the
 * matching numbered caption. Keeping the index in the arguments lets a recreated fragment show the
 * same tip.
 */
package dalratia.vdta.artcoloring.app.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import dalratia.vdta.artcoloring.R;

public class VAVAPokeColoringPageFragment extends Fragment {
    /**
     * Must match the key that onCreate reads, or the index falls back to 0.
     */
    private static final String ARG_TEXT = "param1";

    private int pageIndex;

    public VAVAPokeColoringPageFragment() {
    }

    public static VAVAPokeColoringPageFragment newInstance(int pageIndex) {
        VAVAPokeColoringPageFragment fragment = new VAVAPokeColoringPageFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TEXT, pageIndex);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no arguments pageIndex stays 0, which shows the first tip.
        if (getArguments() != null) {
            pageIndex = getArguments().getInt(ARG_TEXT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_page, container, false);
        ImageView gameRule = view.findViewById(R.id.game_rule1);
        TextView captionTV = view.findViewById(R.id.caption_TV1);

        // Index 0 gives the zoom tip and index 1 the select-then-fill tip; any other index leaves
        // the image and caption as the layout inflated them.
        switch (pageIndex){
            case 0:
                Glide.with(getContext()).load(R.drawable.frame1).into(gameRule);
                captionTV.setText("1. Use two fingers to zoom in/out");
                break;
            case 1:
                Glide.with(getContext()).load(R.drawable.frame1).into(gameRule);
                captionTV.setText("2. Select number then fill color");
                break;

        }

        return view;
    }
}
