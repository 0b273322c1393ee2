// Stand-in for the Agora RTM SDK's io.agora.rtm.RtmFileMessage (not served): a file message.
package io.agora.rtm;

public class RtmFileMessage {
}
