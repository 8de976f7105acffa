package core;

import com.loopj.android.http.AsyncHttpClient;

/** The app's HTTP client: the async HTTP library's client. */
public class HttpClient extends AsyncHttpClient {
}
