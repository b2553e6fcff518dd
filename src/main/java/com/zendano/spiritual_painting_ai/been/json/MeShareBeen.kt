/*
 * Wraps one nullable page object, which stays null until assigned.
 */
package com.zendano.spiritual_painting_ai.been.json

class MeShareBeen {

    var page: MeSharePageBeen? = null
}
