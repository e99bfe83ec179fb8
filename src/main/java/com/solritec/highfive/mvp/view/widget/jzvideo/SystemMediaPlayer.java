package com.solritec.highfive.mvp.view.widget.jzvideo;

import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.Surface;

import cn.jzvd.f;

/**
 * Wraps android.media.MediaPlayer. Every listener posts its work through cn.jzvd.b.a().k, and each
 * posted task checks f.c() for null before using it.
 */
public class SystemMediaPlayer extends cn.jzvd.a_2 implements
        MediaPlayer.OnVideoSizeChangedListener,
        MediaPlayer.OnPreparedListener,
        MediaPlayer.OnErrorListener,
        MediaPlayer.OnCompletionListener,
        MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnInfoListener,
        MediaPlayer.OnSeekCompleteListener {

    public MediaPlayer mediaPlayer;

    @Override
    public void a() {
        // a(), c(), a(long) and a(Surface) require b() to have created mediaPlayer first; called
        // earlier they throw NullPointerException.
        mediaPlayer.start();
    }

    @Override
    public void b() {
        try {
            mediaPlayer = new MediaPlayer();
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
            AssetFileDescriptor afd = (AssetFileDescriptor) (a);
            mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void c() {
        mediaPlayer.pause();
    }

    @Override
    public void a(long time) {
        // Narrowed to int because MediaPlayer.seekTo takes int milliseconds. Times beyond
        // Integer.MAX_VALUE ms overflow.
        mediaPlayer.seekTo((int) time);
    }

    @Override
    public void d() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    @Override
    public long e() {
        // Returns 0 while no player has been created.
        return mediaPlayer != null ? mediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public long f() {
        return mediaPlayer != null ? mediaPlayer.getDuration() : 0;
    }

    @Override
    public void a(Surface surface) {
        mediaPlayer.setSurface(surface);
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // Playback starts as soon as preparation completes. For sources whose text contains "mp3",
        // f.c().e() is called here, because audio-only files give no
        // MEDIA_INFO_VIDEO_RENDERING_START, which is what otherwise triggers e() in onInfo.
        mediaPlayer.start();
        if (a.toString().toLowerCase().contains("mp3")) {
            cn.jzvd.b.a().k.post(new Runnable() {
                @Override
                public void run() {
                    if (f.c() != null) {
                        f.c().e();
                    }
                }
            });
        }
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        cn.jzvd.b.a().k.post(new Runnable() {
            @Override
            public void run() {
                if (f.c() != null) {
                    f.c().m();
                }
            }
        });
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mediaPlayer, final int percent) {
        cn.jzvd.b.a().k.post(new Runnable() {
            @Override
            public void run() {
                if (f.c() != null) {
                    f.c().setBufferProgress(percent);
                }
            }
        });
    }

    @Override
    public void onSeekComplete(MediaPlayer mediaPlayer) {
        cn.jzvd.b.a().k.post(new Runnable() {
            @Override
            public void run() {
                if (f.c() != null) {
                    f.c().C();
                }
            }
        });
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, final int what, final int extra) {
        cn.jzvd.b.a().k.post(new Runnable() {
            @Override
            public void run() {
                if (f.c() != null) {
                    f.c().b(what, extra);
                }
            }
        });
        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion.
        return true;
    }

    @Override
    public boolean onInfo(MediaPlayer mediaPlayer, final int what, final int extra) {
        cn.jzvd.b.a().k.post(new Runnable() {
            @Override
            public void run() {
                if (f.c() != null) {
                    if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                        f.c().e();
                    } else {
                        f.c().a(what, extra);
                    }
                }
            }
        });
        return false;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        // The size is stored before the post, so t() reads the new width and height.
        cn.jzvd.b.a().g = width;
        cn.jzvd.b.a().h = height;
        cn.jzvd.b.a().k.post(new Runnable() {
            @Override
            public void run() {
                if (f.c() != null) {
                    f.c().t();
                }
            }
        });
    }
}
