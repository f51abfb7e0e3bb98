/*
 * Shows the result screen. On creation it plays a bell sound once, picks one entry at random from
 * the random_array string resource, matches it to a personality phrase, and shows both in the bt
 * text view. The StartApp SDK is set up before the layout, and an ad is shown and then reloaded
 * whenever the user leaves with the back key or the btnback button. The media player made in
 * onCreate is released in onDestroy.
 */
package com.velsadex.fingerprint.blood.group.detector;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.util.Random;

public class ResultActivity extends Activity 
{
	MediaPlayer myMediaPlayer = null;
	TextView bt;
	public StartAppAd startAppAd;
	String randomStr,randomStrImg,nature;
	String[] array,arrayImg;
	/**
	 * Matched by position to the label chain below: index 0 goes with "[O+]" and index 7 with
	 * "[AB-]", so reordering either side breaks the pairing.
	 */
	String[] natureArray=new String[]{"Helpful for everyone","Narrow Minded","Leadership Ability","Hard Working","Sacrifice for others","Selfish and Meanest","Difficult to Understand","Clever and Intelligent"};
	@Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        StartAppSDK.init(ResultActivity.this, "YOUR_STARTAPP_APP_ID", true);
        setContentView(R.layout.result_activity);
        
        myMediaPlayer = MediaPlayer.create(ResultActivity.this, R.raw.bell);
        myMediaPlayer.start();
        
		startAppAd = new StartAppAd(ResultActivity.this);
        Button btnback = findViewById(R.id.btnback);
        btnback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
        
            	// Shows the ad already loaded, then requests the next one so a later showAd call
            	// has something to display; finish then closes this screen.
            	startAppAd.showAd();
    			startAppAd.loadAd();
            	finish();
            }
        });
      
        bt = findViewById(R.id.bt);
        array = getApplicationContext().getResources().getStringArray(R.array.random_array);
        // nextInt(length) returns 0 to length-1, so each entry is equally likely; an empty array
        // would make nextInt throw.
        randomStr = array[new Random().nextInt(array.length)];
        
   
        // If the drawn entry matches none of the eight labels, nature keeps its default null and
        // the text shows "null" under the label.
        if(randomStr.equals("[O+]"))
        {
        	nature = natureArray[0];
        }
        else if(randomStr.equals("[O-]"))
        {
        	nature = natureArray[1];
        }
        else if(randomStr.equals("[A+]"))
        {
        	nature = natureArray[2];
        }
        else if(randomStr.equals("[A-]"))
        {
        	nature = natureArray[3];
        }
        else if(randomStr.equals("[B+]"))
        {
        	nature = natureArray[4];
        }
        else if(randomStr.equals("[B-]"))
        {
        	nature = natureArray[5];
        }
        else if(randomStr.equals("[AB+]"))
        {
        	nature = natureArray[6];
        }
        else if(randomStr.equals("[AB-]"))
        {
        	nature = natureArray[7];
        }
    
        
        bt.setText(randomStr + "\n\n" + nature);
    }
	@Override
	public void onBackPressed() 
	{
		startAppAd.showAd();
		startAppAd.loadAd();
		super.onBackPressed();
	}
	@Override
	protected void onDestroy() 
	{
		// Frees the player created in onCreate, which also stops the bell if it is still playing.
		myMediaPlayer.release();
		super.onDestroy();
	}
}
