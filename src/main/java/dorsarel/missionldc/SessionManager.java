/*
 * Wraps the private "settings" SharedPreferences file for reading, writing and clearing string
 * values by key.
 */
package dorsarel.missionldc;

import android.content.Context;
import android.content.SharedPreferences;

public class SessionManager {
	
    SharedPreferences pref;
     
    SharedPreferences.Editor editor;

    Context _context;
     

    int PRIVATE_MODE = Context.MODE_PRIVATE;
 
    private static final String PREF_NAME = "settings";
    
    public SessionManager(Context context)
    {
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }
    
    public void createLoginSession(String key,String value){
        editor.putString(key, value);        
        // commit writes synchronously before returning.
        editor.commit();
    }  
    public String getUserDetails(String key)
    {
		// Returns null for a key that was never saved.
		return pref.getString(key, null);
        
    }
 
    public void logoutUser(){
        // Removes every key in the file, including the display settings saved by Font.
        editor.clear();
        editor.commit();
       
    }
}
