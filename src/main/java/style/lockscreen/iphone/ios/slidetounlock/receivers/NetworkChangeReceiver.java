/*
 * Each time connectivity changes and the device is online, this fetches config.json for this
 * package and copies its settings into local storage. The values from the "main" object go into
 * the "pre_lock" preferences through LockScreenUtils, and the "network" names from three arrays go
 * into saved lists. Only the JSONObject success callback does any work. Every other success and
 * failure callback ignores its input, so values stored earlier stay in place. The request is
 * asynchronous, so the storing happens after onReceive has returned.
 */
package style.lockscreen.iphone.ios.slidetounlock.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import core.Constants;
import cz.msebera.android.httpclient.Header;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import app.cipher.LockScreenUtils;

public class NetworkChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(final Context context, final Intent intent) {
        // When the device is offline, the broadcast is ignored.
        if (LockScreenUtils.isOnline(context)) {
            SharedPreferences preferences = context.getSharedPreferences("pre_lock",Context.MODE_PRIVATE);
            final LockScreenUtils utils = new LockScreenUtils();

            AsyncHttpClient client = new AsyncHttpClient();
            // For a package "a.b" the URL is BASE_URL followed by "a.b/config.json".
            String jsonUrl = Constants.BASE_URL + context.getPackageName() + "/config.json";

            client.get(jsonUrl, new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    ArrayList<String> mInter = new ArrayList<>();
                    ArrayList<String> mNative = new ArrayList<>();
                    ArrayList<String> mMain = new ArrayList<>();

                    try {
                        // Every key in "main" is read before anything is written. A missing key or
                        // a wrong type throws here, and then nothing is stored.
                        JSONObject jsonObject = response.getJSONObject("main");
                        boolean jonInter = jsonObject.getBoolean("inter");
                        boolean jonNative = jsonObject.getBoolean("native");
                        boolean jonAdmin = jsonObject.getBoolean("device_admin");
                        boolean jonFill = jsonObject.getBoolean("back_fill");


                        int jonRate = jsonObject.getInt("rate_us");
                        int jinterC = jsonObject.getInt("inter_count");
                        int jnativeC = jsonObject.getInt("native_count");
                        int jAdNum = jsonObject.getInt("ad_num");
                        int jScreenNum = jsonObject.getInt("screen_num");

                        String jAd1 = jsonObject.getString("AD_1");
                        String jAd2 = jsonObject.getString("AD_2");
                        String jAd3 = jsonObject.getString("AD_3");
                        String jAd4 = jsonObject.getString("AD_4");
                        String jAd5 = jsonObject.getString("AD_5");
                        String jAd6 = jsonObject.getString("AD_6");
                        String jAd7 = jsonObject.getString("AD_7");
                        String jAd8 = jsonObject.getString("AD_8");

                        int jload1 = jsonObject.getInt("load_1");
                        int jload2 = jsonObject.getInt("load_2");
                        int jload3 = jsonObject.getInt("load_3");

                        // The preference keys differ from the JSON keys, for example "inter_count"
                        // becomes "intercount" and "inter" becomes "INTERON". Code that reads
                        // these values must use the preference key names.
                        utils.putInt(jinterC,"intercount",preferences);
                        utils.putInt(jnativeC,"nativecount",preferences);
                        utils.putInt(jAdNum,"adnum",preferences);

                        utils.putBoolean(jonInter,"INTERON",preferences);
                        utils.putBoolean(jonNative,"NATIVEON",preferences);
                        utils.putBoolean(jonAdmin,"deviceadmin",preferences);
                        utils.putBoolean(jonFill,"backfill",preferences);

                        utils.putInt(jonRate,"rateus",preferences);
                        utils.putInt(jScreenNum,"SCREEN_NUM",preferences);

                        utils.putString(jAd1,"AD_1",preferences);
                        utils.putString(jAd2,"AD_2",preferences);
                        utils.putString(jAd3,"AD_3",preferences);
                        utils.putString(jAd4,"AD_4",preferences);
                        utils.putString(jAd5,"AD_5",preferences);
                        utils.putString(jAd6,"AD_6",preferences);
                        utils.putString(jAd7,"AD_7",preferences);
                        utils.putString(jAd8,"AD_8",preferences);

                        utils.putInt(jload1,"LOAD_1",preferences);
                        utils.putInt(jload2,"LOAD_2",preferences);
                        utils.putInt(jload3,"LOAD_3",preferences);

                        JSONArray inter = response.getJSONArray("inter_ad");
                        JSONArray nativeAd = response.getJSONArray("native_ad");
                        JSONArray main = response.getJSONArray("main_ad");

                        // If an array is missing or an entry is not an object, getJSONArray or
                        // getJSONObject throws. By then the "main" values are already stored, but
                        // none of the three lists are saved.
                        for (int i = 0; i < inter.length(); i++) {
                            // optString gives an empty string when an entry has no "network" key.
                            // The entry is still added, so each list index matches the array
                            // index.
                            String networkInter = inter.getJSONObject(i).optString("network");
                            mInter.add(i, networkInter);
                        }
                        for (int i = 0; i < nativeAd.length(); i++) {
                            String networkNative = nativeAd.getJSONObject(i).optString("network");
                            mNative.add(i, networkNative);
                        }

                        for (int i = 0; i < main.length(); i++) {
                            String networkMain = main.getJSONObject(i).optString("network");
                            mMain.add(i, networkMain);
                        }

                        // The lists are stored under "INTERADS", "ONSCREEN" (from "native_ad") and
                        // "ONMAIN" (from "main_ad").
                        utils.saveList(context,"INTERADS",mInter);
                        utils.saveList(context,"ONSCREEN",mNative);
                        utils.saveList(context,"ONMAIN",mMain);

                    } catch (JSONException e) {
                        // A parse error is only printed, and whatever was stored before it stays
                        // stored.
                        e.printStackTrace();
                    }
                }

                // A top-level JSON array, a plain-text body and all failures are ignored.
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable e) {

                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {

                }

            });
        }
    }

}
