/*
 * Pairs with a ViewModel. The constructor stores the context and the view, then registers itself
 * through setPresenter, so the view already holds its presenter when construction returns.
 */
package mobile.xinhuamm.presenter.news.detail;

import android.content.Context;

public class WebNewsDetailPresenter implements WebNewsDetailWrapper.Presenter {
    private final Context mContext;
    private final WebNewsDetailWrapper.ViewModel mViewModel;

    public WebNewsDetailPresenter(Context context, WebNewsDetailWrapper.ViewModel viewModel) {
        this.mContext = context;
        this.mViewModel = viewModel;
        viewModel.setPresenter(this);
    }
}
