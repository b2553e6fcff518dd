package com.zendano.spiritual_painting_ai.been.json

class StyleBeen {
    var id          = "" //id
    var modelId     = "" //模型id
    var name        = "" //风格名称
    var icon        = "" //图标地址
    var number      = "" //序号
    /**
     * Here -1 is a real code (deleted), so the default reads as deleted.
     */
    var status      = -1 //（0-上架，-1-已删除，1-下架，2-待删除）

    var isChoice = false
}
