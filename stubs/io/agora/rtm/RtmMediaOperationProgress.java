// Stand-in for the Agora RTM SDK's io.agora.rtm.RtmMediaOperationProgress (not served): upload/download progress.
package io.agora.rtm;

public class RtmMediaOperationProgress {
}
