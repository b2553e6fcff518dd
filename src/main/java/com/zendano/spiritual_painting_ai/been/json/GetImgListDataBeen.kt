/*
 * Wraps one nullable page object, which is null until something assigns it.
 */
package com.zendano.spiritual_painting_ai.been.json

class GetImgListDataBeen {


    var page: GetImgListPageBeen? = null
}
