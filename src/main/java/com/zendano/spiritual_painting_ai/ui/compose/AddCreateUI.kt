/*
 * Draws a rounded card 120dp tall with a background image and, centered on top of it, an add icon
 * above the white label "开始创作". A tap anywhere on the card calls click.
 */
package com.zendano.spiritual_painting_ai.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zendano.spiritual_painting_ai.R

/**
 *   开始创作
 */

@Composable
fun addCreateUI(
    click: () -> Unit
) {
    // The clip comes before clickable, so the touch ripple follows the 12dp rounded corners.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(120.dp)
            .clip(RoundedCornerShape(12.dp))
            .clickable {
                // The caller's action runs on every tap.
                click()
            },
        contentAlignment = Alignment.TopStart
    ) {
        // The background is scaled to the full card width and keeps its aspect ratio. With
        // TopStart alignment and the clip, any part taller than 120dp is cut off at the bottom.
        Image(
            painter = painterResource(id = R.drawable.icon_home_star_create_bg),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillWidth
        )
        // The column fills the whole card, so the Center arrangement places the icon and label in
        // the middle. It is declared after the image, so it draws on top of it.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = R.drawable.icon_add_create),
                contentDescription = null
            )
            // The label always uses white at 16sp, whatever the theme.
            Text(
                text = "开始创作",
                style = TextStyle(
                    color = Color.White,
                    fontSize = 16.sp
                )
            )
        }
    }
}
