package com.dalvirel.sikhyax;

import android.app.Application;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

/**
 * The application: holds the one Volley queue that every screen's fetch goes through.
 */
public class ApplicationController extends Application {
    private static ApplicationController instance;
    private RequestQueue requestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static synchronized ApplicationController getInstance() {
        return instance;
    }

    /**
     * Made on first use. Its HTTP stack sends each request to the server that server() names.
     */
    public RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext(), new HurlStack(ApplicationController::server));
        }
        return requestQueue;
    }

    public <T> void addToRequestQueue(Request<T> req) {
        getRequestQueue().add(req);
    }

    /**
     * With the system property sikhyax.server set (e.g. http://127.0.0.1:8080), the URL's scheme and
     * host are replaced by it and its path and query kept; without it the URL stays as it is.
     */
    public static String server(String url) {
        String server = System.getProperty("sikhyax.server");
        if (server == null) {
            return url;
        }
        return server + url.substring(url.indexOf('/', url.indexOf("://") + 3));
    }
}
