/*
 * Declares an empty presenter class with no members or behavior.
 */
package com.zendano.spiritual_painting_ai.mvp

class BaseSpiritualPaintingPresenter {
}
