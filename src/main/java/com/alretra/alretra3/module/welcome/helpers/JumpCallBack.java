/*
 * A one-method callback interface: implementers supply onJump, which takes no arguments and
 * returns nothing.
 */
package com.alretra.alretra3.module.welcome.helpers;

public interface JumpCallBack {
    public void onJump();

}
