/*
 * Builds a vertical card from an inflated layout holding an image, a progress icon and a date
 * label, and paints its own rounded background behind those children. dispatchDraw reads the
 * rectangles prepared in onSizeChanged and the progressMode flag. In progress mode it draws a
 * shadowed ring in the border color around a white panel and, when locked, a dark veil and a lock
 * icon over the image; otherwise it draws a plain white shadowed panel. playShowAnimation and
 * playHideAnimation scale the card up or back down and widen or narrow its side margins, and their
 * end listeners switch between progress mode and date mode.
 */
package com.solritec.highfive.mvp.view.widget.magazine;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DrawFilter;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solritec.highfive.R;
import com.solritec.highfive.util.DeviceUtil;
import com.solritec.highfive.util.DimenUtils;
import com.jalletia.devring.image.support.h;

public class MagazineView extends LinearLayout {

    /**
     * The drawing rectangles stay null until the first onSizeChanged, and dispatchDraw depends on
     * them.
     */
    RectF shadowRect;
    RectF innerRect;
    RectF lockRegion;
    Rect lockBounds;
    /**
     * Set only by enableProgressMode and enableDateMode, which run when the show and hide
     * animations end, and it chooses the branch dispatchDraw paints.
     */
    boolean progressMode;
    int margin;
    boolean isLock;
    ImageView imageView;
    ImageView progressView;
    TextView dateView;
    /**
     * Kept as text and parsed on every draw, so a bad value only costs a fallback color, not an
     * exception.
     */
    String borderColor;
    int borderWidth;
    int padding;
    int storyHeight;
    AnimatorSet showAnimator;
    AnimatorListenerAdapter showListener;
    AnimatorSet hideAnimator;
    AnimatorListenerAdapter hideListener;
    int cornerRadius;
    int shadowRadius;
    int shadowColor;
    Bitmap lockBitmap;
    int lockWidth;
    int lockHeight;
    Paint paint;
    DrawFilter drawFilter;

    public MagazineView(Context context) {
        this(context, null);
    }

    public MagazineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MagazineView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(R.layout.layout_magazine, this, true);
        imageView = findViewById(R.id.iv_magazine);
        progressView = findViewById(R.id.iv_progress);
        dateView = findViewById(R.id.tv_date);
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        // border color
        borderColor = "#ffffffff";
        // border width
        borderWidth = DimenUtils.getDimensionPixelSize(context, R.dimen.magazineview_border_width);
        // padding
        padding = DimenUtils.getDimensionPixelSize(context, R.dimen.magazineview_padding);
        // story height
        storyHeight = DimenUtils.getDimensionPixelSize(context, R.dimen.dp28);
        // 按屏幕宽高比调整边距
        int[] screenSize = DeviceUtil.getScreenSize(context);
        // The cast avoids integer division; for example, entries 2160 and 1080 give 2.0 and take
        // the second branch, while 1600 and 1000 give 1.6 and take neither.
        float ratio = (float) screenSize[0] / screenSize[1];
        if (ratio < 1.6) {
            padding -= DimenUtils.getDimensionPixelSize(context, R.dimen.dp2);
            LayoutParams lp = (LayoutParams) progressView.getLayoutParams();
            lp.setMargins(0, DimenUtils.getDimensionPixelSize(context, R.dimen.dp9), 0, 0);
            progressView.setLayoutParams(lp);
            // dateView now shares the same LayoutParams object as progressView, so the later
            // height change in setStoryStyle also reaches the date label's params.
            dateView.setLayoutParams(lp);
        } else if (ratio >= 2.0) {
            LayoutParams lp = (LayoutParams) progressView.getLayoutParams();
            lp.setMargins(DimenUtils.getDimensionPixelSize(context, R.dimen.dp6),
                    DimenUtils.getDimensionPixelSize(context, R.dimen.dp9),
                    DimenUtils.getDimensionPixelSize(context, R.dimen.dp6),
                    0);
            progressView.setLayoutParams(lp);
        }
        // The bottom padding is dp5 smaller than the other three sides.
        setPadding(padding,
                padding,
                padding,
                padding - DimenUtils.getDimensionPixelSize(context, R.dimen.dp5));
        // show动画
        ObjectAnimator showScaleX = ObjectAnimator.ofFloat(this, "scaleX", 1.f, 1.18f);
        ObjectAnimator showScaleY = ObjectAnimator.ofFloat(this, "scaleY", 1.f, 1.18f);
        showAnimator = new AnimatorSet();
        showAnimator.setDuration(250);
        showAnimator.playTogether(showScaleX, showScaleY);
        // The listeners are kept in fields so that each play method can attach its own listener
        // and strip the other one.
        showListener = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                enableProgressMode();
                invalidate();
            }
        };
        // hide动画
        ObjectAnimator hideScaleX = ObjectAnimator.ofFloat(this, "scaleX", 1.18f, 1.f);
        ObjectAnimator hideScaleY = ObjectAnimator.ofFloat(this, "scaleY", 1.18f, 1.f);
        hideAnimator = new AnimatorSet();
        hideAnimator.setDuration(250);
        hideAnimator.playTogether(hideScaleX, hideScaleY);
        hideListener = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                enableDateMode();
                invalidate();
            }
        };
        // 边框半径
        cornerRadius = 50;
        // 阴影半径
        shadowRadius = 10;
        // 阴影颜色
        shadowColor = 0x40000000;
        // Software rendering is used so that the Paint shadow layer drawn around the rounded
        // rectangles shows up.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // 锁图标Bitmap
        lockBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_lock);
        lockWidth = DimenUtils.getDimensionPixelSize(context, R.dimen.magazineview_lock_width);
        lockHeight = DimenUtils.getDimensionPixelSize(context, R.dimen.magazineview_lock_height);
        // 画笔
        paint = new Paint();
        paint.setAntiAlias(true);
        // 绘制 Filter
        drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The shadow rectangle is inset by the shadow radius so the blur fits inside the view, and
        // the inner one is inset a further borderWidth. For example, w=300, h=400, shadowRadius 10
        // and borderWidth 4 give (10,10,290,390) and (14,14,286,386).
        shadowRect = new RectF(shadowRadius, shadowRadius, w - shadowRadius, h - shadowRadius);
        innerRect = new RectF(shadowRect.left + borderWidth,
                shadowRect.top + borderWidth,
                shadowRect.right - borderWidth,
                shadowRect.bottom - borderWidth);
        lockRegion = new RectF();
        // The icon is centred and then raised by padding; with w=300, h=400, a 60x80 icon and
        // padding 20 this gives (120,140,180,220).
        lockBounds = new Rect(
                w / 2 - lockWidth / 2,
                h / 2 - lockHeight / 2 - padding,
                w / 2 + lockWidth / 2,
                h / 2 + lockHeight / 2 - padding
        );
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // 绘制带阴影的圆角矩形
        if (progressMode) {
            // Spaces are stripped before parsing, and a parse failure falls back to transparent
            // rather than throwing during drawing.
            try {
                paint.setColor(Color.parseColor(borderColor.replaceAll(" ", "")));
            } catch (Exception e) {
                e.printStackTrace();
                paint.setColor(Color.TRANSPARENT);
            }
            paint.setShadowLayer(shadowRadius, 0, 0, shadowColor);
            canvas.drawRoundRect(shadowRect, cornerRadius, cornerRadius, paint);
            // The shadow is cleared so the white inner panel, drawn over the colored one, leaves
            // only a borderWidth-wide ring with a shadow outside it. The inner radius is reduced
            // by borderWidth so both curves stay concentric.
            paint.clearShadowLayer();
            paint.setColor(Color.WHITE);
            canvas.drawRoundRect(innerRect, cornerRadius - borderWidth, cornerRadius - borderWidth, paint);
        } else {
            paint.setColor(Color.WHITE);
            paint.setShadowLayer(shadowRadius, 0, 0, shadowColor);
            canvas.drawRoundRect(innerRect, cornerRadius - borderWidth, cornerRadius - borderWidth, paint);
        }
        // Children are drawn after the background so they sit on top of it, and the lock overlay
        // is drawn after them so it covers the image.
        super.dispatchDraw(canvas);
        // 如果是锁定状态,绘制锁定
        if (progressMode && isLock) {
            paint.setColor(0x4C000000);
            // The veil follows the image's current bounds in this view's coordinates, which are
            // read on every draw.
            lockRegion.left = imageView.getLeft();
            lockRegion.top = imageView.getTop();
            lockRegion.right = imageView.getRight();
            lockRegion.bottom = imageView.getBottom();
            canvas.drawRoundRect(lockRegion, 15, 15, paint);
            paint.setColor(Color.WHITE);
            canvas.setDrawFilter(drawFilter);
            canvas.drawBitmap(lockBitmap, null, lockBounds, paint);
        }
    }

    /**
     * 设置MagazineView的宽高和边距
     */
    public void setLayoutInfo(int width, int height, int margin) {
        // The view starts with half the margin on each side; playShowAnimation doubles it and
        // playHideAnimation restores it.
        this.margin = margin;
        LayoutParams layoutParams = new LayoutParams(width, height);
        layoutParams.setMargins(this.margin / 2, 0, this.margin / 2, 0);
        setLayoutParams(layoutParams);
    }

    /**
     * 播放进入动画
     */
    public void playShowAnimation() {
        // Listeners are removed before end(), because ending a running set fires onAnimationEnd
        // and would otherwise switch the card to date mode right as it grows.
        hideAnimator.removeAllListeners();
        hideAnimator.end();
        showAnimator.addListener(showListener);
        showAnimator.start();
        // This relies on the params being LinearLayout.LayoutParams, which setLayoutInfo installs,
        // so that method must be called first.
        LayoutParams lp = (LayoutParams) getLayoutParams();
        lp.setMargins(margin, 0, margin, 0);
        setLayoutParams(lp);
    }

    /**
     * 播放退出动画
     */
    public void playHideAnimation() {
        // This mirrors playShowAnimation, removing the show listener so that ending the show set
        // does not turn progress mode on.
        showAnimator.removeAllListeners();
        showAnimator.end();
        hideAnimator.addListener(hideListener);
        hideAnimator.start();
        LayoutParams lp = (LayoutParams) getLayoutParams();
        lp.setMargins(margin / 2, 0, margin / 2, 0);
        setLayoutParams(lp);
    }

    /**
     * 设置Magazines的图片
     */
    public void setImage(String url) {
        com.jalletia.devring.a_2.g().a(url, imageView, new h().c(15));
    }

    /**
     * 设置Magazines的日期
     */
    public void setDate(String date) {
        dateView.setText(date);
    }

    /**
     * 设置Magazines的进度
     */
    public void setProgress(int progress) {
        // A locked card always shows the empty icon. Otherwise the value picks a step image, so 30
        // shows the 25 icon, 60 the 50 icon, and anything from 100 upward the full icon.
        if (isLock) {
            progressView.setImageResource(R.mipmap.pic_progress0);
        } else if (progress <= 0) {
            progressView.setImageResource(R.mipmap.pic_progress0);
        } else if (progress > 0 && progress < 50) {
            progressView.setImageResource(R.mipmap.pic_progress25);
        } else if (progress >= 50 && progress < 75) {
            progressView.setImageResource(R.mipmap.pic_progress50);
        } else if (progress >= 75 && progress < 100) {
            progressView.setImageResource(R.mipmap.pic_progress75);
        } else if (progress >= 100) {
            progressView.setImageResource(R.mipmap.pic_progress100);
        }
    }

    /**
     * 设置Magazines的边框颜色
     */
    public void setBorderColor(String color) {
        // No redraw is requested here, so the new color appears on the next draw, and only while
        // the card is in progress mode.
        borderColor = color;
    }

    private void enableProgressMode() {
        dateView.setVisibility(GONE);
        progressView.setVisibility(VISIBLE);
        progressMode = true;
    }

    private void enableDateMode() {
        progressView.setVisibility(GONE);
        dateView.setVisibility(VISIBLE);
        progressMode = false;
    }

    /**
     * This shows the progress icon without setting progressMode, so dispatchDraw still paints the
     * plain panel until a show animation ends.
     */
    public void setStoryStyle() {
        progressView.setVisibility(VISIBLE);
        dateView.setVisibility(GONE);
        if (!DeviceUtil.isTablet(com.jalletia.devring.a_2.n())) {
            LayoutParams lp = (LayoutParams) progressView.getLayoutParams();
            lp.height = storyHeight;
            progressView.setLayoutParams(lp);
        }
    }

    public String getDate() {
        return dateView.getText().toString();
    }

    public boolean isProgressMode() {
        return progressMode;
    }

    /**
     * No redraw is requested here, and setProgress reads this flag, so set the lock first; the
     * overlay itself is drawn only in progress mode.
     */
    public void setIsLock(boolean isLock) {
        this.isLock = isLock;
    }
}
