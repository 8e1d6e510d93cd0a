/*
 * Shows an exit screen with a grid of other apps and two buttons: one opens the store link, the
 * other closes this activity and the ones below it in the task. The app list comes from a JSON
 * reply cached in preferences together with the time it was fetched. onCreate wires the buttons,
 * then loadExitContent either renders the cache through showExitApps or, when the cache is six
 * hours old or more and the device is online, fetches fresh data on a background thread. A
 * successful fetch stores the JSON and the time, then reruns loadExitContent, which now finds a
 * fresh timestamp and renders.
 */
package torvanor.funnyphotoedit.Activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import torvanor.funnyphotoedit.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.MoreAppsAdapter;
import unnamed.ServerRequest;
import unnamed.AppConstants;
import unnamed.PrefsManager;

public class BackActivity extends Activity {

    /**
     * The three lists are parallel: index i in each belongs to the same app. showExitApps clears
     * and refills all three together, and because they are static they keep their contents across
     * instances of this activity.
     */
    public static ArrayList<String> imageUrls = new ArrayList<>();
    public static ArrayList<String> appNames = new ArrayList<>();
    public static ArrayList<String> appLinks = new ArrayList<>();
    private PrefsManager prefs;
    private GridView moreAppsGrid;
    private TextView yesButton;
    private TextView noButton;
    /**
     * Whole hours, truncated, between the saved fetch time and now; it falls back to 0, which
     * counts as fresh, when either time can't be parsed.
     */
    private int hoursSinceExit = 0;
    /**
     * Set once a fetch succeeds, so that an empty "data" array afterwards doesn't start yet
     * another fetch.
     */
    private boolean exitDataReceived = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);                  // remove title bar

        setContentView(R.layout.activity_back);                 // Set Layout

        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);    // Set popup width and height

        prefs = PrefsManager.getInstance(this);
        moreAppsGrid = (GridView) findViewById(R.id.grid_More_Apps);
        yesButton = (TextView) findViewById(R.id.btn_yes);
        noButton = (TextView) findViewById(R.id.btn_no);

        yesButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openPlayStore();
            }
        });
        noButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
                // finishAffinity also finishes the activities below this one in the task that
                // share its affinity, not only this screen.
                finishAffinity();
            }
        });

        loadExitContent();
    }

    /**
     * Opens AppConstants.storeLink with ACTION_VIEW; if nothing can handle the intent, a toast is
     * shown instead of crashing.
     */
    private void openPlayStore() {
        Uri uri = Uri.parse(AppConstants.storeLink);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }

    // Uses the cached list for 6 hours, otherwise reloads it when online
    private void loadExitContent() {
        Calendar cal = Calendar.getInstance();
        // Now goes through the same format as the saved time, so both are truncated to whole
        // seconds before subtracting.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        String now = sdf.format(cal.getTime());
        String savedTime = prefs.getString("time_of_get_app_EXIT");
        
        try {
            Date nowDate = sdf.parse(now);
            Date savedDate = sdf.parse(savedTime);
            // Integer division by 3,600,000 ms: a gap of 5 h 59 min gives 5 and still uses the
            // cache, while 6 h 0 min gives 6 and leads to a refresh.
            hoursSinceExit = (int) ((nowDate.getTime() - savedDate.getTime()) / (3600 * 1000));
        } catch (Exception e) {
            e.printStackTrace();
            hoursSinceExit = 0;
        }

        // A negative gap, where the saved time is later than now, also falls to the else branch
        // and is treated as stale.
        if (hoursSinceExit >= 0 && hoursSinceExit < 6) {
            showExitApps();
        } else {
            // Offline, the cached list is shown even when it is stale.
            if (!isNetworkAvailable()) {
                showExitApps();
            } else {
                fetchExitData();
            }
        }
    }

    /**
     * Writes the current time in the exact format loadExitContent parses; the two patterns must
     * stay identical or every parse fails and the gap reads 0.
     */
    void saveExitTime() {
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        String now = sdf.format(cal.getTime());
        prefs.putString("time_of_get_app_EXIT", now);
    }

    private void fetchExitData() {
        new Thread(new Runnable() {
            public void run() {
                // Requests the path "exit_7/" plus the app key. A failure does nothing, so the
                // grid keeps whatever it showed before.
                ServerRequest.request("", "exit_7/" + AppConstants.appKey, false, new ServerRequest.ResponseCallback() {
                    @Override
                    public void onSuccess(int code, String response) {
                        exitDataReceived = true;
                        System.out.println("Response-" + response);
                        System.out.println("Code-" + code);
                        prefs.putString("exit_json", response);
                        // Saving the time before calling loadExitContent makes the gap 0, so the
                        // rerun renders the new JSON instead of fetching again.
                        saveExitTime();
                        loadExitContent();
                    }

                    @Override
                    public void onFailure(int code, String response) {
                    }
                });
            }
        }).start();
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // A null active network (no connection at all) yields false.
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    private void showExitApps() {
        // Expects an object with a "data" array whose entries carry the strings application_name,
        // application_link and icon. The icon is a file name joined to AppConstants.serverUrl plus
        // "images/", so "a.png" becomes serverUrl + "images/a.png".
        String jsonString = prefs.getString("exit_json");
        if (!TextUtils.isEmpty(jsonString)) {
            try {
                JSONObject jsonObj = new JSONObject(jsonString);
                JSONArray data = jsonObj.getJSONArray("data");
                // The lists are cleared only when there is new data, so an empty array keeps the
                // previous content.
                if (data.length() > 0) {
                    imageUrls.clear();
                    appNames.clear();
                    appLinks.clear();
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject app = data.getJSONObject(i);
                        String name = app.getString("application_name");
                        String link = app.getString("application_link");
                        String icon = app.getString("icon");
                        System.out.println("photo_name -" + name);
                        System.out.println("photo_link -" + link);
                        System.out.println("photo_icon -" + icon);
                        imageUrls.add(AppConstants.serverUrl + "images/" + icon);
                        appNames.add(name);
                        appLinks.add(link);
                    }
                    final MoreAppsAdapter adapter = new MoreAppsAdapter(this, appLinks, imageUrls, appNames);
                    // Only the adapter assignment is posted to the UI thread, because this method
                    // can run from the fetch callback.
                    runOnUiThread(new Runnable() {
                        public void run() {
                            moreAppsGrid.setAdapter(adapter);
                        }
                    });
                } else if (!exitDataReceived) {
                    // With an empty array and no fetch yet this session, one fetch is tried; the
                    // flag prevents a fetch and render loop.
                    fetchExitData();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // Nothing cached yet, so a fetch is the only way to get content.
            fetchExitData();
        }

        moreAppsGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes appLinks, which stays aligned with the names and icons the
                // adapter shows.
                Uri uri = Uri.parse(appLinks.get(position));
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(BackActivity.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                }
            }
        });
    }
}
