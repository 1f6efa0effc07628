/*
 * Saves and reads single string preferences, keeping each key in its own private SharedPreferences
 * file named after that key.
 */
package com.callavik.apps.classicalacupunctureclinic;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class Utils {

    public static void storePre(Activity activity,String key,String value){
        SharedPreferences sharedPreferences = activity.getSharedPreferences(key,Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key,value);
        // apply makes the new value visible to getPre at once in memory, while the disk write
        // happens in the background.
        editor.apply();
    }

    /**
     * Returns a fixed default base URL string when nothing has been stored under key.
     */
    public static String getPre(Activity activity,String key){
        SharedPreferences sharedPreferences = activity.getSharedPreferences(key,Context.MODE_PRIVATE);
        return sharedPreferences.getString(key,"http://default-host.example/");
    }

}
