/*
 * Shows a thumb-scan screen for the two names passed in the starting Intent, then counts a
 * percentage up on screen and offers share and restart buttons. A thumb only counts as scanned
 * when it is held for at least 5000 ms. A completed scan stores a nonzero index into Utils.images
 * in next (your thumb) or next1 (lover thumb). The test button needs both indexes; it then starts
 * a worker thread that raises counter toward total (the truncated percentage extra) and posts each
 * value to the UI thread. When the count ends, the result panel slides up and the result buttons
 * appear. firstAnimationTime stays nonzero during the count-up, and while it does the back key is
 * ignored.
 */
package quarozo.lovecalculator;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Locale;
import java.util.Random;

public class ThumbMatch extends AppCompatActivity implements
		View.OnClickListener, View.OnTouchListener {
	protected Object handler;
	Button btntest, btnAgain, btnShare, btnLike;
	ImageView ivImage1;
	ImageView ivImage2;
	TextView tvYourName, tvLoverName;
	/**
	 * Release time of the latest touch. Both thumb listeners write it, and each compares it
	 * against its own start time.
	 */
	long SecondTime = 0;
	/**
	 * Set when the count-up starts and reset to 0 when it ends. onBackPressed only goes back while
	 * this is 0 or less.
	 */
	long firstAnimationTime = 0;
	TextView test1;
	Runnable img;
	int totalCount;
	int countup;
	RelativeLayout llSub;
	TextView tvmsg;
	TextView tvPersantage;
	/**
	 * Advanced only by the worker thread in onClick and never reset in this class.
	 */
	private int counter = 0;
	Bitmap bitmap = null;
	double persant;
	String yourName, loverName;
	Animation animation;
	/**
	 * ACTION_DOWN times of your thumb and the lover thumb, kept apart so both can be held at once.
	 */
	long firstTime = 0, firstTime1 = 0;
	Animation mAnimation, mAnimation1;
	Animation anim;
	ImageView ivLine1, ivLine2;
	boolean down = false;
	LinearLayout layout;
	/**
	 * Indexes into Utils.images chosen by a completed scan of your thumb and the lover thumb. Each
	 * is 0 until then, and onClick reads 0 as not scanned.
	 */
	int next, next1;
	LinearLayout llMain;
	/**
	 * Whole part of the percentage extra; the count-up stops when counter reaches it.
	 */
	private int total = 0;
	DataBaseAdapter da;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_thumb_match);
		Intent intent = getIntent();
		// Both names are required: a missing extra is null, and the toUpperCase calls below would
		// then throw.
		yourName = intent.getStringExtra("YOURNAME");
		loverName = intent.getStringExtra("LOVERNAME");

		Toast.makeText(getApplicationContext(), loverName + " " + yourName, Toast.LENGTH_LONG)
				.show();
		bindView();
		addListener();
		// Starts the panel's short slide down; its end handler re-centres llSub in its parent.
		SlideToDown();

		tvYourName.setText(yourName.toUpperCase(Locale.ENGLISH));
		tvLoverName.setText(loverName.toUpperCase(Locale.ENGLISH));
		// Measures llSub at its unbounded natural size and lays it out at 0,0, so it has a size
		// and a drawing cache before the window's own layout pass.
		llSub.setDrawingCacheEnabled(true);
		llSub.measure(View.MeasureSpec.makeMeasureSpec(0,
						View.MeasureSpec.UNSPECIFIED),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		llSub.layout(0, 0, llSub.getMeasuredWidth(), llSub.getMeasuredHeight());
		// A missing extra gives 0, so total is 0 and the count-up ends at once. For example, 75.9
		// truncates to a total of 75.
		persant = intent.getDoubleExtra("percetange", 0);
		total = (int) persant;
		// The ranges share their edges and the branches are tried in order, so exactly 70 shows
		// the first message and exactly 80 the second. Values below 60 or above 90 reach the else
		// branch. Every branch sets the same font and an endless 500 ms blink.
		if (persant >= 60 && persant <= 70) {
			tvmsg.setTypeface(Typeface.createFromAsset(getApplicationContext()
					.getAssets(), "SCRIPTBL.ttf"));
			tvmsg.setText(" You Have Good Love");
			anim = new AlphaAnimation(0.0f, 1.0f);
			anim.setDuration(500); // You can manage the time of the blink with
			// this parameter
			anim.setRepeatMode(Animation.REVERSE);
			anim.setRepeatCount(Animation.INFINITE);
			tvmsg.startAnimation(anim);
		} else if (persant >= 70 && persant <= 80) {
			tvmsg.setTypeface(Typeface.createFromAsset(getApplicationContext()
					.getAssets(), "SCRIPTBL.ttf"));
			tvmsg.setText("You are Best Couple");
			anim = new AlphaAnimation(0.0f, 1.0f);
			anim.setDuration(500); // You can manage the time of the blink with
			// this parameter
			anim.setRepeatMode(Animation.REVERSE);
			anim.setRepeatCount(Animation.INFINITE);
			tvmsg.startAnimation(anim);
		} else if (persant >= 80 && persant <= 90) {
			tvmsg.setTypeface(Typeface.createFromAsset(getApplicationContext()
					.getAssets(), "SCRIPTBL.ttf"));
			tvmsg.setText("You Have Excellant Love");
			anim = new AlphaAnimation(0.0f, 1.0f);
			anim.setDuration(500); // You can manage the time of the blink with
			// this parameter
			anim.setRepeatMode(Animation.REVERSE);
			anim.setRepeatCount(Animation.INFINITE);
			tvmsg.startAnimation(anim);
		} else {
			tvmsg.setTypeface(Typeface.createFromAsset(getApplicationContext()
					.getAssets(), "SCRIPTBL.ttf"));
			tvmsg.setText(" You are parfect couple");
			anim = new AlphaAnimation(0.0f, 1.0f);
			anim.setDuration(500);
			anim.setRepeatMode(Animation.REVERSE);
			anim.setRepeatCount(Animation.INFINITE);
			tvmsg.startAnimation(anim);
		}
	}

	/**
	 * Looks up every view the handlers use. It must run before addListener and before onCreate
	 * sets the name text, since both read these fields.
	 */
	private void bindView() {
		ivImage1 = (ImageView) findViewById(R.id.imgYourThumb);
		ivImage2 = (ImageView) findViewById(R.id.imgLoverThumb);
		tvYourName = (TextView) findViewById(R.id.tvYourName);
		tvLoverName = (TextView) findViewById(R.id.tvYourLoverName);
		ivLine1 = (ImageView) findViewById(R.id.ivLine);
		ivLine2 = (ImageView) findViewById(R.id.ivLine2);

		btntest = (Button) findViewById(R.id.btntest);
		tvPersantage = (TextView) findViewById(R.id.tvPersantage);
		tvmsg = (TextView) findViewById(R.id.tv_msg);
		layout = (LinearLayout) findViewById(R.id.layout_heart);
		llSub = (RelativeLayout) findViewById(R.id.llSub);
		btnAgain = (Button) findViewById(R.id.btnAgain);
		btnShare = (Button) findViewById(R.id.btn_share);
		btnLike = (Button) findViewById(R.id.btn_like);
	}

	/**
	 * True only when an active network exists and is connected or connecting. With no active
	 * network, netInfo is null and the result is false.
	 */
	public boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		return netInfo != null && netInfo.isConnectedOrConnecting();
	}

	/**
	 * Your thumb uses this activity's onTouch, the lover thumb uses an inner listener, and three
	 * buttons go to onClick. btnLike gets no listener here.
	 */
	private void addListener() {
		ivImage1.setOnTouchListener(this);
		// Lover thumb. It works like onTouch below but writes next1 and keeps its own line view,
		// start time (firstTime1) and sweep (mAnimation1), so both thumbs can be held at once.
		ivImage2.setOnTouchListener(new View.OnTouchListener() {

			@SuppressLint("ClickableViewAccessibility")
			@Override
			public boolean onTouch(View v, MotionEvent arg1) {

				int action = arg1.getAction();

				if (action == MotionEvent.ACTION_DOWN) {
					ivImage2.setImageResource(R.drawable.square);
					AlphaAnimation Alphaanimation = new AlphaAnimation(0, 1);
					Alphaanimation.setDuration(1000);
					Alphaanimation.setRepeatCount(Animation.INFINITE);
					Alphaanimation.setRepeatMode(Animation.REVERSE);

					ivImage2.startAnimation(Alphaanimation);

					firstTime1 = System.currentTimeMillis();
					Log.i("firstTime", String.valueOf(firstTime1));

					ivLine2.setVisibility(View.VISIBLE);
					mAnimation1 = new TranslateAnimation(
							Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE,
							0.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
							Animation.RELATIVE_TO_PARENT, 1.0f);
					mAnimation1.setDuration(6500);
					ivLine2.startAnimation(mAnimation1);

				} else if (action == MotionEvent.ACTION_UP) {
					SecondTime = System.currentTimeMillis();
					Log.i("secondTime1", String.valueOf(SecondTime));
					// For a hold of 5000 ms or more, the scan result is kept.
					if (SecondTime - firstTime1 >= 5000) {
						ivLine2.setVisibility(View.GONE);
						ivImage2.clearAnimation();
						Random random = new Random(System.currentTimeMillis());
						// nextInt(5) yields 0 to 4, so next1 is 1 to 5 and never the 0 that means
						// not scanned.
						next1 = random.nextInt(5) + 1;
						ivImage2.setImageResource(Utils.images[next1]);
					} else {
						// A short hold stops the sweep and restores the blank thumb, but leaves
						// next1 as it was, so an earlier completed scan still counts.
						mAnimation1.cancel();
						ivImage2.setImageResource(R.drawable.white_thumb);
						ivImage2.clearAnimation();
						ivLine2.clearAnimation();
						ivLine2.setVisibility(View.GONE);
						Toast.makeText(getApplicationContext(),
								"Does not  proper Scan Required upto 3 seconds",
								Toast.LENGTH_LONG).show();

					}

				}

				// Returning true for ACTION_DOWN is what makes the view deliver the later
				// ACTION_UP.
				return true;
			}
		});
		btntest.setOnClickListener(this);
		btnAgain.setOnClickListener(this);
		btnShare.setOnClickListener(this);
	}

	public void SlideToDownline() {
	}

	/**
	 * Sweeps ivLine2 down the parent's height in 6 s. When the sweep ends, it hides the line,
	 * picks a lover image index from 1 to 5 and disables the lover thumb.
	 */
	public void SlideToDown1() {
		Animation slide1 = new TranslateAnimation(Animation.ABSOLUTE, 0.0f,
				Animation.ABSOLUTE, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
				Animation.RELATIVE_TO_PARENT, 1.0f);
		slide1.setDuration(6000);
		ivLine2.startAnimation(slide1);
		slide1.setAnimationListener(new Animation.AnimationListener() {

			@SuppressLint("NewApi")
			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@SuppressLint("NewApi")
			@Override
			public void onAnimationEnd(Animation animation) {
				ivLine2.setVisibility(View.GONE);

				Random random = new Random(System.currentTimeMillis());
				next1 = random.nextInt(5) + 1;
				ivImage2.setImageResource(Utils.images[next1]);
				ivImage2.setEnabled(false);
			}
		});

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return super.onTouchEvent(event);
	}

	public void SlideToAbove() {
		// The panel moves up by five times its own height in 400 ms.
		Animation slide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, -5);
		slide.setDuration(400);

		slide.setFillAfter(true);
		slide.setFillEnabled(true);
		llSub.startAnimation(slide);
		slide.setAnimationListener(new Animation.AnimationListener() {

			@SuppressLint("NewApi")
			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@SuppressLint("NewApi")
			@Override
			public void onAnimationEnd(Animation animation) {

				// Drops the fill-after offset and makes the move real: llSub keeps its size and is
				// pinned to the parent's top, centred, with a 20 px top margin.
				llSub.clearAnimation();
				RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
						llSub.getWidth(), llSub.getHeight());
				lp.setMargins(0, 20, 0, 0);
				lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
				lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
				llSub.setLayoutParams(lp);
			}
		});

	}

	/**
	 * Nudges llSub down by a tenth of its own height in 200 ms. When that ends, it places llSub
	 * centred in its parent at the same size, with no margins.
	 */
	public void SlideToDown() {
		Animation slide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.1f);
		slide.setDuration(200);

		slide.setFillAfter(true);
		slide.setFillEnabled(true);
		llSub.startAnimation(slide);

		slide.setAnimationListener(new Animation.AnimationListener() {

			@SuppressLint("NewApi")
			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@SuppressLint("NewApi")
			@Override
			public void onAnimationEnd(Animation animation) {

				llSub.clearAnimation();
				RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
						llSub.getWidth(), llSub.getHeight());
				lp.setMargins(0, 0, 0, 0);
				lp.addRule(RelativeLayout.CENTER_IN_PARENT);

				llSub.setLayoutParams(lp);

			}
		});
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		int action = event.getAction();

		// On press, the thumb turns into the square image pulsing from alpha 0 to 1 each second,
		// the start time is kept, and the scan line sweeps from the parent's top to its bottom
		// over 6500 ms.
		if (action == MotionEvent.ACTION_DOWN) {
			ivImage1.setImageResource(R.drawable.square);
			AlphaAnimation animation = new AlphaAnimation(0, 1);
			animation.setDuration(1000);
			animation.setRepeatCount(Animation.INFINITE);
			animation.setRepeatMode(Animation.REVERSE);
			ivImage1.startAnimation(animation);
			firstTime = System.currentTimeMillis();
			Log.i("firstTime", String.valueOf(firstTime));

			ivLine1.setVisibility(View.VISIBLE);
			mAnimation = new TranslateAnimation(Animation.ABSOLUTE, 0.0f,
					Animation.ABSOLUTE, 0.0f, Animation.RELATIVE_TO_PARENT,
					0.0f, Animation.RELATIVE_TO_PARENT, 1.0f);
			mAnimation.setDuration(6500);
			ivLine1.startAnimation(mAnimation);

		} else if (action == MotionEvent.ACTION_UP) {
			SecondTime = System.currentTimeMillis();
			Log.i("secondTime1", String.valueOf(SecondTime));
			// For example, down at 10000 and up at 15200 gives 5200, so the scan counts; up at
			// 14000 gives 4000, so the thumb resets. Other actions such as MOVE are ignored.
			if (SecondTime - firstTime >= 5000) {
				ivLine1.setVisibility(View.GONE);
				ivImage1.clearAnimation();

				// index stays within Utils.images and never 0 (0 means "not scanned")
				Random random = new Random(System.currentTimeMillis());
				next = random.nextInt(Utils.images.length - 1) + 1;
				ivImage1.setImageResource(Utils.images[next]);
			} else {
				// A short hold leaves next unchanged, so an earlier completed scan still counts.
				mAnimation.cancel();
				ivImage1.setImageResource(R.drawable.white_thumb);
				ivImage1.clearAnimation();
				ivLine1.clearAnimation();
				ivLine1.setVisibility(View.GONE);
				Toast.makeText(getApplicationContext(), "scan upto 3 seconds",
						Toast.LENGTH_LONG).show();
			}
		}
		return true;
	}

	@Override
	public void onBackPressed() {
		// During the count-up the back key does nothing.
		if (firstAnimationTime <= 0) {
			super.onBackPressed();
		}
	}

	public boolean onLongClick(View v) {
		return false;
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.btntest:

			// Both-missing is checked first, so each missing case shows its own centred toast and
			// breaks before any animation starts.
			if (next == 0 && next1 == 0) {
				Toast tost = Toast.makeText(getApplicationContext(),
						"Please Scan Thumb", Toast.LENGTH_LONG);
				tost.setGravity(Gravity.CENTER, 0, 0);
				tost.show();
				break;
			} else if (next == 0) {
				Toast tost = Toast.makeText(getApplicationContext(),
						"Please Scan Your Thumb", Toast.LENGTH_LONG);
				tost.setGravity(Gravity.CENTER, 0, 0);
				tost.show();
				break;
			} else if (next1 == 0) {
				Toast tost = Toast.makeText(getApplicationContext(),
						"Please Scan Your Lover Thumb", Toast.LENGTH_LONG);
				tost.setGravity(Gravity.CENTER, 0, 0);
				tost.show();
				break;
			}

			// Zooms the heart layout using the scalezoom resource, shortened to 200 ms.
			animation = AnimationUtils.loadAnimation(getApplicationContext(),
					R.anim.scalezoom);
			animation.setDuration(200);

			layout.startAnimation(animation);
			// Stays nonzero from here until the end runnable resets it.
			firstAnimationTime = System.currentTimeMillis();

			// Worker thread. Each step sleeps 120 ms and posts the current value to the UI thread,
			// so a total of 75 takes about 9 s. The label shows 1 up to total; each post carries
			// its own value, since counter moves on before the UI thread runs it.
			new Thread(new Runnable() {

				@Override
				public void run() {
					// If total is 0 or less, the loop never runs and the panel change follows at
					// once.
					while (counter < total) {
						try {
							Thread.sleep(120);

						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						final int shown = ++counter;
						tvPersantage.post(new Runnable() {
							@Override
							public void run() {
								tvPersantage.setText(shown + "%");
								// Each step also sets the zoom animation's repeat count to total
								// and makes it keep its end state.
								animation.setRepeatCount(total);
								animation.setFillAfter(true);
							}
						});
					}

					// Runs once after the last step. It slides the panel up, stops the zoom, shows
					// the message and result buttons, and disables both thumbs so their scans can
					// no longer change.
					runOnUiThread(new Runnable() {

						@Override
						public void run() {
							SlideToAbove();
							layout.clearAnimation();
							firstAnimationTime = 0;
							tvmsg.setVisibility(View.VISIBLE);

							btntest.setVisibility(View.GONE);
							btnAgain.setVisibility(View.VISIBLE);
							btnShare.setVisibility(View.VISIBLE);
							btnLike.setVisibility(View.VISIBLE);
							ivImage1.setEnabled(false);
							ivImage2.setEnabled(false);
						}
					});
				}
			}).start();

			break;
		case R.id.btn_share:
			btntest.setVisibility(View.INVISIBLE);

			// Copies the drawing cache enabled in onCreate, so the shared image is llSub as
			// currently drawn.
			llSub.buildDrawingCache(true);
			bitmap = Bitmap.createBitmap(llSub.getDrawingCache());
			llSub.setDrawingCacheEnabled(true);

			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			// Encodes the image as a JPEG at quality 100 in memory, then writes it to the file in
			// a single call.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
			// The file is named by the current time in ms under an images folder on external
			// storage, which is created when missing.
			File f = new File(Environment.getExternalStorageDirectory()
					.getPath() + "/images",
					String.valueOf(System.currentTimeMillis()) + ".jpg");
			bmpuri = Uri.fromFile(f);
			// The URI is taken from the path before writing, and any exception while creating or
			// writing the file is caught and ignored.
			try {
				f.getParentFile().mkdirs();
				f.createNewFile();
				FileOutputStream fo = new FileOutputStream(f);
				try {
					fo.write(bytes.toByteArray());
				} finally {
					// Closing in finally releases the stream even when the write throws.
					fo.close();
				}
			} catch (Exception e) {
			}
			if (bmpuri != null) {
				// Sends the image file plus text built from Glob.app_name and Glob.app_link
				// through the system chooser.
				Intent shareIntent = new Intent();
				shareIntent.setAction(Intent.ACTION_SEND);
				shareIntent.putExtra(Intent.EXTRA_TEXT, Glob.app_name
						+ " Created By :" + Glob.app_link);
				shareIntent.putExtra(Intent.EXTRA_STREAM, bmpuri);
				shareIntent.setType("image/*");
				startActivity(Intent.createChooser(shareIntent, "Share Image"));

			}

			break;
		case R.id.btnAgain:
			// Starts CategoryActivity and finishes this one, so back does not return to this
			// result.
			startActivity(new Intent(getApplicationContext(),
					CategoryActivity.class));
			finish();
			break;

		default:
			break;
		}

	}

	/**
	 * Last shared file's URI, set in the share branch of onClick.
	 */
	Uri bmpuri = null;
}
