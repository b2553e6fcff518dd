package com.zendano.spiritual_painting_ai.been.bus

/**
 * 关闭创作详情界面的通知
 */
class CreateDetailCloseBus
