/*
 * Binds a list of stored coloring pictures into RecyclerView rows and handles taps on each row's
 * buttons. onBindViewHolder loads the preview, the favorite icon and the lock marker. For local
 * pictures being painted, it also shows a progress percentage or a completion icon, computed from
 * the shared SvgDataStorage lists. Taps go through the view holder's onClick, which can toggle and
 * save a favorite through the DAO, share the path, show a vote dialog, or open the picture.
 * Opening shows a network dialog for a remote picture when offline, an unlock dialog for a locked
 * one, and otherwise starts the painting activity through the fragment with request code 4. The
 * fragment's isSelected flag is one value for all rows and decides whether a tap opens anything at
 * all.
 */
package dalratia.vdta.artcoloring.app.Adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jpardogo.android.googleprogressbar.library.GoogleProgressBar;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import dalratia.vdta.artcoloring.R;
import dalratia.vdta.artcoloring.app.Activity.VAVAPokeColoringCategoriesListActivity;
import dalratia.vdta.artcoloring.app.Activity.VAVAPokeColoringColoringPlayGameActivity;
import dalratia.vdta.artcoloring.app.Activity.VAVAPokeColoringSettingActivity;
import dalratia.vdta.artcoloring.app.Fragments.VAVAPokeColoringCategoryDetailFragment;
import dalratia.vdta.artcoloring.app.Model.ColorNumberStore;
import dalratia.vdta.artcoloring.app.Model.ColorNumberStoreDao;
import dalratia.vdta.artcoloring.app.Svg.SvgFillColorTotalData;
import dalratia.vdta.artcoloring.app.Svg.SvgFillProgressData;
import dalratia.vdta.artcoloring.app.Utils.SvgDataStorage;
import dalratia.vdta.artcoloring.app.Utils.VAVAPokeColoringDrawingUtils;
import dalratia.vdta.artcoloring.app.Utils.VAVAPokeColoringSoundHandler;
import dalratia.vdta.artcoloring.app.Utils.VAVAPokeColoringStreamUtils;
import dalratia.vdta.artcoloring.app.Utils.VAVAPokeColoringUtilitys;
import dalratia.vdta.artcoloring.app.billing_v4.MakePurchaseActivity;

public class VAVAPokeColoringImagesListAdapter extends RecyclerView.Adapter<VAVAPokeColoringImagesListAdapter.SvgItemsViewHolder> {
    /**
     * Owning fragment: it supplies the context, the activity used for ads and the isSelected flag
     * shared by every row. It also starts the painting screen, so that screen's result returns to
     * the fragment under request code 4.
     */
    private VAVAPokeColoringCategoryDetailFragment fragment;

    /**
     * One listener serves the preview and the five buttons; onClick branches on the clicked view's
     * id and reads this row's item from the adapter list.
     */
    public class SvgItemsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        ImageView imagePreview;
        GoogleProgressBar progressBar;
        LinearLayout llSmsBtn;
        ImageView smsBtn;
        ImageView likeBtn;
        ImageView favoriteBtn;
        ImageView shareBtn;
        ImageView copyBtn;
        TextView statusTV;

        public SvgItemsViewHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.progress_bar_layout_item);
            imagePreview = itemView.findViewById(R.id.imagePreview);
            smsBtn = itemView.findViewById(R.id.sms_btn);
            statusTV = itemView.findViewById(R.id.status_btn);
            copyBtn = itemView.findViewById(R.id.copy_btn);
            shareBtn = itemView.findViewById(R.id.share_btn);
            favoriteBtn = itemView.findViewById(R.id.favorite_btn);
            likeBtn = itemView.findViewById(R.id.like_btn);
            llSmsBtn = itemView.findViewById(R.id.LL_smsItem);

            imagePreview.setOnClickListener(this);
            smsBtn.setOnClickListener(this);
            copyBtn.setOnClickListener(this);
            shareBtn.setOnClickListener(this);
            favoriteBtn.setOnClickListener(this);
            likeBtn.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            //Play button sound click
            VAVAPokeColoringSoundHandler.getInstance().playSound(context, VAVAPokeColoringSoundHandler.SOUND_CLICK);
            // getLayoutPosition is used directly as an index into list, so the list must match
            // what is laid out; changing it without notifying the adapter would pick the wrong
            // item.
            int position = getLayoutPosition();
            final ColorNumberStore imageStore = list.get(position);
            switch (v.getId()) {
                case R.id.share_btn:
                    String imagePath = imageStore.getImagePath();
                    // An empty path is not shared, so the button only plays the click sound.
                    if(!imagePath.isEmpty()){
                        VAVAPokeColoringUtilitys.shareTexts(context,imagePath);
                    }
                    break;
                case R.id.favorite_btn:
                    // Flips the flag, saves it through the DAO, then rebinds every row so
                    // onBindViewHolder redraws the heart from the new value.
                    imageStore.setFavorite(!imageStore.getFavorite());
                    storeDao.update(imageStore);
                    notifyDataSetChanged();
                    break;
                case R.id.imagePreview:
                case R.id.sms_btn:
                    // While the fragment-wide flag is true, a tap on any row only restores this
                    // row's normal background and clears the flag; nothing opens until the next
                    // tap.
                    if(fragment.isSelected){
                        itemView.findViewById(R.id.LL_smsItem).setBackgroundResource(R.drawable.bg_menu_item_sms);
                        fragment.isSelected = false;
                    }else{
                        //Mark is selected
                        itemView.findViewById(R.id.LL_smsItem).setBackgroundResource(R.drawable.bg_menu_item_sms_20);
                        //If image is not local image, check network
                        if(!imageStore.getIsLocal() && !VAVAPokeColoringStreamUtils.checkNetWorkAvailable(context)){
                            //Pop up enable network connection
                            enableNetworkDialog();
                            // Leaving the switch here skips setting isSelected, so after the
                            // network dialog the next tap counts as a fresh selection.
                            break;
                        }
                        else if(!imageStore.getIsUnlock()){
                            // A locked picture shows the unlock dialog, which may open the
                            // painting screen itself; isSelected is still set to true below.
                            displayViewAdsDialog(imageStore.getImagePath());
                        }else{
                            // Unlocked picture: opens the painting activity with the path and
                            // IS_UNLOCK false, returning its result to the fragment under request
                            // code 4.
                            Intent painting = new Intent(context, VAVAPokeColoringColoringPlayGameActivity.class);
                            painting.putExtra("IMAGE_PATH",imageStore.getImagePath());
                            painting.putExtra("IS_UNLOCK",false);
                            fragment.startActivityForResult(painting,4);
                        }
                        // Set for both the unlock-dialog and painting cases, so the following tap
                        // on any row first clears it.
                        fragment.isSelected = true;
                    }
                    break;
                case R.id.like_btn:
                    // The like button only opens the vote dialog; the item itself is not changed.
                    showVoteDialog();
                    break;
                default:
                    break;
            }
        }
    }

    //Fill color total list
    private LinkedHashMap<Integer, Integer> fillColorProgressList = new LinkedHashMap<Integer, Integer>();
    /**
     * Both maps are adapter-wide scratch state, replaced on each bind of a local painting row, so
     * they hold whatever the most recently bound such row found.
     */
    private LinkedHashMap<Integer, Integer> fillColorTotalList = new LinkedHashMap<Integer, Integer>();

    private Context context;
    /**
     * The caller's list object itself, not a copy; onClick and onBindViewHolder both index it by
     * position.
     */
    private ArrayList<ColorNumberStore> list;
    private LayoutInflater mInflater;
    /**
     * Used only to save favorite toggles.
     */
    private ColorNumberStoreDao storeDao;
    public VAVAPokeColoringImagesListAdapter(
            VAVAPokeColoringCategoryDetailFragment fragment,ArrayList<ColorNumberStore> itemList,ColorNumberStoreDao storeDao) {
        this.fragment = fragment;
        // The context is read once here and then used for inflating, sounds, dialogs and starting
        // activities.
        this.context = fragment.getContext();
        this.list = itemList;
        this.storeDao = storeDao;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public SvgItemsViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // Every row uses the same layout whatever the viewType.
        final View itemView = mInflater.inflate(R.layout.layout_item_sms, parent, false);
        return new SvgItemsViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(SvgItemsViewHolder holder, final int position) {
        // Guards against a null or empty list; getItemCount also reports 0 in both cases.
        if (list != null && list.size() != 0) {
            final ColorNumberStore imageStore = list.get(position);
            // The path needs a number after its first underscore, ending before svg. For
            // cat_12.svg, split("_")[1] gives 12.svg, the regex split on .svg leaves 12, and 12 %
            // 8 is 4. A path without an underscore throws ArrayIndexOutOfBoundsException and a
            // non-numeric part throws NumberFormatException, ending the bind.
            final int lockStatus = (Integer.parseInt(imageStore.getImagePath().split("_")[1].split(".svg")[0])) % 8;

            //Load progress bar and image preview
            boolean isRequireAction;
            // Only pictures that are neither being painted nor complete load with isRequireAction
            // true.
            if(imageStore.getIsPainting() || imageStore.getIsComplete()){
                isRequireAction = false;
            }else{
                isRequireAction = true;
            }
            String imagePath = imageStore.getImagePath();
            // The background reset just after this undoes the selected background that a recycled
            // row may carry from onClick.
            VAVAPokeColoringDrawingUtils.loadBitmapRes(context, holder.progressBar,holder.imagePreview,imagePath,isRequireAction);
            //Set favorite
            holder.favoriteBtn.setImageResource(imageStore.getFavorite() ? R.drawable.ic_favorite_red: R.drawable.ic_favorite_white);
            //Set background for item
            holder.llSmsBtn.setBackgroundResource(R.drawable.bg_menu_item_sms);

            // The lock marker is hidden for unlocked pictures and shown for locked ones; both
            // branches set it because holders are reused.
            if(imageStore.getIsUnlock()){
                holder.smsBtn.setVisibility(View.INVISIBLE);
            }else{
                holder.smsBtn.setVisibility(View.VISIBLE);
            }
            // Cleared first because a recycled holder may still show an old percentage; only the
            // local painting branch sets new text.
            holder.statusTV.setText("");
            if(imageStore.getIsLocal()){
                // Only local pictures being painted get a progress status; other local pictures
                // hide the status view.
                if(imageStore.getIsPainting()){
                    holder.statusTV.setVisibility(View.VISIBLE);
                    // Removes a completion icon a recycled row may still show before deciding what
                    // to display.
                    holder.statusTV.setCompoundDrawables(null,null,null,null);
                    //Init progress in here
                    if (SvgDataStorage.svgFillProgressDataList.size() > 0) {
                        // A picture with no stored data counts from empty maps, not the last row's.
                        fillColorProgressList = new LinkedHashMap<Integer, Integer>();
                        fillColorTotalList = new LinkedHashMap<Integer, Integer>();
                        for (SvgFillProgressData data : SvgDataStorage.svgFillProgressDataList) {
                            // The file name is matched ignoring case, and the first match wins.
                            if (data.getFileName().equalsIgnoreCase(imageStore.getImagePath())) {
                                fillColorProgressList = data.getFillProgerssDataList();
                                break;
                            }
                        }

                        // Totals are looked up separately and still run when no progress entry
                        // matched.
                        for (SvgFillColorTotalData data : SvgDataStorage.svgFillColorTotalDataList) {
                            if (data.getFileName().equalsIgnoreCase(imageStore.getImagePath())) {
                                fillColorTotalList = data.getFillColorTotalDataList();
                                break;
                            }
                        }
                        // The current value is the sum of the filled counts, plus the full total
                        // of any color that has no progress entry. Example: progress {1:3, 2:5}
                        // with totals {1:10, 2:5, 3:4} gives current 3 + 5 + 4 = 12 and total 19.
                        int currentValue = 0;
                        for (Map.Entry<Integer, Integer> entry : fillColorProgressList.entrySet()) {
                            currentValue += entry.getValue();
                        }
                        int totalValue = 0;
                        for(Map.Entry<Integer, Integer> entry : fillColorTotalList.entrySet()){
                            totalValue += entry.getValue();
                            if(!(fillColorProgressList.containsKey(entry.getKey()))){
                                currentValue+=entry.getValue();
                            }
                        }
                        // If either sum is zero, nothing is drawn and the text stays empty.
                        if(currentValue >0 && totalValue>0 && currentValue < totalValue){
                            // Integer division rounds down: 12 * 100 / 19 = 63, shown as 63%.
                            holder.statusTV.setText((currentValue * 100) / totalValue+"%");
                        }else if(currentValue >0 && totalValue>0 && currentValue >= totalValue){
                            //Set image complete
                            Drawable drawable = context.getResources().getDrawable(R.drawable.ic_complete);
                            // setCompoundDrawables draws with the drawable's own bounds, so they
                            // are set first to the question_layout_margin size on both sides; the
                            // icon sits right of the empty text.
                            drawable.setBounds(0, 0, (int)context.getResources().getDimension(R.dimen.question_layout_margin), (int)context.getResources().getDimension(R.dimen.question_layout_margin));
                            holder.statusTV.setCompoundDrawables(null, null, drawable, null);
                            holder.statusTV.setText("");
                        }
                    }
                }else{
                    holder.statusTV.setVisibility(View.INVISIBLE);
                }
            }else{
                // Remote pictures keep a visible but empty status view with no icon.
                holder.statusTV.setVisibility(View.VISIBLE);
                holder.statusTV.setCompoundDrawables(null,null,null,null);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A missing list counts as zero rows.
        return list != null ? list.size():0;
    }

    /**
     * display Dialog
     */
    protected void displayViewAdsDialog(final String imagePath) {
        //Create Dialog
        final Dialog alertDialog = new Dialog(context,
                R.style.FullHeightDialog);
        // The transparent window background leaves only the layout's own drawing visible, and
        // setCancelable(true) lets the back key dismiss the dialog.
        alertDialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(android.graphics.Color.TRANSPARENT));
        alertDialog.setContentView(R.layout.dialog_unlock_item_layout);
        alertDialog.setCancelable(true);

        // All three views are looked up by id in dialog_unlock_item_layout and used without null
        // checks.
        ImageView closeBtn = alertDialog.findViewById(R.id.ic_close);
        TextView watchAdsBtn = alertDialog.findViewById(R.id.watch_ads_btn);
        TextView unlockAllBtn = alertDialog.findViewById(R.id.unlock_all_btn);

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VAVAPokeColoringSoundHandler.getInstance().playSound(context, VAVAPokeColoringSoundHandler.SOUND_CLICK);
                alertDialog.dismiss();
            }
        });

        watchAdsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VAVAPokeColoringSoundHandler.getInstance().playSound(context, VAVAPokeColoringSoundHandler.SOUND_CLICK);
                //Show ads reward here
                VAVAPokeColoringCategoriesListActivity.adsVideoReward.setImagePath(imagePath);
                // If showRewardedVideoAds returns false, an interstitial is shown and the painting
                // screen opens at once with the same extras and request code as a direct open. If
                // it returns true, nothing more happens here.
                if(!VAVAPokeColoringCategoriesListActivity.adsVideoReward.showRewardedVideoAds(fragment.getActivity())){
                    //Fall back to an interstitial and open the image
                    VAVAPokeColoringCategoriesListActivity.adsInteristial.showInterstitial(fragment.getActivity());
                    Intent painting = new Intent(context, VAVAPokeColoringColoringPlayGameActivity.class);
                    painting.putExtra("IMAGE_PATH",imagePath);
                    painting.putExtra("IS_UNLOCK",false);
                    fragment.startActivityForResult(painting,4);
                }
                // The dialog closes whichever way the ad call went.
                alertDialog.dismiss();
            }
        });


        unlockAllBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VAVAPokeColoringSoundHandler.getInstance().playSound(context, VAVAPokeColoringSoundHandler.SOUND_CLICK);
                //unlock
                processUnlockAllImages();
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    /**
     * process unlock all images: opens the purchase screen, where buying "unlock all images"
     * unlocks every picture; nothing is unlocked here
     */
    void processUnlockAllImages(){
        // Started with startActivity from the adapter context, so no result comes back to the
        // adapter or the fragment.
        context.startActivity(new Intent(context, MakePurchaseActivity.class));
    }
    /**
     * Show Vote app Dialog
     */
    private void showVoteDialog(){
        // Built like the unlock dialog: full-height style, transparent window and cancelable.
        final Dialog voteDialog = new Dialog(context,
                R.style.FullHeightDialog);
        voteDialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(android.graphics.Color.TRANSPARENT));
        voteDialog.setContentView(R.layout.dialog_vote_app);
        voteDialog.setCancelable(true);
        Button closeBtn = voteDialog.findViewById(R.id.close_vote_button);
        Button okBtn = voteDialog.findViewById(R.id.ok_vote_button);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VAVAPokeColoringSoundHandler.getInstance().playSound(context, VAVAPokeColoringSoundHandler.SOUND_CLICK);
                voteDialog.dismiss();
            }
        });
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VAVAPokeColoringSoundHandler.getInstance().playSound(context, VAVAPokeColoringSoundHandler.SOUND_CLICK);
                voteDialog.dismiss();
                // The dialog is closed first, then the package name held by the settings activity
                // is passed to getAppFromGoogleMarket.
                VAVAPokeColoringUtilitys.getAppFromGoogleMarket(context, VAVAPokeColoringSettingActivity.appPackage);
            }
        });
        voteDialog.show();
    }

    /**
     * Enable networking Pop up
     */
    private void enableNetworkDialog(){
        final Dialog netRequireDialog = new Dialog(context,
                R.style.FullHeightDialog);
        netRequireDialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(android.graphics.Color.TRANSPARENT));
        netRequireDialog.setContentView(R.layout.dialog_enable_network);
        netRequireDialog.setCancelable(true);
        // The close button uses the same id the vote dialog uses, here inside
        // dialog_enable_network, and it is the only control wired up.
        Button closeVoteButton = netRequireDialog.findViewById(R.id.close_vote_button);
        closeVoteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VAVAPokeColoringSoundHandler.getInstance().playSound(context, VAVAPokeColoringSoundHandler.SOUND_CLICK);
                netRequireDialog.dismiss();
            }
        });
        netRequireDialog.show();
    }
}
