package play.lq_empty.base.mvp.model;

import androidx.annotation.Nullable;

import play.lq_empty.base.mvp.handler.BaseHandler;

/**
 * A model reports through its handler, which the presenter sets and BasePresenter.detachView clears.
 */
public abstract class BaseModel<H extends BaseHandler> {
    @Nullable
    private H modelHandler;

    @Nullable
    public H getModelHandler() {
        return modelHandler;
    }

    public void setModelHandler(@Nullable H modelHandler) {
        this.modelHandler = modelHandler;
    }

    public void detachHandler() {
        modelHandler = null;
    }
}
