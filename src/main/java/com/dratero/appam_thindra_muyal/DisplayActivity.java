/*
 * Shows one page of a paged book read from bundled text assets, and lets the reader move forward
 * and back by button or horizontal swipe, with a side drawer for the index, settings, font size,
 * rewards and sharing. Reading state (current page and title, font size, colors, typeface choice,
 * reward points) lives in one private SharedPreferences file, written through SetSpData and read
 * back through GetSpData, so the views are redrawn from stored values rather than from fields.
 * ReadFile is the path every page change takes: it records the page, updates the header views,
 * loads the asset text and reapplies the stored appearance. Page turns also drive the ad logic:
 * while the reward balance is zero or negative a loaded interstitial is shown, otherwise one point
 * is spent per turn.
 */
package com.dratero.appam_thindra_muyal;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NavUtils;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.navigation.NavigationView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class DisplayActivity extends AppCompatActivity implements SimpleGestureFilter.SimpleGestureListener, NavigationView.OnNavigationItemSelectedListener {

    /**
     * Reassigned by each AddClickEvent method in turn; the click listeners do not read it, so
     * after onCreate it holds the last button wired.
     */
    Button button;
    /**
     * The preference handle and editor are reopened on every SetSpData and GetSpData call, so
     * these fields only hold the most recent ones and carry no state between calls.
     */
    SharedPreferences sh_Pref;
    SharedPreferences.Editor toEdit;
    /**
     * Filled by BuildNavigationIndex with one entry per page in order, so the entry for page n
     * sits at index n - 1; NextPage and PreviousPage read titles from it.
     */
    ArrayList<DataModel> pageNavigationArrayList;
    /**
     * Holds the last entry looked up during a page turn; it is only used to pass that entry's
     * title to ReadFile.
     */
    DataModel pageNavigationDataModel;

    /**
     * Receives every touch through dispatchTouchEvent and reports swipes back through onSwipe.
     */
    private SimpleGestureFilter detector;
    private InterstitialAd mInterstitialAd;
    private AdView mAdView;

    /**
     * Order matters here: AddAppSettings seeds preferences before anything reads them, the toolbar
     * icon tint reads FontColor, and BuildNavigationIndex must run before a page turn can index
     * into the list.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display);

        // On first launch this writes defaults for the keys parsed below; without it the parseInt
        // calls on RewardPoints and FontColor would receive GetSpData's non-numeric fallback and
        // throw NumberFormatException.
        AddAppSettings();

        // Starts the ads SDK; the completion callback is empty, so the banner and interstitial
        // requests below are issued without waiting for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        mAdView = findViewById(R.id.adView);
        // The banner is requested on every activity start, whatever the reward balance.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // The interstitial is only created here; loading and showing it are gated on the reward
        // balance.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad_id));

        // A balance of zero or below means ads are on. Loading is asynchronous, so isLoaded is
        // checked before show and show is only called on an ad that has finished loading; other
        // chances to show come from NextPage and PreviousPage.
        if(GetSpData("RewardPoints").equals("0") || Integer.parseInt(GetSpData("RewardPoints"))< 0) {
            mInterstitialAd.loadAd(new AdRequest.Builder().build());
            if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }
        }

        // Every banner callback is empty, so this listener changes no behavior.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
            }

            @Override
            public void onAdLeftApplication() {
                // Code to be executed when the user has left the app.
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.
            }
        });

        // Each interstitial event below except onAdLoaded requests a fresh ad while the balance is
        // zero or negative, so one can be ready by the next page turn; a reader with points left
        // triggers no new requests.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdOpened() {
                // Requesting the next ad as soon as this one opens puts a replacement in flight
                // while the current one is still on screen.
                if(GetSpData("RewardPoints").equals("0") || Integer.parseInt(GetSpData("RewardPoints"))< 0) {
                    mInterstitialAd.loadAd(new AdRequest.Builder().build());
                }
            }
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // .. request a new ad
                if(GetSpData("RewardPoints").equals("0") || Integer.parseInt(GetSpData("RewardPoints"))< 0) {
                    mInterstitialAd.loadAd(new AdRequest.Builder().build());
                }
             }

            @Override
            public void onAdLeftApplication() {
                if(GetSpData("RewardPoints").equals("0") || Integer.parseInt(GetSpData("RewardPoints"))< 0) {
                    mInterstitialAd.loadAd(new AdRequest.Builder().build());
                }
                // .. request a new ad
            }
            @Override
            public void onAdClosed() {
                if(GetSpData("RewardPoints").equals("0") || Integer.parseInt(GetSpData("RewardPoints"))< 0) {
                    mInterstitialAd.loadAd(new AdRequest.Builder().build());
                }
                // request a new ad
            }

        });

        /*
        ActionBar Section Start
         */

        Toolbar toolbar = findViewById(R.id.toolbar);
        // Tints the drawer's menu icon with the stored FontColor so it matches the text color that
        // SetFontColor applies to the toolbar title.
        toolbar.setNavigationIcon(DrawableHelper
                .withContext(this)
                .withColor(Math.round(Integer.parseInt(GetSpData("FontColor"))))
                .withDrawable(getResources().getDrawable(R.drawable.ic_menu_black_24dp))
                .tint()
                .get());
        setSupportActionBar(toolbar);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Ties the drawer to the toolbar's navigation button and registers the toggle as a drawer
        // listener so open and close events reach it.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);


        NavigationView navigationView = findViewById(R.id.nav_view);
        // Taps on drawer items arrive at onNavigationItemSelected.
        navigationView.setNavigationItemSelectedListener(this);

        /*
        ActionBar Section End
         */

        BuildNavigationIndex();

        if (getIntent().getExtras() == null) {
            // No data was sent with the intent, so show the last stored page.

            ReadFile(GetSpData("PageNo"),GetSpData("Title"));

        } else {
            //If Navigate to specific Page variable value is set and sharedpreference value is reset.

            SetSpData("Title",getIntent().getExtras().getString("Title"));
            // The extras carry Title and PageNo as strings; both are saved before the page is read
            // so that the stored values and the displayed page agree.
            SetSpData("PageNo",getIntent().getExtras().getString("PageNo"));
            // Clearing the extras means a later onCreate with the same intent, such as after a
            // configuration change, takes the branch above and resumes from stored values,
            // including any page turned to since.
            getIntent().replaceExtras((Bundle) null);

            ReadFile(GetSpData("PageNo"),GetSpData("Title"));
        }

        // dispatchTouchEvent uses this for every touch; touches are not dispatched before onCreate
        // returns, so creating it here is early enough.
        detector = new SimpleGestureFilter(this,this);
        sharedPrefernces();
        /*
        Button Click Methods Start
         */
        AddClickEventOnNextButton();
        AddClickEventOnPreviousButton();
        AddClickEventOnMoreButton();
        /*
        Button Click Methods end
         */

    }

    public void sharedPrefernces()
    {
        //Usernameand password stored in shared preferences
        sh_Pref=getSharedPreferences("InAppData",MODE_PRIVATE);
        toEdit=sh_Pref.edit();
        // create a sample uname and pswd
        toEdit.putString("Username","TestUN");
        toEdit.putString("Password","TestPWD");
        toEdit.commit();   // It is mandatory to save the changes
    }

    /**
     * Writes one string and commits synchronously, so each call writes to disk before returning; a
     * single page turn makes several of these calls.
     */
    public  void SetSpData(String Key,String Value){
        sh_Pref=getSharedPreferences("InAppData",MODE_PRIVATE);
        toEdit=sh_Pref.edit();
        toEdit.putString(Key,Value);
        toEdit.commit();   // It is mandatory to save the changes
    }
    /**
     * Returns the stored string, or the literal fallback "Test" when the key is absent; callers
     * parse the numeric keys, so they depend on AddAppSettings having seeded them.
     */
    public  String GetSpData(String Key)
    {
        sh_Pref=getSharedPreferences("InAppData",MODE_PRIVATE);
        return sh_Pref.getString(Key,"Test");
    }
    /**
     * The presence of PageNo is the only first-run test: if it exists nothing is written, even
     * when other keys are missing. On first run ten keys are seeded, starting at page 1 with font
     * size 18 and zero reward points, so ads are on from the start.
     */
    public void AddAppSettings() {
        sh_Pref=getSharedPreferences("InAppData",MODE_PRIVATE);
        if (!sh_Pref.contains("PageNo"))
        {
            SetSpData("Title", getString(R.string.sp_first_title));
            SetSpData("PageNo", "1");
            SetSpData("FontSize", "18");
            SetSpData("FontSizeSpinnerIndex", "2");
            // Colors and spinner indexes are stored as decimal strings; their readers turn them
            // back into ints with Integer.parseInt.
            SetSpData("FontColor", "-1");
            SetSpData("BGColor", "-16777216");
            SetSpData("ReadModeSpinnerIndex", "0");
            SetSpData("FontFormatSpinnerIndex", "0");
            SetSpData("RewardPoints","0");
            SetSpData("FreeRewarded","0");
        }
    }

    /**
     * Example: page "7" resolves to the asset "C_7.txt" and the fallback "C_7S.txt". PageNo and
     * Title are stored first because SetDisplayTitle and SetPageNo read them back from preferences
     * rather than taking the parameters.
     */
    public void ReadFile(String PageNo,String PageTitle) {

        String TargetFile="C_" + PageNo + ".txt";
        String TargetSummaryFile="C_"+ PageNo + "S" + ".txt";
        SetSpData("PageNo",PageNo);
        SetSpData("Title",PageTitle);
        SetDisplayTitle();
        SetPageNo();
        ReadTextLineByLine(TargetFile,TargetSummaryFile);
        // Appearance is reapplied after the text is set, so every page load, the first included,
        // shows the stored settings; each setter also writes its value back to preferences.
        SetFont(Float.parseFloat(GetSpData("FontSize")));
        SetFontColor(Integer.parseInt(GetSpData("FontColor")));
        SetBGColor(Integer.parseInt(GetSpData("BGColor")));
        SetFontFormat();
    }

    /**
     * Applies the size in dip units and stores it rounded to a whole number, so 20.0 is saved as
     * "20"; the font_increase and font_decrease drawer items call this with steps of 2.
     */
    public void SetFont(Float FontSize) {
        SetSpData("FontSize",Integer.toString(Math.round(FontSize)));
        TextView txtDisplayContent = findViewById(R.id.txtDisplayContent);
        txtDisplayContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP,FontSize);
    }

    /**
     * Applies one color to the body, the title, the toolbar title and the page number so all text
     * shares it, and stores it for the next page load and the next start.
     */
    public void SetFontColor(int FontColor) {
        Integer IfontColor= Math.round(FontColor);
        SetSpData("FontColor",IfontColor.toString());
        TextView txtDisplayContent = findViewById(R.id.txtDisplayContent);
        txtDisplayContent.setTextColor(IfontColor);
        TextView txtDisplayTitle = findViewById(R.id.txtDisplayTitle);
        txtDisplayTitle.setTextColor(IfontColor);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(IfontColor);
        TextView tvPageNo = findViewById(R.id.tvPageNo);
        tvPageNo.setTextColor(IfontColor);
    }

    /**
     * The background color goes to the content layout, the drawer container and the toolbar
     * together, so the three surfaces match.
     */
    public void SetBGColor(int BGColor) {
        Integer iBGColor= Math.round(BGColor);
        SetSpData("BGColor",iBGColor.toString());
        RelativeLayout rlLayoutBackground = findViewById(R.id.layout_background);
        rlLayoutBackground.setBackgroundColor(iBGColor);
        DrawerLayout dlNavigationContainer = findViewById(R.id.drawer_layout);
        dlNavigationContainer.setBackgroundColor(iBGColor);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(iBGColor);
    }

    /**
     * The stored spinner index "0" to "4" is first mapped to an int. Any other string leaves
     * FormatCode at -1, which matches no case and leaves both typefaces as they were. Indexes 0
     * and 4 give the same result: a normal body with a bold title. Passing null as the typeface
     * keeps the default font family and changes only the style.
     */
    public void SetFontFormat() {

        TextView txtDisplayContent = findViewById(R.id.txtDisplayContent);
        TextView txtDisplayTitle = findViewById(R.id.txtDisplayTitle);
        String FontFormat=GetSpData("FontFormatSpinnerIndex");
        int FormatCode=-1;
        switch (FontFormat) {
            case "0":
                FormatCode = 0;
                break;
            case "1":
                FormatCode = 1;
                break;
            case "2":
                FormatCode = 2;
                break;
            case "3":
                FormatCode = 3;
                break;
            case "4":
                FormatCode = 4;
                break;
        }
        switch (FormatCode) {
            case 0:
                txtDisplayContent.setTypeface(null, Typeface.NORMAL);
                txtDisplayTitle.setTypeface(null, Typeface.BOLD);
                break;
            case 1:
                txtDisplayContent.setTypeface(null, Typeface.BOLD);
                txtDisplayTitle.setTypeface(null, Typeface.BOLD);
                break;
            case 2:
                txtDisplayContent.setTypeface(null, Typeface.ITALIC);
                txtDisplayTitle.setTypeface(null, Typeface.ITALIC);
                break;
            case 3:
                txtDisplayContent.setTypeface(null, Typeface.BOLD_ITALIC);
                txtDisplayTitle.setTypeface(null, Typeface.BOLD_ITALIC);
                break;
            case 4:
                txtDisplayContent.setTypeface(null, Typeface.NORMAL);
                txtDisplayTitle.setTypeface(null, Typeface.BOLD);
                break;
        }

    }

    /**
     * The title size is fixed at 30dip, so changes to FontSize affect only the body text.
     */
    public void SetDisplayTitle() {
        TextView txtDisplayTitle = findViewById(R.id.txtDisplayTitle);
        txtDisplayTitle.setText(GetSpData("Title"));
        txtDisplayTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP,30);
    }

    /**
     * The page number size is fixed at 20dip and is independent of the stored FontSize.
     */
    public void SetPageNo() {
        TextView tvPageNo = findViewById(R.id.tvPageNo);
        tvPageNo.setText(GetSpData("PageNo"));
        tvPageNo.setTextSize(TypedValue.COMPLEX_UNIT_DIP,20);
    }

    /**
     * Advances unless the stored page equals total_page_count from resources; from page 3 the new
     * page is 4, and its title comes from list index 3. The ad check runs before a point is spent,
     * so with a balance of 1 this turn shows no ad and drops the balance to 0, and the next turn
     * shows an ad if one is loaded. Both the ad and point steps also run when the end-of-book
     * toast is shown.
     */
    public  void NextPage(){
        Integer iPageNo = Integer.parseInt(GetSpData("PageNo"));
        if (iPageNo.equals(Integer.parseInt(this.getResources().getString(R.string.total_page_count))))
        {
            Toast toast = Toast.makeText(this,"Sorry, You Are At The End Of The Book", Toast.LENGTH_SHORT);
            toast.show();
        }else
        {
            iPageNo = iPageNo + 1 ;

            // Index iPageNo - 1 is used because position 0 holds page 1; the list has 35 entries,
            // so total_page_count must not exceed 35 or this get throws IndexOutOfBoundsException.
            pageNavigationDataModel = pageNavigationArrayList.get(iPageNo-1);
            ReadFile(iPageNo.toString(),pageNavigationDataModel.getTitle());
            ScrollView scrollViewDisplay = findViewById(R.id.scrollViewDisplay);
            // Scrolls back to the top so the new page starts at its first line.
            scrollViewDisplay.smoothScrollTo(0,0);
        }

        if(GetSpData("RewardPoints").equals("0") || Integer.parseInt(GetSpData("RewardPoints"))< 0) {
            if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }
        }

        //Reduce reward Point on swipe
        if(Integer.parseInt(GetSpData("RewardPoints"))> 0)
        {
            SetSpData("RewardPoints", Integer.toString(Integer.parseInt(GetSpData("RewardPoints")) - 1));
        }
    }

    /**
     * Mirror of NextPage with page 1 as the lower bound: from page 5 the new page is 4, with its
     * title at index 3. The same ad check and point deduction run after every call, including when
     * the start-of-book toast is shown.
     */
    public  void PreviousPage(){
        Integer iPageNo = Integer.parseInt(GetSpData("PageNo"));
        if (iPageNo.equals(1))
        {
            Toast toast = Toast.makeText(this,"Sorry, You Are At The Beginning Of The Book", Toast.LENGTH_SHORT);
            toast.show();
        }else
        {
            iPageNo = iPageNo - 1 ;

            pageNavigationDataModel = pageNavigationArrayList.get(iPageNo-1);
            ReadFile(iPageNo.toString(),pageNavigationDataModel.getTitle());
            ScrollView scrollViewDisplay = findViewById(R.id.scrollViewDisplay);
            scrollViewDisplay.smoothScrollTo(0,0);
        }

        if(GetSpData("RewardPoints").equals("0") || Integer.parseInt(GetSpData("RewardPoints"))< 0) {
            if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }
        }

        //Reduce reward Point on swipe
        if(Integer.parseInt(GetSpData("RewardPoints"))> 0)
        {
            SetSpData("RewardPoints", Integer.toString(Integer.parseInt(GetSpData("RewardPoints")) - 1));
        }
    }

    /**
     * Opens the publisher's listing in whatever app handles ACTION_VIEW for the store search
     * address.
     */
    public  void MoreApps() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("https://play.google.com/store/search?q=pub:sample_publisher&c=apps"));
        startActivity(intent);
    }

    /**
     * The buttons and the swipes share NextPage and PreviousPage, so both kinds of input have the
     * same ad and point effects.
     */
    public void AddClickEventOnNextButton() {
        button = findViewById(R.id.btnNext);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NextPage();
            }
        });
    }

    public void AddClickEventOnPreviousButton() {
        button = findViewById(R.id.btnPrevious);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PreviousPage();
            }
        });
    }

    public void AddClickEventOnMoreButton() {
        button = findViewById(R.id.btnMore);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MoreApps();
            }
        });
    }


    /**
     * Whether the content asset exists is tested by opening and closing it; any exception leaves
     * the flag false, and the summary asset is read instead. In both branches each remaining line
     * is indented with two tabs and wrapped in newlines, so "abc" becomes "\n\t\tabc\n". If the
     * chosen asset cannot be opened, the IOException is caught and the view keeps its previous
     * text.
     */
    public void ReadTextLineByLine(String TargetFile,String TargetSummaryFile){
        StringBuilder stringBuilder = new StringBuilder();
        TextView txtDisplayContent = findViewById(R.id.txtDisplayContent);
        try {
            // Fall back to the summary file when the content file is missing
            boolean bContentFileFound=false;
            try {
                InputStream is = getAssets().open(TargetFile);
                if (is != null) {
                    bContentFileFound=true;
                    is.close();
                }
            } catch (Exception e) {
            }

            if (bContentFileFound) {
                InputStream is = getAssets().open(TargetFile);
                BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                // The first line of the asset is read and dropped; the heading shown comes from
                // the stored Title instead.
                reader.readLine();
                String line;
                while ((line = reader.readLine()) != null) {
                    if (line.contains(getString(R.string.story_title_manipulation_text))) {
                        if (line.equals(""))
                            continue;
                    }
                    stringBuilder.append("\n");
                    stringBuilder.append("\t\t" + line);
                    stringBuilder.append("\n");
                }
                reader.close();
                txtDisplayContent.setText(stringBuilder.toString());
            } else {
                InputStream is = getAssets().open(TargetSummaryFile);
                BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                reader.readLine();
                String line;
                while ((line = reader.readLine()) != null) {
                    if (line.contains(getString(R.string.story_title_manipulation_text))) {
                        if (line.equals(""))
                            continue;
                    }
                    stringBuilder.append("\n");
                    stringBuilder.append("\t\t" + line);
                    stringBuilder.append("\n");
                }
                reader.close();
                txtDisplayContent.setText(stringBuilder.toString());
            }
        } catch (IOException e) {
        }
    }

    /**
     * Reads the whole first-page asset at once into a buffer sized by available() and decodes it
     * with the platform default charset; unlike ReadTextLineByLine it keeps the first line and
     * adds no indentation.
     */
    public void ReadText() {
        AssetManager assetManager = getAssets();
        TextView txtDisplayContent = findViewById(R.id.txtDisplayContent);
        try {
            InputStream is = assetManager.open("C_1.txt");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();

            String Content = new String(buffer);

            txtDisplayContent.setText(Content);
        } catch (IOException e) {
        }
    }

    /**
     * Nothing is inflated, so the toolbar has no overflow items; the commands live in the drawer.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    /**
     * Every touch goes to the gesture filter first and then on to normal dispatch, so swipes are
     * detected anywhere on screen while the scroll view and the buttons still get the same events.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        this.detector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onSwipe(int direction) {
        switch (direction) {
            // A right-to-left swipe turns forward and left-to-right turns back. Others are ignored.
            case SimpleGestureFilter.SWIPE_LEFT : NextPage();
                break;
            case SimpleGestureFilter.SWIPE_RIGHT : PreviousPage();
                break;
        }
    }

    /**
     * The filter reports double taps, but they do nothing here.
     */
    @Override
    public void onDoubleTap() {
    }

    /**
     * Builds one DataModel per page in page order, with the page number as a string and an empty
     * third argument; NextPage and PreviousPage rely on position n - 1 holding page n.
     */
    public void BuildNavigationIndex() {
        // Chapter title for each page, in page order
        pageNavigationArrayList = new ArrayList<>();

        pageNavigationArrayList.add(new DataModel("\u0baa\u0ba4\u0bbf\u0baa\u0bcd\u0baa\u0bc1\u0bb0\u0bc8",Integer.toString(1),""));
        pageNavigationArrayList.add(new DataModel("\u0b85\u0baa\u0bcd\u0baa\u0bae\u0bcd \u0ba4\u0bbf\u0ba9\u0bcd\u0bb1 \u0bae\u0bc1\u0baf\u0bb2\u0bcd",Integer.toString(2),""));
        pageNavigationArrayList.add(new DataModel("\u0b85\u0baa\u0bcd\u0baa\u0bae\u0bcd \u0ba4\u0bbf\u0ba9\u0bcd\u0bb1 \u0bae\u0bc1\u0baf\u0bb2\u0bcd",Integer.toString(3),""));
        pageNavigationArrayList.add(new DataModel("\u0b92\u0ba8\u0bbe\u0baf\u0bcd \u0bb5\u0baf\u0bbf\u0bb1\u0bcd\u0bb1\u0bbf\u0bb2\u0bcd \u0b92\u0bb0\u0bc1 \u0b95\u0bc1\u0b9f\u0bcd\u0b9f\u0bbf \u0bae\u0bc1\u0baf\u0bb2\u0bcd",Integer.toString(4),""));
        pageNavigationArrayList.add(new DataModel("\u0b92\u0ba8\u0bbe\u0baf\u0bcd \u0bb5\u0baf\u0bbf\u0bb1\u0bcd\u0bb1\u0bbf\u0bb2\u0bcd \u0b92\u0bb0\u0bc1 \u0b95\u0bc1\u0b9f\u0bcd\u0b9f\u0bbf \u0bae\u0bc1\u0baf\u0bb2\u0bcd",Integer.toString(5),""));
        pageNavigationArrayList.add(new DataModel("\u0baa\u0bb3\u0bcd\u0bb3\u0bbf\u0b95\u0bcd\u0b95\u0bc2\u0b9f\u0ba4\u0bcd\u0ba4\u0bbf\u0bb2\u0bcd \u0bae\u0bc1\u0baf\u0bb2\u0bcd \u0b95\u0bc1\u0b9f\u0bcd\u0b9f\u0bbf\u0b95\u0bb3\u0bcd",Integer.toString(6),""));
        pageNavigationArrayList.add(new DataModel("\u0baa\u0bb3\u0bcd\u0bb3\u0bbf\u0b95\u0bcd\u0b95\u0bc2\u0b9f\u0ba4\u0bcd\u0ba4\u0bbf\u0bb2\u0bcd \u0bae\u0bc1\u0baf\u0bb2\u0bcd \u0b95\u0bc1\u0b9f\u0bcd\u0b9f\u0bbf\u0b95\u0bb3\u0bcd",Integer.toString(7),""));
        pageNavigationArrayList.add(new DataModel("\u0baa\u0bb3\u0bcd\u0bb3\u0bbf\u0b95\u0bcd\u0b95\u0bc2\u0b9f\u0ba4\u0bcd\u0ba4\u0bbf\u0bb2\u0bcd \u0bae\u0bc1\u0baf\u0bb2\u0bcd \u0b95\u0bc1\u0b9f\u0bcd\u0b9f\u0bbf\u0b95\u0bb3\u0bcd",Integer.toString(8),""));
        pageNavigationArrayList.add(new DataModel("\u0bae\u0bb0\u0b95\u0bcd \u0b95\u0bbf\u0bb3\u0bc8\u0baf\u0bbf\u0bb2\u0bcd \u0b92\u0bb0\u0bc1 \u0bae\u0bc1\u0baf\u0bb2\u0bcd \u0b95\u0bc1\u0b9f\u0bcd\u0b9f\u0bbf",Integer.toString(9),""));
        pageNavigationArrayList.add(new DataModel("\u0bae\u0bb0\u0b95\u0bcd \u0b95\u0bbf\u0bb3\u0bc8\u0baf\u0bbf\u0bb2\u0bcd \u0b92\u0bb0\u0bc1 \u0bae\u0bc1\u0baf\u0bb2\u0bcd \u0b95\u0bc1\u0b9f\u0bcd\u0b9f\u0bbf",Integer.toString(10),""));
        pageNavigationArrayList.add(new DataModel("\u0baa\u0b9f\u0bcd\u0b9f\u0ba3\u0ba4\u0bcd\u0ba4\u0bc1\u0b95\u0bcd\u0b95\u0bc1\u0b9a\u0bcd \u0b9a\u0bc6\u0ba9\u0bcd\u0bb1 \u0b95\u0bc1\u0b9f\u0bcd\u0b9f\u0bbf \u0bae\u0bc1\u0baf\u0bb2\u0bcd\u0b95\u0bb3\u0bcd",Integer.toString(11),""));
        pageNavigationArrayList.add(new DataModel("\u0baa\u0b9f\u0bcd\u0b9f\u0ba3\u0ba4\u0bcd\u0ba4\u0bc1\u0b95\u0bcd\u0b95\u0bc1\u0b9a\u0bcd \u0b9a\u0bc6\u0ba9\u0bcd\u0bb1 \u0b95\u0bc1\u0b9f\u0bcd\u0b9f\u0bbf \u0bae\u0bc1\u0baf\u0bb2\u0bcd\u0b95\u0bb3\u0bcd",Integer.toString(12),""));
        pageNavigationArrayList.add(new DataModel("\u0baa\u0b9f\u0bcd\u0b9f\u0ba3\u0ba4\u0bcd\u0ba4\u0bc1\u0b95\u0bcd\u0b95\u0bc1\u0b9a\u0bcd \u0b9a\u0bc6\u0ba9\u0bcd\u0bb1 \u0b95\u0bc1\u0b9f\u0bcd\u0b9f\u0bbf \u0bae\u0bc1\u0baf\u0bb2\u0bcd\u0b95\u0bb3\u0bcd",Integer.toString(13),""));
        pageNavigationArrayList.add(new DataModel("\u0b92\u0bb0\u0bc1 \u0bae\u0bc1\u0baf\u0bb2\u0bcd \u0b95\u0bc1\u0b9f\u0bcd\u0b9f\u0bbf \u0b9a\u0bbe\u0baa\u0bae\u0bcd \u0baa\u0bcb\u0b9f\u0bcd\u0b9f\u0ba4\u0bc1",Integer.toString(14),""));
        pageNavigationArrayList.add(new DataModel("\u0b92\u0bb0\u0bc1 \u0bae\u0bc1\u0baf\u0bb2\u0bcd \u0b95\u0bc1\u0b9f\u0bcd\u0b9f\u0bbf \u0b9a\u0bbe\u0baa\u0bae\u0bcd \u0baa\u0bcb\u0b9f\u0bcd\u0b9f\u0ba4\u0bc1",Integer.toString(15),""));
        pageNavigationArrayList.add(new DataModel("\u0baa\u0ba8\u0bcd\u0ba4\u0baf\u0ba4\u0bcd\u0ba4\u0bbf\u0bb2\u0bcd \u0bb5\u0bc6\u0bb3\u0bcd\u0bb3\u0bc8 \u0bae\u0bc1\u0baf\u0bb2\u0bcd",Integer.toString(16),""));
        pageNavigationArrayList.add(new DataModel("\u0baa\u0ba8\u0bcd\u0ba4\u0baf\u0ba4\u0bcd\u0ba4\u0bbf\u0bb2\u0bcd \u0bb5\u0bc6\u0bb3\u0bcd\u0bb3\u0bc8 \u0bae\u0bc1\u0baf\u0bb2\u0bcd",Integer.toString(17),""));
        pageNavigationArrayList.add(new DataModel("\u0baa\u0ba8\u0bcd\u0ba4\u0baf\u0ba4\u0bcd\u0ba4\u0bbf\u0bb2\u0bcd \u0bb5\u0bc6\u0bb3\u0bcd\u0bb3\u0bc8 \u0bae\u0bc1\u0baf\u0bb2\u0bcd",Integer.toString(18),""));
        pageNavigationArrayList.add(new DataModel("\u0baa\u0ba8\u0bcd\u0ba4\u0baf\u0ba4\u0bcd\u0ba4\u0bbf\u0bb2\u0bcd \u0bb5\u0bc6\u0bb3\u0bcd\u0bb3\u0bc8 \u0bae\u0bc1\u0baf\u0bb2\u0bcd",Integer.toString(19),""));
        pageNavigationArrayList.add(new DataModel("\u0baa\u0b95\u0bc8\u0bb5\u0bc6\u0ba9\u0bcd\u0bb1 \u0b9a\u0bbf\u0bb1\u0bc1 \u0bae\u0bc1\u0baf\u0bb2\u0bcd",Integer.toString(20),""));
        pageNavigationArrayList.add(new DataModel("\u0baa\u0b95\u0bc8\u0bb5\u0bc6\u0ba9\u0bcd\u0bb1 \u0b9a\u0bbf\u0bb1\u0bc1 \u0bae\u0bc1\u0baf\u0bb2\u0bcd",Integer.toString(21),""));
        pageNavigationArrayList.add(new DataModel("\u0baa\u0b95\u0bc8\u0bb5\u0bc6\u0ba9\u0bcd\u0bb1 \u0b9a\u0bbf\u0bb1\u0bc1 \u0bae\u0bc1\u0baf\u0bb2\u0bcd",Integer.toString(22),""));
        pageNavigationArrayList.add(new DataModel("\u0baa\u0b95\u0bc8\u0bb5\u0bc6\u0ba9\u0bcd\u0bb1 \u0b9a\u0bbf\u0bb1\u0bc1 \u0bae\u0bc1\u0baf\u0bb2\u0bcd",Integer.toString(23),""));
        pageNavigationArrayList.add(new DataModel("\u0baa\u0b95\u0bc8\u0bb5\u0bc6\u0ba9\u0bcd\u0bb1 \u0b9a\u0bbf\u0bb1\u0bc1 \u0bae\u0bc1\u0baf\u0bb2\u0bcd",Integer.toString(24),""));
        pageNavigationArrayList.add(new DataModel("\u0b9a\u0bbf\u0ba9\u0bcd\u0ba9 \u0bae\u0bc1\u0baf\u0bb2\u0bc1\u0bae\u0bcd \u0b9a\u0bbf\u0b99\u0bcd\u0b95 \u0b85\u0bb0\u0b9a\u0ba9\u0bc1\u0bae\u0bcd",Integer.toString(25),""));
        pageNavigationArrayList.add(new DataModel("\u0b9a\u0bbf\u0ba9\u0bcd\u0ba9 \u0bae\u0bc1\u0baf\u0bb2\u0bc1\u0bae\u0bcd \u0b9a\u0bbf\u0b99\u0bcd\u0b95 \u0b85\u0bb0\u0b9a\u0ba9\u0bc1\u0bae\u0bcd",Integer.toString(26),""));
        pageNavigationArrayList.add(new DataModel("\u0b9a\u0bbf\u0ba9\u0bcd\u0ba9 \u0bae\u0bc1\u0baf\u0bb2\u0bc1\u0bae\u0bcd \u0b9a\u0bbf\u0b99\u0bcd\u0b95 \u0b85\u0bb0\u0b9a\u0ba9\u0bc1\u0bae\u0bcd",Integer.toString(27),""));
        pageNavigationArrayList.add(new DataModel("\u0b9a\u0bbf\u0ba9\u0bcd\u0ba9 \u0bae\u0bc1\u0baf\u0bb2\u0bc1\u0bae\u0bcd \u0b9a\u0bbf\u0b99\u0bcd\u0b95 \u0b85\u0bb0\u0b9a\u0ba9\u0bc1\u0bae\u0bcd",Integer.toString(28),""));
        pageNavigationArrayList.add(new DataModel("\u0b9a\u0bbf\u0ba9\u0bcd\u0ba9 \u0bae\u0bc1\u0baf\u0bb2\u0bc1\u0bae\u0bcd \u0b9a\u0bbf\u0b99\u0bcd\u0b95 \u0b85\u0bb0\u0b9a\u0ba9\u0bc1\u0bae\u0bcd",Integer.toString(29),""));
        pageNavigationArrayList.add(new DataModel("\u0b9a\u0bbf\u0ba9\u0bcd\u0ba9 \u0bae\u0bc1\u0baf\u0bb2\u0bc1\u0bae\u0bcd \u0b9a\u0bbf\u0b99\u0bcd\u0b95 \u0b85\u0bb0\u0b9a\u0ba9\u0bc1\u0bae\u0bcd",Integer.toString(30),""));
        pageNavigationArrayList.add(new DataModel("\u0b9a\u0bbf\u0ba9\u0bcd\u0ba9 \u0bae\u0bc1\u0baf\u0bb2\u0bc1\u0bae\u0bcd \u0b9a\u0bbf\u0b99\u0bcd\u0b95 \u0b85\u0bb0\u0b9a\u0ba9\u0bc1\u0bae\u0bcd",Integer.toString(31),""));
        pageNavigationArrayList.add(new DataModel("\u0b87\u0bb0\u0b99\u0bcd\u0b95\u0bc2\u0ba9\u0bcd \u0bae\u0bc1\u0baf\u0bb2\u0bc1\u0bae\u0bcd \u0baf\u0bbe\u0ba9\u0bc8 \u0bb5\u0bc7\u0b9f\u0bcd\u0b9f\u0bc8\u0baf\u0bc1\u0bae\u0bcd",Integer.toString(32),""));
        pageNavigationArrayList.add(new DataModel("\u0b87\u0bb0\u0b99\u0bcd\u0b95\u0bc2\u0ba9\u0bcd \u0bae\u0bc1\u0baf\u0bb2\u0bc1\u0bae\u0bcd \u0baf\u0bbe\u0ba9\u0bc8 \u0bb5\u0bc7\u0b9f\u0bcd\u0b9f\u0bc8\u0baf\u0bc1\u0bae\u0bcd",Integer.toString(33),""));
        pageNavigationArrayList.add(new DataModel("\u0b87\u0bb0\u0b99\u0bcd\u0b95\u0bc2\u0ba9\u0bcd \u0bae\u0bc1\u0baf\u0bb2\u0bc1\u0bae\u0bcd \u0baf\u0bbe\u0ba9\u0bc8 \u0bb5\u0bc7\u0b9f\u0bcd\u0b9f\u0bc8\u0baf\u0bc1\u0bae\u0bcd",Integer.toString(34),""));
        pageNavigationArrayList.add(new DataModel("\u0b87\u0bb0\u0b99\u0bcd\u0b95\u0bc2\u0ba9\u0bcd \u0bae\u0bc1\u0baf\u0bb2\u0bc1\u0bae\u0bcd \u0baf\u0bbe\u0ba9\u0bc8 \u0bb5\u0bc7\u0b9f\u0bcd\u0b9f\u0bc8\u0baf\u0bc1\u0bae\u0bcd",Integer.toString(35),""));
    }

    @Override
    public void onBackPressed() {

        // Back first closes an open drawer and stops there; otherwise default back handling runs,
        // and navigateUpTo is then called with an intent for MainActivity.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
            return;
        } else {
            super.onBackPressed();
        }

        NavUtils.navigateUpTo(this,
                new Intent(this, MainActivity.class));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * Each branch either starts another screen or changes the font in place, and the drawer is
     * closed after any item. Returning false tells NavigationView not to mark the tapped item as
     * selected.
     */
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // With FLAG_ACTIVITY_CLEAR_TOP, if an IndexActivity is already in this task, everything
        // above it is finished, this activity included.
        if (id == R.id.all_chapters) {
             Intent k = new Intent(this,IndexActivity.class);
            k.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
             startActivity(k);
        } else if (id == R.id.settings) {
             Intent k = new Intent(this,SettingActivity.class);
             startActivity(k);
        }
        else if(id == R.id.font_increase) {
            // Grows in steps of 2 only while the current size is below font_max, so from 18 the
            // next sizes are 20, 22 and so on.
            if (Float.parseFloat(GetSpData("FontSize")) < Float.parseFloat(this.getResources().getString(R.string.font_max))) {
                SetFont(Float.parseFloat(GetSpData("FontSize")) + 2);
            }
        }
        else if(id == R.id.font_decrease) {
            // Shrinks in steps of 2 only while the current size is above font_min, so from 18 the
            // next sizes are 16, 14 and so on.
            if (Float.parseFloat(GetSpData("FontSize")) > Float.parseFloat(this.getResources().getString(R.string.font_min))) {
                SetFont(Float.parseFloat(GetSpData("FontSize")) - 2);
            }
        }
        else if(id == R.id.get_reward) {
            Intent k = new Intent(this, RewardActivity.class);
            startActivity(k);
        }
        else if(id == R.id.share_app) {
            ShareApp();
        }
        else if(id == R.id.rate_app)
        {
            launchMarket();
        }
        else if(id == R.id.more_app)
        {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/search?q=pub:sample_publisher&c=apps"));
            startActivity(intent);
        }

        // Runs after every branch, so the drawer also closes when another activity is started.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return false;
    }

    //Share App Info Start
    public void ShareApp(){
        // Sends the app description and a store listing link, built from a fixed package id, as
        // plain text to any activity that accepts ACTION_SEND.
        String appTitle= getString(R.string.app_description);
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, appTitle + "\n" + "http://play.google.com/store/apps/details?id=" + "com.dratero.appam_thindra_muyal");
        shareIntent.setType("text/plain");
        startActivity(shareIntent);
    }


    /**
     * Uses the market: scheme with this build's own package name, where ShareApp uses a fixed id.
     * If no installed app handles the scheme, ActivityNotFoundException is caught and a toast is
     * shown instead.
     */
    private void launchMarket() {
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(myAppLinkToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, " Sorry, Not able to open App Page on Play Store.", Toast.LENGTH_LONG).show();
        }
    }

    //Share App Info End
}
