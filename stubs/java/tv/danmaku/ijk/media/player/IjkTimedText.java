// Stand-in for ijkplayer's tv.danmaku.ijk.media.player.IjkTimedText (one timed-text cue), written from its
// caller IjkMediaPlayerImpl, where it is a listener parameter type; IjkMediaPlayer fills it from
// android.media.TimedText.
package tv.danmaku.ijk.media.player;

import android.graphics.Rect;

public final class IjkTimedText {

    private final Rect bounds;
    private final String text;

    public IjkTimedText(Rect bounds, String text) {
        this.bounds = bounds;
        this.text = text;
    }

    public Rect getBounds() {
        return bounds;
    }

    public String getText() {
        return text;
    }
}
