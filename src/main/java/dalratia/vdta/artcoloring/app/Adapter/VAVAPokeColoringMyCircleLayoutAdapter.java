/*
 * Builds the colour bubbles for a circular layout, one item per palette colour, each with a round
 * swatch, an optional number label, a fill-progress ratio and a tick icon once its filled count
 * reaches its total. Colours are appended in order to a list. The progress, total and index maps
 * are set from outside and read each time get builds an item. Layout positions are mapped onto the
 * list by negating, wrapping and shifting by a starting index that can be set only once. Tapping
 * an item, or building it as selected, hands its colour to the play-game activity when that
 * activity is the context.
 */
package dalratia.vdta.artcoloring.app.Adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.media.ThumbnailUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;

import dalratia.example.x.circlelayout.CircleLayoutAdapter;
import dalratia.example.x.circlelayout.CircularLayoutItem;
import dalratia.vdta.artcoloring.R;
import dalratia.vdta.artcoloring.app.Activity.VAVAPokeColoringColoringPlayGameActivity;
import dalratia.vdta.artcoloring.app.Object.VAVAPokeColoringMyCircleLayoutItem;
import dalratia.vdta.artcoloring.app.Utils.VAVAPokeColoringParserUtils;

public class VAVAPokeColoringMyCircleLayoutAdapter extends CircleLayoutAdapter{
	/**
	 * Maps a colour to its total region count, which get compares with the progress count.
	 */
	LinkedHashMap<Integer, Integer> fillColorTotalList = new LinkedHashMap<>();
	/**
	 * Maps a colour to its filled count; its key order also sets palette order when passed to
	 * updateColor.
	 */
	LinkedHashMap<Integer, Integer> fillColorProgressList = new LinkedHashMap<>();
	/**
	 * Maps a colour to the number shown as the text of an incomplete item.
	 */
	LinkedHashMap<Integer, Integer> indexList = new LinkedHashMap<>();
	private LinkedList<Integer> colors = new LinkedList<Integer>();
	/**
	 * Offset subtracted from every wrapped position; setStartingIndex writes it only on its first
	 * call.
	 */
	private int startingIdIndex = 0;
	private boolean isStartingIdSetten = false;
	private boolean hideCompleteColor = false;
	
	/**
	 * One scratch bitmap is refilled with each item's colour and then copied into a new circle
	 * bitmap, so items do not share pixels.
	 */
	private Bitmap bitmap;
	private Bitmap circleBitmap;

	public VAVAPokeColoringMyCircleLayoutAdapter(Context context) {
		this.context = context;
		if(bitmap == null){
			bitmap = Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888);
		}
		if(circleBitmap == null){
			circleBitmap =  Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888);
		}
	}

	public void updateColor(ArrayList<Integer> colorsList) {
		for (Integer temp : colorsList) {
			add(temp);
		}
	}
	
	public void updateColor(HashSet<Integer> colorsList) {
		for (Integer temp : colorsList) {
			add(temp);
		}
	}
	
	/**
	 * Unlike the list and set overloads, which only append, this one clears the palette first, so
	 * colours follow the map's key order.
	 */
	public void updateColor(LinkedHashMap<Integer, Integer> fillColorProgressList) {
		this.fillColorProgressList = fillColorProgressList;
		colors = new LinkedList<Integer>();
		for (Integer temp : fillColorProgressList.keySet()) {
			add(temp);
		}
	}
	
	public void updateIndex(LinkedHashMap<Integer, Integer> indexList) {
		this.indexList = indexList;
	}
	
	public void setFillColorTotalList(
			LinkedHashMap<Integer, Integer> fillColorTotalList) {
		this.fillColorTotalList = fillColorTotalList;
	}

	public int getSize(){
		return colors == null ? 0 : colors.size();
	}
	
	public boolean setStartingIndex(int startingIndex) {
		if (!isStartingIdSetten) {
			this.isStartingIdSetten = true;
			this.startingIdIndex = startingIndex;
			return true;
		}
		return false;
	}
	
	public void setShowHideCompleteColor(boolean hideCompleteColor) {
		this.hideCompleteColor = hideCompleteColor;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void add(Object object) {
		Integer color = (Integer) object;
		colors.add(color);
	}

	@Override
	public Integer getRoundedIndex(Integer index) {
		// Negates the index and wraps it into [0, size): with 5 colours, index 2 gives (-2 % 5 +
		// 5) % 5 = 3. With no colours the modulo by zero throws and -1 is returned.
		try {
			return (((index * -1) % colors.size() + colors.size())
					% colors.size());
		} catch (Exception e) {
			return -1;
		}
	}
	
	public Object getCurrentObject(){
		// Uses the same position mapping as get, applied to the parent's current step.
		return colors.get(getRoundedIndex(getRoundedIndex(parent.getCurrent_step()) - startingIdIndex));
	}

	@SuppressWarnings("deprecation")
	@Override
	public CircularLayoutItem get(final int index) {
		// Only positions in [0, size) produce an item; others give null.
		if (index < 0 || index >= colors.size()) {
			return null;
		}
		// Worked example: 5 colours, index 2, starting index 1 gives an inner result of 3, then 3
		// - 1 = 2, and an outer result of (-2 % 5 + 5) % 5 = 3.
		final int color = colors.get(getRoundedIndex(getRoundedIndex(index)
				- startingIdIndex));

		VAVAPokeColoringMyCircleLayoutItem cli = new VAVAPokeColoringMyCircleLayoutItem(
				context);
		if(bitmap == null){
			bitmap = Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888);
		}
		bitmap.eraseColor(color);
		cli.setBackground(new BitmapDrawable(context.getResources(), getCircleBitmap(bitmap)));
		
		// A colour missing from a map counts as 0.
		int currentFillingNum = fillColorProgressList.containsKey(color) ? fillColorProgressList.get(color) : 0;
		int totalFillingNum = fillColorTotalList.containsKey(color) ? fillColorTotalList.get(color) : 0;
		
		// Colours absent from the progress map get no foreground, label or progress. With total 0
		// and progress 0, 0 >= 0 counts as complete and shows the tick.
		if (fillColorProgressList.containsKey(color)) {
			if(currentFillingNum >= totalFillingNum){
				cli.setForceground(ContextCompat.getDrawable(context, R.drawable.ic_bubble_correct));
			} else {
				cli.setForceground(ContextCompat.getDrawable(context, R.drawable.ic_forceground));
				if(null != indexList && indexList.containsKey(color)){
					cli.setText(indexList.get(color));
				}
			}
		}
		if (fillColorProgressList.containsKey(color)) {
			// Skips the ratio when the total is 0 to avoid division by zero; 3 of 4 gives 0.75.
			if(totalFillingNum != 0){
				cli.setProgressStatus((float)currentFillingNum / totalFillingNum);
			}
			// In this unselected variant the progress bar is always hidden.
			cli.showProgressBar(false);
			if(currentFillingNum >= totalFillingNum && hideCompleteColor){
				cli.setVisibility(View.GONE);
			}
		}
	
		cli.setOnClickListener(new CircularLayoutItem.OnClickListener() {

			@Override
			public void onClick() {
				if (context != null) {
					if (context instanceof VAVAPokeColoringColoringPlayGameActivity) {
						((VAVAPokeColoringColoringPlayGameActivity) context)
								.setSelectedColor(color);
					}
				}
			}
		});
		// Picks white text on near-black swatches and black otherwise, so the label stays
		// readable.
		if(VAVAPokeColoringParserUtils.checkColorNearBlack(color)){
			cli.setTextColor(android.graphics.Color.WHITE);
		} else {
			cli.setTextColor(android.graphics.Color.BLACK);
		}
		cli.setIndex(index);
		return cli;
	}
	
	@SuppressWarnings("deprecation")
	@Override
	public CircularLayoutItem get(final int index, boolean selected) {
		if (index < 0 || index >= colors.size()) {
			return null;
		}
		final int color = colors.get(getRoundedIndex(getRoundedIndex(index)
				- startingIdIndex));
		
		VAVAPokeColoringMyCircleLayoutItem cli = new VAVAPokeColoringMyCircleLayoutItem(
				context);
		if(bitmap == null){
			bitmap = Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888);
		}
		bitmap.eraseColor(color);		
		cli.setBackground(new BitmapDrawable(context.getResources(), getCircleBitmap(bitmap)));
		
		// A colour missing from a map counts as 0.
		int currentFillingNum = fillColorProgressList.containsKey(color) ? fillColorProgressList.get(color) : 0;
		int totalFillingNum = fillColorTotalList.containsKey(color) ? fillColorTotalList.get(color) : 0;
		if (fillColorProgressList.containsKey(color)) {
			if(currentFillingNum >= totalFillingNum){
				cli.setForceground(ContextCompat.getDrawable(context, R.drawable.ic_bubble_correct));
			} else {
				if(null != indexList && indexList.containsKey(color)){
					cli.setText(indexList.get(color));
				}
			}
		}
		if (selected) {
			if (context != null ) {
				if (context instanceof VAVAPokeColoringColoringPlayGameActivity) {
					((VAVAPokeColoringColoringPlayGameActivity) context)
						.setSelectedColor(color);
				}
			}
			if(currentFillingNum < totalFillingNum){
				cli.setForceground(ContextCompat.getDrawable(context, R.drawable.ic_bubble));
			} 
			if(currentFillingNum >= totalFillingNum){
				cli.updateLayoutParam(true);
			} else {
				cli.updateLayoutParam(selected);
			}
			if (fillColorProgressList.containsKey(color)) {
				if(totalFillingNum != 0){
					cli.setProgressStatus((float)currentFillingNum / totalFillingNum);
				}
				// A completed colour never shows a progress bar and is removed from layout when
				// hideCompleteColor is set.
				if(currentFillingNum >= totalFillingNum){
					if(hideCompleteColor){
						cli.setVisibility(View.GONE);
					}
					cli.showProgressBar(false);
				} else {
					cli.showProgressBar(selected);
				}
			}
		} 
		cli.setOnClickListener(new CircularLayoutItem.OnClickListener() {

			@Override
			public void onClick() {
				if (context != null) {
					if (context instanceof VAVAPokeColoringColoringPlayGameActivity) {
						((VAVAPokeColoringColoringPlayGameActivity) context)
						.setSelectedColor(color);
					}
				}
			}
		});
		if(VAVAPokeColoringParserUtils.checkColorNearBlack(color)){
			cli.setTextColor(android.graphics.Color.WHITE);
		} else {
			cli.setTextColor(android.graphics.Color.BLACK);
		}
		cli.setIndex(index);
		return cli;
	}
	
	/**
	 * Crops the input to a centred square, then masks it with an oval so only the circle keeps the
	 * source pixels.
	 */
	public Bitmap getCircleBitmap(Bitmap originalBitmap) {
		int targetSize = Math.min(originalBitmap.getWidth(),
				originalBitmap.getHeight());

		Bitmap src = ThumbnailUtils.extractThumbnail(originalBitmap,
				targetSize, targetSize);

		Bitmap dst;
		// Copies circleBitmap so each item gets its own result and the template stays untouched.
		if (circleBitmap != null) {
			dst = circleBitmap.copy(circleBitmap.getConfig(), true);
		} else {
			dst = Bitmap.createBitmap(src.getWidth(), src.getHeight(),
					Bitmap.Config.ARGB_8888);
		}

		Canvas canvas = new Canvas(dst);
		Paint mPaint = new Paint();
		final Rect rect = new Rect(0, 0, src.getWidth(), src.getHeight());
		final RectF rectF = new RectF(rect);

		mPaint.setAntiAlias(true);
		mPaint.setDither(true);
		mPaint.setFilterBitmap(true);
		// Clears to transparent so pixels outside the oval keep zero alpha and SRC_IN drops the
		// source there.
		canvas.drawARGB(0, 0, 0, 0);

		// The oval's colour is lost under SRC_IN; only its alpha acts as the mask.
		mPaint.setColor(android.graphics.Color.RED);
		canvas.drawOval(rectF, mPaint);

		// draw the source only inside the oval
		mPaint.setColor(android.graphics.Color.BLUE);
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setStrokeWidth(4);
		mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(src, rect, rect, mPaint);
		return dst;
	}
}
