/*
 * Feeds header banner pages to a ViewPager from a list of PagerModel. instantiateItem inflates a
 * page, loads a fixed header image chosen by position and attaches a tap action. Positions 0–2
 * open MakePurchaseActivity, and position 3 opens this app's store page when a connection exists
 * and a market intent is returned. Positions above 3 load no image, and tapping them calls
 * processRemoveAds, which has an empty body. The inflated view itself serves as the page key,
 * which isViewFromObject and destroyItem both rely on.
 */
package dalratia.vdta.artcoloring.app.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

import dalratia.vdta.artcoloring.R;
import dalratia.vdta.artcoloring.app.Model.PagerModel;
import dalratia.vdta.artcoloring.app.Utils.VAVAPokeColoringDrawingUtils;
import dalratia.vdta.artcoloring.app.Utils.VAVAPokeColoringUtilitys;
import dalratia.vdta.artcoloring.app.billing_v4.MakePurchaseActivity;

public class VAVAPokeColoringCustomCirclePagerAdapter extends PagerAdapter {

    private static final int NUM_PAGES = 4;
    private List<PagerModel> pagerArr;
    private LayoutInflater inflater;
    private Context ctx;

    void processRemoveAds() {
    }

    void processUnlockAllImages() {
    }

    void processUnlockImages() {
    }

    public VAVAPokeColoringCustomCirclePagerAdapter(Context context, List<PagerModel> pagerArr) {
        this.ctx = context;
        this.pagerArr = pagerArr;
        // The context is cast to Activity, so passing any other Context type throws
        // ClassCastException here.
        inflater = ((Activity) context).getLayoutInflater();
    }

    // return the number of pages
    @Override
    public int getCount() {
        // The page count comes from the list size, not NUM_PAGES, so the list length sets how many
        // pages are shown.
        return pagerArr.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the inflated view itself as
        // the key object.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View imageLayout = inflater.inflate(R.layout.fragment_header_page, container, false);

        final GifImageView imageView = imageLayout.findViewById(R.id.IV_header);
        // The listener captures the final position at creation, so each page keeps the action for
        // the index it was built for.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (position) {
                    case 0:
                    case 1:
                    case 2:
                        ctx.startActivity(new Intent(ctx, MakePurchaseActivity.class));
                        break;
                    case 3:
                        // Open the store page of this app
                        if (VAVAPokeColoringUtilitys.hasConnection(ctx)) {
                            // getMarket may return null, and the check skips starting an activity
                            // in that case.
                            Intent intent = VAVAPokeColoringUtilitys.getMarket(ctx, ctx.getPackageName());
                            if (intent != null) {
                                ctx.startActivity(intent);
                            }
                        }
                        break;
                    default:
                        processRemoveAds();
                        break;
                }
            }
        });
        PagerModel pagerModel = this.pagerArr.get(position);
        switch (position) {
            case 0:
                VAVAPokeColoringDrawingUtils.loadCategoryImage(ctx, imageView, "bg_header_1-min.png");
                break;
            case 1:
                VAVAPokeColoringDrawingUtils.loadCategoryImage(ctx, imageView, "bg_header_2-min.png");
                break;
            case 2:
                VAVAPokeColoringDrawingUtils.loadCategoryImage(ctx, imageView, "bg_header_3-min.png");
                break;
            case 3:
                VAVAPokeColoringDrawingUtils.loadCategoryImage(ctx, imageView, "bg_header_4-min.png");
                break;

        }

        // The page's position is stored as its tag, which lets code that finds this view read its
        // index back.
        imageLayout.setTag(position);

        // The page must be added to the container before it is returned, or the pager has nothing
        // to display for that key.
        container.addView(imageLayout);
        return imageLayout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the view returned by instantiateItem, so it can be removed directly.
        container.removeView((View) object);
    }
}
