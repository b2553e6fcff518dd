/*
 * View contract that adds no methods beyond IBaseView.
 */
package com.zendano.spiritual_painting_ai.mvp.view

import play.lq_empty.base.mvp.view.IBaseView

interface IMainView: IBaseView {
}
