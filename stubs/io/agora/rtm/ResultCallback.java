// Stand-in for the Agora RTM SDK's io.agora.rtm.ResultCallback (not served): the answer to a call.
package io.agora.rtm;

public interface ResultCallback<T> {
    void onSuccess(T responseInfo);

    void onFailure(ErrorInfo errorInfo);
}
