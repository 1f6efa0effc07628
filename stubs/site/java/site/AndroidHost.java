/*
 * The host's part of starting the app under Robolectric, which stands in for Android here: it
 * creates the content provider that the manifest declares (Picasso's), as Android does before the
 * first activity, and points the app at a server through its "url" setting.
 */
package site;

import android.content.Context;

import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public final class AndroidHost {

    private AndroidHost() {
    }

    public static void start(String url) {
        Robolectric.setupContentProvider(PicassoProvider.class);
        RuntimeEnvironment.getApplication().getSharedPreferences("url", Context.MODE_PRIVATE)
                .edit().putString("url", url).commit();
    }
}
