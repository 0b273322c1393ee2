// Stand-in for the Agora RTM SDK's io.agora.rtm.RtmImageMessage (not served): an image message.
package io.agora.rtm;

public class RtmImageMessage {
}
