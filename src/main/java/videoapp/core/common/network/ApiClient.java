/*
 * Each call starts its own thread for one blocking POST and then posts the result back through a
 * Handler on the context's main looper, so the callback may touch views. When the apiclient.url
 * property is unset, the given url is used.
 */
package videoapp.core.common.network;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import org.json.JSONObject;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

/**
 * Posts a JSON body on a worker thread and hands the response body to the callback on the main
 * thread. A failed request or an error status hands over an empty body. The system property
 * apiclient.url, when set, replaces the url (the config stand-in on this machine).
 */
public class ApiClient {
    public interface ResponseCallback {
        void onResponse(String response);
    }

    public static void post(Context context, final String url, final JSONObject jsonObject, final ResponseCallback callback) {
        // Built on the calling thread from the main looper, so the callback lands on the main
        // thread whichever thread calls post.
        final Handler handler = new Handler(context.getMainLooper());
        new Thread(new Runnable() {
            public void run() {
                String body = "";
                try {
                    // The property is read at every request, so a test can change it between
                    // calls.
                    HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("apiclient.url", url)).openConnection();
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/json");
                    connection.getOutputStream().write(jsonObject.toString().getBytes("UTF-8"));
                    // The \A delimiter matches only at the start of input, so next() returns the
                    // whole stream as one token; a stream with no bytes makes hasNext false.
                    Scanner scanner = new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A");
                    body = scanner.hasNext() ? scanner.next() : "";
                } catch (Exception e) {
                    Log.e("ApiClient", "post: " + e);
                }
                // A final copy is needed because the inner Runnable can capture only effectively
                // final locals, and body is reassigned.
                final String response = body;
                handler.post(new Runnable() {
                    public void run() {
                        callback.onResponse(response);
                    }
                });
            }
        }).start();
    }
}
