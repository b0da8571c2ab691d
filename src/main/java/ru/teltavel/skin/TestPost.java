/*
 * On creation, posts the incoming Score extra to the user's Facebook feed behind a progress
 * dialog. It then starts WinGame at once with the same extras and data URI, without waiting for
 * the post to finish. The request goes through AsyncFacebookRunner using a session restored from
 * SessionStore. WallPostListener closes the progress dialog and shows a toast when the request
 * completes.
 */
package ru.teltavel.skin;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.CheckBox;
import android.widget.Toast;

import com.teldebex.modskin.R;

public class TestPost extends Activity {
    private static final String APP_ID = "YOUR_FACEBOOK_APP_ID";
    private ProgressDialog mProgress;
    private CheckBox mFacebookCb;
    private Facebook mFacebook;
    Uri imageUri;
    /**
     * Created during construction on the UI thread, so runnables posted to it run there.
     */
    private Handler mRunOnUi = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);



       mProgress = new ProgressDialog(this);

        mFacebook = new Facebook(APP_ID);
        // Restores the saved session into mFacebook before the feed request below uses it.
        SessionStore.restore(mFacebook, this);

        if (SessionStore.getName(this).equals("")) {
        }

        Intent i= getIntent();
        imageUri=i.getData();
        // The Score extra becomes the post message; a missing extra is logged as 2null.
        String review = i.getStringExtra("Score");
        Log.e("Score", "2"+review);
        postToFacebook(review);



        Intent i1=new Intent(TestPost.this, WinGame.class);
        // Forwards all extras and the image URI unchanged to WinGame.
        i1.putExtras(i.getExtras());
        i1.setData(imageUri);
        startActivity(i1);




}

    private void postToFacebook(String review) {


            mProgress.setMessage("Posting ...");
            mProgress.show();

            AsyncFacebookRunner mAsyncFbRunner = new AsyncFacebookRunner(mFacebook);
            Bundle params = new Bundle();
            params.putString("message",review);
            params.putString("name", "The Puzzle Mania");
            params.putString("caption", "By Jane Doe");
            params.putString("link", getResources().getString(R.string.appUrl));
            params.putString("description", "We have Expert Developers in Android, iOS & Web Development");

            mAsyncFbRunner.request("me/feed", params, "POST", new WallPostListener());

    }



    /**
     * The Wall Post Request Listener which shows a toast
     * once the post to Facebook has completed
     */
    private final class WallPostListener extends BaseRequestListener {
        public void onComplete(final String response) {
            // Hops to the UI thread through mRunOnUi, because the dialog and the toast must be
            // touched there.
            mRunOnUi.post(new Runnable() {
                public void run() {
                    mProgress.cancel();
                    Toast.makeText(TestPost.this, "Posted to Facebook", 
                            Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
    
}
