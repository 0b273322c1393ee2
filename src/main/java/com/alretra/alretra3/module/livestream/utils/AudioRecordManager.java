/*
 * Captures 44.1 kHz stereo 16-bit PCM from the microphone and hands it out in chunks on demand.
 * start creates and starts a fresh AudioRecord sized to the minimum buffer for this format.
 * readAudioData copies each read into a new array, and stop stops and releases the recorder.
 * record is null until start runs and again after stop, so readAudioData and stop depend on a
 * prior start. verifyAudioPermissions only requests RECORD_AUDIO when it is not granted and does
 * not wait for the user's answer.
 */
package com.alretra.alretra3.module.livestream.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import androidx.core.app.ActivityCompat;

public class AudioRecordManager {

    /**
     * Request code returned to the activity's permission-result callback.
     */
    private static final int GET_RECODE_AUDIO = 1;

    private static String[] PERMISSION_AUDIO = {
            Manifest.permission.RECORD_AUDIO
    };

    public static void verifyAudioPermissions(Activity activity) {
        int permission = ActivityCompat.checkSelfPermission(activity,
                Manifest.permission.RECORD_AUDIO);

        if (permission != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(activity, PERMISSION_AUDIO, GET_RECODE_AUDIO);
        }
    }

    private final int sampleRateInHz = 44100;

    private final int channelConfig = AudioFormat.CHANNEL_IN_STEREO;

    private final int audioFormat = AudioFormat.ENCODING_PCM_16BIT;

    private AudioRecord record;
    byte[] buffer;
    private PCMEncoderAAC pcmEncoderAAC;

    public void startRecord() {
        // Each read returns at most this many bytes, because the buffer is sized to it.
        int bufferSize = AudioRecord.getMinBufferSize(sampleRateInHz, channelConfig, audioFormat);
        buffer = new byte[bufferSize];
        record = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRateInHz, channelConfig, audioFormat, bufferSize);
        record.startRecording();
    }

    public AudioRecordManager() {

    }


    public void start() {
        startRecord();
    }

    public void stop() {
        if (record.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
            record.stop();
        }
        record.release();
        record = null;
    }


    /**
     * Returns null when read reports ERROR_INVALID_OPERATION, zero bytes or any other negative
     * error code. Otherwise it returns a copy exactly audioLength bytes long, so the caller keeps
     * valid data while buffer is reused by the next read.
     */
    public byte[] readAudioData() {
        int audioLength = record.read(buffer, 0, buffer.length);
        byte[] voiceData;
        if (AudioRecord.ERROR_INVALID_OPERATION != audioLength) {
            if (audioLength > 0) {
                voiceData = new byte[audioLength];
                System.arraycopy(buffer, 0, voiceData, 0, audioLength);
                return voiceData;
            }
        }

        return null;

    }
}
