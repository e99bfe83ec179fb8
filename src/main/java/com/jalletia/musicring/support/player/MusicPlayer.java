/*
 * Plays a playlist through up to three MediaPlayer instances: one plays the track at currentIndex,
 * and two others can prepare the tracks on either side so that next() and previous() can swap a
 * ready player in. The usual flow runs from setPlaylist or setTrack, through play() and
 * prepareCurrent() to an async prepare, then onPrepared, then seekTo, and finally onSeekComplete,
 * which starts playback. The prepared, preparing and playWhenReady flags are shared by every
 * control method and callback, and they decide whether play() starts the player, prepares it, or
 * only records the wish to play. initialize() must run before any other call, because it creates
 * the listener list, the handler and the AudioManager. A prepare timeout, audio focus changes and
 * notification button broadcasts also feed into the same control methods.
 */
package com.jalletia.musicring.support.player;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.jalletia.musicring.support.entity.MusicEntityList;
import com.jalletia.musicring.support.listener.MusicPlayerListener;
import com.jalletia.musicring.support.notification.MusicNotification;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：对MediaPlayer的播放控制
 * 功能：
 *      1.一个MediaPlayer正常播放的同时，其他两个MediaPlayer可预加载相邻的歌曲，确保切换歌曲的时候不必等待资源的加载
 *      2.对音频焦点的监视和响应
 *      3.响应通知栏按钮的点击广播
 *      4.PlayerHandler处理准备超时以及播放出错的消息
 * 注意：
 *      setTrack和setPlaylist的方法调用不是线程安全的，请慎重操作
 *      setCurrentIndex只更新当前索引，不会直接进行切歌操作
 */
public class MusicPlayer implements MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener,
        MediaPlayer.OnPreparedListener,
        MediaPlayer.OnSeekCompleteListener {
    private static final String TAG = MusicPlayer.class.getSimpleName();

    /**
     * Used for system services, for setDataSource with content URIs, and for sending and
     * unregistering broadcasts.
     */
    Context context;

    //通知栏按钮点击的广播接收者
    private NotificationClickReceiver receiver;

    /**
     * PlayerHandler treats both message codes the same way. MSG_RETRY_CURRENT is sent from
     * onError. MSG_CHECK_CURRENT is posted with a delay when a prepare starts and is removed once
     * that prepare finishes or the player is reset.
     */
    private static final int MSG_RETRY_CURRENT = 5;
    private static final int MSG_CHECK_CURRENT = 6;

    /**
     * Play mode codes are read by onCompletion, getPreviousIndex and getNextIndex. Modes 10, 12
     * and 13 step through the list with wrap-around, mode 11 keeps the same index, mode 14 picks a
     * random index, and any other value falls back to index 0.
     */
    private static final int DEFAULT_PLAY_MODE = 10;
    private int playMode = DEFAULT_PLAY_MODE;

    /**
     * Prepare timeout in milliseconds (15000). If onPrepared has not removed MSG_CHECK_CURRENT by
     * then, an error is reported.
     */
    private long prepareTimeout = 1000 * 15;

    private AudioManager audioManager;
    private AudioFocusListener focusListener;

    /**
     * When false, requestFocus() always reports the focus as granted, without asking AudioManager.
     */
    private boolean focusEnabled = true;
    /* Duration hint */
    private int focusGainType = AudioManager.AUDIOFOCUS_GAIN;

    /* Playback */
    private MediaPlayer currentPlayer;
    /**
     * The preloading players only have the prepared and error listeners attached. The rest are
     * added by bindListeners() once one of them is promoted to currentPlayer.
     */
    private MediaPlayer nextPlayer;
    private MediaPlayer prevPlayer;

    /**
     * Holds a reference to the caller's list and does not copy it. The index lookups rely on
     * currentIndex being within its bounds.
     */
    private List<MusicEntityList> playlist; // Keep track of songs playlist & listeners
    private List<MusicPlayerListener> listeners;

    private MusicEntityList currentTrack;

    /**
     * prepared means currentPlayer can be started or queried. preparing means an async prepare is
     * still running. playWhenReady asks onPrepared to go on and start playback.
     */
    private boolean prepared, preparing, playWhenReady;
    /**
     * These are set only in onPrepared for the matching preload player. next() and previous()
     * check them to decide whether they can swap that player in.
     */
    private boolean nextPrepared, prevPrepared;

    /**
     * These flags select which neighbours are preloaded after the current track becomes ready or
     * is swapped.
     */
    private boolean preloadNext, preloadPrev;

    /**
     * seekPosition is the start offset applied in onPrepared and is then reset to 0.
     */
    private int currentIndex, seekPosition;
    private int bufferPercent;

    /**
     * Created in initialize(), so it is bound to the Looper of the thread that calls initialize().
     */
    private PlayerHandler handler;

    //通知栏部分的相关变量
    private MusicNotification musicNotification;
    /**
     * Passed to MusicNotification on every play-state change. It is only used while
     * musicNotification is non-null.
     */
    private Notification notification;
    private NotificationManager notificationManager;

    /**
     * Only stores the context. No players, listeners or services exist until initialize() runs.
     */
    public MusicPlayer(Context context) {
        this.context = context;
    }

    /**
     * 注册监听处理
     */
    public void initialize() {
        /* Initialize listeners */
        listeners = new ArrayList<>();

        // The no-argument Handler constructor takes the calling thread's Looper, so initialize()
        // must run on a thread that has one.
        handler = new PlayerHandler();

        focusListener = new AudioFocusListener();
        // Focus requests in requestFocus() and abandonFocus() both go through this manager.
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * 销毁处理
     */
    public void release() {
        // Clear listeners
        listeners.clear();
        // After release() the list is null. The notify loops guard against this, but addListener
        // must not be called again until initialize() runs.
        listeners = null;

        // Abandon audio focus
        abandonFocus();

        // Reset all player to initial state
        resetAll();

        // Unregister receiver
        if (receiver != null)
            context.unregisterReceiver(receiver);

        // Release notification
        if (musicNotification != null) {
            // The notification is cancelled by its id. notificationManager is only used when
            // musicNotification is non-null.
            notificationManager.cancel(musicNotification.getNotificationId());
            musicNotification = null;
        }
    }

    /**
     * 播放监听操作回调
     * 处理的时候主要针对的播放状态的监听，包括播放准备阶段+播放中阶段+播放异常和播放资源加载
     *
     * @param musicPlaybackListener 监听回调
     */
    public void addListener(MusicPlayerListener musicPlaybackListener) {
        // Null and duplicate listeners are ignored, so each listener is notified at most once per
        // event.
        if (listeners.contains(musicPlaybackListener) || musicPlaybackListener == null)
            return;
        else
            listeners.add(musicPlaybackListener);
    }

    /**
     * MediaPlayer基类关联绑定
     */
    private void bindListeners() {
        /* Player listeners */
        currentPlayer.setOnPreparedListener(this);
        // All five callbacks are routed back to this object, and each one checks which player
        // fired before acting.
        currentPlayer.setOnBufferingUpdateListener(this);
        currentPlayer.setOnSeekCompleteListener(this);
        currentPlayer.setOnCompletionListener(this);
        currentPlayer.setOnErrorListener(this);
    }

    /**
     * MediaPlayer完成播放准备的回调接口实现
     *
     * @param player     通用播放器
     */
    @Override
    public void onPrepared(MediaPlayer player) {
        // Callbacks arrive from all three players, so the player argument decides whether to mark
        // the current track as ready or just record a preloaded neighbour.
        if (player == currentPlayer) {
            // The prepare finished in time, so the pending timeout is cancelled and will not
            // report an error.
            handler.removeMessages(MSG_CHECK_CURRENT);
            // 设置资源加载完毕的变量值为true，并且设置资源加载等待中为false
            prepared = true;
            preparing = false;
            // 判断播放资源准备完毕后是否就立即播放
            if (playWhenReady) {
                // Playback is not started here. It starts in onSeekComplete after the seek
                // finishes. If playWhenReady is false, the player stays prepared but idle until
                // play() calls start() directly.
                currentPlayer.seekTo(seekPosition);
                // The offset is cleared so that a later prepare starts from position 0.
                seekPosition = 0;
            }

            // Once the current track is ready, the neighbours are preloaded according to
            // preloadNext and preloadPrev.
            prepareSelected(false, false, preloadNext,
                    preloadPrev);
        } else if (player == nextPlayer)
            nextPrepared = true;
        else if (player == prevPlayer)
            prevPrepared = true;
    }

    /**
     * MediaPlayer播放过程中的缓冲状态更新
     *
     * @param mediaPlayer 通用播放器
     * @param percent     缓冲进度
     */
    @Override
    public void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
        // Buffering reports from the preloading players, and any that arrive before prepared is
        // set, are ignored.
        if (prepared && mediaPlayer == currentPlayer)
            bufferPercent = percent;
    }

    /**
     * MediaPlayer的播放音乐的时候seek操作完毕后回调
     *
     * @param mediaPlayer 通用播放器
     */
    @Override
    public void onSeekComplete(MediaPlayer mediaPlayer) {
        // Start playback
        if (prepared && requestFocus()) {
            // start() runs only if the player is still prepared and audio focus is granted. If
            // focus is denied, the seek finishes but playback stays stopped.
            currentPlayer.start();
            // The same action string is sent by play(), so receivers see one play event however
            // playback started.
            sendBroadcast("com.jalletia.musicring.BOARDCAST_MUSIC_PLAY");
            if (musicNotification != null)
                musicNotification.updatePlayState(notification, true,
                        currentTrack);
            // Notify listeners
            if (listeners != null) {
                for (MusicPlayerListener l : listeners) {
                    l.onPlayerStart(this);
                }
            }
        }
    }

    /**
     * MediaPlayer播放完毕后的回调
     *
     * @param mediaPlayer 通用播放器
     */
    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // Check if playback was successful
        if (prepared) {
            // Listeners are told about the completion before the play mode decides what plays
            // next.
            sendBroadcast("com.jalletia.musicring.BOARDCAST_MUSIC_COMPLETE");
            // Notify listeners
            if (listeners != null) {
                for (MusicPlayerListener l : listeners) {
                    l.onPlayerCompletion(this);
                }
            }

            // Mode 11 restarts the same player, because after completion it is still prepared and
            // play() calls start() on it. Modes 12 and 14 move on with previous(). Mode 13 moves
            // on only while not at the last index; for example, with 3 tracks it plays 0, 1, 2 and
            // then stops. Other modes stop after the track.
            switch (playMode) {
                case 11:
                    play();
                    break;
                case 12:
                case 14:
                    previous();
                    break;
                case 13:
                    // In mode 13, previous() uses getNextIndex, so this check ends playback once
                    // the last index has finished.
                    if (currentIndex != playlist.size() - 1)
                        previous();
                    break;
                default:
                    break;
            }

        }
    }

    /**
     * 资源准备异常的回调
     *
     * @param mediaPlayer 通用播放器
     */
    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        // Resolve player
        if (mediaPlayer == currentPlayer) {
            // The failed player is released at once. prepared, preparing and currentTrack are
            // cleared as well.
            resetCurrent();
            // Send request for current player retry
            handler.removeMessages(MSG_CHECK_CURRENT);
            // The timeout message is removed first, so one error is reported once rather than
            // again when the timeout fires.
            handler.sendEmptyMessage(MSG_RETRY_CURRENT);
        } else if (mediaPlayer == nextPlayer) {
            resetNext();
        } else if (mediaPlayer == prevPlayer) {
            resetPrev();
        }

        /* Return true if we handle error problems */
        return true;
    }

    /**
     * The first flag prepares the current track, with the second flag deciding whether it
     * auto-starts. The last two flags preload the neighbours. Each step runs independently and in
     * that order.
     */
    private void prepareSelected(boolean current, boolean play, boolean next,
                                 boolean prev) {
        if (current)
            prepareCurrent(play);

        if (next)
            preloadNext();

        if (prev)
            preloadPrev();
    }

    /**
     * 准备播放资源，准备好所需要播放的文件之后，是否立即准备好播放状态就看startWhenReady的条件值
     *
     * @param startWhenReady ture表示在文件准备阶段完毕之后就立即开始播放文件，反之如果是false则表示文件准备好之后不播放，需要手动调用play
     */
    private void prepareCurrent(boolean startWhenReady) {
        // With a null or empty playlist, only an error is logged and nothing is prepared.
        if (!isPlaylistEmpty()) {
            // 设置播放资源为null，也为重置播放资源做基本准备
            resetCurrent();
            // 启动多媒体播放对象
            currentPlayer = new MediaPlayer();
            // 设置监听接口
            bindListeners();

            // currentIndex must be within the bounds of the playlist, or get() throws before the
            // try block is reached.
            String url = playlist.get(currentIndex).getDataSource();

            /* Try to load file(local or network) */
            try {
                currentPlayer.reset();
                currentPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                // This is set before the async prepare so that onPrepared sees the wanted start
                // behaviour. play() can still set it to true while preparing.
                playWhenReady = startWhenReady;
                currentTrack = playlist.get(currentIndex);
                if (url.startsWith("content://")) {
                    Uri uri = Uri.parse(url);
                    currentPlayer.setDataSource(context, uri);
                } else {
                    currentPlayer.setDataSource(url);
                }
                // 异步准备播放资源
                currentPlayer.prepareAsync();
                // 开启消息进行资源准备超时处理,重新检查
                handler.removeMessages(MSG_CHECK_CURRENT);
                // Any earlier timeout is dropped first, so only the latest prepare is timed. If
                // onPrepared or a reset does not remove the message within prepareTimeout,
                // PlayerHandler reports an error.
                handler.sendEmptyMessageDelayed(MSG_CHECK_CURRENT, prepareTimeout);
                // 设置等待变量值为true
                preparing = true;

                sendBroadcast("com.jalletia.musicring.BOARDCAST_MUSIC_PREPARING");
                // 通知监听者正在准备，准备完毕后由onPrepared()回调
                if (listeners != null) {
                    for (MusicPlayerListener l : listeners) {
                        l.onPlayerPreparing(this);
                    }
                }
            } catch (Exception e) {
                // If setting the data source or starting the prepare throws, the new player is
                // released and listeners get onPlayerError. No timeout stays pending.
                resetCurrent();
                // Notify listeners
                if (listeners != null) {
                    for (MusicPlayerListener l : listeners) {
                        l.onPlayerError(this);
                    }
                }

                e.printStackTrace();
            }

        }
        else {
            Log.e(TAG, "请先设置播放资源");
        }
    }

    /**
     * Builds the neighbour player that next() can swap in. Any earlier preload is released first,
     * so at most one such player exists.
     */
    private void preloadNext() {
        if (!isPlaylistEmpty()) {
            resetNext();
            nextPlayer = new MediaPlayer();
            nextPlayer.setOnPreparedListener(this);
            nextPlayer.setOnErrorListener(this);

            // The preloaded index comes from getPreviousIndex, which is the same function next()
            // uses to move currentIndex. This keeps the swapped-in player matched to the new
            // index.
            int index = getPreviousIndex(currentIndex);
            String url = playlist.get(index).getDataSource();

            try {
                nextPlayer.reset();
                nextPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                if (url.startsWith("content://")) {
                    Uri uri = Uri.parse(url);
                    nextPlayer.setDataSource(context, uri);
                } else {
                    nextPlayer.setDataSource(url);
                }
                // 异步准备播放资源
                nextPlayer.prepareAsync();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        else {
            Log.e(TAG, "请先设置播放资源");
        }
    }

    /**
     * This is the mirror of preloadNext(). It prepares the player that previous() can swap in.
     */
    private void preloadPrev() {
        if (!isPlaylistEmpty()) {
            resetPrev();
            prevPlayer = new MediaPlayer();
            prevPlayer.setOnPreparedListener(this);
            prevPlayer.setOnErrorListener(this);

            // getNextIndex is used here, as in previous(). In mode 14 both calls draw random
            // indices independently, so the preloaded track and the new currentIndex can differ.
            int index = getNextIndex(currentIndex);
            String url = playlist.get(index).getDataSource();

            try {
                prevPlayer.reset();
                prevPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                if (url.startsWith("content://")) {
                    Uri uri = Uri.parse(url);
                    prevPlayer.setDataSource(context, uri);
                } else {
                    prevPlayer.setDataSource(url);
                }

                // 异步准备播放资源
                prevPlayer.prepareAsync();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        else {
            Log.e(TAG, "请先设置播放资源");
        }
    }

    /**
     * Replaces any playlist with a new one-element list and points at it. No player is reset here,
     * so an already prepared player keeps playing the old track until it is prepared again.
     */
    public void setTrack(MusicEntityList track) {
        playlist = new ArrayList<>();
        playlist.add(track);

        currentIndex = 0;
    }

    /**
     * 设置播放列表
     *
     * @param list 列表
     */
    public void setPlaylist(List<MusicEntityList> list) {
        // Only swaps the reference. currentIndex and the player state are left as they are, so the
        // caller must keep the index valid for the new list.
        this.playlist = list;
    }

    /**
     * 设置当前播放的音乐的播放位置
     * @param index 播放位置
     */
    public void setCurrentIndex(int index) {
        // Only a changed index clears prepared, so the next play() prepares the new track instead
        // of resuming the old player. A player still preparing is released now; a prepared one
        // stays alive until that prepare resets it.
        if (index != currentIndex) { // Check if we switching playlist from one to other
            if (preparing)
                resetCurrent();
            prepared = false;
        }
        currentIndex = index;
    }

    /**
     * 采用播放对象的start操作实现播放操作
     */
    public void play() {
        // Check if player is prepared and files is successfully loaded
        if (prepared) {
            // Check focus and start playback
            if (requestFocus()) {
                // If the player is already prepared, start() is called directly without a seek.
                // This resumes a paused track from where it stopped.
                currentPlayer.start();
                sendBroadcast("com.jalletia.musicring.BOARDCAST_MUSIC_PLAY");
                if (musicNotification != null)
                    musicNotification.updatePlayState(notification, true,
                            currentTrack);

                // Notify listeners
                if (listeners != null) {
                    for (MusicPlayerListener l : listeners) {
                        l.onPlayerStart(this);
                    }
                }
            }
        }
        // Check if prepare not running
        else if (!preparing) {
            // If nothing is prepared or preparing, a full prepare starts with auto-start. While a
            // prepare is running, the call only sets playWhenReady, so repeated calls never start
            // a second prepare.
            prepareCurrent(true);
        } else {
            // Set wait flag to true
            playWhenReady = true;
        }
    }

    /**
     * 采用播放对象的pause操作实现暂停播放操作
     */
    public void pause() {
        // Check if player is prepared and files is successfully loaded
        if (prepared) {
            // pause() does nothing when not prepared. Audio focus is kept while paused.
            currentPlayer.pause();
            sendBroadcast("com.jalletia.musicring.BOARDCAST_MUSIC_PAUSE");
            if (musicNotification != null)
                musicNotification.updatePlayState(notification, false,
                        currentTrack);
            // Notify listeners
            if (listeners != null) {
                for (MusicPlayerListener l : listeners) {
                    l.onPlayerPause(this);
                }
            }
        }
    }

    /**
     * 释放当前播放对象实现停止播放操作
     */
    public void stop() {
        // Stopping releases the player instead of pausing it, so the next play() prepares the
        // track again from position 0.
        resetCurrent();
        sendBroadcast("com.jalletia.musicring.BOARDCAST_MUSIC_STOP");
        if (musicNotification != null) {
            musicNotification.notifyStop(notification);
        }

        // Notify listeners
        if (listeners != null) {
            for (MusicPlayerListener l : listeners) {
                l.onPlayerStop(this);
            }
        }
    }

    /**
     * 切换到getPreviousIndex所得的位置并播放，已预加载好时直接使用预加载的播放对象
     */
    public void next() {
        if (!isPlaylistEmpty()) {
            // The index moves first. With a ready preloaded player, that player is promoted;
            // otherwise the new index is prepared from scratch with auto-start.
            currentIndex = getPreviousIndex(currentIndex);

            // resetCurrent() must run before the swap, because it releases currentPlayer and
            // clears currentTrack and prepared. Those values are then set again for the promoted
            // player.
            if (nextPrepared) {
                // Reset old current player
                resetCurrent();
                // Set new current
                currentPlayer = nextPlayer;
                // Set new player listeners
                bindListeners();
                // Set current track
                currentTrack = playlist.get(currentIndex);
                // Set prepared status
                prepared = true;
                preparing = false;
                // nextPlayer is set to null after the swap so that a later resetNext() does not
                // release the player that is now current.
                nextPrepared = false;
                // Reset next
                nextPlayer = null;
                // Play
                play();
                // Prepare next and prev
                prepareSelected(false, false, preloadNext,
                        preloadPrev);
            } else {
                // Without a ready preload, only the current track is prepared. The neighbours are
                // preloaded later from onPrepared.
                prepareSelected(true, true, false, false);
            }

            if (musicNotification != null)
                musicNotification.notifyNext(notification);
            // Notify listeners
            if (listeners != null) {
                for (MusicPlayerListener l : listeners) {
                    l.onPlayerNext(this);
                }
            }
        }
        else {
            Log.e(TAG, "请先设置播放资源");
        }
    }

    /**
     * 切换到getNextIndex所得的位置并播放，已预加载好时直接使用预加载的播放对象
     */
    public void previous() {
        if (!isPlaylistEmpty()) {
            // This follows the same swap-or-prepare steps as next(). It uses prevPlayer and
            // getNextIndex.
            currentIndex = getNextIndex(currentIndex);
            if (prevPrepared) {
                // Reset old current player
                resetCurrent();
                // Set new current
                currentPlayer = prevPlayer;
                // Set new player listeners
                bindListeners();
                // Set current track
                currentTrack = playlist.get(currentIndex);
                // Set prepared status
                prepared = true;
                preparing = false;
                prevPrepared = false;
                // Reset prev
                prevPlayer = null;
                // Play
                play();
                // Prepare next and prev
                prepareSelected(false, false, preloadNext,
                        preloadPrev);
            } else {
                prepareSelected(true, true, false, false);
            }

            if (musicNotification != null)
                musicNotification.notifyPrevious(notification);
            // Notify listeners
            if (listeners != null) {
                for (MusicPlayerListener l : listeners) {
                    l.onPlayerPrevious(this);
                }
            }
        }
        else {
            Log.e(TAG, "请先设置播放资源");
        }
    }

    /**
     * 采用播放对象的getDuration操作实现获取音频总时长操作，前提得是MediaPlayer对象资源准备完毕
     *
     * @return 整个音频的播放总时长 （时间为毫秒级）
     */
    public int getDuration() {
        // Both getters return 0 until a prepare completes. This also keeps getProgress from
        // dividing by zero.
        return prepared ? currentPlayer.getDuration() : 0;
    }

    /**
     * 采用播放对象的getCurrentPosition操作实现获取音频的播放进度操作，前提得是MediaPlayer对象资源准备完毕
     *
     * @return 音频的播放进度 （时间为毫秒级）
     */
    public int getCurrentPosition() {
        return prepared ? currentPlayer.getCurrentPosition() : 0;
    }

    /**
     * 采用播放对象的getDuration和getCurrentPosition操作获取音频播放进度百分比操作，前提得是两个时间都能获取到
     *
     * @return 音频的播放百分比
     */
    public int getProgress() {
        // Integer percentage, truncated toward zero. For example, a position of 50000 ms in a
        // 200000 ms track gives 50000*100/200000 = 25, and 1999 ms of 200000 ms gives 0.
        return getDuration() != 0 ? getCurrentPosition() * 100
                / getDuration() : 0;
    }

    /**
     * 检查当前播放列表是否为空
     *
     * @return true or false
     */
    public boolean isPlaylistEmpty() {
        // Every path that indexes the playlist checks this first. A null list counts as empty.
        return playlist == null || playlist.isEmpty();
    }

    /**
     * 检查当前播放资源是否准备完毕
     *
     * @return true or false
     */
    public boolean isPrepared() {
        return prepared;
    }

    /**
     * 返回当前媒体的缓冲进度
     *
     * @return 缓冲百分比
     */
    public int getBufferPercent() {
        return bufferPercent;
    }

    /**
     * 检查当前是否是播放状态
     *
     * @return ture表示当前播放中，反之false表示当前是暂停中
     */
    public boolean isPlaying() {
        // The null check guards the window after resetCurrent(), when prepared is already false.
        return prepared && currentPlayer != null
                && currentPlayer.isPlaying();
    }

    /**
     * 设置所有的播放对象（主要包括正在播放、下一首播放和上一首播放）为未初始化状态
     */
    public void resetAll() {
        resetCurrent();
        resetNext();
        resetPrev();
    }

    /**
     * 设置当前播放对象为未初始化状态
     */
    private void resetCurrent() {
        // The flags are cleared even when no player exists, so play() will start a fresh prepare.
        currentTrack = null;
        prepared = false;
        preparing = false;

        if (currentPlayer != null) {
            // Removing the timeout keeps a stale MSG_CHECK_CURRENT from reporting an error for a
            // player that has already been released.
            handler.removeMessages(MSG_CHECK_CURRENT);
            currentPlayer.reset();
            currentPlayer.release();
            currentPlayer = null;

            // Notify listeners
            if (listeners != null) {
                for (MusicPlayerListener l : listeners) {
                    l.onPlayerReset(this);
                }
            }
        }
    }

    /**
     * 设置下一首播放对象为未初始化状态
     */
    private void resetNext() {
        // Clearing the flag together with the player keeps next() from promoting a released or
        // missing player.
        nextPrepared = false;

        if (nextPlayer != null) {
            nextPlayer.reset();
            nextPlayer.release();
            nextPlayer = null;
        }
    }

    /**
     * 设置上一首播放对象为未初始化状态
     */
    private void resetPrev() {
        prevPrepared = false;

        if (prevPlayer != null) {
            prevPlayer.reset();
            prevPlayer.release();
            prevPlayer = null;
        }
    }

    private boolean requestFocus() {
        // Returns true when focus handling is disabled or the request is granted. Callers skip
        // start() only when this is false.
        boolean granted = true;
        if (focusEnabled && audioManager.requestAudioFocus(focusListener,
                AudioManager.STREAM_MUSIC, focusGainType) != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            Log.e(TAG, "请求音频焦点失败");
            granted = false;
        }
        return granted;
    }

    private void abandonFocus() {
        // Uses the same listener object that requestFocus registered.
        audioManager.abandonAudioFocus(focusListener);
    }

    private void setVolume(float leftVolume, float rightVolume) {
        // Volume changes are dropped while no prepared player exists.
        if (prepared)
            currentPlayer.setVolume(leftVolume, rightVolume);
    }

    /**
     * Internal send broadcast method
     *
     * @param what       broadcast string
     */
    private void sendBroadcast(String what) {
        // Sends an intent with only an action set, so any registered receiver for that action gets
        // it.
        Intent i = new Intent();
        i.setAction(what);
        context.sendBroadcast(i);
    }

    /**
     * 提供一个根据当前播放模式来获取上一首的播放位置
     * @param index 当前播放位置
     * @return The index of previous file check
     */

    public int getPreviousIndex(int index) {
        // For modes 10, 12 and 13 the index steps down with wrap-around; for example, with 5
        // tracks, 0 goes to -1 and then to 4. Callers check isPlaylistEmpty first, because the
        // lookups read the playlist size.
        switch (playMode) {
            case 10:
            case 12:
            case 13:
                index--;
                if (index < 0) {
                    index = playlist.size() - 1;
                }
                break;
            case 11:
                break;
            case 14:
                // Math.random() is in [0,1), so the cast gives an index from 0 to size-1. For
                // example, 0.83 with 5 tracks gives 4.
                index = (int) (Math.random() * playlist.size());
                break;
            default:
                index = 0;
                break;
        }
        return index;
    }

    /**
     * 提供一个根据当前播放模式来获取下一首的播放位置
     * @param index 当前播放位置
     * @return The index of next file
     */
    public  int getNextIndex(int index) {
        switch (playMode) {
            case 10:
            case 12:
            case 13:
                // For modes 10, 12 and 13 the index steps up with wrap-around; for example, with 5
                // tracks, 4 goes to 5 and then to 0.
                ++index;
                if (index  >= playlist.size()) {
                    index = 0;
                }
                break;
            case 11:
                break;
            case 14:
                // The random pick is independent of the index passed in, so the same track can
                // come up again.
                index = (int) (Math.random() * playlist.size());
                break;
            default:
                index = 0;
                break;
        }
        return index;
    }


    /**
     * 处理资源准备超时以及播放出错的消息，发送出错广播并通知监听者
     */
    class PlayerHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            // MSG_RETRY_CURRENT has no break and falls into MSG_CHECK_CURRENT, so both send the
            // error broadcast and notify listeners. No prepare is retried here.
            super.handleMessage(msg);

            // 检查状态监听的操作
            switch (msg.what) {
                // Msg Retry current player
                case MSG_RETRY_CURRENT:
                    // Prepare timeout
                case MSG_CHECK_CURRENT:
                    sendBroadcast("com.jalletia.musicring.BOARDCAST_MUSIC_ERROR");
                    if (listeners != null) {
                        for (MusicPlayerListener l : listeners) {
                            l.onPlayerError(MusicPlayer.this);
                        }
                    }
                // The error case falls through to this break.
                default:
                    break;
            }
        }
    }

    /**
     * 音频焦点变化的监听
     */
    class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
        /**
         * Holds the previous focus change so that a later gain can undo what that change did.
         */
        private int lastFocusChange;
        /**
         * Records whether the last loss actually stopped or paused playback, so a gain does not
         * resume a track that was already paused.
         */
        private boolean pausedByFocus;

        /**
         * 继承音频焦点的回调操作
         * @param focusChange 焦点变化的标识
         */
        @Override
        public void onAudioFocusChange(int focusChange) {
            /* Handle focus state */
            handleFocusChange(focusChange);
            /* Save last focus change */
            lastFocusChange = focusChange;
        }

        /**
         * 根据焦点变化的类型停止、暂停、降低音量或者恢复播放
         * @param focusChange 焦点变化的标识
         */
        private void handleFocusChange(int focusChange) {
            // Each change is handled before lastFocusChange is updated, so resumeAfterFocus
            // compares against the earlier change and not the gain itself.
            switch (focusChange) {
                // Stop
                case AudioManager.AUDIOFOCUS_LOSS:
                    // A permanent loss releases the player through stop(), so playback has to be
                    // prepared again on regain.
                    if (isPlaying()) {
                        pausedByFocus = true;
                        stop();
                    } else
                        pausedByFocus = false;
                    break;
                // Pause
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    // A transient loss only pauses, so the prepared player can resume where it
                    // left off.
                    if (isPlaying()) {
                        pausedByFocus = true;
                        pause();
                    } else
                        pausedByFocus = false;
                    break;
                // Lower volume
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                    // Ducking lowers volume to 30% without pausing. It has no effect if nothing is
                    // prepared.
                    setVolume(0.3f, 0.3f);
                    break;
                // Gain Focus
                case AudioManager.AUDIOFOCUS_GAIN:
                    resumeAfterFocus();
                    break;
            }
        }

        /**
         * 根据上一次焦点变化的类型来恢复音量或者播放
         */
        private void resumeAfterFocus() {
            // Only the three loss types lead to a resume. A gain that follows another gain does
            // nothing.
            switch (lastFocusChange) {
                // Very short focus
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                    setVolume(1f, 1f);
                    break;
                // Focus was lost for a while
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    // play() resumes the paused player, which is still prepared. The volume is
                    // then restored in case an earlier duck lowered it.
                    if (pausedByFocus) {
                        /* Start player */
                        play();
                        /* Reset player volumes */
                        setVolume(1f, 1f);
                    }
                    break;
                case AudioManager.AUDIOFOCUS_LOSS:
                    if (pausedByFocus) {
                        // After a permanent loss the player was released, so the current track is
                        // prepared again without auto-start. The user must call play() to hear it.
                        prepareSelected(true, false, false, false);
                        /* Reset player volumes */
                        setVolume(1f, 1f);
                    }
                    break;
            }
        }
    }

    /**
     * Maps notification button ids to player actions: 1 toggles play and pause, 2 calls next, 3
     * calls previous, and 4 stops. All other ids go to the notification's own handler.
     */
    private class NotificationClickReceiver extends BroadcastReceiver {
        MusicPlayer m;

        /**
         * 处理通知栏按钮的点击
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            final String BOARDCAST_NOTIFICATION_CLICK = "com.jalletia.musicring.BOARDCAST_NOTIFICATION_CLICK";
            String action = intent.getAction();
            if (BOARDCAST_NOTIFICATION_CLICK.equals(action)) {
                // A missing extra gives -1, which goes to the default branch.
                int keyCode = intent.getIntExtra("key_button_id", -1);

                switch (keyCode) {
                    // 播放/暂停
                    case 1: {
                        if (m.isPlaying())
                            m.pause();
                        else
                            m.play();
                        break;
                    }
                    case 2: {
                        m.next();
                        break;
                    }
                    case 3: {
                        m.previous();
                        break;
                    }
                    // 停止
                    case 4: {
                        m.stop();
                        break;
                    }
                    default: {
                        // Ids without a player action are passed on with the current notification,
                        // and only while a notification exists.
                        if (m.musicNotification != null) {
                            m.musicNotification.handleButtonClick(m.notification, keyCode);
                        }
                        break;
                    }
                }
            }
        }
    }

}
