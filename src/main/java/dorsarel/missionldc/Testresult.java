/*
 * Shows a finished test's counts of correct, wrong and unanswered questions, passed as string
 * extras, in a three-slice pie chart, along with a banner ad and an interstitial ad. The
 * interstitial is requested from a countdown tick and shown by its listener as soon as it loads.
 * The lifecycle methods forward resume, pause and destroy to the banner.
 */
package dorsarel.missionldc;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.MenuItem;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

import org.json.JSONArray;

public class Testresult extends Activity{
	private static String[] NAME_LIST = {	    															
									"Currect","Wrong","No answer"};
	JSONParser jParser = new JSONParser();
	JSONArray products = null;
    SQLiteDatabase db=null;
    String tid;
    /**
     * Count of wrong answers; fans, ucans and cans feed the chart slices.
     */
    public int fans;
    public int ucans;
    public int cans;
    SessionManager session;
    String score;
	private AdView mAdView;
    private InterstitialAd interstitial;
    
	public boolean onOptionsItemSelected(MenuItem item) {
	    switch (item.getItemId()) {
	    case android.R.id.home:
	        finish();
	        return true;
	    default:
	        return super.onOptionsItemSelected(item);
	    }

	}
	@Override  
	protected void onCreate(Bundle savedInstanceState) {
		    super.onCreate(savedInstanceState);
	        setContentView(R.layout.main); 
	        interstitial = new InterstitialAd(this);
	        interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
	        interstitial.setAdListener(new AdListener() {
	            public void onAdLoaded() {
	            	displayInterstitial();
	            }
	          });
	        
	        AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
	        // A 3000 ms timer with a 3000 ms interval; its tick issues the load, reusing the
	        // adRequest built for the banner.
	        new CountDownTimer(3000, 3000) {
	        	public void onTick(long millisUntilFinished) {
	        		interstitial.loadAd(adRequest);
	        	    }
	        	public void onFinish() {

	        	    }
	        	}.start();
	        
	        Intent in=getIntent();
	        // Each count must be a numeric string: a missing or non-numeric extra makes parseInt
	        // throw NumberFormatException.
	        fans=Integer.parseInt(in.getStringExtra("f"));
	        ucans=Integer.parseInt(in.getStringExtra("u"));
	        cans=Integer.parseInt(in.getStringExtra("c"));
	        tid=in.getStringExtra("id");
	        // Every three wrong answers cost one mark, using integer division: c=10 and f=5 give
	        // 10 - 1 = 9, while f=2 costs nothing.
	        score=cans-(fans/3)+"";
	        // The parsed value is not kept; a non-numeric id throws NumberFormatException here.
	        Integer.parseInt(tid);
	        		PieChart pieChart = findViewById(R.id.chart);
	                //data object that sets entries
	                ArrayList<Entry> entries = new ArrayList<Entry>();
	                //adding entries to the data object
	                entries.add(new Entry(cans, 0));
	                // The second argument is the slice index, which matches the order of the
	                // labels and colors below: 0 correct, 1 wrong, 2 no answer.
	                entries.add(new Entry(fans, 1));
	                entries.add(new Entry(ucans, 2));
	                //dataset that separates entries into each segment
	                PieDataSet dataset = new PieDataSet(entries, "");
	                //labels to be displayed for data objects
	                ArrayList<String> labels = new ArrayList<String>();
	                labels.add("Correct");
	                labels.add("Wrong");
	                labels.add("No Answer");
	                //data object that sets labels and dataset into the UI
	                PieData data = new PieData(labels,dataset);
	                //setting colors for each entry
	                dataset.setColors(new int[]{Color.GREEN,Color.RED,Color.YELLOW});
	                //description of the pie chart
	                pieChart.setDescription("Result");
	                pieChart.setData(data);
	                //display graph
	                pieChart.animateY(5000);
	         
	                mAdView = findViewById(R.id.ad_view);
		        mAdView.loadAd(adRequest);
	             
	}
	@Override
    protected void onResume() {
        super.onResume();
        // mAdView is set in onCreate; the check keeps these calls from throwing if that lookup
        // found nothing.
        if (mAdView != null) {
            mAdView.resume();
        }
       }
    @Override
    public void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    /** Called before the activity is destroyed. */
    @Override
    public void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

    public void displayInterstitial() {
      // Showing requires a loaded ad; an ad that has not loaded is skipped.
      if (interstitial.isLoaded()) {
        interstitial.show();
      }
    }


}
