/*
 * Runs the home screen by sending template and work-list requests to HomeModel and routing its
 * results back to the view through homeHandler. showWorksMore opens a popup for one work with
 * three actions. "Make same" opens CreateActivity for that work. Publish and delete each open a
 * confirmation popup that asks the model to act on the work's id. The init block uses both
 * homeHandler and model, so it has to stay below their declarations.
 */
package com.zendano.spiritual_painting_ai.mvp.presenter

import android.content.Context
import android.content.Intent
import com.lxj.xpopup.XPopup
import com.zendano.spiritual_painting_ai.been.json.GetImgListBeen
import com.zendano.spiritual_painting_ai.been.json.GetImgListDataBeen
import com.zendano.spiritual_painting_ai.been.json.ModelBeen
import com.zendano.spiritual_painting_ai.mvp.handler.HomeHandler
import com.zendano.spiritual_painting_ai.mvp.model.HomeModel
import com.zendano.spiritual_painting_ai.mvp.view.IHomeView
import com.zendano.spiritual_painting_ai.ui.activity.CreateActivity
import com.zendano.spiritual_painting_ai.ui.pop.CommonPop
import com.zendano.spiritual_painting_ai.ui.pop.WorksMorePop
import play.lq_empty.base.mvp.presenter.BasePresenter

class HomePresenter : BasePresenter<IHomeView>() {

    /**
     * Forwards each model callback to the view. view is null-checked, so results that arrive
     * after the view has gone are dropped.
     */
    private val homeHandler: HomeHandler = object : HomeHandler {
        override fun setModelBeenListH(modelList: MutableList<ModelBeen>) {
            view?.setModelBeenListV(modelList)
        }

        override fun setGetImgListDataBeenH(been: GetImgListDataBeen) {
            view?.setGetImgListDataBeenV(been)
        }

        override fun showToast(msg: String) {
            view?.showToast(msg)
        }
    }

    private val model = createModel(HomeModel())

    init {
        // Registering here ties every later model result to homeHandler for this presenter's whole
        // lifetime.
        model.setModelHandler(homeHandler)
    }

    /**
     * 查询模板数据
     */
    fun getModels(context: Context) {
        model.getModels(context)
    }

    /**
     * 绘画作品列表
     */
    fun drawGetImgList(context: Context,pageIndex: Int) {
        // pageIndex is passed on unchanged, so the caller keeps track of which page comes next.
        model.drawGetImgList(context,pageIndex)
    }

    /**
     * 展示作品查看更多弹框
     */
    fun showWorksMore(context: Context, been: GetImgListBeen) {

        XPopup.Builder(context)
            .asCustom(
                WorksMorePop(
                    context,
                    been,
                    { // 做同款
                        // The three extras tell CreateActivity which work to repeat. The receiving
                        // side can only find them under these exact keys.
                        val intent = Intent(context, CreateActivity::class.java)
                        intent.putExtra("ImgId", been.id)
                        intent.putExtra("ModelName", been.modelName)
                        // IsMakeSame is always true on this path, which marks the launch as a
                        // repeat of an existing work and not a new creation.
                        intent.putExtra("IsMakeSame", true)
                        context.startActivity(intent)
                    }, { // 发布到创作天地
                        // The index chosen here picks the branch in showCommonPop: 0 means
                        // publish.
                        showCommonPop(context, "发布到创作天地", "是否发布到创作天地？", 0, been.id)
                    },
                    { // 删除
                        // 1 means delete, so this confirmation ends in model.delImg for the same
                        // id.
                        showCommonPop(context, "删除提示", "是否删除此作品？", 1, been.id)
                    }
                )
            )
            .show()
    }

    /**
     * 展示发布到创作天地/删除提示框弹框
     */
    private fun showCommonPop(context: Context, title: String, subTitle: String, index: Int, id: String) {
        XPopup.Builder(context)
            .asCustom(
                CommonPop(context, title, subTitle,
                    {
                        // Only 0 and 1 are handled. Any other index makes the confirm callback do
                        // nothing, because the when has no else branch.
                        when (index) {
                            0 -> {
                                model.publishShare(context, id)
                            }
                            1 -> {
                                model.delImg(context, id)
                            }
                        }
                    },
                    {

                    }
                )
            )
            .show()
    }

}
