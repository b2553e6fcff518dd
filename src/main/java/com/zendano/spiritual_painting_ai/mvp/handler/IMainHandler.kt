/*
 * Marker handler for the main screen, declaring no callbacks beyond BaseHandler.
 */
package com.zendano.spiritual_painting_ai.mvp.handler

import play.lq_empty.base.mvp.handler.BaseHandler

interface IMainHandler: BaseHandler
