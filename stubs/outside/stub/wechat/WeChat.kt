// Stand-in for the WeChat app (sign-in service): installed as com.tencent.mm, it answers the WeChat SDK's auth request.
package stub.wechat

import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Bundle
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.UUID

object WeChat {
    const val PACKAGE = "com.tencent.mm"

    /** Installs WeChat with its public certificate, read from the SDK that checks it, and its pay entry. */
    fun install() {
        val cert = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE")
            .apply { isAccessible = true }.get(null) as String
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = PACKAGE
            signatures = arrayOf(Signature(cert))
            applicationInfo = ApplicationInfo().apply {
                packageName = PACKAGE
                metaData = Bundle().apply { putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME", "com.tencent.mm.PayEntry") }
            }
        })
    }

    /**
     * Takes the auth request the SDK started and answers the asking app's WXEntryActivity: the user allows it
     * (errCode 0 and a new code, handed back) or denies it (no code).
     */
    fun answer(request: Intent, allow: Boolean = true): String? {
        check(request.component?.packageName == PACKAGE) { "not a request to WeChat: $request" }
        val req = SendAuth.Req(request.extras)
        val resp = SendAuth.Resp().apply {
            errCode = if (allow) 0 else -4 // BaseResp.ErrCode.ERR_AUTH_DENIED
            code = if (allow) "wx-code-" + UUID.randomUUID() else null
            state = req.state
            transaction = req.transaction
        }
        val extras = Bundle().apply { resp.toBundle(this); putString("wx_token_key", "com.tencent.mm.openapi.token") }
        val weChat = object : ContextWrapper(RuntimeEnvironment.getApplication()) {
            override fun getPackageName() = PACKAGE
        }
        check(MMessageActV2.send(weChat, MMessageActV2.Args().apply {
            targetPkgName = request.getStringExtra("_mmessage_appPackage")
            content = "weixin://sendresp?state=" + req.state
            bundle = extras
            launchMode = 0
        })) { "the answer was not sent" }
        return resp.code
    }
}
