/*
 * Runs the settings screen. It loads stored preferences into four switches, and each flip writes
 * its value back and can change the snowfall overlay or the shared music service. The music
 * service is fetched from the application object in onCreate and kept in a static field. Lifecycle
 * callbacks and a home-press watcher pause it, and onResume resumes it when the music preference
 * is on. init wires the views after setContentView, including a song list, an in-page policy
 * viewer with a no-network dialog, outside links, a mail composer and a consent button that
 * reports back to the calling activity.
 */
package dalratia.vdta.artcoloring.app.Activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jetradarmobile.snowfall.SnowfallView;
import com.suke.widget.SwitchButton;

import java.util.ArrayList;
import java.util.List;

import dalratia.vdta.artcoloring.R;
import dalratia.vdta.artcoloring.app.Adapter.VAVAPokeColoringSongGaleryAdapter;
import dalratia.vdta.artcoloring.app.Model.MySharedPreferences;
import dalratia.vdta.artcoloring.app.Object.VAVAPokeColoringSongItem;
import dalratia.vdta.artcoloring.app.Services.VAVAPokeColoringHomeWatcher;
import dalratia.vdta.artcoloring.app.Services.VAVAPokeColoringMusicService;
import dalratia.vdta.artcoloring.app.Utils.VAVAPokeColoringSoundHandler;
import dalratia.vdta.artcoloring.app.Utils.VAVAPokeColoringStreamUtils;
import dalratia.vdta.artcoloring.app.Utils.VAVAPokeColoringUtilitys;
import dalratia.vdta.artcoloring.app.VAVAPokeColoringMyApplication;

/**
 * The public static fields below belong to the class, not to one screen, so they keep their last
 * values after this activity closes and are reachable from other classes.
 */
public class VAVAPokeColoringSettingActivity extends VAVAPokeColoringBaseActivity {
    private TextView title ; 
    private Context context ;
    private TextView webPageTV ; 

    private LinearLayout layoutOtherApp ;
    private LinearLayout layoutFeedback ;
    private LinearLayout layoutGuide ;
    private SwitchButton toggleEffect ;
    private SwitchButton toggleMusic ;
    private SwitchButton toggleSound ;
    private SwitchButton hideColorComplete ;
    private MySharedPreferences sharedPreferences ;
    private ListView songListView ;
    public VAVAPokeColoringSongGaleryAdapter songListAdapter ;
    /**
     * Replaced in init on every creation with the eight built-in song titles.
     */
    public static List<VAVAPokeColoringSongItem> songItemList = new ArrayList<>();
    /**
     * Parsed in init from songStatusListStr and passed to the song adapter as per-item status.
     */
    public static ArrayList<String> solvedLevelList = new ArrayList<String>();
    public static String songStatusListStr;
    public static String songFile ;
    /**
     * Package id handed to the store helper by rateListener.
     */
    public static String appPackage ="monstercolorbynumber.vdta.pokecoloring";
    /**
     * Filled in onCreate from the application and may be null, so every use in this class checks
     * for null first.
     */
    public static VAVAPokeColoringMusicService musicSvr ;

    private VAVAPokeColoringHomeWatcher mHomeWatcher;

    private SnowfallView snowFallEffect ;
    private View EUConentView ;
    private View privatePolicyView ;
    private WebView webView ;

    /**
     * Text sent by shareListener through the share chooser.
     */
    private String urlShare = "https://play.google.com/store/apps/details?id=monstercolorbynumber.vdta.pokecoloring";
    private String email = "feedback@mail.example";
    /**
     * Opened by otherAppListener as a plain view intent.
     */
    private String authorDevelop = "https://play.google.com/store/apps/developer?id=ExampleDeveloper";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before init, because init finds every view by id.
        setContentView(R.layout.activity_setting);

        context = this ;
        sharedPreferences = MySharedPreferences.getInstance(this);

        // The cast requires the manifest's application class to be VAVAPokeColoringMyApplication;
        // any other Application class throws ClassCastException here.
        musicSvr = ((VAVAPokeColoringMyApplication) getApplication()).getMusicSrv();
        mHomeWatcher = new VAVAPokeColoringHomeWatcher(this);
        // Both a short and a long home press only pause the music, so onResume can resume it when
        // the user comes back.
        mHomeWatcher.setOnHomePressedListener(new VAVAPokeColoringHomeWatcher.OnHomePressedListener() {
            @Override
            public void onHomePressed() {
                if (musicSvr !=null)
                    musicSvr.pauseMusic() ;
            }

            @Override
            public void onHomeLongPressed() {
                if (musicSvr !=null)
                    musicSvr.pauseMusic() ;
            }
        });
        // Runs last because its listeners read sharedPreferences, context and musicSvr, which must
        // already be set.
        init() ;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Music is paused only when isAppInvisible returns true for this package; otherwise it
        // keeps playing.
        if(VAVAPokeColoringStreamUtils.isAppInvisible(this,getPackageName()) && musicSvr !=null) {
            musicSvr.pauseMusic();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Repeats the onPause check at stop time, with the same null guard.
        if(VAVAPokeColoringStreamUtils.isAppInvisible(this,getPackageName()) && musicSvr !=null) {
            musicSvr.pauseMusic();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Defaults to true, so with no stored value music resumes whenever this screen returns to
        // the foreground.
        boolean switchMusicState = sharedPreferences.getBooleanValue("TOGGLE_MUSIC",true) ;
        if(switchMusicState && musicSvr !=null)
            musicSvr.resumeMusic() ;
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    private void init(){
        layoutOtherApp =findViewById(R.id.layout_other_app);
        layoutFeedback = findViewById(R.id.layout_feedback);
        layoutGuide = findViewById(R.id.layout_guide);


        layoutOtherApp.setOnClickListener(otherAppListener);
        layoutFeedback.setOnClickListener(feedbackListener);
        layoutGuide.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                VAVAPokeColoringStreamUtils.displayGameRuleDialog(context);
            }
        });
        title = findViewById(R.id.title);
        boolean switchEffectState = sharedPreferences.getBooleanValue("TOGGLE_EFFECT",true);
        snowFallEffect = findViewById(R.id.snow_fall);
        // Only ever made visible here; when the effect is off the view keeps whatever visibility
        // the layout gives it.
        if(switchEffectState){
            snowFallEffect.setVisibility(View.VISIBLE);
        }
        toggleEffect =findViewById(R.id.switch_effect_btn);
        toggleMusic =findViewById(R.id.switch_music_btn);
        toggleSound =findViewById(R.id.switch_sound_btn);
        hideColorComplete =findViewById(R.id.switch_tinypath_btn);
        toggleEffect.setShadowEffect(true);
        toggleMusic.setShadowEffect(true);
        toggleSound.setShadowEffect(true);
        hideColorComplete.setShadowEffect(true);

        // States are restored before any listener is attached, so restoring them neither plays the
        // click sound nor writes preferences again.
        toggleEffect.setChecked(sharedPreferences.getBooleanValue("TOGGLE_EFFECT",true));
        toggleMusic.setChecked(sharedPreferences.getBooleanValue("TOGGLE_MUSIC",true));
        toggleSound.setChecked(sharedPreferences.getBooleanValue("TOGGLE_SOUND",true));
        // Unlike the other three switches, this one defaults to off.
        hideColorComplete.setChecked(sharedPreferences.getBooleanValue("HIDE_COMPLETE_COLOR",false));

        toggleEffect.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                VAVAPokeColoringSoundHandler.getInstance().playSound(context, VAVAPokeColoringSoundHandler.SOUND_CLICK);
                sharedPreferences.putBooleanValue("TOGGLE_EFFECT",isChecked);
                // INVISIBLE hides the snow but keeps its space in the layout, so nothing shifts
                // when it is toggled.
                if(isChecked)
                    snowFallEffect.setVisibility(View.VISIBLE);
                else
                    snowFallEffect.setVisibility(View.INVISIBLE);
            }
        });

        toggleSound.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                VAVAPokeColoringSoundHandler.getInstance().playSound(context, VAVAPokeColoringSoundHandler.SOUND_CLICK);
                sharedPreferences.putBooleanValue("TOGGLE_SOUND",isChecked);
            }
        });
        toggleMusic.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                VAVAPokeColoringSoundHandler.getInstance().playSound(context, VAVAPokeColoringSoundHandler.SOUND_CLICK);
                sharedPreferences.putBooleanValue("TOGGLE_MUSIC",isChecked);
                // The current song always stops first. Switching off leaves silence, and switching
                // on restarts the selected song from the start. Without a music service only the
                // choice is stored.
                if (musicSvr == null)
                    return;
                musicSvr.stopSong();
                if(isChecked){
                    // The stored index starts at 0, while song files are numbered from 1: a stored
                    // 0 plays "1.ogg", and a stored 2 plays "3.ogg".
                    int songIdx = sharedPreferences.getIntValue("SONG",0);
                    songIdx ++;
                    String musicAssetFolderPath = "sound/";
                    // bundled songs live in assets, downloaded ones in internal storage
                    if(VAVAPokeColoringStreamUtils.checkFileInAssetFolder(context,musicAssetFolderPath,songIdx + ".ogg")){
                        musicSvr.setSong(musicAssetFolderPath + songIdx + ".ogg");
                        musicSvr.playSong(0);
                    }else{
                        musicSvr.setSong(songIdx + ".ogg");
                        musicSvr.playSongFromInternalStorage(getApplicationContext(),0);
                    }
                }
            }
        });

        hideColorComplete.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                VAVAPokeColoringSoundHandler.getInstance().playSound(context, VAVAPokeColoringSoundHandler.SOUND_CLICK);
                sharedPreferences.putBooleanValue("HIDE_COMPLETE_COLOR",isChecked);
            }
        });

        songListView =findViewById(R.id.song_listview);
        // generateSongItemList numbers these titles 1 to 8 in order, which lines up with the
        // "<number>.ogg" names used by the music switch.
        songItemList = generateSongItemList(new String[]{"Piano", "Ocean Sound", "Traditional Chinese Music",
                "Piano: A quite thought", "Clean Break", "Campfire Song", "Chinese_Mang_Chung",
                "English_Country_Garden"});
        // The stored string is converted to a list and given to the adapter before setAdapter, so
        // the list's first draw already shows each song's status.
        songStatusListStr = sharedPreferences.getSolvedLevel(getApplicationContext());
        solvedLevelList =VAVAPokeColoringUtilitys.convertToArray(songStatusListStr);
        songListAdapter = new VAVAPokeColoringSongGaleryAdapter(this,songItemList);
        songListAdapter.setSongItemStatus(solvedLevelList);
        songListView.setAdapter(songListAdapter);
        songListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int position, long id) {
            }
        });
        // Clicking sends RESULT_OK with the extra EU_CONSENT set to true and closes the screen;
        // only a caller that started this activity for a result receives it.
        EUConentView = findViewById(R.id.EU_consent_view);
        EUConentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VAVAPokeColoringSoundHandler.getInstance().playSound(context, VAVAPokeColoringSoundHandler.SOUND_CLICK);
                Bundle bundle = new Bundle();
                bundle.putBoolean("EU_CONSENT",true);
                Intent intent = new Intent();
                intent.putExtras(bundle);
                setResult(RESULT_OK,intent);
                finish();
            }
        });

        // GONE, rather than INVISIBLE, removes the consent row from the layout when the stored
        // flag says no consent is needed.
        if(MySharedPreferences.getInstance(context).getNeedAdmobEUConsent()){
            EUConentView.setVisibility(View.VISIBLE);
        }else{
            EUConentView.setVisibility(View.GONE);
        }

        // This button is shown and hidden together with the web view by the policy toggle, and
        // opens the policy page in an outside viewer.
        webPageTV = findViewById(R.id.view_web_btn);
        webPageTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VAVAPokeColoringSoundHandler.getInstance().playSound(context, VAVAPokeColoringSoundHandler.SOUND_CLICK);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://policy.example/privacy"));
                startActivity(intent);
            }
        });


        webView =findViewById(R.id.webview);
        // The embedded page starts hidden and JavaScript is enabled before anything loads; content
        // is loaded only when the policy row opens it.
        webView.setVisibility(View.INVISIBLE);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setVerticalScrollBarEnabled(true);

        // One dialog is shared by every load. It cannot be cancelled, so it stays up until the
        // page reports 100 percent progress.
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading Data...");
        progressDialog.setCancelable(false);

        privatePolicyView = findViewById(R.id.private_policy);
        privatePolicyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VAVAPokeColoringSoundHandler.getInstance().playSound(context, VAVAPokeColoringSoundHandler.SOUND_CLICK);
                // The row works as a toggle. If the page is showing, the page and its button are
                // hidden. Otherwise both are shown, and content loads only when a network is
                // available.
                if(webView.getVisibility()== View.VISIBLE){
                    webView.setVisibility(View.INVISIBLE);
                    webPageTV.setVisibility(View.INVISIBLE);
                }else {
                    webView.setVisibility(View.VISIBLE);
                    webPageTV.setVisibility(View.VISIBLE);
                    if (VAVAPokeColoringStreamUtils.checkNetWorkAvailable(context)) {
                        // New clients are installed on each open, so the latest ones replace any
                        // earlier ones.
                        webView.setWebViewClient(new WebViewClient(){
                            @Override
                            public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
                                super.shouldOverrideUrlLoading(view, url);
                                // Returning false lets the WebView load clicked links itself
                                // instead of passing them to another app.
                                return false;
                            }

                            @Override
                            public void onPageFinished(final WebView view, final String url) {
                                super.onPageFinished(view, url);
                                // Asks for a new layout pass once the page has finished, so the
                                // view can resize to the loaded content.
                                webView.requestLayout();
                            }
                        });
                        webView.setWebChromeClient(new WebChromeClient() {
                                                       @Override
                                                       public void onProgressChanged(WebView view, int progress) {
                                                           // Called many times during a load: every report
                                                           // below 100 shows the dialog, and the final 100
                                                           // dismisses it.
                                                           if (progress < 100) {
                                                               progressDialog.show();
                                                           }

                                                           if (progress == 100) {
                                                               progressDialog.dismiss();
                                                           }
                                                       }
                                                   }

                        );
                        // The policy HTML comes from the bundled "policy/policy.html" and is
                        // loaded as an inline UTF-8 document, taken as it is rather than URL-encoded.
                        String html = VAVAPokeColoringStreamUtils.readHtml(context,"policy/policy.html");
                        // A null base URL and a null history URL are passed, so relative links in
                        // the HTML have no base to resolve against.
                        webView.loadDataWithBaseURL(null, html,"text/html", "UTF-8", null);

                    } else {
                        //network is not available.
                        final Dialog netRequireDialog = new Dialog(context,R.style.FullHeightDialog);
                        // A transparent window background, so only the dialog layout's own
                        // background is drawn.
                        netRequireDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        // The dialog closes on a back press, by the usual cancel handling, or
                        // through its close button, which also plays the click sound.
                        netRequireDialog.setContentView(R.layout.dialog_enable_network);
                        netRequireDialog.setCancelable(true);
                        Button closeDialogBTN = netRequireDialog.findViewById(R.id.close_vote_button);
                        closeDialogBTN.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                VAVAPokeColoringSoundHandler.getInstance().playSound(context, VAVAPokeColoringSoundHandler.SOUND_CLICK);
                                netRequireDialog.dismiss();
                            }
                        });
                        netRequireDialog.show();
                    }
                }
            }
        });
    }

    /**
     * The public signature with one View parameter is the shape an XML onClick handler needs; it
     * plays the click sound and closes the screen.
     */
    public void backAction(View view) {
        VAVAPokeColoringSoundHandler.getInstance().playSound(context, VAVAPokeColoringSoundHandler.SOUND_CLICK);
        finish();
    }

    /**
     * Shares urlShare through the system share chooser.
     */
    private View.OnClickListener shareListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            VAVAPokeColoringSoundHandler.getInstance().playSound(context, VAVAPokeColoringSoundHandler.SOUND_CLICK);
            shareTextUrl(urlShare);
        }
    };

    /**
     * Opens the developer page through whichever app handles the link.
     */
    private View.OnClickListener otherAppListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            VAVAPokeColoringSoundHandler.getInstance().playSound(context, VAVAPokeColoringSoundHandler.SOUND_CLICK);
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(authorDevelop)));
        }
    };
    /**
     * Opens a mail composer addressed to the email field, with an empty subject and body.
     */
    private View.OnClickListener feedbackListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            VAVAPokeColoringSoundHandler.getInstance().playSound(context, VAVAPokeColoringSoundHandler.SOUND_CLICK);
            sendDmail(VAVAPokeColoringSettingActivity.this, email, "", "");
        }
    };

    /**
     * Passes appPackage to the store helper, which opens that app's listing.
     */
    private View.OnClickListener rateListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            VAVAPokeColoringSoundHandler.getInstance().playSound(context, VAVAPokeColoringSoundHandler.SOUND_CLICK);
            VAVAPokeColoringUtilitys.getAppFromGoogleMarket(VAVAPokeColoringSettingActivity.this,appPackage);
        }
    };

    /**
     * Builds a plain-text send intent with a subject from string resources and the given text. The
     * chooser appears even when the user has a default app, and the clear-when-task-reset flag
     * removes the chosen activity from this task when the task is reset.
     */
    private void shareTextUrl(String share) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);

        shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_via));
        shareIntent.putExtra(Intent.EXTRA_TEXT, share);

        startActivity(Intent.createChooser(shareIntent, "Share link!"));
    }

    /**
     * Builds a mailto URI by hand. A subject is added only when it is not null, and a body only
     * when both subject and body are not null. With the empty strings that feedbackListener
     * passes, the URI ends in "?subject=&body=".
     */
    private void sendDmail(Context context, String to, String subject, String body) {
        StringBuilder builder = new StringBuilder();
        builder.append("mailto:" + Uri.encode(to));
        if (subject != null) {
            builder.append("?subject=" + Uri.encode(Uri.encode(subject)));
            if (body != null) {
                builder.append("&body=" + Uri.encode(Uri.encode(body)));
            }
        }
        context.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse(builder.toString())));
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Gives titles 1-based ids in array order: "Piano" gets 1 and the eighth title gets 8. An
     * empty array gives an empty list.
     */
    private List<VAVAPokeColoringSongItem> generateSongItemList( String[] songList) {
        List<VAVAPokeColoringSongItem> songItems = new ArrayList<>();
        for (int i=0;i<songList.length;i++){
            songItems.add(new VAVAPokeColoringSongItem(i+1,songList[i]));
        }
        return songItems;
    }
}
