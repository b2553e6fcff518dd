/*
 * Holds a single image id string, which is empty until assigned.
 */
package com.zendano.spiritual_painting_ai.been.json

class DrawImgBeen {

    var imgId: String = ""
}
