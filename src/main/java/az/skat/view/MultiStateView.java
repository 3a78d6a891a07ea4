package az.skat.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import az.skat.R;

/**
 * A FrameLayout around one content view that shows exactly one of four views at a time.
 * View states: 0 = content, 1 = error, 2 = empty, 3 = loading. The error, empty and loading views
 * come from the msv_errorView, msv_emptyView and msv_loadingView layouts (view_error, view_empty
 * and view_loading by default). The first other child, the one given in XML, is the content.
 * The initial state is loading unless msv_viewState says otherwise.
 */
public class MultiStateView extends FrameLayout {
    public static final int VIEW_STATE_CONTENT = 0;
    public static final int VIEW_STATE_ERROR = 1;
    public static final int VIEW_STATE_EMPTY = 2;
    public static final int VIEW_STATE_LOADING = 3;

    private View contentView;
    private View errorView;
    private View emptyView;
    private View loadingView;
    private int viewState = VIEW_STATE_LOADING;

    public MultiStateView(Context context) {
        this(context, null);
    }

    public MultiStateView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiStateView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MultiStateView, defStyleAttr, 0);
        try {
            LayoutInflater inflater = LayoutInflater.from(context);
            // The state views are built here, before the XML child arrives, so getView works at
            // once and addView can tell them apart from the content.
            errorView = inflater.inflate(a.getResourceId(R.styleable.MultiStateView_msv_errorView, R.layout.view_error), this, false);
            emptyView = inflater.inflate(a.getResourceId(R.styleable.MultiStateView_msv_emptyView, R.layout.view_empty), this, false);
            loadingView = inflater.inflate(a.getResourceId(R.styleable.MultiStateView_msv_loadingView, R.layout.view_loading), this, false);
            viewState = a.getInt(R.styleable.MultiStateView_msv_viewState, VIEW_STATE_LOADING);
        } finally {
            a.recycle();
        }
        super.addView(errorView, -1, errorView.getLayoutParams());
        super.addView(emptyView, -1, emptyView.getLayoutParams());
        super.addView(loadingView, -1, loadingView.getLayoutParams());
        applyViewState();
    }

    /**
     * Every addView overload ends here. The first child that is not a state view becomes the
     * content and follows the current state.
     */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (contentView == null && child != errorView && child != emptyView && child != loadingView) {
            contentView = child;
            applyViewState();
        }
    }

    /**
     * The view of the given state, or null for an unknown state or before the content is added.
     */
    @Nullable
    public View getView(int state) {
        switch (state) {
            case VIEW_STATE_CONTENT:
                return contentView;
            case VIEW_STATE_ERROR:
                return errorView;
            case VIEW_STATE_EMPTY:
                return emptyView;
            case VIEW_STATE_LOADING:
                return loadingView;
            default:
                return null;
        }
    }

    /**
     * Shows the view of the state and hides the other three.
     */
    public void setViewState(int state) {
        viewState = state;
        applyViewState();
    }

    public void showContent() {
        setViewState(VIEW_STATE_CONTENT);
    }

    public void showError() {
        setViewState(VIEW_STATE_ERROR);
    }

    public void showEmpty() {
        setViewState(VIEW_STATE_EMPTY);
    }

    public void showLoading() {
        setViewState(VIEW_STATE_LOADING);
    }

    public boolean isShowingContent() {
        return viewState == VIEW_STATE_CONTENT;
    }

    private void applyViewState() {
        setVisible(contentView, viewState == VIEW_STATE_CONTENT);
        setVisible(errorView, viewState == VIEW_STATE_ERROR);
        setVisible(emptyView, viewState == VIEW_STATE_EMPTY);
        setVisible(loadingView, viewState == VIEW_STATE_LOADING);
    }

    private static void setVisible(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
