/*
 * Sets up a YouTube live session with the YouTube Data API. start inserts a broadcast, inserts an
 * RTMP stream and binds the two. It then publishes the ingestion url and share link through
 * LiveStreamModel's static fields and reports the outcome as a sticky LiveResultBus. The static
 * broadcast field is set only after every step succeeded. completeLive reuses the youTube client
 * and broadcastId stored by start, so start must succeed first. An empty message signals success,
 * the exception text signals failure, and "deleteBroad" signals the end.
 */
package com.alretra.alretra3.module.livestream.utils;

import android.app.Activity;

import com.alretra.alretra3.module.livestream.LiveStreamModel;
import com.alretra.bean.LiveResultBus;
import com.briverel.hubsanlib.commonutils.rx.RxBus;
import com.briverel.hubsanlib.commonwidget.DefaultDialog;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.json.jackson2.JacksonFactory;
import com.google.api.client.util.DateTime;
import com.google.api.services.youtube.YouTube;
import com.google.api.services.youtube.model.CdnSettings;
import com.google.api.services.youtube.model.LiveBroadcast;
import com.google.api.services.youtube.model.LiveBroadcastContentDetails;
import com.google.api.services.youtube.model.LiveBroadcastSnippet;
import com.google.api.services.youtube.model.LiveBroadcastStatus;
import com.google.api.services.youtube.model.LiveStream;
import com.google.api.services.youtube.model.LiveStreamSnippet;

import java.util.Arrays;

/**
 * Creates a YouTube live broadcast with its RTMP stream, binds them and hands the ingestion
 * address to LiveStreamModel. The broadcast being live is kept in broadcast until completeLive.
 */
public class CreateBroadcast {
    /**
     * Non-null only between a successful start and the next completeLive.
     */
    public static CreateBroadcast broadcast;

    private final Activity activity;
    private final DefaultDialog progress;
    private YouTube youTube;
    private String broadcastId;

    public CreateBroadcast(Activity activity, DefaultDialog progress) {
        this.activity = activity;
        this.progress = progress;
    }

    /**
     * Runs the requests on the calling (background) thread; privacy is "public", "private" or
     * "unlisted".
     */
    public void start(GoogleAccountCredential credential, String title, String content, String privacy) {
        try {
            // The package name serves as the application name sent with the API requests.
            youTube = new YouTube.Builder(new NetHttpTransport(), JacksonFactory.getDefaultInstance(), credential)
                    .setApplicationName(activity.getPackageName()).build();
            // Scheduled for the current time, with auto start and auto stop, so the broadcast
            // follows the data arriving on the bound stream.
            LiveBroadcast liveBroadcast = new LiveBroadcast()
                    .setSnippet(new LiveBroadcastSnippet().setTitle(title).setDescription(content)
                            .setScheduledStartTime(new DateTime(System.currentTimeMillis())))
                    .setStatus(new LiveBroadcastStatus().setPrivacyStatus(privacy))
                    .setContentDetails(new LiveBroadcastContentDetails().setEnableAutoStart(true).setEnableAutoStop(true));
            // The part list names which sections are sent and returned; it must cover every
            // section set above.
            LiveBroadcast created = youTube.liveBroadcasts()
                    .insert(Arrays.asList("snippet", "status", "contentDetails"), liveBroadcast).execute();
            // Variable resolution and frame rate let the stream take whatever the encoder sends.
            LiveStream liveStream = new LiveStream()
                    .setSnippet(new LiveStreamSnippet().setTitle(title))
                    .setCdn(new CdnSettings().setIngestionType("rtmp").setResolution("variable").setFrameRate("variable"));
            LiveStream stream = youTube.liveStreams().insert(Arrays.asList("snippet", "cdn"), liveStream).execute();
            // Binding links the new stream to the broadcast; without it, data pushed to the
            // ingestion address would not reach this broadcast.
            youTube.liveBroadcasts().bind(created.getId(), Arrays.asList("id", "contentDetails"))
                    .setStreamId(stream.getId()).execute();
            broadcastId = created.getId();
            // The push url is the ingestion address and the stream name joined by "/": address A
            // and name N give A/N.
            LiveStreamModel.rtmpAddress = stream.getCdn().getIngestionInfo().getIngestionAddress()
                    + "/" + stream.getCdn().getIngestionInfo().getStreamName();
            LiveStreamModel.share_addr = "https://youtu.be/" + broadcastId;
            broadcast = this;
            // start runs off the main thread, so UI work is posted back to it. The empty message
            // reports success, and the calling activity is then closed.
            activity.runOnUiThread(() -> {
                progress.dismiss();
                RxBus.getDefault().postSticky(new LiveResultBus(""));
                activity.finish();
            });
        } catch (Exception e) {
            // Any failed request lands here, including one after the broadcast was already
            // inserted. broadcast stays unset, and the message carries the exception text, which
            // may be null.
            activity.runOnUiThread(() -> {
                progress.dismiss();
                RxBus.getDefault().postSticky(new LiveResultBus(e.getMessage()));
            });
        }
    }

    /**
     * Ends the broadcast on YouTube and stops handing out the stream address.
     */
    public void completeLive(Activity activity) {
        // The static fields are cleared first, on the calling thread, so the address stops being
        // handed out even if the request below fails.
        LiveStreamModel.rtmpAddress = null;
        LiveStreamModel.share_addr = null;
        broadcast = null;
        // Copied into a local for the thread. The request runs on its own thread so the caller is
        // not blocked by the network call.
        String id = broadcastId;
        new Thread(() -> {
            try {
                // Moves the broadcast to complete; a failure is only printed, and the bus message
                // below is posted regardless.
                youTube.liveBroadcasts().transition("complete", id, Arrays.asList("status")).execute();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
        RxBus.getDefault().postSticky(new LiveResultBus("deleteBroad"));
    }
}
