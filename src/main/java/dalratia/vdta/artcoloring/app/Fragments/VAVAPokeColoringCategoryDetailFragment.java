/*
 * Shows one category's images in a two-column grid, loading ColorNumberStore rows through the DAO
 * taken from the application's session. onViewCreated reads the table name and the favourite and
 * working flags from the fragment arguments. init then queries the matching rows, copies them into
 * imagesList and binds a fresh adapter. When a started activity returns with request code 4 and an
 * image path, onActivityResult works out that image's position and asks the adapter to redraw only
 * that cell.
 */
package dalratia.vdta.artcoloring.app.Fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import java.util.ArrayList;
import java.util.List;

import dalratia.vdta.artcoloring.R;
import dalratia.vdta.artcoloring.app.Adapter.VAVAPokeColoringImagesListAdapter;
import dalratia.vdta.artcoloring.app.Model.ColorNumberStore;
import dalratia.vdta.artcoloring.app.Model.ColorNumberStoreDao;
import dalratia.vdta.artcoloring.app.Model.MySharedPreferences;
import dalratia.vdta.artcoloring.app.Providers.ColorNumberStoreProvider;
import dalratia.vdta.artcoloring.app.Utils.VAVAPokeColoringDLog;
import dalratia.vdta.artcoloring.app.VAVAPokeColoringMyApplication;

public class VAVAPokeColoringCategoryDetailFragment extends VAVAPokeColoringBaseFragment implements ColorNumberStoreProvider, Updateable {

    private RecyclerView svgRecycleView;
    private ArrayList<ColorNumberStore> imagesList;
    private VAVAPokeColoringImagesListAdapter adapter;
    private ColorNumberStoreDao storeDao;
    private boolean showFavorite;
    private boolean showWorking;

    private VAVAPokeColoringDLog log = new VAVAPokeColoringDLog();

    public VAVAPokeColoringCategoryDetailFragment() { }

    @Override
    public ColorNumberStoreDao getStoreDao() {
        return storeDao;
    }

    private String tableName = "", tableTitle = "";

    public boolean isSelected = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_category_detail, container, false);
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        // getArguments() must be non-null here. A missing flag defaults to false, which selects
        // the plain per-type query in init.
        tableName = getArguments().getString("TABLE_NAME");
        tableTitle = getArguments().getString("TABLE_TITLE");
        showFavorite = getArguments().getBoolean("showFavorite", false);
        showWorking = getArguments().getBoolean("showWorking", false);

        svgRecycleView = rootView.findViewById(R.id.recyclerview);
        // The hosting activity's application must be VAVAPokeColoringMyApplication, or this cast
        // throws ClassCastException.
        storeDao = ((VAVAPokeColoringMyApplication) getActivity().getApplication()).getDaoSession().getColorNumberStoreDao();

        init(tableName);
    }

    /**
     * Must run after onViewCreated, because it uses storeDao and svgRecycleView, which are set
     * there. An empty or null name returns before anything changes, leaving any earlier list and
     * adapter in place.
     */
    public void init(String tableName) {
        if (TextUtils.isEmpty(tableName))
            return;


        // Records this table as the last one chosen before the list is rebuilt.
        MySharedPreferences.getInstance(getContext()).putLastTableSelect(tableName);
        if (imagesList == null)
            imagesList = new ArrayList<>();
        // The same list object is reused, so clearing it drops the rows left from an earlier call.
        imagesList.clear();

        List<ColorNumberStore> components;
        // Favourites take precedence when both flags are set. The names "Favorite" and "Working",
        // in any case, match every flagged row regardless of type. Any other name also filters by
        // type.
        if (showFavorite) {
            if (tableName.equalsIgnoreCase("Favorite")) {
                components = getStoreDao().queryBuilder().where(ColorNumberStoreDao.Properties.Favorite.eq(true)).list();
            } else {
                components = getStoreDao().queryBuilder().where(ColorNumberStoreDao.Properties.Types.eq(tableName), ColorNumberStoreDao.Properties.Favorite.eq(true)).list();
            }
        } else if (showWorking){
            if (tableName.equalsIgnoreCase("Working")) {
                components = getStoreDao().queryBuilder().where(ColorNumberStoreDao.Properties.IsPainting.eq(true)).list();
            } else {
                components = getStoreDao().queryBuilder().where(ColorNumberStoreDao.Properties.Types.eq(tableName), ColorNumberStoreDao.Properties.IsPainting.eq(true)).list();
            }
        } else {
            components = getStoreDao().queryBuilder().where(ColorNumberStoreDao.Properties.Types.eq(tableName)).list();
        }

        for (ColorNumberStore store : components)
            imagesList.add(store);

        // A new adapter is built on every call, so the grid reflects the query just run.
        adapter = new VAVAPokeColoringImagesListAdapter(this, imagesList, getStoreDao());
        svgRecycleView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        svgRecycleView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cleared on every result, whatever the request code, and also in onResume.
        isSelected = false;
        if (requestCode == 4 && resultCode == Activity.RESULT_OK) {
            try {
                if (data.hasExtra("IMAGE_PATH")) {
                    String imagePath = data.getExtras().getString("IMAGE_PATH");
                    if (!imagePath.isEmpty()) {
                        int position = 0;
                        // In the Working and favourites lists position is the index of the matching
                        // path; with no match it ends equal to the list size.
                        if (showWorking || showFavorite) {
                            for (ColorNumberStore store : this.imagesList) {
                                if (store.getImagePath().equalsIgnoreCase(imagePath)) {
                                    break;
                                } else {
                                    position++;
                                }
                            }
                        } else {
                            // Outside the filtered lists the position comes from the file name.
                            // The text before ".svg" is split on underscores, and the second piece
                            // is a 1-based number, so "cat_7.svg" gives position 6.
                            String[] tempArr = imagePath.split(".svg");
                            String[] temp = tempArr[0].split("_");
                            position = Integer.parseInt(temp[1]) - 1;
                        }
                        adapter.notifyItemChanged(position);
                    }
                }
            } catch (Exception e) {
                // Lookup or parse failures, such as a name with no underscore, are logged and
                // leave the grid unchanged.
                log.e("onActivityResult", e.toString());

            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isSelected = false;
    }

    @Override
    public void update() {
        log.e("update gi");
    }
}
