/*
 * Pairs a display URL with a download URL, both empty strings by default.
 */
package com.zendano.spiritual_painting_ai.been.json

class ImgUrlList {

    var url: String = ""
    var downloadUrl: String = ""
}
