/*
 * Shows the coloring images of one category, or only its favorites, as chosen by the TABLE_NAME,
 * TABLE_TITLE and FAVORITE intent extras. onCreate reads those extras, shows either the favorite
 * icon or the favorite button, takes the DAO from the application's session and then calls update.
 * update records the table as the last one selected and refills listMenu from a database query.
 * favoriteAction opens a second copy of this screen in favorites mode, and onActivityResult maps
 * an image path that comes back to a list position to refresh.
 */
package dalratia.vdta.artcoloring.app.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import dalratia.vdta.artcoloring.R;
import dalratia.vdta.artcoloring.app.Adapter.VAVAPokeColoringImagesListAdapter;
import dalratia.vdta.artcoloring.app.Model.ColorNumberStore;
import dalratia.vdta.artcoloring.app.Model.ColorNumberStoreDao;
import dalratia.vdta.artcoloring.app.Model.MySharedPreferences;
import dalratia.vdta.artcoloring.app.Providers.ColorNumberStoreProvider;
import dalratia.vdta.artcoloring.app.Utils.VAVAPokeColoringUtilitys;
import dalratia.vdta.artcoloring.app.VAVAPokeColoringMyApplication;

/**
 * Meets ColorNumberStoreProvider by exposing the DAO through getStoreDao.
 */
public class VAVAPokeColoringCategoryDetailActivity extends VAVAPokeColoringBaseActivity implements ColorNumberStoreProvider {

    private TextView titleView;
    private RecyclerView svgRecycleView;
    private Toolbar toolbar;
    private String TAG = this.getClass().getName();

    /**
     * Set once from the FAVORITE extra; it both narrows the query in update and decides which
     * favorite view is visible.
     */
    private boolean showFavorite;

    private Context context;
    private ColorNumberStoreDao storeDao;
    int mCurrentPosition = -1;
    /**
     * Replaced in onCreate by the TABLE_NAME extra, which is null when the extra is absent; update
     * then returns at once.
     */
    private String tableName = "";
    private String tableTitle = "";

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_sms_template);
        context = this;

        Intent intent = getIntent();

        tableName = intent.getStringExtra("TABLE_NAME");
        tableTitle = intent.getStringExtra("TABLE_TITLE");
        showFavorite = intent.getBooleanExtra("FAVORITE", false);

        View favoriteIcon = findViewById(R.id.favorite_icon);
        // The icon and the button are never visible together: favorites mode shows the icon,
        // normal mode shows the button that leads to favorites.
        favoriteIcon.setVisibility(this.showFavorite ? View.VISIBLE : View.GONE);

        View favoriteBtn = findViewById(R.id.favorite_btn);
        favoriteBtn.setVisibility(this.showFavorite ? View.GONE : View.VISIBLE);

        if (VAVAPokeColoringUtilitys.hasConnection(context)) {
            initAdmodBanner();
        }
        titleView = findViewById(R.id.title);
        titleView.setText(this.tableTitle);

        svgRecycleView = findViewById(R.id.recyclerview);

        // storeDao must be assigned before update runs, because every query in update goes through
        // getStoreDao.
        storeDao = ((VAVAPokeColoringMyApplication)getApplication()).getDaoSession().getColorNumberStoreDao();

        update(this.tableName);
    }

    public void update(String listName) {

        // TextUtils.isEmpty covers both null and "", so nothing is saved and the list keeps its
        // old contents.
        if(TextUtils.isEmpty(listName))
            return;


        MySharedPreferences.getInstance(context).putLastTableSelect(listName);
        if(listMenu == null)
            listMenu = new ArrayList<>();
        // Clearing first keeps repeated calls from stacking results from earlier tables.
        listMenu.clear();

        List<ColorNumberStore> result;

        // Three cases: favorites with SHOWALL (any letter case) returns every favorite of any
        // type; favorites with another name requires both a matching type and a favorite flag;
        // normal mode matches the type only.
        result = this.showFavorite ?
                (listName.equalsIgnoreCase("SHOWALL")?getStoreDao().queryBuilder().where(
                        ColorNumberStoreDao.Properties.Favorite.eq(true))
                        .list():
                        getStoreDao().queryBuilder().where(
                        ColorNumberStoreDao.Properties.Types.eq(listName),
                        ColorNumberStoreDao.Properties.Favorite.eq(true))
                        .list())
                :
                getStoreDao().queryBuilder().where(
                        ColorNumberStoreDao.Properties.Types.eq(listName))
                        .list();

        for (ColorNumberStore store : result)
        {
            listMenu.add(store);
        }
    }

    public void favoriteAction(View view) {
        // The new screen stacks on top of this one, so finishing it through backAction returns
        // here.
        Intent intent = new Intent(this.context, VAVAPokeColoringCategoryDetailActivity.class);
        intent.putExtra("TABLE_NAME", this.tableName);
        intent.putExtra("TABLE_TITLE", this.tableTitle);
        intent.putExtra("FAVORITE", true);
        startActivity(intent);

    }

    public void backAction(View view) {
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Static, so the flag is shared by every instance and reflects whichever instance last
        // resumed or paused.
        isShowing = true;

        setListViewTop();
    }

    @Override
    public void onPause() {
        super.onPause();
        isShowing = false;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getTableTitle() {
        return tableTitle;
    }

    public void setTableTitle(String tableTitle) {
        this.tableTitle = tableTitle;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    static public boolean isShowing;

    private VAVAPokeColoringCategoriesListActivity mActivity;
    private ArrayList<ColorNumberStore> listMenu;
    private VAVAPokeColoringImagesListAdapter adapter;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == Activity.RESULT_OK){
            int refeshPosition = 0;
            String imagePath=data.getStringExtra("IMAGE_PATH");
            if(!imagePath.isEmpty())
            {
                // The image number follows the underscore in the file name and is 1-based
                String listStr = imagePath.split(".svg")[0];
                if(listStr !=null)
                {
                    // For example, "flower_12.svg" becomes "flower_12" and then ["flower", "12"],
                    // so pos is 12 and the position refreshed is 11.
                    String[] list = listStr.split("_");
                    if(list != null && list.length > 0)
                    {
                        int pos = Integer.parseInt(list[1]);
                        refeshPosition = pos -1;
                        // No adapter is set on this screen's list, so there is no cell to refresh.
                        if (adapter != null)
                            adapter.notifyItemChanged(refeshPosition);
                    }
                }
            }
        }
    }
    public void setListViewTop() {}

    private void checkAdmobBaner() {}

    private void initAdmodBanner() {}

    private void destroyAdmobBanner() {}

    private void setAppIsRemoveAd(boolean isRemoveAd) {}

    /**
     * Returns null if called before onCreate has assigned the DAO.
     */
    public ColorNumberStoreDao getStoreDao()
    {
        return storeDao;
    }
}
