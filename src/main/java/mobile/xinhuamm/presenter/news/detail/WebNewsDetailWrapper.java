/*
 * Contract between the web news-detail screen and its presenter. The ViewModel side receives
 * outcomes for praise, hate, comment, collect, forward, news detail and login data, plus error
 * text, and is given its Presenter through setPresenter. Presenter declares no methods.
 */
package mobile.xinhuamm.presenter.news.detail;

import mobile.xinhuamm.model.BaseResponse;
import mobile.xinhuamm.model.news.SimpleNewsDetailResult;
import mobile.xinhuamm.model.user.LoginUserDataResult;

public interface WebNewsDetailWrapper {

    interface ViewModel {
        void handlePraiseNews(long id, boolean doOrNot);

        void handleHateNews(long id, boolean doOrNot);

        void handleNewsDetailResult(SimpleNewsDetailResult simpleNewsDetailResult);

        void handleCommentResult(BaseResponse baseResponse);

        void handleCollectResult(BaseResponse baseResponse);

        void handleForwordNews(BaseResponse baseResponse);

        void handleLoginUserDataResult(LoginUserDataResult loginUserDataResult);

        void showErrorTips(String errorMessage);

        void setPresenter(Presenter presenter);
    }

    interface Presenter {
    }
}
