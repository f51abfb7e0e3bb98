/*
 * Runs the scanning screen. Holding a finger on the Img_icon image starts a delayed sliding
 * animation over it, and if the finger is still down when the animation ends, ResultActivity
 * opens. The touch listener keeps a pressed flag that the posted Runnable and the animation
 * listener both read, so lifting the finger stops the scan from succeeding. The ad SDK is set up,
 * a splash ad is shown, and ads are shown and reloaded at startup and after several user actions.
 * The back key opens a quit dialog that also offers a store rating button.
 */
package com.velsadex.fingerprint.blood.group.detector;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

public class ScanningActivity extends Activity 
{
	ImageView imgSlider;
	ImageView ivThumb;
	TextView mText;
	Animation mAnimation;
	public StartAppAd startAppAd;
	
	/**
	 * Order matters here: the SDK is set up before the splash ad and before any StartAppAd is
	 * built, and setContentView must come before the findViewById calls.
	 */
	@SuppressLint("ClickableViewAccessibility")
	@Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        StartAppSDK.init(ScanningActivity.this, "YOUR_STARTAPP_APP_ID", true);
        
        StartAppAd.showSplash(ScanningActivity.this, savedInstanceState);
        
        setContentView(R.layout.scanning_activity);
        
        imgSlider = findViewById(R.id.ImageView1);
        ivThumb = findViewById(R.id.Img_icon);
        mText = findViewById(R.id.TextView1);
        // Draws the slider above the thumb image so the sweep shows over it.
        imgSlider.bringToFront();
		
        startAppAd = new StartAppAd(ScanningActivity.this);
		startAppAd.showAd();
		startAppAd.loadAd();
        
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        
        ivThumb.setOnTouchListener(new View.OnTouchListener()
        {
            // A field of the anonymous listener, so it keeps its value between touch events and is
            // shared with the Runnable and the animation listener below.
            Boolean pressed = false;
			@SuppressLint("NewApi")
			@Override
            public boolean onTouch(View v, MotionEvent event) 
            {
                // On lift, resets the prompt, hides the slider and stops its animation; any
                // Runnable already posted then sees pressed as false and does nothing.
                if (event.getAction() == MotionEvent.ACTION_UP) 
                {
                	pressed = false;
                    mText.setText("Place finger on the scanning pad and waiting a second...");
                    imgSlider.setVisibility(View.INVISIBLE);
                    imgSlider.clearAnimation();
                }

                if (event.getAction() == MotionEvent.ACTION_DOWN) 
                {
                	mText.setText("Scanning ...");
                	pressed = true;
                    
                    // Because of the 600 ms delay, a tap shorter than that never shows the slider;
                    // the Runnable checks pressed again because the finger may have lifted in the
                    // meantime.
                    imgSlider.postDelayed(new Runnable() 
                    {
						@Override
						public void run() 
						{
							if(pressed)
							{
								imgSlider.setVisibility(View.VISIBLE);
								
								// Moves the slider down by ivThumb.getY() pixels, the thumb's top
								// offset within its parent. A duration of 2000 ms with a repeat
								// count of 2 plays the sweep three times, about 6 seconds, before
								// onAnimationEnd; fill-after keeps the slider at the end position.
								mAnimation = new TranslateAnimation(0, 0, 0, ivThumb.getY());
		                        mAnimation.setDuration(2000);
		                        mAnimation.setFillAfter(true);
		                        mAnimation.setRepeatCount(2);
		                        imgSlider.startAnimation(mAnimation);
		                        
		                        // onAnimationStart and each of the two repeats vibrate for 1500
		                        // ms, so a full scan vibrates three times.
		                        mAnimation.setAnimationListener(new Animation.AnimationListener() 
		                        {
									@Override
									public void onAnimationEnd(Animation animation) 
									{
										// pressed is read again at the end: if the finger is still
										// down, the scan counts as complete and ResultActivity
										// opens; otherwise a dialog that can't be cancelled asks
										// the user to try again.
										if (pressed)
										{
											startAppAd.showAd();
					                		startAppAd.loadAd();
					                		// startActivity is this activity's own method, so no
					                		// new-task flag is needed; the application context
					                		// only supplies the package for the target component.
					                		Intent intent = new Intent(getApplicationContext(), ResultActivity.class);
					            			startActivity(intent);
										}
										else
										{
											AlertDialog alertDialog = new AlertDialog.Builder(ScanningActivity.this).create();
											alertDialog.setCancelable(false);
											alertDialog.setTitle("Sorry Scan not Compeleted! Try Again..!");
											alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Ok", new DialogInterface.OnClickListener() 
												{
													public void onClick(DialogInterface dialog, int which) 
													{
														startAppAd.showAd();
								        				startAppAd.loadAd();
														dialog.cancel();
													}
												});
											alertDialog.show();
										}
									}

									@Override
									public void onAnimationRepeat(Animation animation) 
									{
										((Vibrator)getSystemService(Context.VIBRATOR_SERVICE)).vibrate(1500);
									}

									@Override
									public void onAnimationStart(Animation animation) 
									{
										((Vibrator)getSystemService(Context.VIBRATOR_SERVICE)).vibrate(1500);
									}
								});
							}
						}
                    }, 600);
                }
                // Returning true consumes ACTION_DOWN, which keeps the view sending the later
                // ACTION_UP to this listener.
                return true;
            }
        });
    }
	
	@Override
	public void onBackPressed() 
	{
		exit();
	}
	
	public void exit()
	{
		// The dialog can't be cancelled, so it closes only through its three buttons: Yes finishes
		// the activity, No shows an ad and dismisses, and Rate us opens the store listing.
		AlertDialog alertDialog = new AlertDialog.Builder(ScanningActivity.this).create();
		alertDialog.setIcon(getResources().getDrawable(R.drawable.app_icon));
		alertDialog.setCancelable(false);
		alertDialog.setTitle("Are you sure to Quit!");
		alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Yes", new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int which)
			{ 
				dialog.cancel();
				finish();
			}});
		
		alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "No", new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int which)
			{ 
				startAppAd.showAd();
				startAppAd.loadAd();
				dialog.cancel();
			}});
		
		alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "Rate us", new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int which)
			{ 
				// Tries the web listing for this package first; if no activity can handle it,
				// falls back to the market: scheme with the same package name.
				try
				{
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getApplication().getPackageName())));
				}
				catch (ActivityNotFoundException e) 
				{
	 				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getApplication().getPackageName())));
				}
			}});
		alertDialog.show();
	}
}
