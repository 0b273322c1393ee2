// Stand-in for afinal's net.tsz.afinal.http.HttpHandler (not served): a running request that can be stopped.
package net.tsz.afinal.http;

import okhttp3.Call;

public class HttpHandler<T> {
    private final Call call;

    public HttpHandler(Call call) {
        this.call = call;
    }

    public void stop() {
        call.cancel();
    }
}
