/*
 * Wraps a single nullable page object, which stays null until something assigns it.
 */
package com.zendano.spiritual_painting_ai.been.json

class CreateListDataBeen {

    var page: CreateListPageBeen? = null
}
