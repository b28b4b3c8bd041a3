/*
 * Shows one named palette in a hexagon grid and sends a tapped swatch's color to the coloring
 * screen. newInstance puts the page number in the arguments, and onCreate reads it back.
 * onCreateView turns that number into an integer color array from resources plus a theme title. It
 * then builds the colors adapter with this fragment as its click handler. A tap reaches
 * onSwatchSelected, which forwards the color to the hosting activity's setSelectedColor.
 */
package dalratia.vdta.artcoloring.app.Fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.pellerix.hexagonrecyclerview.view.HexagonRecyclerView;

import dalratia.vdta.artcoloring.R;
import dalratia.vdta.artcoloring.app.Activity.VAVAPokeColoringColoringPlayGameActivity;
import dalratia.vdta.artcoloring.app.Adapter.VAVAPokeColoringColorsAdapter;

public class VAVAPokeColoringColorSetPageFragment extends Fragment implements VAVAPokeColoringColorsAdapter.ViewHolderClicks {
    private static final String ARG_TEXT = "ARG_VAL";
    /**
     * Log tag taken from the runtime class name, so a subclass would log under its own name.
     */
    private final String TAG = getClass().getName();

    /**
     * colorArray is filled only in onCreateView, from the switch on pageNum, so it has no value
     * before the view is built.
     */
    private int pageNum, colorArray[];

    private HexagonRecyclerView recyclerView;
    private VAVAPokeColoringColorsAdapter colorsAdapter;
    private TextView themeTV;

    public VAVAPokeColoringColorSetPageFragment() {
    }

    public static VAVAPokeColoringColorSetPageFragment newInstance(int pageNum) {
        VAVAPokeColoringColorSetPageFragment fragment = new VAVAPokeColoringColorSetPageFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TEXT, pageNum);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            pageNum = getArguments().getInt(ARG_TEXT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.first_color_set_fragment, container, false);
        recyclerView = view.findViewById(R.id.firstHRV);
        themeTV = view.findViewById(R.id.themeTV);
        String themeName = "";

        // Page numbers 0 to 9 each pick one palette array and its title; for example, page 4 gives
        // R.array.autumn and "Autumn". Any other number leaves colorArray unassigned and the title
        // empty.
        switch (pageNum) {
            case 0:
                colorArray = getResources().getIntArray(R.array.basic);
                themeName = "Basic";
                break;
            case 1:
                colorArray = getResources().getIntArray(R.array.sweet);
                themeName = "Sweet";
                break;
            case 2:
                colorArray = getResources().getIntArray(R.array.nature);
                themeName = "Nature";
                break;
            case 3:
                colorArray = getResources().getIntArray(R.array.joyful);
                themeName = "Joyful";
                break;
            case 4:
                colorArray = getResources().getIntArray(R.array.autumn);
                themeName = "Autumn";
                break;
            case 5:
                colorArray = getResources().getIntArray(R.array.vibrant);
                themeName = "Vibrant";
                break;
            case 6:
                colorArray = getResources().getIntArray(R.array.flora);
                themeName = "Flora";
                break;
            case 7:
                colorArray = getResources().getIntArray(R.array.wonderland);
                themeName = "Wonderland";
                break;
            case 8:
                colorArray = getResources().getIntArray(R.array.beautiful);
                themeName = "Beautiful";
                break;
            case 9:
                colorArray = getResources().getIntArray(R.array.rainbow);
                themeName = "Rainbow";
                break;
        }

        // This fragment is passed as the click listener, so a tap in the grid comes back to
        // onSwatchSelected.
        colorsAdapter = new VAVAPokeColoringColorsAdapter(getContext(), colorArray, this);

        // The adapter is built and attached each time the view is created, so a recreated view
        // gets a new adapter over the same palette.
        recyclerView.setAdapter(colorsAdapter);

        themeTV.setText(themeName);

        return view;
    }

    /**
     * The adapter calls this through ViewHolderClicks with the tapped view, its position and its
     * color. The toast and the log report only the position and the view's x and y within its
     * parent, and the color goes to the activity. getContext() is cast to
     * VAVAPokeColoringColoringPlayGameActivity, so the host must be that activity, or the first
     * tap throws ClassCastException.
     */
    @Override
    public void onSwatchSelected(View view, int position, int color) {
        Toast.makeText(getContext(), position + "  " + view.getX() + "  " + view.getY(), Toast.LENGTH_SHORT).show();
        Log.d(TAG, "onSwatchSelected: " + position);
        ((VAVAPokeColoringColoringPlayGameActivity) getContext()).setSelectedColor(color);
    }
}
