// Stand-in for the Agora RTM SDK's io.agora.rtm.RtmClient (not served). Plain stand-in: there is no RTM service to reach,
// so login answers onFailure (error 1, login failed); logout answers success.
package io.agora.rtm;

import android.content.Context;

public class RtmClient {
    /**
     * The listener is never called here, unlike the SDK's client.
     */
    public static RtmClient createInstance(Context context, String appId, RtmClientListener listener) {
        return new RtmClient();
    }

    public void login(String token, String userId, ResultCallback<Void> callback) {
        if (callback != null) callback.onFailure(new ErrorInfo(1));
    }

    public void logout(ResultCallback<Void> callback) {
        if (callback != null) callback.onSuccess(null);
    }

    public int setLogFilter(int filter) {
        return 0;
    }
}
