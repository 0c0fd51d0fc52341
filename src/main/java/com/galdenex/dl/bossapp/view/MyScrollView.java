/*
 * ScrollView that takes vertical drags away from its children once they pass the touch slop. After
 * a finger lifts, it polls the scroll position every 5 ms until the position stops changing. It
 * also advances a Scroller from computeScroll while one is running.
 */
package com.galdenex.dl.bossapp.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;
import android.widget.Scroller;

public class MyScrollView extends ScrollView {
    private int touchSlop;
    /**
     * Raw screen coordinates of the last ACTION_DOWN, and the scrollY seen by the last poll.
     */
    private int lastY, lastX, lastScrollY;

    private Scroller scroller;
    public MyScrollView(Context context) {
        this(context, null);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop(); //一个距离，表示滑动的时候，手的移动要大于这个距离才开始移动控件。
        scroller = new Scroller(context);
    }

    @Override
    public void computeScroll() {
        // While the Scroller is still animating, jump to its current position and request another
        // frame so computeScroll runs again.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
        }
        super.computeScroll();
    }

    /**
     * 1，ScrollView只能实现垂直方向的滑动，并且只能有一个子view，通常是LinearLayout
     * 2，当ScrollView只有一个子View时，当手指在其上方上下移动时，ScrollView就会移动去实现它拥有的滚动功能
     * */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                lastX = (int) ev.getRawX();
                lastY = (int) ev.getRawY();
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // Measured from the down point, not the previous move, since lastY is only set on
                // ACTION_DOWN. Once the vertical travel exceeds the slop the gesture is
                // intercepted, and the child receives a cancel.
                int deltaY = (int) ev.getRawY() - lastY;
                if (Math.abs(deltaY) > touchSlop) {
                    return true;
                }
            }
        }

        return super.onInterceptTouchEvent(ev);
    }

    // Java 回调方法接口
    public interface OnScrollListener {
    }
    public void setOnScrollListener(OnScrollListener listener) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if(ev.getAction() == MotionEvent.ACTION_UP) {
            // 抬起后持续检测滚动位置，直到滚动停止
            scrollHandler.sendMessageDelayed(scrollHandler.obtainMessage(), 5);
        }
        return super.onTouchEvent(ev); // must call super
    }

    @SuppressLint("HandlerLeak")
    private Handler scrollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Each poll reschedules itself only while scrollY differs from the previous poll, so
            // the loop ends at the first unchanged reading.
            int scrollY = getScrollY();

            if(lastScrollY != scrollY){
                lastScrollY = scrollY;
                scrollHandler.sendMessageDelayed(scrollHandler.obtainMessage(), 5);
            }

        }

    };
}
