/*
 * Plays short feedback sounds through one SoundPool and loads each sample on first use. The first
 * call to a play method only starts loading and stores the returned sample id in a field.
 * onLoadComplete then matches the loaded id against those fields, saves it in soundIds under a
 * fixed key and plays it, so the first request still sounds once loading ends. Later calls find
 * the key and play at once.
 */
package com.solritec.highfive.mvp.model;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.solritec.highfive.R;

import java.util.HashMap;
import java.util.Map;

public class SoundPlayer implements SoundPool.OnLoadCompleteListener{

    SoundPool soundPool;

    int tryAgainSoundId;
    int keepTryingSoundId;
    int errorSoundId;
    int greatSoundId;
    int excellentSoundId;
    int theEndSoundId;
    int scoreSoundId;
    int countDownSoundId;
    int countDownStreamId;

    /**
     * Fixed keys: 1 error, 2 excellent, 3 great, 4 keep trying, 5 try again, 6 the end, 7 count
     * down, 8 score. A key is present only after its sample has finished loading.
     */
    Map<Integer, Integer> soundIds;
    public SoundPlayer() {
        // Up to 5 streams can play at once on the music stream.
        soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
        soundPool.setOnLoadCompleteListener(this);
        soundIds = new HashMap<>();
    }

    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        if (sampleId == errorSoundId) {
            soundIds.put(1, sampleId);
            soundPool.play(sampleId, 1, 1, 1, 0, 1);
        } else if (sampleId == excellentSoundId) {
            soundIds.put(2, sampleId);
            soundPool.play(sampleId, 1, 1, 1, 0, 1);
        } else if (sampleId == greatSoundId) {
            soundIds.put(3, sampleId);
            soundPool.play(sampleId, 1, 1, 1, 0, 1);
        } else if (sampleId == keepTryingSoundId) {
            soundIds.put(4, sampleId);
            soundPool.play(sampleId, 1, 1, 1, 0, 1);
        } else if (sampleId == tryAgainSoundId) {
            soundIds.put(5, sampleId);
            soundPool.play(sampleId, 1, 1, 1, 0, 1);
        } else if (sampleId == theEndSoundId) {
            soundIds.put(6, sampleId);
            soundPool.play(sampleId, 1, 1, 1, 0, 1);
        } else if (sampleId == countDownSoundId) {
            soundIds.put(7, sampleId);
            // The countdown keeps its stream id so that stopCountDown can stop this playback.
            countDownStreamId = soundPool.play(sampleId, 1, 1, 1, 0, 1);
        } else if (sampleId == scoreSoundId) {
            soundIds.put(8, sampleId);
            soundPool.play(sampleId, 1, 1, 1, 0, 1);
        }
    }

    public void playError(Context context) {
        if (soundIds.get(1) != null) {
            // The arguments are full left and right volume, priority 1, no loop and normal rate.
            soundPool.play(soundIds.get(1), 1, 1, 1, 0, 1);
        } else {
            errorSoundId = soundPool.load(context, R.raw.error,1);
        }
    }

    public void playExcellent(Context context) {
        if (soundIds.get(2) != null) {
            soundPool.play(soundIds.get(2), 1, 1, 1, 0, 1);
        } else {
            excellentSoundId = soundPool.load(context, R.raw.excellent,1);
        }
    }

    public void playGreat(Context context) {
        if (soundIds.get(3) != null) {
            soundPool.play(soundIds.get(3), 1, 1, 1, 0, 1);
        } else {
            greatSoundId = soundPool.load(context, R.raw.great,1);
        }
    }

    public void playKeepTrying(Context context) {
        if (soundIds.get(4) != null) {
            soundPool.play(soundIds.get(4), 1, 1, 1, 0, 1);
        } else {
            keepTryingSoundId = soundPool.load(context, R.raw.keep_trying,1);
        }
    }

    public void playTryAgain(Context context) {
        if (soundIds.get(5) != null) {
            soundPool.play(soundIds.get(5), 1, 1, 1, 0, 1);
        } else {
            tryAgainSoundId = soundPool.load(context, R.raw.try_again,1);
        }
    }

    public void playTheEnd(Context context) {
        if (soundIds.get(6) != null) {
            soundPool.play(soundIds.get(6), 1, 1, 1, 0, 1);
        } else {
            theEndSoundId = soundPool.load(context, R.raw.the_end,1);
        }
    }

    public void playScore(Context context) {
        if (soundIds.get(8) != null) {
            soundPool.play(soundIds.get(8), 1, 1, 1, 0, 1);
        } else {
            scoreSoundId = soundPool.load(context, R.raw.score,1);
        }
    }



    public void playCountDown(Context context) {
        if (soundIds.get(7) != null) {
            // A repeat countdown replaces the stored stream id, so stopCountDown stops only the
            // most recent countdown.
            countDownStreamId = soundPool.play(soundIds.get(7), 1, 1, 1, 0, 1);
        } else {
            countDownSoundId = soundPool.load(context, R.raw.count_down,1);
        }
    }

    public void stopCountDown() {
        // Does nothing until the countdown sample has loaded, and skips a stream id of 0, which
        // SoundPool.play returns when playback fails.
        if (soundIds.get(7) != null) {
            if (countDownStreamId != 0) {
                soundPool.stop(countDownStreamId);
            }
        }
    }

}
