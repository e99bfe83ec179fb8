/*
 * Zoomable image view for a spot-the-parts game: the list of GameViewPart objects is sized to the
 * view, re-mapped on every zoom or pan, and hit-tested on taps. A tap is a touch whose pointer
 * stays within 50 px of its down point. Taps are reported through FindListener as a found index or
 * a miss. Parts marked found are outlined with rounded rectangles after the image draws.
 * setGameViewParts must be called before touch handling and matrix syncing start, because it
 * installs both listeners. In target mode only the part at currentIndex can be found.
 */
package com.solritec.highfive.mvp.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.solritec.highfive.mvp.model.entity.GameViewPart;
import com.solritec.highfive.mvp.view.widget.photoview.OnMatrixChangeListener;
import com.solritec.highfive.mvp.view.widget.photoview.PhotoView;
import com.solritec.highfive.mvp.view.widget.photoview.PhotoViewAttacher;
import com.solritec.highfive.util.DeviceUtil;

import java.util.List;

public class GameView extends PhotoView {
    List<GameViewPart> gameViewParts;
    Paint paint;
    int viewWidth, viewHeight;
    int currentIndex;
    /**
     * Outline thickness in pixels: 15 on tablets and 10 otherwise.
     */
    int strokeWidth;
    float downX, downY;
    FindListener findListener;
    /**
     * When true, taps are tested only against parts.get(currentIndex).
     */
    boolean targetMode;
    /**
     * Guards onSizeChanged so it initialises the parts at most once after they are set.
     */
    boolean initialized;
    /**
     * Set once the pointer strays more than 50 px from the down point, which turns the gesture
     * into a drag rather than a tap.
     */
    boolean moved;

    public GameView(Context context) {
        this(context, null);
    }

    public GameView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GameView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        paint = new Paint();
        paint.setColor(0xffffe50f);
        paint.setStyle(Paint.Style.STROKE);
        if (DeviceUtil.isTablet(context)) {
            strokeWidth = 15;
        } else {
            strokeWidth = 10;
        }
        paint.setStrokeWidth(strokeWidth);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        // Parts set before layout were initialised with 0×0, because viewWidth and viewHeight were
        // not yet known. Here they get the real size, but only on the first size change after
        // parts exist.
        if (gameViewParts != null && !initialized) {
            initialized = true;
            for (GameViewPart part : gameViewParts) {
                part.init(w, h);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The image draws first so the outlines land on top of it.
        super.onDraw(canvas);
        if (gameViewParts != null) {
            for (GameViewPart gameViewPart : gameViewParts) {
                if (gameViewPart.isFound()) {
                    if (gameViewPart.getRectScale() != null) {
                        // A found part can carry two rectangles, and each non-null one is outlined
                        // with a corner radius of 25.
                        canvas.drawRoundRect(gameViewPart.getRectScale(), 25, 25, paint);
                    }
                    if (gameViewPart.getRectScale2() != null) {
                        canvas.drawRoundRect(gameViewPart.getRectScale2(), 25, 25, paint);
                    }
                }
            }
        }
    }

    public void setGameViewParts(List<GameViewPart> gameViewParts) {
        this.gameViewParts = gameViewParts;
        if (gameViewParts != null) {
            for (GameViewPart gameViewPart : gameViewParts) {
                // Uses the last known size, which is 0×0 if the view has not been measured yet;
                // onSizeChanged covers that case.
                gameViewPart.init(viewWidth, viewHeight);
            }
        }
        setOnMatrixChangeListener(new OnMatrixChangeListener() {

            @Override
            public void onMatrixChanged(RectF rect, Matrix matrix) {
                if (GameView.this.gameViewParts == null) return;
                for (GameViewPart gameViewPart : GameView.this.gameViewParts) {
                    // For every matrix change, each part is reset before it is mapped, so the two
                    // calls must stay in this order.
                    gameViewPart.resetRect();
                    gameViewPart.mapWithMatrix(matrix);
                }
            }
        });
        setTouchListener(new PhotoViewAttacher.OnViewTouchListener() {

            @Override
            public void onViewTouch(MotionEvent event) {
                List<GameViewPart> parts = GameView.this.gameViewParts;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getX();
                        downY = event.getY();
                        moved = false;
                        if (targetMode) {
                            // The list index is currentIndex, and it must be a valid position in
                            // parts, otherwise get throws.
                            parts.get(currentIndex).onTouchDown(event.getX(), event.getY());
                        } else {
                            for (GameViewPart gameViewPart : parts) {
                                gameViewPart.onTouchDown(event.getX(), event.getY());
                            }
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Example: a down at (100,100) followed by a move to (140,160) gives dy =
                        // 60 > 50, so the gesture is no longer a tap.
                        if (Math.abs(event.getX() - downX) > 50 || Math.abs(event.getY() - downY) > 50) {
                            moved = true;
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        if (!moved) {
                            boolean hit = false;
                            // Parts already found are skipped, and the first remaining part that
                            // accepts the tap wins. The loop then breaks, so a single tap finds at
                            // most one part.
                            if (!targetMode) {
                                for (GameViewPart gameViewPart : parts) {
                                    if (gameViewPart.isFound()) continue;
                                    if (gameViewPart.onTouchUp(event.getX(), event.getY())) {
                                        hit = true;
                                        if (findListener != null) {
                                            // onFound receives the part's own getIndex(), which
                                            // need not match its position in the list.
                                            findListener.onFound(gameViewPart.getIndex());
                                        }
                                        invalidate();
                                        break;
                                    }
                                }
                            } else {
                                if (!parts.get(currentIndex).isFound() && parts.get(currentIndex).onTouchUp(event.getX(), event.getY())) {
                                    hit = true;
                                    if (findListener != null) {
                                        findListener.onFound(parts.get(currentIndex).getIndex());
                                    }
                                    invalidate();
                                }
                            }
                            // A miss is also reported when the tapped part was already found. In
                            // target mode, taps on parts other than the current one count as
                            // misses too.
                            if (!hit && findListener != null) {
                                findListener.onMiss();
                            }
                        }
                        break;
                }
            }
        });
    }

    public void setIsTargetMode(boolean isTargetMode) {
        targetMode = isTargetMode;
    }

    public void setCurrentIndex(int index) {
        currentIndex = index;
    }

    public void setFindListener(FindListener findListener) {
        this.findListener = findListener;
    }

    public interface FindListener {
        public void onMiss();

        public void onFound(int index);
    }
}
