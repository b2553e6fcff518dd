/*
 * Mutable holder of one model's fields; strings default empty, codes to -1.
 */
package com.zendano.spiritual_painting_ai.been.json

class ModelBeen {
    var id = ""
    var modelName = ""
    var apiUrls = "" // 接口地址
    var folderPath = "" //文件目录
    var type = -1 //类型，1人物（允许上传照片），2场景（不允许上传照片）
    var status =
        -1 //（1上线，2下线，3已删除）

    var isChoice = false
}
