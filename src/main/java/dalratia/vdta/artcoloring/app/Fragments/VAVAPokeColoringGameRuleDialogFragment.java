/*
 * Shows the game-rule dialog without a title bar. onCreateView inflates the dialog layout and
 * fills its pager with page fragments built by VAVAPokeColoringPageFragment.newInstance for
 * positions 0 and 1. It also wires the close button to play a click sound and dismiss the dialog.
 */
package dalratia.vdta.artcoloring.app.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import dalratia.vdta.artcoloring.R;
import dalratia.vdta.artcoloring.app.Utils.VAVAPokeColoringSoundHandler;

/**
 * The game-rules dialog: the two tip pages of VAVAPokeColoringPageFragment in a pager and a close
 * button. A DialogFragment, so the tip pages are child fragments of the dialog's own view.
 */
public class VAVAPokeColoringGameRuleDialogFragment extends DialogFragment {
    private static final int NUM_PAGES = 2;

    public VAVAPokeColoringGameRuleDialogFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme 0 keeps the default dialog theme. The style must be set here in onCreate, before
        // the dialog is created.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_game_rule, container, false);
        ViewPager pager = view.findViewById(R.id.game_rule_pager);
        // The child fragment manager ties the pages to this dialog's lifecycle. With this
        // behaviour only the page on screen is resumed, and the other page stays started.
        pager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return VAVAPokeColoringPageFragment.newInstance(position);
            }

            @Override
            public int getCount() {
                // NUM_PAGES limits the positions passed to getItem to 0 and 1.
                return NUM_PAGES;
            }
        });
        view.findViewById(R.id.game_rule_close_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VAVAPokeColoringSoundHandler.getInstance().playSound(getContext(), VAVAPokeColoringSoundHandler.SOUND_CLICK);
                dismiss();
            }
        });
        return view;
    }
}
