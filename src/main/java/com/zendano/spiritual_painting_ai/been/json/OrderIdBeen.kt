/*
 * Wraps one order number string, empty until it is set.
 */
package com.zendano.spiritual_painting_ai.been.json

class OrderIdBeen {
    var orderId         = "" //生成的订单编号
}
