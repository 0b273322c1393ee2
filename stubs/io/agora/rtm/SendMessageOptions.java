// Stand-in for the Agora RTM SDK's io.agora.rtm.SendMessageOptions (not served): options for sending a peer message.
package io.agora.rtm;

public class SendMessageOptions {
}
