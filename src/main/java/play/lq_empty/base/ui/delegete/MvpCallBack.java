package play.lq_empty.base.ui.delegete;

import play.lq_empty.base.mvp.presenter.BasePresenter;
import play.lq_empty.base.mvp.view.IBaseView;

/**
 * What BaseMvpDelegate needs of a screen. Java, so that Kotlin screens can read it as
 * {@code presenter}.
 */
public interface MvpCallBack<V extends IBaseView, P extends BasePresenter<V>> {
    P createPresenter();

    P getPresenter();

    void setPresenter(P presenter);

    V getMvpView();

    V createView();
}
