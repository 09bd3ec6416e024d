/*
 * Lets the user pick a question color, an answer color and a font size from three radio groups,
 * plus bold and italic check boxes, then saves them as strings through SessionManager and closes.
 * Each group's listener writes its choice into a field. The button click reads those fields and
 * the check boxes and passes each one to setval, which opens the shared settings file and commits
 * one key per call.
 */
package dorsarel.missionldc;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;

public class Font extends Activity {

	/**
	 * Replaced on each setval call, so it holds only the most recent manager.
	 */
	SessionManager session;
	private RadioGroup rg1,rg2;
	CheckBox cbbold;
	CheckBox cbitalic;
	/**
	 * Stored as "1" or "0" and never null, so the bold and italic keys are written on every save.
	 */
	String bold;
	String italic;
	String answerColor;
	String questionColor;
	String fontSize;

	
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
	public void onCreate(Bundle savedInstanceState)
	  {
	    super.onCreate(savedInstanceState); 
	    setContentView(R.layout.color); 
	    cbbold = findViewById(R.id.bold);
	    cbitalic = findViewById(R.id.italic);
	    	
	    // Clearing before the listener is attached means no choice starts selected and no callback
	    // fires for the clear.
	    final RadioGroup rg = findViewById(R.id.rg);
	    rg.clearCheck();
		rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener(){
	    	@Override
	    	public void onCheckedChanged(RadioGroup group,int checkedId){
	    		RadioButton rb = group.findViewById(checkedId);
	    		// checkedId is -1 after a clear, and rb is null for an id outside this group; both
	    		// cases leave the field unchanged.
	    		if(rb != null && checkedId > -1){
	    			// The child's position picks the color: the third child, index 2, gives
	    			// "green". An index past 3 matches no case and keeps the old value.
	    			int ch = rg.indexOfChild(findViewById(checkedId));

	    			switch(ch){  			 	    		
	    			case 0:
	    				 questionColor= "blue";
	    				break;
	    			case 1:
	    				 questionColor="black";
	    				break;
	    			case 2:
	    				 questionColor="green";
	    				break;
	    			case 3:
	    				 questionColor="maroon";
	    				break;
	    			}	
	    		}	
	    		
	    	}
	    });

		
	    final RadioGroup rg2 = findViewById(R.id.rg2);
	    rg2.clearCheck();
		rg2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener(){
	    	@Override
	    	public void onCheckedChanged(RadioGroup group,int checkedId){
	    		RadioButton rb = group.findViewById(checkedId);
	    		if(rb != null && checkedId > -1){
	    			int ch = rg2.indexOfChild(findViewById(checkedId));
	    			switch(ch){
	    			case 0:
	    				answerColor="blue";
	    				break;
	    			case 1:
	    				answerColor="black";
	    				break;
	    			case 2:
	    				answerColor="green";
	    				break;
	    			case 3:
	    				answerColor="maroon";
	    				break;
	    			}	
	    		}	
	    		
	    	}
	    });
		
		final RadioGroup rg3 = findViewById(R.id.rg3);
	    rg3.clearCheck();
		rg3.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener(){
	    	@Override
	    	public void onCheckedChanged(RadioGroup group,int checkedId){
	    		RadioButton rb = group.findViewById(checkedId);
	    		if(rb != null && checkedId > -1){
	    			int ch = rg3.indexOfChild(findViewById(checkedId));

	    			// Only three sizes are mapped: index 1 gives "22", and any other index leaves
	    			// fontSize as it was.
	    			switch(ch){  			 	    		
	    			case 0:
	    				 fontSize= "18";
	    				break;
	    			case 1:
	    				fontSize="22";
	    				break;
	    			case 2:
	    				fontSize="26";
	    				break;
	    			
	    			}	
	    		}	
	    		
	    	}
	    });
		
		Button btn = findViewById(R.id.button);
		btn.setOnClickListener(new View.OnClickListener() {
		       @Override
		       public void onClick(View v) {
		          // Reset first so that an unchecked box saves "0" rather than an earlier "1".
		          bold = "0";
		          italic = "0";
		      	  if(cbbold.isChecked())bold="1";
					if(cbitalic.isChecked())italic="1";
					// A group left unchosen is null and keeps its saved setting.
					setval("ques", questionColor);
					setval("ans",answerColor);
					setval("font",fontSize);
					setval("bold", bold);
					setval("italic",italic);
					// Every non-null value above has already been committed, so the settings are
					// stored when the activity closes.
					Font.this.finish();
				}
		    	  });

		
		
		
	  }
	/**
	 * Builds a new SessionManager per call. All of them share one "settings" file and commit at
	 * once. A null value saves nothing.
	 */
	public void setval(String name,String value){
	
		if(value==null) return;
		session = new SessionManager(getApplicationContext());
		
		session.createLoginSession(name, value);	
		
	}
}
