/*
 * WebView that passes each scroll change to one optional listener after the platform's own
 * handling, and offers refresh() as a plain reload. Only one listener is kept, so setting another
 * replaces it and setting null stops the forwarding.
 */
package mobile.xinhuamm.uibase.control.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class BaseLocalWebView extends WebView {
    private IScrollChangeListener mScrollChangeListener;

    public BaseLocalWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIScrollChangeListener(IScrollChangeListener listener) {
        this.mScrollChangeListener = listener;
    }

    public void refresh() {
        reload();
    }

    @Override
    protected void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        super.onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY);
        if (this.mScrollChangeListener != null) {
            this.mScrollChangeListener.onScrollChanged(scrollX, scrollY, oldScrollX, oldScrollY);
        }
    }

    /**
     * Gets the new and previous offsets in pixels; for example, scrolling from 30 to 100 gives
     * scrollY 100 and oldScrollY 30.
     */
    public interface IScrollChangeListener {
        void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }
}
