/*
 * Adapts IjkMediaPlayer to the JZVideo media interface. prepare() creates and configures a new
 * player, registers this object for its callbacks and starts asynchronous preparation of
 * currentDataSource. The control methods forward straight to that player. The callbacks store the
 * video size in JZMediaManager or forward events to the current JZVideo view. The view is told it
 * is prepared when the first video frame renders, or, for a source containing mp3, as soon as
 * preparation completes.
 */
package com.solritec.highfive.mvp.view.widget.jzvideo;

import android.media.AudioManager;
import android.view.Surface;

import cn.jzvd.JZVideoPlayerManager;

import java.io.IOException;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;
import tv.danmaku.ijk.media.player.IjkTimedText;

/**
 * Same wiring as SystemMediaPlayer, but backed by IjkMediaPlayer. Every callback is posted through
 * JZMediaManager.instance().mainThreadHandler and checks getCurrentJzvd() for null.
 */
public class IjkMediaPlayerImpl extends cn.jzvd.JZMediaInterface implements
        IMediaPlayer.OnVideoSizeChangedListener,
        IMediaPlayer.OnPreparedListener,
        IMediaPlayer.OnErrorListener,
        IMediaPlayer.OnCompletionListener,
        IMediaPlayer.OnBufferingUpdateListener,
        IMediaPlayer.OnInfoListener,
        IMediaPlayer.OnSeekCompleteListener,
        IMediaPlayer.OnTimedTextListener {

    /**
     * Null until prepare() runs, and replaced by each later prepare(). start, pause, isPlaying,
     * seekTo, setSurface and setVolume use it without a check, so prepare() must come first.
     * release() tolerates null.
     */
    IjkMediaPlayer ijkMediaPlayer;

    @Override
    public void start() {
        ijkMediaPlayer.start();
    }

    @Override
    public void prepare() {
        // Because the field is overwritten here, a later release() acts only on this newest
        // player.
        ijkMediaPlayer = new IjkMediaPlayer();
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", (long) 0);
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "opensles", (long) 0);
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "overlay-format", (long) IjkMediaPlayer.SDL_FCC_RV32);
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "framedrop", (long) 1);
        // With start-on-prepared set to 0, the player waits after preparation, and playback begins
        // from the explicit start() in onPrepared.
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "start-on-prepared", (long) 0);
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "http-detect-range-support", (long) 0);
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, "skip_loop_filter", (long) 48);
        // All listeners are attached before setDataSource and prepareAsync, so every preparation,
        // size or error callback finds this object registered.
        ijkMediaPlayer.setOnPreparedListener(this);
        ijkMediaPlayer.setOnVideoSizeChangedListener(this);
        ijkMediaPlayer.setOnCompletionListener(this);
        ijkMediaPlayer.setOnErrorListener(this);
        ijkMediaPlayer.setOnInfoListener(this);
        ijkMediaPlayer.setOnBufferingUpdateListener(this);
        ijkMediaPlayer.setOnSeekCompleteListener(this);
        ijkMediaPlayer.setOnTimedTextListener(this);
        try {
            // currentDataSource is passed in its string form, so it must be a path or URL the player can open.
            ijkMediaPlayer.setDataSource(currentDataSource.toString());
            ijkMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            ijkMediaPlayer.setScreenOnWhilePlaying(true);
            ijkMediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
            // Only IOException is caught here. It is reported through onError like a player error,
            // so the view receives onError(MEDIA_ERROR_UNKNOWN, MEDIA_ERROR_IO) through
            // mainThreadHandler, and the remaining setup steps are skipped.
            onError(ijkMediaPlayer, IMediaPlayer.MEDIA_ERROR_UNKNOWN, IMediaPlayer.MEDIA_ERROR_IO);
        }
    }

    @Override
    public void pause() {
        ijkMediaPlayer.pause();
    }

    @Override
    public boolean isPlaying() {
        return ijkMediaPlayer.isPlaying();
    }

    @Override
    public void seekTo(long time) {
        // The time in milliseconds is passed through as a long with no narrowing, unlike the int
        // cast in SystemMediaPlayer.
        ijkMediaPlayer.seekTo(time);
    }

    @Override
    public void release() {
        if (ijkMediaPlayer != null) {
            ijkMediaPlayer.release();
        }
    }

    @Override
    public long getCurrentPosition() {
        // getCurrentPosition() and getDuration() have no null check and throw if prepare() has not run.
        return ijkMediaPlayer.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return ijkMediaPlayer.getDuration();
    }

    @Override
    public void setSurface(Surface surface) {
        ijkMediaPlayer.setSurface(surface);
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        ijkMediaPlayer.setVolume(leftVolume, rightVolume);
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        ijkMediaPlayer.start();
        // This is a case-insensitive substring test on the whole source string. For example, a
        // source ending in song.MP3 matches, and so does any path or URL that contains mp3
        // elsewhere. Other sources wait for MEDIA_INFO_VIDEO_RENDERING_START in onInfo instead.
        if (currentDataSource.toString().toLowerCase().contains("mp3")) {
            cn.jzvd.JZMediaManager.instance().mainThreadHandler.post(new Runnable() {
                @Override
                public void run() {
                    // The current view is looked up when the posted task runs, not when the player
                    // called back, so it is checked for null at that point.
                    if (JZVideoPlayerManager.getCurrentJzvd() != null) {
                        JZVideoPlayerManager.getCurrentJzvd().onPrepared();
                    }
                }
            });
        }
    }

    @Override
    public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sar_num, int sar_den) {
        // The size is read from mp rather than from the width and height parameters, then stored
        // before the post so onVideoSizeChanged() sees it.
        cn.jzvd.JZMediaManager.instance().currentVideoWidth = mp.getVideoWidth();
        cn.jzvd.JZMediaManager.instance().currentVideoHeight = mp.getVideoHeight();
        cn.jzvd.JZMediaManager.instance().mainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                if (JZVideoPlayerManager.getCurrentJzvd() != null) {
                    JZVideoPlayerManager.getCurrentJzvd().onVideoSizeChanged();
                }
            }
        });
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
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
    public boolean onError(IMediaPlayer mp, final int what, final int extra) {
        cn.jzvd.JZMediaManager.instance().mainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                if (JZVideoPlayerManager.getCurrentJzvd() != null) {
                    JZVideoPlayerManager.getCurrentJzvd().onError(what, extra);
                }
            }
        });
        return true;
    }

    @Override
    public boolean onInfo(IMediaPlayer mp, final int what, final int extra) {
        cn.jzvd.JZMediaManager.instance().mainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                if (JZVideoPlayerManager.getCurrentJzvd() != null) {
                    // Rendering start is reported to the view as onPrepared, so for video the
                    // view's prepared state begins with the first rendered frame rather than with
                    // player preparation. All other codes go to onInfo unchanged.
                    if (what == IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                        JZVideoPlayerManager.getCurrentJzvd().onPrepared();
                    } else {
                        JZVideoPlayerManager.getCurrentJzvd().onInfo(what, extra);
                    }
                }
            }
        });
        // Returning false leaves the event unconsumed; the forwarding above is posted either way.
        return false;
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer mp, final int percent) {
        cn.jzvd.JZMediaManager.instance().mainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                if (JZVideoPlayerManager.getCurrentJzvd() != null) {
                    JZVideoPlayerManager.getCurrentJzvd().setBufferProgress(percent);
                }
            }
        });
    }

    @Override
    public void onSeekComplete(IMediaPlayer mp) {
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
    public void onTimedText(IMediaPlayer mp, IjkTimedText text) {
    }
}
