/*
 * Custom view that draws a pill-shaped progress bar: a full-width track, and a fill inset by
 * padding on every side whose length follows progress / max. Attributes are read from XML once at
 * construction. After that, each setter changes a field and invalidates, and onDraw paints the
 * track first and the fill over it. progressPaint carries bgColor and paints the track, while
 * bgPaint carries progressColor and paints the fill, so each color setter updates the other-named
 * paint.
 */
package com.galdenex.dl.bossapp.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.superssoft.turkey.bossapp.R;

public class HorizontalProgressBar extends View {

    private int max;
    private int progress;

    private int bgColor;
    private int progressColor;
    private int padding;

    private Paint bgPaint;
    private Paint progressPaint;
    private RectF progressRect;

    public HorizontalProgressBar(Context context) {
        super(context);
        init(context, null);
    }

    public HorizontalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    //    AttributeSet的构造函数，布局生成的时候用
    public HorizontalProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void drawBackground(Canvas canvas) {
        // Odd sizes drop one pixel so the radius is exact. A 201 by 21 view draws end circles of
        // radius 10 centered at x 10 and x 190, joined by a rectangle from x 10 to 190.
        int height = this.getHeight();
        height = height % 2 == 0 ? height : height - 1;   // 2整除高度
        int width = this.getWidth();
        width = width % 2 == 0 ? width : width - 1;

        int radius = height / 2; // 半径
        //画左半边圆弧
        canvas.drawCircle(radius, radius, radius, progressPaint);  //绘制背景 progressPaint画笔颜色用作背景
        //画右半边圆弧
        canvas.drawCircle(width - radius, radius, radius, progressPaint);
        //画中间的矩形
        RectF rectF = new RectF(radius, 0, width - radius, height);
        canvas.drawRect(rectF, progressPaint);  //绘制背景
    }

    private void drawProgress(Canvas canvas) {
        int width = this.getWidth();
        width = width % 2 == 0 ? width : width - 1;

        // A max of 0 gives an empty fill instead of dividing by zero.
        float percent = max == 0 ? 0 : progress * 1.0f / max;

        int height = this.getHeight() - padding * 2;
        height = height % 2 == 0 ? height : height - 1;

        // The fill's middle span leaves out the padding and one inner height, which the two end
        // caps cover. With width 200, height 20 and padding 2, the inner height is 16 and the
        // radius 8. At 50% progressWidth is (200 - 4 - 16) * 0.5 = 90, so the caps sit at x 10 and
        // x 100. At 100% the right cap ends at x 198, the track's inner edge.
        float progressWidth = (width - padding * 2 - height) * percent;   //进度条的宽度即进度位置
        int radius = height / 2;
        //画左侧的圆弧
        canvas.drawCircle(padding + radius, padding + radius, radius, bgPaint);
        //画进度右侧圆
        canvas.drawCircle(padding + radius + progressWidth, padding + radius, radius, bgPaint);
        //画进度中间
        progressRect = new RectF(padding + radius, padding, padding + radius + progressWidth, padding + height);
        canvas.drawRect(progressRect, bgPaint);
    }

    private void init(Context context, AttributeSet attrs) {
        // Attributes must be read before the paints are built, because initPaints copies the two
        // colors into them.
        readAttributes(context, attrs);
        initPaints();
    }

    /**
     * 获取自定义组件中在xml中的属性静态值
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.HorizontalProgressBar);

        // Each value is read by its R.styleable index. With null attrs every default applies.
        max = arr.getInteger(R.styleable.HorizontalProgressBar_max, 100);   //第一个参数是属性的索引，第二个是默认值
        progress = arr.getInteger(R.styleable.HorizontalProgressBar_progress, 0);

        bgColor = arr.getColor(R.styleable.HorizontalProgressBar_bgColor, 0xff3f51b5);
        progressColor = arr.getColor(R.styleable.HorizontalProgressBar_progressColor, 0xffff4081);
        padding = arr.getDimensionPixelSize(R.styleable.HorizontalProgressBar_padding, 2);

        arr.recycle();  //释放资源
    }

    /**
     * 初始化画笔
     */
    private void initPaints() {
        bgPaint = new Paint();
        bgPaint.setColor(progressColor);
        bgPaint.setStyle(Paint.Style.FILL);   //FILL：填充内部； //FILL_AND_STROKE：填充内部和描边；  //STROKE： 仅描边
        bgPaint.setAntiAlias(true);         //去除锯齿

        progressPaint = new Paint();
        progressPaint.setColor(bgColor);
        progressPaint.setStyle(Paint.Style.FILL);
        progressPaint.setAntiAlias(true);   //用来对图像进行抗锯齿
    }

    public int getBgColor() {
        return bgColor;
    }

    public int getMax() {
        return max;
    }

    public int getPadding() {
        return padding;
    }

    public int getPercentage() {
        // Whole percent, truncated: progress 37 of max 150 gives 24, and max 0 gives 0.
        return max == 0 ? 0 : (int) (progress * 100.0 / max);
    }

    public int getProgress() {
        return progress;
    }

    public int getProgressColor() {
        return progressColor;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBackground(canvas);
        drawProgress(canvas);
    }

    //    onMeasure中建议调用这个 setMeasuredDimension(int measuredWidth, int measuredHeight);
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Uses the default View measurement unchanged.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
        progressPaint.setColor(bgColor); // progressPaint draws the track
        invalidate();   //如果想在一个非UI线程的线程中刷新界面，可以调用View.postInvalidate(). 在 Android 中，GUI 是线程不安全的。
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    /**
     * Overloads View's four-argument setPadding. It changes only the fill inset used by
     * drawProgress, not the view's own padding.
     */
    public void setPadding(int padding) {
        this.padding = padding;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
        bgPaint.setColor(progressColor); // bgPaint draws the progress
        invalidate();
    }

}
