/*
 * Opaque Compose colors; agreementColor matches MemberActivity's agreement link color.
 */
package com.zendano.spiritual_painting_ai.ui.theme

import androidx.compose.ui.graphics.Color

val agreementColor = Color(0xFF35D0B6)
val textColor8B8B8B = Color(0xFF8B8B8B)
