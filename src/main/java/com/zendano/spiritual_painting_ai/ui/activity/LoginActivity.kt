/*
 * Shows a full-screen login screen in Compose: a background image, the logo, a row with an
 * agreement checkbox and two tappable document links, and a login button. onCreate registers the
 * activity on EventBus, builds the LoginViewModel, calls initApiWx and then lays out the screen.
 * The button hands off to the view model's requestPhonePermissions, and the result comes back
 * later as a WeiXin event in onEvent. onEvent passes the code to login, and on success it posts
 * true on the "LoginResult" LiveDataBus channel and finishes. The loginViewModel field links the
 * composition and onEvent, and the EventBus registration in onCreate is paired with unregistration
 * in onDestroy.
 */
package com.zendano.spiritual_painting_ai.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.WindowCompat
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.zendano.libcommon.base.BaseComposeActivity
import com.zendano.spiritual_painting_ai.R
import com.zendano.spiritual_painting_ai.been.bus.WeiXin
import com.zendano.spiritual_painting_ai.mvvm.BaseViewModelFactory
import com.zendano.spiritual_painting_ai.mvvm.LoginViewModel
import com.zendano.spiritual_painting_ai.ui.theme.agreementColor
import com.zendano.spiritual_painting_ai.ui.theme.textColor8B8B8B
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import play.lq_empty.base.ui.livedata.LiveDataBus

class LoginActivity : BaseComposeActivity() {

    /**
     * The field is nullable because it is assigned only inside the composition, so onEvent reads
     * it with a safe call and ignores events that arrive before it is set, while the UI uses !!
     * after assigning it.
     */
    private var loginViewModel: LoginViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration happens before any content is set, so a WeiXin event posted while this
        // activity is alive reaches onEvent.
        EventBus.getDefault().register(this)
        // Content draws behind the system bars, so with the transparent status bar below, the
        // background image reaches the top edge of the screen.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent {
            val systemUiController = rememberSystemUiController()
            systemUiController.setStatusBarColor(
                color = Color.Transparent
            )
            // viewModel is scoped to this activity, so each recomposition gets the same instance
            // back rather than a new one.
            loginViewModel = viewModel(
                modelClass = LoginViewModel::class.java,
                factory = BaseViewModelFactory(LocalContext.current)
            )
            // The call sits directly in the content lambda, so it runs each time this lambda
            // recomposes, not just once.
            loginViewModel!!.initApiWx()
            Box(Modifier.fillMaxWidth().fillMaxHeight(), contentAlignment = Alignment.TopStart) {
                Image(
                    painter = painterResource(R.drawable.icon_login_bg),
                    contentDescription = null,
                    modifier = Modifier.fillMaxHeight().fillMaxWidth(),
                    contentScale = ContentScale.FillBounds
                )
                Column(
                    modifier = Modifier.fillMaxWidth().fillMaxHeight(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // weight(1f) gives this column all the height left after the bottom column is
                    // measured, so the logo is centred in the space above the agreement row and
                    // button, pushed down 130dp.
                    Column(
                        Modifier.padding(top = 130.dp).fillMaxWidth().fillMaxHeight()
                            .weight(1f),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Image(
                            painter = painterResource(R.mipmap.icon_logo),
                            contentDescription = null,
                            modifier = Modifier.width(80.dp).height(80.dp)
                                .clip(RoundedCornerShape(6.dp)),
                            contentScale = ContentScale.FillWidth
                        )
                        Image(
                            painter = painterResource(R.drawable.icon_logo_title),
                            contentDescription = null,
                            modifier = Modifier.padding(top = 5.dp).width(100.dp).height(36.dp),
                            contentScale = ContentScale.FillWidth
                        )
                    }
                    // This column has no weight and only wraps its content, so the agreement row
                    // and button stay at the bottom, with the row placed above the button.
                    Column(
                        Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Bottom,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        agreeLogin(loginViewModel!!)
                        loginWxBut(loginViewModel!!)
                    }
                }
            }
        }
    }

    @Composable
    fun loginWxBut(loginViewModel: LoginViewModel) {
        // The container colour is transparent so the gradient drawn by the modifier's background
        // shows through. The content colour is transparent too, which is why the Text sets white
        // explicitly.
        Button(
            onClick = {
                loginViewModel.requestPhonePermissions(this@LoginActivity)
            },
            modifier = Modifier.padding(start = 30.dp, end = 30.dp, bottom = 60.dp)
                .fillMaxWidth()
                .height(45.dp)
                .background(
                    Brush.horizontalGradient(listOf(Color(0xFFFF8D1D),Color(0xFF35D0B6))),
                    shape = RoundedCornerShape(25.dp)
                )
                .clip(RoundedCornerShape(25.dp)),
            colors = ButtonDefaults.buttonColors(
                containerColor = Color.Transparent, // 背景色
                contentColor = Color.Transparent  //字体颜色
            )
        ) {
            Text("微信快捷登录", color = Color.White, fontSize = 16.sp)
        }
    }

    @Composable
    fun agreeLogin(loginViewModel: LoginViewModel) {
        val yhxyLink = "https://docs.example/ai-draw/userxieyi/index.html"
        val yszcLink = "https://docs.example/ai-draw/ys/index.html"
        // Each pushStringAnnotation is closed by pop, so only the bracketed text carries a tag.
        // withStyle closes its own style. The resulting offsets are 0–8 for the lead-in, 9–14 for
        // "[用户协议]", 15 for "和" and 16–21 for "[隐私政策]".
        val agreementText = buildAnnotatedString {
            append("我已详细阅读并同意")
            pushStringAnnotation(
                tag = "user_protocol",
                annotation = yhxyLink
            )
            withStyle(
                style = SpanStyle(
                    color = agreementColor,
                    fontSize = 13.sp
                )
            ) {
                append("[用户协议]")
            }
            pop()
            append("和")
            pushStringAnnotation(
                tag = "user_yszc",
                annotation = yszcLink
            )
            withStyle(
                style = SpanStyle(
                    color = agreementColor,
                    fontSize = 13.sp
                )
            ) {
                append("[隐私政策]")
            }
            pop()
        }
        Row(
            modifier = Modifier.padding(top = 20.dp, bottom = 20.dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            Image(
                painter = if(loginViewModel.isChoiceAgreement.value){
                            painterResource(id=R.drawable.icon_agreen_choice)
                        }else painterResource(id=R.drawable.icon_agreen_no_choice),
                contentDescription = null,
                modifier = Modifier.clickable {
                        // This toggles the flag both ways, unlike the text tap below, which can
                        // only set it.
                        loginViewModel.isChoiceAgreement.value = !loginViewModel.isChoiceAgreement.value
                    }.width(20.dp).height(20.dp),
            )
            ClickableText(
                text = agreementText,
                style = TextStyle(color = textColor8B8B8B),
                onClick = { offset ->
                    if(offset in 0..8) {
                        // Offsets 0–8 are the nine characters before the first link. For example,
                        // a tap at offset 4 checks the box, while offset 9 (the "[" of the first
                        // link) does not.
                        loginViewModel.isChoiceAgreement.value= true
                    }
                    // 检查用户是否点击了链接
                    agreementText.getStringAnnotations(
                        tag = "user_yszc",
                        start = offset,
                        end = offset
                    )
                        .firstOrNull()
                        ?.let { _ ->
                            // 在这里处理链接的点击事件，打开隐私政策页面
                            val intent = Intent(this@LoginActivity, WebRuleActivity::class.java)
                            // This runs only when the tapped offset lies in 16–21. WebRuleActivity
                            // receives the address under "LoadUrl" and the title under "WebTitle".
                            intent.putExtra("LoadUrl", yszcLink)
                            intent.putExtra("WebTitle", "隐私政策")
                            startActivity(intent)
                        }
                    // 检查用户是否点击了链接
                    agreementText.getStringAnnotations(
                        tag = "user_protocol",
                        start = offset,
                        end = offset
                    )
                        .firstOrNull()
                        ?.let { _ ->
                            // 在这里处理链接的点击事件，例如打开用户协议页面
                            val intent = Intent(this@LoginActivity, WebRuleActivity::class.java)
                            // This check runs independently of the one above. Because the two
                            // tagged ranges do not overlap, a single tap opens at most one page,
                            // here for offsets 9–14.
                            intent.putExtra("LoadUrl", yhxyLink)
                            intent.putExtra("WebTitle", "用户协议")
                            startActivity(intent)
                        }

                }
            )
        }
    }

    @Subscribe
    fun onEvent(weiXin: WeiXin) {
        // Only events with type 1 lead to a login, and every other type is ignored.
        if (weiXin.type==1) {
            // A null code becomes an empty string and is still passed to login.
            val code = weiXin.code?:""
            loginViewModel?.login(code){
                // This runs only inside the callback that login invokes. Posting true lets screens
                // observing "LoginResult" react before this one closes.
                LiveDataBus.with<Boolean>("LoginResult").value = true
                finish()
            }
        }
    }

    override fun onDestroy() {
        // Unregistering before super stops further events reaching a destroyed activity and its
        // view model reference.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

}
