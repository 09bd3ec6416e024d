/*
 * Shows one question and its four answer choices from the launching intent, lets the user pick an
 * answer, and posts it with the question id to a server. The texts carry #f0 and #f1 markers:
 * onCreate strips them for display, and spanset reads the marked copies to lay two typefaces over
 * the stripped text. The submit button stores the choice in ans and starts Submitall. Submitall's
 * background step sets the shared connected flag, and its UI-thread steps show progress, then an
 * error toast or a thank-you dialog that closes the activity.
 */
package dorsarel.missionldc;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class Submiterr extends Activity {

	/**
	 * q1 and a1 to a4 hold the stripped texts that are shown; dq1 and da1 to da4 keep the marked
	 * originals for spanset.
	 */
	String ques,q1,q2,dq1,dq2;
	String ans,da1,da2,a1,a2;
	/**
	 * spanset writes into these by index, so each must be built before its spanset call.
	 */
	Spannable sq1,sq2,sr1,sr2,sr3,sr4,sr5,sr6,sr7,sr8,sr9,sr10;
	Typeface font,font1;
	String a3,a4,a5,a6,a7,a8,a9,a10;
	String da3,da4,da5,da6,da7,da8,da9,da10;
	EditText eans,eqid,eques;
	RadioButton rb1,rb2,rb3,rb4,rb5;
	private ProgressDialog pDialog;
	JSONParser jsonParser=new JSONParser();
	private static String url_submit="http://api.example/and/submit.php";
	/**
	 * Written on the background thread and read in onPostExecute.
	 */
	Boolean connected=true;
	String qid;
	String typ;
	String i1,i2;
    private AdView mAdView;
    private static final String TAG_SUCCESS="success";
    Taketest.Question quest;
	
	class Submitall extends AsyncTask<String, String, String>{

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Cancelable, so a back press can hide the dialog while the request keeps running.
			pDialog = new ProgressDialog(Submiterr.this);
			pDialog.setMessage("Please wait..");
			pDialog.setIndeterminate(false);
			pDialog.setCancelable(true);
			pDialog.show();
		}

		@Override
		protected String doInBackground(String... args) {
			int success;
			// Reset so that a failure from an earlier attempt does not carry over.
			connected=true;
			try {
				List<NameValuePair> params=new ArrayList<NameValuePair>();
				params.add(new BasicNameValuePair("qid",qid));
				params.add(new BasicNameValuePair("ans",ans));		
				// Sends qid and the answer number, "1" to "5", as form fields. Success is a reply
				// whose success field is 1.
				JSONObject json=jsonParser.makeHttpRequest(url_submit,"POST",params);
				if(json!=null){
					success=json.getInt(TAG_SUCCESS);
					if(success==1){ 
						return TAG_SUCCESS;
					}else{
						// connected turns false only when the server reports failure and no network
						// is active. A null reply leaves it true.
						if(isnet()) connected=true;else connected=false;
					}
				}
			} catch (JSONException e) {
				// A reply without an integer success field lands here and also ends in null.
				e.printStackTrace();
			}
			
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			pDialog.dismiss();
			// The connection message takes precedence; a null result with a live network gives the
			// generic message.
			if(connected==false){
			Toast.makeText(getApplicationContext(),"Sorry intenet connection not found",Toast.LENGTH_LONG).show();
			}else if(result==null){
			Toast.makeText(getApplicationContext(),"Sorry, your request could not be submitted",Toast.LENGTH_LONG).show();
			}
			// The thank-you dialog appears only when the server reports success.
			if(result==null) return;
			AlertDialog alert = new AlertDialog.Builder(Submiterr.this).create();
			alert.setTitle("Thank you");
			alert.setMessage("Your Request is Submited!");
			alert.setButton("OK",new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
			Submiterr.this.finish();
			}
			});
			alert.show();		
		}

		public void show(View v) {
			
		}

	}
	public boolean onOptionsItemSelected(MenuItem item) {
	    switch (item.getItemId()) {
	    case android.R.id.home:
	        finish();
	        return true;
	    default:
	        return super.onOptionsItemSelected(item);
	    }

	}
	@SuppressWarnings("deprecation")
	@Override  
	public void onCreate(Bundle savedInstanceState) {
		    super.onCreate(savedInstanceState);
		    setContentView(R.layout.subtesterr);
			// font covers the pieces before a #f1 marker and font1 the pieces after it; both load
			// from the app's assets.
			font=Typeface.createFromAsset(getAssets(), "ML-TTKARTHIKA.TTF");
			font1=Typeface.createFromAsset(getAssets(), "ARIAL.TTF");
			
			mAdView = findViewById(R.id.ad_view);
	        AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
	        mAdView.loadAd(adRequest);
	        
		    rb1=findViewById(R.id.rb1);
			rb2=findViewById(R.id.rb2);
			rb3=findViewById(R.id.rb3);
			rb4=findViewById(R.id.rb4);
			rb5=findViewById(R.id.rb5);
			
		    TextView quest=findViewById(R.id.ques);
		    Intent i=getIntent();
		    qid=i.getStringExtra("id");
			// The extras q and a1 to a4 must all be present, since replace on a missing extra
			// throws.
			q1=dq1=i.getStringExtra("q");
			a1=da1=i.getStringExtra("a1");
			a2=da2=i.getStringExtra("a2");
			a3=da3=i.getStringExtra("a3");
			a4=da4=i.getStringExtra("a4");
			
			// Removing the markers here leaves exactly the characters spanset counts, so span
			// offsets line up with the displayed text.
			q1=q1.replace("#f0", "");
			q1=q1.replace("#f1", "");
			a1=a1.replace("#f0", "");
			a1=a1.replace("#f1", "");
			a2=a2.replace("#f0", "");
			a2=a2.replace("#f1", "");
			a3=a3.replace("#f0", "");
			a3=a3.replace("#f1", "");
			a4=a4.replace("#f0", "");
			a4=a4.replace("#f1", "");
		  
		   sq1 = new SpannableString(q1);
		   // Argument 1 targets sq1; arguments 2 to 5 target sr1 to sr4.
		   spanset(dq1,1);
		   sr1 = new SpannableString(a1);
		   spanset(da1,2);
		   sr2 = new SpannableString(a2);
		   spanset(da2,3);
		   sr3 = new SpannableString(a3);
		   spanset(da3,4);
		   sr4 = new SpannableString(a4);
		   spanset(da4,5);
		  
			quest.setText(sq1);
        	rb1.setText(sr1);
        	rb2.setText(sr2);
        	rb3.setText(sr3);
        	rb4.setText(sr4);
        	
		    // "0" means no choice, and the button refuses to submit until a radio button is
		    // checked.
		    ans="0";
		    Button btnSubmit = findViewById(R.id.button4);
		    btnSubmit.setOnClickListener(new View.OnClickListener() {
    			public void onClick(View view) {
    				// submit the chosen answer in a background thread
    				
    				if(rb1.isChecked())ans="1";
    				if(rb2.isChecked())ans="2";
    				if(rb3.isChecked())ans="3";
    				if(rb4.isChecked())ans="4";
    				if(rb5.isChecked())ans="5";
    				
    				if(ans.equals("0"))
    				{
    					
    					
    					   Toast.makeText(getApplicationContext(),"Please choose right answer ..",Toast.LENGTH_LONG).show();
    					
    				}else{
    				// A new task is created per click, since an AsyncTask instance runs only once.
    				new Submitall().execute();
    				}
    				
    				
    			}
    		});
	}
	public void getvalues(){
	}
	private boolean isnet() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
	         
	        // Returns true if any network is active, otherwise false.
	         
	        if (cm.getActiveNetworkInfo()!= null) {
	        	
	            return true;
	        }else{
	        	return false;
	        }
}
	
	/**
	 * Splits on #f0, then on #f1. Within each #f0 piece, text before the first #f1 gets font and
	 * later pieces get font1, each span running from curpos to the running total endpos. For
	 * "A#f1BB#f0C", the pieces "A", "BB" and "C" give font on 0..1, font1 on 1..3 and font on 3..4
	 * of the stripped "ABBC".
	 */
	void spanset(String text,int cs){
    	
	int curpos=0;
	int endpos=0;
	   String[] mallu=text.split("#f0");
	   for (int j = 0; j < mallu.length; j++) { 
	    String[] englu=mallu[j].split("#f1");
	    for (int k = 0; k < englu.length; k++) { 
	    // Empty pieces, as between adjacent markers, and pieces equal to "null" add no span and no
	    // length.
	    if(englu[k].length()>0 && !englu[k].equals("null")){
	    if(k==0){ 
		     endpos+=englu[k].length();
				  switch (cs){
					case 1:
						sq1.setSpan(new CustomTypefaceSpan("", font), curpos, endpos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); 
						break;
					case 2:
						sr1.setSpan(new CustomTypefaceSpan("", font), curpos, endpos,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						break;
					case 3:
						sr2.setSpan(new CustomTypefaceSpan("", font), curpos, endpos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						break;
					case 4:
						sr3.setSpan(new CustomTypefaceSpan("", font),curpos , endpos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						break;
					case 5:
						sr4.setSpan(new CustomTypefaceSpan("", font), curpos, endpos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						break;
					case 6:
						sr5.setSpan(new CustomTypefaceSpan("", font), curpos, endpos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						break;
					}
				  curpos=endpos;
	    }else{
	        endpos+=englu[k].length(); 
		     switch (cs){
				case 1:
					sq1.setSpan(new CustomTypefaceSpan("", font1), curpos, endpos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					break;
				case 2:
					sr1.setSpan(new CustomTypefaceSpan("", font1), curpos, endpos,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					break;
				case 3:
					sr2.setSpan(new CustomTypefaceSpan("", font1), curpos, endpos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					break;
				case 4:
					sr3.setSpan(new CustomTypefaceSpan("", font1),curpos , endpos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					break;
				case 5:
					sr4.setSpan(new CustomTypefaceSpan("", font1), curpos, endpos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					break;
				}
			  curpos=endpos;
	    }}
	   }
	   }
	  }

}
