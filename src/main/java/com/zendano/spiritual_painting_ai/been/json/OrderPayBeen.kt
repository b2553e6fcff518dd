/*
 * Holds a single non-null order string, empty by default.
 */
package com.zendano.spiritual_painting_ai.been.json

class OrderPayBeen {
    var orderStr: String = ""
}
