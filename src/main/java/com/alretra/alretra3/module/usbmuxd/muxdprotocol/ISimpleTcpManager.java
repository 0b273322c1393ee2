/*
 * Raw byte-buffer read and write operations, each with an int timeout.
 */
package com.alretra.alretra3.module.usbmuxd.muxdprotocol;

public interface ISimpleTcpManager {
    int readTcpData(byte[] dataBuf, int timeoutMillis);
    void writeRawData(byte[] dataBuf, int timeoutMillis);
}
