/*
 * Abstract ComponentActivity base whose onCreate does nothing beyond calling the superclass
 * implementation.
 */
package com.zendano.libcommon.base

import android.os.Bundle

import androidx.activity.ComponentActivity

abstract class BaseComposeActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
