/*
 * Adapts android.media.MediaPlayer to the JZVideo media interface for sources given as an
 * AssetFileDescriptor. prepare() builds a new player, registers this object for each listener and
 * prepares asynchronously. Playback starts in onPrepared. The other callbacks record the video
 * size in JZMediaManager or forward events to the current JZVideo view through mainThreadHandler.
 */
package com.solritec.highfive.mvp.view.widget.jzvideo;

import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.Surface;

import cn.jzvd.JZVideoPlayerManager;

/**
 * Wraps android.media.MediaPlayer. Every listener posts its work through
 * JZMediaManager.instance().mainThreadHandler, and each posted task checks getCurrentJzvd() for null
 * before using it.
 */
public class SystemMediaPlayer extends cn.jzvd.JZMediaInterface implements
        MediaPlayer.OnVideoSizeChangedListener,
        MediaPlayer.OnPreparedListener,
        MediaPlayer.OnErrorListener,
        MediaPlayer.OnCompletionListener,
        MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnInfoListener,
        MediaPlayer.OnSeekCompleteListener {

    /**
     * Public, and replaced by every prepare(). release(), getCurrentPosition() and getDuration()
     * are the only members that cope with it being null; the two getters return 0 in that case.
     */
    public MediaPlayer mediaPlayer;

    @Override
    public void start() {
        // start(), pause(), seekTo(long) and setSurface(Surface) require prepare() to have created
        // mediaPlayer first; called earlier they throw NullPointerException.
        mediaPlayer.start();
    }

    @Override
    public void prepare() {
        try {
            mediaPlayer = new MediaPlayer();
            // MediaPlayer needs the stream type set before preparation, so it comes ahead of
            // setDataSource and prepareAsync.
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnBufferingUpdateListener(this);
            mediaPlayer.setScreenOnWhilePlaying(true);
            mediaPlayer.setOnSeekCompleteListener(this);
            mediaPlayer.setOnErrorListener(this);
            mediaPlayer.setOnInfoListener(this);
            mediaPlayer.setOnVideoSizeChangedListener(this);
            // the data source is an asset file descriptor
            AssetFileDescriptor afd = (AssetFileDescriptor) (currentDataSource);
            // The start offset and length restrict reading to the asset's own region inside the
            // descriptor's file, which matters when the asset is one entry within a larger
            // packaged file.
            mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception lands here, including a ClassCastException when currentDataSource is
            // not an AssetFileDescriptor. The view then gets onError(MEDIA_ERROR_UNKNOWN,
            // MEDIA_ERROR_IO). mediaPlayer is already assigned at this point because its
            // construction is the first step in the try.
            onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
        }
    }

    /**
     * Returns true at the first track of type video, and false for an audio-only or empty track
     * list. It is called only from onPrepared, after preparation, where getTrackInfo() is allowed.
     */
    private static boolean hasVideoTrack(MediaPlayer player) {
        for (MediaPlayer.TrackInfo track : player.getTrackInfo()) {
            if (track.getTrackType() == MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_VIDEO) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void pause() {
        mediaPlayer.pause();
    }

    @Override
    public boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }

    @Override
    public void seekTo(long time) {
        // The millisecond value is narrowed to the int that MediaPlayer.seekTo takes. A time past
        // Integer.MAX_VALUE, about 24.8 days, would wrap around.
        mediaPlayer.seekTo((int) time);
    }

    @Override
    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    @Override
    public long getCurrentPosition() {
        return mediaPlayer != null ? mediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public long getDuration() {
        return mediaPlayer != null ? mediaPlayer.getDuration() : 0;
    }

    @Override
    public void setSurface(Surface surface) {
        mediaPlayer.setSurface(surface);
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        mediaPlayer.setVolume(leftVolume, rightVolume);
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // Playback starts as soon as preparation completes. For sources without a video track,
        // getCurrentJzvd().onPrepared() is called here, because audio-only files give no
        // MEDIA_INFO_VIDEO_RENDERING_START, which is what otherwise triggers onPrepared() in onInfo.
        mediaPlayer.start();
        if (!hasVideoTrack(mediaPlayer)) {
            cn.jzvd.JZMediaManager.instance().mainThreadHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (JZVideoPlayerManager.getCurrentJzvd() != null) {
                        JZVideoPlayerManager.getCurrentJzvd().onPrepared();
                    }
                }
            });
        }
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        cn.jzvd.JZMediaManager.instance().mainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                if (JZVideoPlayerManager.getCurrentJzvd() != null) {
                    JZVideoPlayerManager.getCurrentJzvd().onAutoCompletion();
                }
            }
        });
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mediaPlayer, final int percent) {
        cn.jzvd.JZMediaManager.instance().mainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                if (JZVideoPlayerManager.getCurrentJzvd() != null) {
                    // percent is passed on as the player reports it, and setBufferProgress runs on
                    // mainThreadHandler like every other forwarded call.
                    JZVideoPlayerManager.getCurrentJzvd().setBufferProgress(percent);
                }
            }
        });
    }

    @Override
    public void onSeekComplete(MediaPlayer mediaPlayer) {
        cn.jzvd.JZMediaManager.instance().mainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                if (JZVideoPlayerManager.getCurrentJzvd() != null) {
                    JZVideoPlayerManager.getCurrentJzvd().onSeekComplete();
                }
            }
        });
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, final int what, final int extra) {
        cn.jzvd.JZMediaManager.instance().mainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                if (JZVideoPlayerManager.getCurrentJzvd() != null) {
                    JZVideoPlayerManager.getCurrentJzvd().onError(what, extra);
                }
            }
        });
        // Returning true marks the error as handled. By MediaPlayer's contract this stops
        // OnCompletionListener from also firing, so onAutoCompletion does not follow onError.
        return true;
    }

    @Override
    public boolean onInfo(MediaPlayer mediaPlayer, final int what, final int extra) {
        cn.jzvd.JZMediaManager.instance().mainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                if (JZVideoPlayerManager.getCurrentJzvd() != null) {
                    // Same mapping as in IjkMediaPlayerImpl: the first rendered video frame
                    // becomes the view's onPrepared, and every other code passes to onInfo.
                    if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                        JZVideoPlayerManager.getCurrentJzvd().onPrepared();
                    } else {
                        JZVideoPlayerManager.getCurrentJzvd().onInfo(what, extra);
                    }
                }
            }
        });
        return false;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        // The size is stored before the post, so onVideoSizeChanged() reads the new width and height.
        cn.jzvd.JZMediaManager.instance().currentVideoWidth = width;
        cn.jzvd.JZMediaManager.instance().currentVideoHeight = height;
        cn.jzvd.JZMediaManager.instance().mainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                if (JZVideoPlayerManager.getCurrentJzvd() != null) {
                    JZVideoPlayerManager.getCurrentJzvd().onVideoSizeChanged();
                }
            }
        });
    }
}
