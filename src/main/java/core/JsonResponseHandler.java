package core;

import com.loopj.android.http.JsonHttpResponseHandler;

/** The app's JSON response handler: the async HTTP library's, which calls back on the caller's looper. */
public class JsonResponseHandler extends JsonHttpResponseHandler {
}
