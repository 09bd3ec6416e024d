package dorsarel.missionldc;

import android.content.Context;
import android.content.SharedPreferences;

public class SessionManager {
	
    SharedPreferences pref;
     
    SharedPreferences.Editor editor;

    Context _context;
     

    /**
     * 0 is the value of Context.MODE_PRIVATE.
     */
    int PRIVATE_MODE = 0;
 
    private static final String PREF_NAME = "settings";
    
    public SessionManager(Context context)
    {
        this._context = context;
        pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }
    
    /**
     * Stores any key, not only login data. commit blocks until written.
     */
    public void createLoginSession(String name,String email){
        editor.putString(name, email);        
        editor.commit();
    }  
    public String getUserDetails(String mode)
    {
		return pref.getString(mode, null);
        
    }
 
    /**
     * Clears every key in "settings", the font choices included.
     */
    public void logoutUser(){
        editor.clear();
        editor.commit();
       
    }
}
