/*
 * Shows a song list where each row has a name and a play button. Both views carry the row position
 * as their id and route clicks to onClick. In getView, a non-zero status string from
 * songItemStatusList, combined with a match to the saved "SONG" index, shows the play icon.
 * onClick instead reads the settings activity's static solvedLevelList. A status of 0 downloads
 * "<n>.ogg" into the files folder, marks it "1", saves the list to preferences and plays it. Any
 * other status switches the saved song and plays it.
 */
package dalratia.vdta.artcoloring.app.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import dalratia.vdta.artcoloring.R;
import dalratia.vdta.artcoloring.app.Activity.VAVAPokeColoringSettingActivity;
import dalratia.vdta.artcoloring.app.Model.MySharedPreferences;
import dalratia.vdta.artcoloring.app.Object.VAVAPokeColoringSongItem;
import dalratia.vdta.artcoloring.app.Tools.BasicImageDownloader;
import dalratia.vdta.artcoloring.app.Utils.VAVAPokeColoringSoundHandler;
import dalratia.vdta.artcoloring.app.Utils.VAVAPokeColoringStreamUtils;
import dalratia.vdta.artcoloring.app.Utils.VAVAPokeColoringUtilitys;

public class VAVAPokeColoringSongGaleryAdapter extends BaseAdapter implements View.OnClickListener {

	List<VAVAPokeColoringSongItem> songList = new ArrayList<VAVAPokeColoringSongItem>();
	Context context;
	private MySharedPreferences sharedPreferences;
	ImageView playBtn;
	
	/**
	 * One numeric string per song, parsed with Integer.parseInt. It needs an entry for every row
	 * index, or getView throws.
	 */
	ArrayList<String> songItemStatusList = new ArrayList<String>();
	public void setSongItemStatus(ArrayList<String> songItemStatusList){
		this.songItemStatusList = songItemStatusList;
	}

	/**
	 * Read once from the "SONG" preference in the constructor; clicks update the preference but
	 * not this field.
	 */
	int curSongItem = 0;
	boolean isDownloading = false;

	public VAVAPokeColoringSongGaleryAdapter(Context context, List<VAVAPokeColoringSongItem> songs) {

		this.context = context;
		songList = songs;
		sharedPreferences = MySharedPreferences.getInstance(context);
		curSongItem = sharedPreferences.getIntValue("SONG");

	}

	@Override
	public Object getItem(int arg0) {
		return songList.get(arg0);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getCount() {
		return songList.size();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		int buyed = Integer.parseInt(songItemStatusList.get(position));
		View view = mInflater.inflate(R.layout.song_list_item, null);
		TextView songNameText = view.findViewById(R.id.song_tv);
		songNameText.setText(songList.get(position).getName());
		// Both views get the row position as their id so onClick can recover the row from getId.
		songNameText.setId(position);
		songNameText.setOnClickListener(this);

		ImageView playButton = view.findViewById(R.id.play_btn);
		playButton.setId(position);
		playButton.setOnClickListener(this);
		
		// The play icon replaces the layout default only for an available song that is also the
		// saved current song.
		if(buyed != 0){
			if(curSongItem == position){
				playButton.setImageResource(R.drawable.ic_action_play);
			}
		} 
		return view;
	}

	@Override
	public void onClick(View view) {
		VAVAPokeColoringSoundHandler.getInstance().playSound(context, VAVAPokeColoringSoundHandler.SOUND_CLICK);
		final int index = view.getId();
		// A value of 0 means not yet stored locally, which starts a download. Any other value
		// plays the song.
		int buyed = Integer.parseInt(VAVAPokeColoringSettingActivity.solvedLevelList.get(index));
		// isDownloading allows one download at a time. It is cleared on a network failure, when the
		// file is already stored, on a download error, and after the write is started.
		if(buyed == 0 && !isDownloading){
			isDownloading = true;
			if (!VAVAPokeColoringStreamUtils.checkNetWorkAvailable(context)) {
				isDownloading = false;
				return;
			}
			// File names are one-based: index 2 becomes "3.ogg".
			final String songFile = (index + 1) + ".ogg";
			// When the file already exists, nothing is downloaded or played and the status stays
			// unchanged.
			if(!VAVAPokeColoringStreamUtils.checkFileInStorage(context, songFile)) {				
				BasicImageDownloader downloader = new BasicImageDownloader(
					new BasicImageDownloader.OnImageLoaderListener() {
						@Override
						public void onError(BasicImageDownloader.ImageError error) {
							isDownloading = false;
							Toast.makeText(context, "Error code " + error.getErrorCode() + ": " + error.getMessage(), Toast.LENGTH_LONG).show();
						}

						@Override
						public void onProgressChange(int percent) {
						}

						@Override
						public void onComplete(
								ByteArrayOutputStream outputStream) {
							// Downloads go to a "colorbynumber" folder under the app files
							// directory. If that folder cannot be created, the download is
							// dropped.
							File folder = new File(
									context.getFilesDir() + "/colorbynumber/");
							if (!folder.exists()) {
								if (!folder.mkdirs()) {
									isDownloading = false;
									return;
								}
							}
							BasicImageDownloader
									.writeToDisk(
											new File(folder, songFile),
											outputStream,
											new BasicImageDownloader.OnFileSaveListener() {
												@Override
												public void onFileSaved() {
													// Checks that the file really exists before flipping
													// the status to "1", saving the whole list as one
													// string and switching playback to the new song.
													if(VAVAPokeColoringStreamUtils.checkFileInStorage(context, songFile)){
														VAVAPokeColoringSettingActivity.solvedLevelList.set(index, "1");
														VAVAPokeColoringSettingActivity.songStatusListStr = VAVAPokeColoringUtilitys.convertToString(VAVAPokeColoringSettingActivity.solvedLevelList);
														sharedPreferences.setSolvedLevel(VAVAPokeColoringSettingActivity.songStatusListStr, context);
														VAVAPokeColoringSettingActivity.musicSvr.stopSong();
														sharedPreferences.putIntValue("SONG", index);
														int songNo = index + 1;
														VAVAPokeColoringSettingActivity.musicSvr.setSong(songNo + ".ogg");
														VAVAPokeColoringSettingActivity.musicSvr.playSongFromInternalStorage(context, 0);
													}
												}

												@Override
												public void onFileSaveError(
														BasicImageDownloader.ImageError error) {
													Toast.makeText(
															context,
															"Error code " + error.getErrorCode() + ": " + error.getMessage(),
															Toast.LENGTH_LONG).show();
													error.printStackTrace();
												}
											}, false);
							isDownloading = false;
						}
					});
				// The full URL is the base key followed by the file name.
				String url = VAVAPokeColoringStreamUtils.KEY_URL + songFile;
				downloader.download(context, url, true);
			} else {
				isDownloading = false;
			}
		} else {
			// Clicking the song that is already saved does nothing, so playback is not restarted.
			if (sharedPreferences.getIntValue("SONG") == index) return;
			if (VAVAPokeColoringSettingActivity.musicSvr != null) {
				VAVAPokeColoringSettingActivity.musicSvr.stopSong();
			}
			sharedPreferences.putIntValue("SONG", index);
			int songNo = index + 1;
			if (VAVAPokeColoringSettingActivity.musicSvr != null) {
				// Index 0 plays a bundled file under "sound/"; other songs play from internal
				// storage.
				if (index == 0) {
					VAVAPokeColoringSettingActivity.musicSvr.setSong("sound/" + songNo + ".ogg");
					VAVAPokeColoringSettingActivity.musicSvr.playSong(0);
				} else {
					VAVAPokeColoringSettingActivity.musicSvr.setSong(songNo + ".ogg");
					VAVAPokeColoringSettingActivity.musicSvr.playSongFromInternalStorage(context, 0);
				}
			}
		}
	}
}
