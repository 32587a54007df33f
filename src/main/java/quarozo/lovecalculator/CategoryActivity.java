/*
 * Runs the love-test menu: three choices (name, photo, thumb), each of which shows an interstitial
 * ad if one is loaded, slides its header to the top, hides the other two and slides up a two-name
 * entry panel. Each panel's button validates both names, asks DataBaseAdapter for a stored
 * percentage for that exact pair and, when none is found, draws a random score of 60 to 99, stores
 * it and opens the matching result activity. The fields persant and the per-flow name strings are
 * shared state: onClick fills them and the load methods read them back as intent extras. The AdMob
 * interstitial is built and loaded once in onCreate and reloaded when closed. The com.facebook.ads
 * interstitial is rebuilt and loaded on every onResume.
 */
package quarozo.lovecalculator;

import android.content.Intent;
import android.database.sqlite.SQLiteConstraintException;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import java.util.Random;

public class CategoryActivity extends AppCompatActivity implements View.OnClickListener {
    RelativeLayout reletivemain, relnamedialog, relphotodialog, relthumbdialog;
    RelativeLayout layoutname, layoutphoto, layoutthumb;
    EditText edtur_name, edtlover_name, edt_yournamephoto, edt_lovrnamephoto, edt_yournamethumb, edt_lovrnamethumb;
    Button btn_name, btn_photo, btn_fingure,btn_test,btn_nextthumb,btn_nextphoto;
    public ImageView iv_back;
    private String lovrname, urname, lovrnamephoto, urnamephoto, urnamethumb, lovrnamethumb;
    /**
     * Last score computed or looked up in onClick, read by the three load methods as the
     * "percetange" extra; 0 means getuserdata found no row for the pair.
     */
    double persant = 0;
    DataBaseAdapter da;
    private int id;


    /**
     * Replaced with a fresh instance on every onResume, so a shown ad is not reused.
     */
    private InterstitialAd interstitialAdFB;

    /**
     * Created once in onCreate; createAdmobFullAd's listener reloads it after each close.
     */
    private com.google.android.gms.ads.InterstitialAd mInterstitialAdMob;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);
        // The adapter is only constructed here; each test button opens it before querying.
        da = new DataBaseAdapter(this);
        bind();


        // createAdmobFullAd must run first, because loadAdmobAd calls loadAd on mInterstitialAdMob
        // without a null check.
        mInterstitialAdMob=  createAdmobFullAd();
        loadAdmobAd();


    }


    /**
     * Must run after setContentView, otherwise findViewById finds no views; every listener is this
     * activity, so all taps go through onClick's switch on view id.
     */
    private void bind() {
        btn_name= (Button)findViewById(R.id.btn_name);
        btn_photo= (Button)findViewById(R.id.btn_photo);
        btn_fingure= (Button)findViewById(R.id.btn_fingure);

        layoutname=(RelativeLayout)findViewById(R.id.relsub1);
        layoutphoto=(RelativeLayout)findViewById(R.id.relsub2);
        layoutthumb=(RelativeLayout)findViewById(R.id.relsub3);


        reletivemain= (RelativeLayout) findViewById(R.id.relmain);
        relnamedialog=(RelativeLayout)findViewById(R.id.reldialog);
        relphotodialog=(RelativeLayout)findViewById(R.id.reldialogphoto);
        layoutthumb=(RelativeLayout)findViewById(R.id.relsub3);
        relthumbdialog=(RelativeLayout)findViewById(R.id.reldialogthumb);

        edtur_name = (EditText)findViewById(R.id.edtyourname);
        edtlover_name = (EditText)findViewById(R.id.edt2);
        edt_yournamephoto = (EditText)findViewById(R.id.edtyournamephoto);
        edt_lovrnamephoto = (EditText)findViewById(R.id.edtlovvernamephoto);
        edt_yournamethumb = (EditText)findViewById(R.id.edtyournamethumb);
        edt_lovrnamethumb = (EditText)findViewById(R.id.edtlovernamethumb);
        btn_test=(Button)findViewById(R.id.btntest);
        btn_nextphoto=(Button)findViewById(R.id.btnNext);
        btn_nextthumb=(Button)findViewById(R.id.btnNextthumb);
        iv_back=(ImageView)findViewById(R.id.iv_back);

        btn_name.setOnClickListener(this);
        btn_photo.setOnClickListener(this);
        btn_fingure.setOnClickListener(this);
        btn_test.setOnClickListener(this);
        btn_nextphoto.setOnClickListener(this);
        btn_nextthumb.setOnClickListener(this);
        iv_back.setOnClickListener(this);

    }


     public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // Counts a network that is still connecting as online; no active network gives false.
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    /**
     * Moves the name header up by 1.4 of its own height over 1000 ms; fillAfter keeps it drawn
     * there until the end callback moves it for real. Example: a 100 px layout is drawn 140 px
     * higher by the end.
     */
    public void SlideToAbove() {
        Animation slide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,-1.4f);
        slide.setDuration(1000);
        slide.setFillAfter(true);
        slide.setFillEnabled(true);
        layoutname.startAnimation(slide);

        slide.setAnimationListener(new Animation.AnimationListener()
        {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                // Clearing the animation removes the drawn offset, so the new layout params below
                // alone decide where the header sits.
                layoutname.clearAnimation();

                btn_name.setText("NAME LOVE TEST");

                // Uses the current measured size so the header keeps its dimensions; new params
                // carry no earlier rules, so top alignment, a 10 px top margin and horizontal
                // centring are set here.
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(layoutname.getWidth(), layoutname.getHeight());
                lp.setMargins(0,10,0,0);
                lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                lp.addRule(RelativeLayout.CENTER_HORIZONTAL );
                layoutname.setLayoutParams(lp);

            }
        });
    }

    /**
     * Starts the name panel four of its heights below its place and ends half a height above it,
     * then re-lays it centred in the parent. Example: a 200 px panel starts 800 px lower and ends
     * 100 px higher.
     */
    public void SlideToAbovedialogname() {
        Animation slide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 4.0f, Animation.RELATIVE_TO_SELF,-0.5f);
        slide.setDuration(1000);
        slide.setFillAfter(true);
        slide.setFillEnabled(true);
        relnamedialog.startAnimation(slide);

        slide.setAnimationListener(new Animation.AnimationListener()
        {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                relnamedialog.clearAnimation();

                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(relnamedialog.getWidth(), relnamedialog.getHeight());

                lp.addRule(RelativeLayout.CENTER_IN_PARENT);
                relnamedialog.setLayoutParams(lp);

            }
        });
    }

    /**
     * Moves the thumb header from two heights below to 0.2 of a height above its place; at the end
     * it is pinned to the parent's top, with no margin unlike the name header.
     */
    public void SlideToAbovethumb() {
        Animation slide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 2.0f, Animation.RELATIVE_TO_SELF,-0.2f);
        slide.setDuration(1000);
        slide.setFillAfter(true);
        slide.setFillEnabled(true);
        layoutthumb.startAnimation(slide);

        slide.setAnimationListener(new Animation.AnimationListener()
        {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                layoutthumb.clearAnimation();

                btn_fingure.setText("THUMB LOVE TEST");

                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(layoutthumb.getWidth(),layoutthumb.getHeight());
                lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                lp.addRule(RelativeLayout.CENTER_HORIZONTAL );
                layoutthumb.setLayoutParams(lp);

            }
        });
    }

    /**
     * Same path and end state as SlideToAbovedialogname, applied to the photo panel.
     */
    public void SlideToAbovedialogphoto() {
        Animation slide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 4.0f, Animation.RELATIVE_TO_SELF,-0.5f);
        slide.setDuration(1000);
        slide.setFillAfter(true);
        slide.setFillEnabled(true);
        relphotodialog.startAnimation(slide);

        slide.setAnimationListener(new Animation.AnimationListener()
        {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                relphotodialog.clearAnimation();

                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(relphotodialog.getWidth(), relphotodialog.getHeight());
                lp.addRule(RelativeLayout.CENTER_IN_PARENT);
                relphotodialog.setLayoutParams(lp);

            }
        });
    }

    /**
     * Same path and end state as SlideToAbovedialogname, applied to the thumb panel.
     */
    public void SlideToAbovedialothumb() {
        Animation slide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 4.0f, Animation.RELATIVE_TO_SELF,-0.5f);
        slide.setDuration(1000);
        slide.setFillAfter(true);
        slide.setFillEnabled(true);
        relthumbdialog.startAnimation(slide);

        slide.setAnimationListener(new Animation.AnimationListener()
        {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                relthumbdialog.clearAnimation();

                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(relthumbdialog.getWidth(), relthumbdialog.getHeight());

                lp.addRule(RelativeLayout.CENTER_IN_PARENT);
                relthumbdialog.setLayoutParams(lp);

            }
        });
    }

    /**
     * Same path as SlideToAbovethumb, ending with the photo header pinned to the top and centred
     * horizontally.
     */
    public void SlideToAbovephoto() {
        Animation slide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 2.0f, Animation.RELATIVE_TO_SELF,-0.2f);
        slide.setDuration(1000);
        slide.setFillAfter(true);
        slide.setFillEnabled(true);
        layoutphoto.startAnimation(slide);

        slide.setAnimationListener(new Animation.AnimationListener()
        {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                layoutphoto.clearAnimation();

                btn_photo.setText("PHOTO LOVE TEST");

                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(layoutphoto.getWidth(), layoutphoto.getHeight());
                lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
                layoutphoto.setLayoutParams(lp);

            }
        });
    }


    /**
     * Sends the score and names under the keys "percetange", "yourName" and "loverName", then
     * finishes, so Back from the result does not land on this menu.
     */
    private void loadLoveTestName() {
        Intent i = new Intent(getApplicationContext(), LoveTestName.class);
        i.putExtra("percetange", persant);
        i.putExtra("yourName", urname);
        i.putExtra("loverName", lovrname);
        startActivity(i);
        finish();

    }

    /**
     * On a stored score the photo flow returns without finishing this activity; on a new score it
     * finishes it after this call.
     */
    private void loadLovePhotoTest() {
        // The photo flow uses the upper-case keys "YOURNAME" and "LOVERNAME", unlike the name
        // flow.
        Intent intent = new Intent(getApplicationContext(), LoveCalPhotoTest.class);
        intent.putExtra("percetange", persant);
        intent.putExtra("YOURNAME", urnamephoto);
        intent.putExtra("LOVERNAME", lovrnamephoto);

        startActivity(intent);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // The three choice buttons each hide the other two headers and show their own panel;
            // making the button unclickable stops a second tap from replaying the slides.
            case R.id.btn_name:
                showFBInterstitial();
                SlideToAbove();
                layoutphoto.setVisibility(View.GONE);
                layoutthumb.setVisibility(View.GONE);
                SlideToAbovedialogname();
                relnamedialog.setVisibility(View.VISIBLE);
                btn_name.setClickable(false);
                break;

            case R.id.btn_photo:
                // Only the photo choice uses the AdMob interstitial; name and thumb use the
                // com.facebook.ads one.
                showAdmobInterstitial();
                SlideToAbovephoto();
                layoutname.setVisibility(View.GONE);
                layoutthumb.setVisibility(View.GONE);
                SlideToAbovedialogphoto();
                relphotodialog.setVisibility(View.VISIBLE);
                btn_photo.setClickable(false);
                break;

            case R.id.btn_fingure:
                showFBInterstitial();
                SlideToAbovethumb();
                layoutname.setVisibility(View.GONE);
                layoutphoto.setVisibility(View.GONE);
                SlideToAbovedialothumb();
                relthumbdialog.setVisibility(View.VISIBLE);
                btn_fingure.setClickable(false);
                break;
            // Checks run in this order: both fields empty, both blank after trim, own name blank,
            // lover name blank, own name not letters and spaces, then lover name letters and
            // spaces leads to scoring. Anything else falls to the last else. Example: "Ann" with
            // "Bo b" is scored, while "Ann2" gets "Enter only Alphabets".
            case R.id.btntest:
                urname = edtur_name.getText().toString();
                lovrname = edtlover_name.getText().toString();
                // Opened before the checks so that getuserdata and insert_user_detail have a live
                // database.
                da.open();
                if (urname.equalsIgnoreCase("") && lovrname.equalsIgnoreCase("")) {
                    Toast.makeText(getApplicationContext(), "Enter Your Name And Lover's Name", Toast.LENGTH_LONG).show();

                } else if (urname.trim().equals("") && lovrname.trim().equals("")) {
                    Toast.makeText(getApplicationContext(), "Enter Your Name And Lover's Name", Toast.LENGTH_LONG).show();
                    edtur_name.setText("");
                    edtlover_name.setText("");
                } else if (urname.trim().equals("")) {
                    Toast.makeText(getApplicationContext(), "Enter Your Name ", Toast.LENGTH_LONG).show();
                    edtur_name.setText("");
                } else if (lovrname.trim().equals("")) {
                    Toast.makeText(getApplicationContext(), "Enter Your Lover's Name ", Toast.LENGTH_LONG).show();
                    edtlover_name.setText("");
                } else if (!urname.matches("[a-zA-Z ]+")) {
                    Toast.makeText(getApplicationContext(), "Enter only Alphabets", Toast.LENGTH_LONG).show();
                    edtur_name.requestFocus();
                } else if (lovrname.matches("[a-zA-Z ]+")) {

                    // Matches the names exactly as typed, with no trim. SQLite's default text
                    // comparison is case-sensitive, so "Ann" and "ann" are different pairs.
                    persant = da.getuserdata(urname, lovrname);

                    // A stored pair gets back its earlier score. Generated scores are at least 60,
                    // so any stored row passes this test, and 0 only comes from a missing row.
                    if (persant > 0) {

                        edtur_name.setText("");
                        edtlover_name.setText("");
                        loadLoveTestName();
                        return;

                    }
                    // nextInt(40) returns 0 to 39, so the score is 60 to 99. Example: a draw of 17
                    // gives 77.
                    persant = new Random().nextInt(40) + 60;

                    // A constraint failure on insert is only logged; the result screen still opens
                    // with the generated score, which is then not saved.
                    try {
                        user_detail adt = new user_detail();
                        adt.setYour_name(urname);
                        adt.setPersantage(persant);
                        adt.setYour_lover_name(lovrname);
                        da.insert_user_detail(adt);
                    } catch (SQLiteConstraintException e) {
                        Log.d("tag", "Tn catch");
                    }

                    edtur_name.setText("");
                    edtlover_name.setText("");
                    da.close();
                    loadLoveTestName();


                } else {
                    Toast.makeText(getApplicationContext(), "Enter only Alphabets", Toast.LENGTH_LONG).show();
                    edtlover_name.requestFocus();
                }

                break;

            // Uses the same checks and scoring as the name flow, except that a field failing the
            // letters check is cleared instead of focused.
            case R.id.btnNext:
                urnamephoto = edt_yournamephoto.getText().toString();
                lovrnamephoto = edt_lovrnamephoto.getText().toString();
                da.open();
                if (urnamephoto.equalsIgnoreCase("") && lovrnamephoto.equalsIgnoreCase("")) {
                    Toast.makeText(getApplicationContext(), "Enter Your Name And Lover's Name", Toast.LENGTH_LONG).show();
                } else if (urnamephoto.trim().equals("") && lovrnamephoto.trim().equals("")) {
                    Toast.makeText(getApplicationContext(), "Enter Your Name And Lover's Name", Toast.LENGTH_LONG).show();
                    edt_yournamephoto.setText("");
                    edt_lovrnamephoto.setText("");
                } else if (urnamephoto.trim().equals("")) {
                    Toast.makeText(getApplicationContext(), "Enter Your Name ", Toast.LENGTH_LONG).show();
                    edt_yournamephoto.setText("");
                } else if (lovrnamephoto.trim().equals("")) {
                    Toast.makeText(getApplicationContext(), "Enter Your Lover's Name ", Toast.LENGTH_LONG).show();
                    edt_lovrnamephoto.setText("");

                } else if (!urnamephoto.matches("[a-zA-Z ]+")) {
                    Toast.makeText(getApplicationContext(), "Enter only Alphabets", Toast.LENGTH_LONG).show();
                    edt_yournamephoto.setText("");
                } else if (lovrnamephoto.matches("[a-zA-Z ]+")) {
                    // Same lookup as the name flow; the photo result receives the pair through
                    // urnamephoto and lovrnamephoto.
                    persant = da.getuserdata(urnamephoto, lovrnamephoto);
                    if (persant > 0) {

                        edt_yournamephoto.setText("");
                        edt_lovrnamephoto.setText("");
                        id = 102;
                        loadLovePhotoTest();
                        return;

                    }

                    // Same 60 to 99 range as the name flow.
                    persant = new Random().nextInt(40) + 60;


                    try {
                        user_detail adt = new user_detail();
                        adt.setYour_name(urnamephoto);
                        adt.setPersantage(persant);
                        adt.setYour_lover_name(lovrnamephoto);
                        da.insert_user_detail(adt);
                    } catch (SQLiteConstraintException e) {
                    }

                    edt_yournamephoto.setText("");
                    edt_lovrnamephoto.setText("");
                    da.close();
                    id = 102;
                    loadLovePhotoTest();
                    finish();
                } else {
                    Toast.makeText(getApplicationContext(), "Enter only Alphabets", Toast.LENGTH_LONG).show();
                    edt_lovrnamephoto.setText("");
                }
                break;
            // Same checks and scoring as the photo flow, with loadThumbMatch reading urnamethumb
            // and lovrnamethumb.
            case R.id.btnNextthumb:
                urnamethumb = edt_yournamethumb.getText().toString();
                lovrnamethumb = edt_lovrnamethumb.getText().toString();
                da.open();
                if (urnamethumb.equalsIgnoreCase("") && lovrnamethumb.equalsIgnoreCase("")) {
                    Toast.makeText(getApplicationContext(), "Enter Your Name And Lover's Name", Toast.LENGTH_LONG).show();
                } else if (urnamethumb.trim().equals("") && lovrnamethumb.trim().equals("")) {
                    Toast.makeText(getApplicationContext(), "Enter Your Name And Lover's Name", Toast.LENGTH_LONG).show();
                    edt_yournamethumb.setText("");
                    edt_lovrnamethumb.setText("");
                } else if (urnamethumb.trim().equals("")) {
                    Toast.makeText(getApplicationContext(), "Enter Your Name ", Toast.LENGTH_LONG).show();
                    edt_yournamethumb.setText("");
                } else if (lovrnamethumb.trim().equals("")) {
                    Toast.makeText(getApplicationContext(), "Enter Your Lover's Name ", Toast.LENGTH_LONG).show();
                    edt_lovrnamethumb.setText("");
                } else if (!urnamethumb.matches("[a-zA-Z ]+")) {
                    Toast.makeText(getApplicationContext(), "Enter only Alphabets", Toast.LENGTH_LONG).show();
                    edt_yournamethumb.setText("");
                } else if (lovrnamethumb.matches("[a-zA-Z ]+")) {
                    // A stored score for this pair is reused, and loadThumbMatch finishes this
                    // activity.
                    persant = da.getuserdata(urnamethumb, lovrnamethumb);
                    if (persant > 0) {

                        edt_yournamethumb.setText("");
                        edt_lovrnamethumb.setText("");
                        id = 102;
                        loadThumbMatch();
                        return;

                    }

                    // Same 60 to 99 range as the other flows.
                    persant = new Random().nextInt(40) + 60;

                    try {
                        user_detail adt = new user_detail();
                        adt.setYour_name(urnamethumb);
                        adt.setPersantage(persant);
                        adt.setYour_lover_name(lovrnamethumb);
                        da.insert_user_detail(adt);
                    } catch (SQLiteConstraintException e) {
                    }

                    edt_yournamethumb.setText("");
                    edt_lovrnamethumb.setText("");
                    da.close();
                    loadThumbMatch();
                } else {
                    Toast.makeText(getApplicationContext(), "Enter only Alphabets", Toast.LENGTH_LONG).show();
                    edt_lovrnamethumb.setText("");
                }
                break;
            case R.id.iv_back:
                this.finish();
                break;
            default:
                break;
        }

    }

    /**
     * Creates a new ad for the placement id in R.string.fb_interstitial and starts an asynchronous
     * load. The listener reacts to nothing, so loading state is only seen through isAdLoaded.
     */
    private void loadFBInterstitialAd() {

        interstitialAdFB = new InterstitialAd(this, getResources().getString(R.string.fb_interstitial));
        interstitialAdFB.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        interstitialAdFB.loadAd();
    }


    /**
     * Shows the ad only when it has finished loading; a tap before that shows no ad and the slides
     * still run.
     */
    private void showFBInterstitial(){
        if (interstitialAdFB != null && interstitialAdFB.isAdLoaded()) {
            interstitialAdFB.show();

        }
    }

    /**
     * Runs on first start and on every return to the activity, so each visit gets a newly loaded
     * FB ad.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadFBInterstitialAd();
    }





    /**
     * Builds the AdMob interstitial and sets its listener; it does not show anything.
     */
    private com.google.android.gms.ads.InterstitialAd createAdmobFullAd(){
        com.google.android.gms.ads.InterstitialAd interstitialAd = new  com.google.android.gms.ads.InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdClosed() {
                // Starts loading the next ad as soon as one is closed, so a later photo tap can
                // show one.
                loadAdmobAd();
            }
        });
        return interstitialAd;
    }



    /**
     * Each call sends a new empty request for the ad unit set in createAdmobFullAd.
     */
    private void loadAdmobAd(){
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAdMob. loadAd(adRequest);
    }

    private void showAdmobInterstitial(){
        // Shows the ad only once it has loaded; otherwise the photo slides run with no ad.
        if(mInterstitialAdMob!=null && mInterstitialAdMob.isLoaded()){
            mInterstitialAdMob.show();
        }
    }





    /**
     * Finishes this activity after starting ThumbMatch, for both stored and new scores.
     */
    private void loadThumbMatch() {
        Intent intent = new Intent(getApplicationContext(), ThumbMatch.class);
        intent.putExtra("percetange", persant);
        intent.putExtra("YOURNAME", urnamethumb);
        intent.putExtra("LOVERNAME", lovrnamethumb);
        Log.e("YOURNAME",urnamethumb);

        startActivity(intent);
        finish();
    }





}
